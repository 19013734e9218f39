// Stand-in for the Google Mobile Ads SDK, which can't be had here: no ad network is reached.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}

// Stand-in for the Google Mobile Ads SDK, which can't be had here: a request loads no ad from a
// network; it completes later on the main looper, and fails for an empty ad unit id.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdRequest {

    void load(final String kind, final String adUnitId, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                Log.i("AdMob", kind + " failed to load: no ad unit id");
            } else {
                loaded.run();
            }
        });
    }

    public static final class Builder {
        /**
         * Ignores the id, unlike the SDK, which marks that device for test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

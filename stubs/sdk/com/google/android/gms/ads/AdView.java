// Stand-in for the Google Mobile Ads SDK, which can't be had here: a plain View for the banner;
// becoming visible, it logs the banner shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the size, unlike the SDK's AdView, which sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            Log.i("AdMob", "banner shown: " + adUnitId);
        }
    }

    public void loadAd(AdRequest request) {
        request.load("banner", adUnitId, () -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}

// Stand-in for the StartApp SDK, which can't be had here: a plain View that loads itself later on
// the main looper, and fails before StartAppSDK.init with an app id; becoming visible, it logs the banner shown.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.startapp.android.publish.StartAppSDK;

public class Banner extends View {
    private BannerListener listener;

    public Banner(Context context) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (StartAppSDK.isInited()) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            Log.i("StartApp", "banner shown: " + StartAppSDK.getAppId());
        }
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}

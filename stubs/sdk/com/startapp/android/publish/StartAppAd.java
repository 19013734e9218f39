// Stand-in for the StartApp SDK, which can't be had here: an interstitial loads later on the main
// looper, and fails before StartAppSDK.init with an app id; showing logs it and uses it up.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {
    private boolean ready = false;

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = StartAppSDK.isInited();
            if (ready) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            Log.i("StartApp", "interstitial shown: " + StartAppSDK.getAppId());
        }
    }
}

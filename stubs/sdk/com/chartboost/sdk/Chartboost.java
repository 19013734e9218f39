// Stand-in for the Chartboost SDK, which can't be had here: no ad network is reached. A cache call
// completes later on the main looper once started with an app id and signature; showing logs the
// ad and uses it up, and a shown rewarded video reports its reward to the delegate.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    /** What the network pays for a watched video, set on its dashboard; the stand-in has this one. */
    private static final int REWARD = 10;

    private static boolean started = false;
    private static ChartboostDelegate delegate;
    private static final Set<String> cached = new HashSet<String>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = !appId.isEmpty() && !appSignature.isEmpty();
        Log.i("Chartboost", "start " + appId + (started ? "" : ": no app id or signature"));
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Chartboost.delegate = delegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void cacheInterstitial(final String location) {
        handler.post(() -> {
            if (cache("interstitial", location)) {
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static void cacheRewardedVideo(final String location) {
        handler.post(() -> cache("rewarded video", location));
    }

    public static void showInterstitial(String location) {
        show("interstitial", location);
    }

    public static void showRewardedVideo(final String location) {
        if (show("rewarded video", location)) {
            // The reward follows the show at once, with no watching, unlike the SDK, which reports
            // it only once the video is completed.
            handler.post(() -> delegate.didCompleteRewardedVideo(location, REWARD));
        }
    }

    private static boolean cache(String kind, String location) {
        if (started) {
            cached.add(kind + " at " + location);
        }
        return started;
    }

    private static boolean show(String kind, String location) {
        boolean shown = cached.remove(kind + " at " + location);
        if (shown) {
            Log.i("Chartboost", kind + " shown at " + location);
        }
        return shown;
    }
}

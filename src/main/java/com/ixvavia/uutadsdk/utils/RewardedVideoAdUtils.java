/*
 * Builds the rewarded-video providers once, from the configuration's video list, through the same
 * initProviders used for interstitials. It shows the first provider in list order that has a video
 * ready.
 */
package com.ixvavia.uutadsdk.utils;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.ChartboostDelegate;
import com.ixvavia.uutadsdk.config.AdConfigs;
import com.ixvavia.uutadsdk.providers.AdProvider;

import java.util.ArrayList;
import java.util.List;

public class RewardedVideoAdUtils {
    private boolean inited = false;

    private Activity activity;
    private ChartboostDelegate delegate;
    private List<AdProvider> providers = new ArrayList<AdProvider>();

    public RewardedVideoAdUtils(Activity activity, ChartboostDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public void initRearededVideo() {
        Log.i("zglog", "initRearededVideo");
        AdConfigs adConfigs = AdUtils.shared().getAdConfigs();
        // With ads off nothing is built and inited stays false, so a later call under a new
        // configuration can still build the list.
        if (!inited && adConfigs.isAdOn()) {
            inited = true;
            providers = InterstitialAdUtils.initProviders(activity, adConfigs,
                    adConfigs.videoProviderConfigs(), delegate);
        }
    }

    /**
     * Shows, on the main thread, the video of the first provider from position from that has one.
     */
    public void showRewardVideo(final int from) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // from skips earlier providers. A from at or past the list size, or an empty list,
                // shows nothing.
                for (int i = from; i < providers.size(); i++) {
                    if (providers.get(i).isVideoToShow()) {
                        providers.get(i).showVideo();
                        break;
                    }
                }
            }
        });
    }
}

// Stand-in for the Chartboost SDK, which can't be had here: what Chartboost reports to the app.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }
}

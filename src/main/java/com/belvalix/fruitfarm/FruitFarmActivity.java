/*
 * Loads the native library when the class is first loaded. onCreate then passes the Activity and
 * one delegate to My2dxHelper and AdUtils, in that order, and asks AdUtils for the banner.
 */
package com.belvalix.fruitfarm;

import android.app.Activity;
import android.os.Bundle;

import com.chartboost.sdk.ChartboostDelegate;
import com.ixvavia.uutadsdk.utils.AdUtils;

/**
 * The game's Activity: loads the game's native library and hands itself to the helper and the ads.
 */
public class FruitFarmActivity extends Activity {

    static {
        System.loadLibrary("fruitfarm");
    }

    /**
     * Shared by the helper and the ads: a cached interstitial marks Chartboost ready in AdUtils,
     * and a completed rewarded video passes its reward to My2dxHelper.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            AdUtils.chartboostCacheState(true);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            My2dxHelper.ShowShipinCallBack(reward);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        My2dxHelper.initAct(this, delegate);
        AdUtils.init(this, delegate);
        AdUtils.createBanner(this);
    }
}

/*
 * Static helper that keeps the activity and delegate passed to initAct, sends per-stage analytics
 * events through UMGameAgent, and asks AdUtils to show an interstitial or a video.
 */
package com.belvalix.fruitfarm;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.ChartboostDelegate;
import com.umeng.analytics.game.UMGameAgent;
import com.ixvavia.uutadsdk.utils.AdUtils;

public class My2dxHelper {

    public static Activity activity;
    public static String _intersitialld=null;
    private static Context sActivtiy=null;
    public static int showCount=0;
    public static int leveone=0;
    public static ChartboostDelegate delegate;
    public My2dxHelper() {

    }

    public static void init() {
    }

    public static native void ShowShipinCallBack(int num);

    /**
     * Must run before requestStatisticsPlayStageClick, which passes the stored activity to the
     * analytics call.
     */
    public  static  void initAct(Activity act,ChartboostDelegate delegate1)
    {
        activity = act;
        delegate = delegate1;
    }

    public static void requestStatisticsPlayStageClick(String stage, int click) {
        UMGameAgent.onEvent(activity,stage , click);
    }

    public static void showIntersitial()
    {
    	// The delay is read from the shared AdUtils instance at call time, so the interstitial
    	// waits whatever value it currently holds.
    	AdUtils.showAfterDelay(AdUtils.shared().getDelayTime());
    }
    
    public static void ShowShipin()
    {
    	AdUtils.showVidio();
    }


}

/*
 * Fetches an ad configuration for the host app's package on a background thread, then initializes
 * interstitial, rewarded-video and banner helpers from it and offers static entry points for
 * showing ads. init stores the activity and delegate and builds the interstitial and rewarded
 * helpers. It then starts the download and polls a Handler every 500 ms until the download flag is
 * set. Once the flag is set, it initializes each helper. showAdByShowId uses the config to pick,
 * per show id, an interstitial, a rewarded video, or a plain delayed interstitial. Most entry
 * points do nothing while their helper is still null.
 */
package com.ixvavia.uutadsdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartboostDelegate;
import com.ixvavia.uutadsdk.config.AdConfigs;
import com.ixvavia.uutadsdk.config.AdProviderConfigType;
import com.ixvavia.uutadsdk.config.ShowAdConfigs;

import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {
    /**
     * Epoch milliseconds set through setCureentTime and measured against by checkUpShowTime; while
     * it is 0 the elapsed time is the whole epoch, so the interval check passes.
     */
    public static long _currentTime = 0;
    public static int _delayTime = 0;
    /**
     * Provider last chosen by showAfterDelayWithType; a null type leaves it unchanged.
     */
    public static AdProviderConfigType _adType = AdProviderConfigType.ADMOB;


    public ChartboostDelegate _delegate;

    private static class AdUtilsHolder {
        /**
         * Created on the first shared() call through the holder-class idiom, which JVM class
         * initialization makes thread-safe.
         */
        static AdUtils instance = new AdUtils();
    }

    Activity activity;
    InterstitialAdUtils interstitialAdUtils;
    RewardedVideoAdUtils rewardedAdUtils;
    BannerAdUtils bannerAdUtils;

    // the ad server; the system property uutadsdk.baseUrl points it elsewhere
    private String baseUrl = System.getProperty("uutadsdk.baseUrl", "http://203.0.113.10/hhgz/ad/");
    private String configUrl = "getApp.php?";

    /**
     * Written by the download thread and read on the main thread, hence volatile; null until the
     * download ends, then either the parsed config or a default-constructed one.
     */
    private volatile AdConfigs adConfigs = null;

    /**
     * Set only after adConfigs is assigned, so a reader that sees true also sees a non-null
     * config.
     */
    private volatile boolean isNetRequestFinished = false;//网络请求是否接收完毕
    public boolean isGetAdmobRequest = false;

    private int requestSucceed = 0; //0，未请求，１，正在请求，　２，请求成功，　３，广告未开启

    /**
     * Fallback delay used by showAdByShowId for show id 0 or when no config or show entry is
     * found.
     */
    private int delayTime = 0;

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Must run on a thread with a Looper, normally the UI thread, because the poll creates a
     * Handler there; the helpers are built before setup so the poll can call them.
     */
    public static void init(Activity activity, ChartboostDelegate delegate) {
        AdUtils.shared().activity = activity;
        AdUtils.shared()._delegate = delegate;
        AdUtils.shared().interstitialAdUtils = new InterstitialAdUtils(activity, delegate);
        AdUtils.shared().rewardedAdUtils = new RewardedVideoAdUtils(activity, delegate);

        AdUtils.shared().setup();
    }

    private void setup() {
        requestConfigs();

        initAdUtilsAfterSettedup();
    }

    Runnable checkRequestDownloadRunable;

    private void initAdUtilsAfterSettedup() {
        /*
         * ad config download handler
         */
        final Handler checkRequestDownloadHandler = new Handler();
        checkRequestDownloadRunable = new Runnable() {
            public void run() {
                Log.i("zglog", "checking request ad config");
                // The download thread sets the flag on success and on failure, so this poll always
                // ends once the thread completes.
                if (isNetRequestFinished()) {
                    if (!adConfigs.isAdOn()) {
                        requestSucceed = 3;
                        Log.i("zglog", "ad is not on");
                    } else {
                        requestSucceed = 2;
                    }
                    // Covers a banner created before the download finished, whose own initBanner
                    // call returned early; the inited flag stops a second call from redoing work.
                    if (bannerAdUtils != null) {
                        AdUtils.shared().activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bannerAdUtils.initBanner();
                            }
                        });
                    }
                    interstitialAdUtils.initInterstitial();
                    rewardedAdUtils.initRearededVideo();
                } else {
                    // Re-posts itself on the same Handler, so the check runs every 500 ms on the
                    // thread that called init.
                    checkRequestDownloadHandler.postDelayed(checkRequestDownloadRunable, 500);
                }
            }
        };
        checkRequestDownloadHandler.post(checkRequestDownloadRunable);
    }

    private void requestConfigs() {
        requestSucceed = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Example: package com.example.game yields baseUrl +
                // "getApp.php?p=com.example.game".
                String url = baseUrl + configUrl + "p=" + activity.getPackageName();
                JSONObject jsonObject = MyHttpUtils.getJsonFromUrl(url);

                // A null response or a JSONException falls through to an empty AdConfigs and
                // isGetAdmobRequest false, so callers still get a non-null config.
                if (null != jsonObject) {
                    try {
                        AdUtils.shared().setAdConfigs(new AdConfigs(jsonObject));
                        AdUtils.shared().setNetRequestFinished(true);
                        AdUtils.shared().isGetAdmobRequest = true;

                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                AdUtils.shared().isGetAdmobRequest = false;
                AdUtils.shared().setAdConfigs(new AdConfigs());
                AdUtils.shared().setNetRequestFinished(true);

            }
        }).start();
    }

    /**
     * Show id 0 skips the config. Otherwise the entry must pass checkCureentCount and a 1..100
     * roll against getShowOdds; odds 30 show on rolls 1 to 30. Show type 0 also needs the
     * interstitial helper, the up-time interval and _level at least getOther_1. Terrace 0 keeps
     * the type, 2 picks CHARTBOOST and anything else ADMOB. Other show types play a video. A
     * missing entry or config falls back to delayTime, but a failed count, roll or gate shows
     * nothing.
     */
    public static void showAdByShowId(int _showId, int _level) {
        if (_showId == 0) {
            AdUtils.showAfterDelay(AdUtils.shared().getDelayTime());
        } else {
            AdConfigs adconfigobj = AdUtils.shared().getAdConfigs();

            if (adconfigobj != null) {
                ShowAdConfigs adconfig = adconfigobj.getShowAdConfigsByShowId(_showId);

                if (adconfig != null) {
                    if (adconfig.checkCureentCount()) {
                        //展示机率
                        int random = ((int) (Math.random() * 100)) + 1;

                        if (random <= adconfig.getShowOdds()) {
                            //展示
                            if (adconfig.getShowType() == 0) {
                                int showTime = adconfig.getShowTime();
                                int adType = adconfig.getShow_ad_terrace();


                                if (AdUtils.shared().interstitialAdUtils != null) {
                                    // 这里接口显示间隔判断
                                    if (AdUtils.checkUpShowTime(adconfig.getUp_Time())) {

                                        // 这里添加等级判断
                                        if (_level >= adconfig.getOther_1()) {
                                            if (adType == 0) {
                                                AdUtils.showAfterDelayWithType(showTime, null);
                                            } else if (adType == 1) {
                                                AdUtils.showAfterDelayWithType(showTime, AdProviderConfigType.ADMOB);
                                            } else if (adType == 2) {
                                                AdUtils.showAfterDelayWithType(showTime, AdProviderConfigType.CHARTBOOST);
                                            } else {
                                                AdUtils.showAfterDelayWithType(showTime, AdProviderConfigType.ADMOB);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // 展示视频

                                AdUtils.showVidio();
                            }
                        }
                    }
                } else {
                    // 当效验失败，就走本来game层给失败的时间去展示广告
                    AdUtils.showAfterDelay(AdUtils.shared().getDelayTime());
                }
            } else {
                AdUtils.showAfterDelay(AdUtils.shared().getDelayTime());
            }
        }
    }

    public static void setCureentTime(long time) {
        AdUtils._currentTime = time;
    }

    /**
     * Example: _currentTime 10 000 ms ago with _uptime 8 gives 10 seconds and passes; integer
     * division makes 7 999 ms count as 7. A pass does not reset _currentTime; only setCureentTime
     * does.
     */
    public static boolean checkUpShowTime(long _uptime) {
        boolean isShow = false;
        long time = System.currentTimeMillis();
        try {
            long elapsedSeconds = (time - _currentTime) / 1000;

            if (elapsedSeconds >= _uptime) {
                isShow = true;
            }

        } catch (Exception e) {
            _currentTime = 0;
        }


        return isShow;
    }
    /**
     * Does nothing before an activity is set; on the UI thread a non-null type is stored in
     * _adType before the delayed show.
     */
    public static void showAfterDelayWithType(final int delay, final AdProviderConfigType type) {
        if (AdUtils.shared().activity != null) {
            AdUtils.shared().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == null) {
                        AdUtils.showAfterDelay(delay);
                    } else {
                        AdUtils._adType = type;
                        AdUtils.showAfterDelay(delay);
                    }
                }
            });
        }
    }

    /**
     * Posts creation to the UI thread because BannerAdUtils may add a view to the activity; the
     * null layout makes the helper build its own.
     */
    public static void createBanner(final Activity activity) {
        AdUtils.shared().activity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUtils.createBanner(activity, null);
            }
        });
    }

    /**
     * Must run on the UI thread; a repeat call replaces the helper, and if the download is not
     * finished initBanner returns early and the AdUtils poll completes it.
     */
    public static void createBanner(final Activity activity, final RelativeLayout bannerRelativeLayout) {
        AdUtils.shared().bannerAdUtils = new BannerAdUtils(activity, bannerRelativeLayout);
        AdUtils.shared().bannerAdUtils.initBanner();
    }

    public static void showVidio() {
        if (AdUtils.shared().rewardedAdUtils != null) {
            AdUtils.shared().rewardedAdUtils.showRewardVideo(0);
        }
    }


    public static void showBanner() {
        if (AdUtils.shared().bannerAdUtils != null) {
            AdUtils.shared().bannerAdUtils.showBanner();
        }
    }

    public static void hideBanner() {
        if (AdUtils.shared().bannerAdUtils != null) {
            AdUtils.shared().bannerAdUtils.hideBanner();
        }
    }

    public static void showImmediately() {
        if (AdUtils.shared().interstitialAdUtils != null) {
            AdUtils.shared().interstitialAdUtils.showImmediately();
        }
    }

    public static void showAfterNewRequest() {
        if (AdUtils.shared().interstitialAdUtils != null) {
            AdUtils.shared().interstitialAdUtils.showAfterNewRequest();
        }
    }

    public static void showWithInterval() {
        if (AdUtils.shared().interstitialAdUtils != null) {
            AdUtils.shared().interstitialAdUtils.showWithInterval();
        }
    }

    public static void showAfterDelay(int delay) {
        if (AdUtils.shared().interstitialAdUtils != null) {
            AdUtils.shared().interstitialAdUtils.showAfterDelay(delay);
        }
    }

    public static void showAfterRandomDelay(int min, int max) {
        if (AdUtils.shared().interstitialAdUtils != null) {
            AdUtils.shared().interstitialAdUtils.showAfterRandomDelay(min, max);
        }
    }

    public static void chartboostCacheState(boolean state) {
        AdUtils.shared().interstitialAdUtils.setChartboostState(state);
    }

    public static AdUtils shared() {
        return AdUtilsHolder.instance;
    }

    public AdConfigs getAdConfigs() {
        return adConfigs;
    }

    public void setAdConfigs(AdConfigs adConfigs) {
        this.adConfigs = adConfigs;
    }

    public boolean isNetRequestFinished() {
        return isNetRequestFinished;
    }

    public int getRequestSucceed() {
        return requestSucceed;
    }

    public void setNetRequestFinished(boolean isNetRequestFinished) {
        this.isNetRequestFinished = isNetRequestFinished;
    }

}

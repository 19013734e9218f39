/*
 * Shows banner ads from several providers built from the downloaded config, inside a given layout
 * or a full-screen RelativeLayout added to the activity. initBanner runs once after the download
 * finishes. If banners are allowed, it creates one provider per banner config, initializes each on
 * the UI thread and starts a thread that shows the first ready banner. showBanner and hideBanner
 * later act on the same list.
 */
package com.ixvavia.uutadsdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvavia.uutadsdk.config.AdConfigs;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.providers.AdProvider;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InlinedApi")
public class BannerAdUtils {
    private AdConfigs adConfigs;
    private boolean inited = false;

    private static int bannerPos = Gravity.BOTTOM;

    private Activity activity;
    private RelativeLayout layout;
    /**
     * Kept in bannerProviderConfigs order; showBanner and the retry loop show the first ready
     * provider, so earlier entries win.
     */
    private List<AdProvider> providers = new ArrayList<AdProvider>();

    @SuppressWarnings("deprecation")
    public BannerAdUtils(Activity activity,
                         RelativeLayout bannerRelativeLayout) {
        this.activity = activity;
        if (bannerRelativeLayout == null) {
            RelativeLayout layout = new RelativeLayout(activity);
            layout.setGravity(bannerPos);
            // Bottom padding in pixels raises the bottom-anchored banner by 80 px.
            layout.setPadding(0, 0, 0, 80);

            activity.addContentView(layout, new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.layout = layout;
        } else {
            this.layout = bannerRelativeLayout;
        }
    }

    public void initBanner() {
        Log.i("zglog", "initBanner");
        // The download must be finished so the config is present; inited stops a second call, such
        // as the AdUtils poll, from duplicating providers.
        if (AdUtils.shared().isNetRequestFinished() && !inited && layout != null) {
            // Set before the banner check, so a config that disallows banners is never rechecked.
            inited = true;

            adConfigs = AdUtils.shared().getAdConfigs();

            if (adConfigs.canBannerShow()) {
                createProviders();
                initBanners();

                tryToShowBanner();
            }
        }
    }

    public void showBanner() {
        for (AdProvider provider : providers) {
            if (provider.isBannerReadyToShow()) {
                provider.showBanner();
                break;
            }
        }
    }

    public void hideBanner() {
        for (AdProvider provider : providers) {
            provider.hideBanner();
        }
    }

    private void tryToShowBanner() {
        Log.i("zglog", "trying to show banner");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // i++ < 180 holds for i 0..179, so the loop makes up to 181 checks with 180
                // one-second sleeps, about three minutes, before quitting.
                int delay = 1000;
                int fetchCount = 60 * 3;
                int i = 0;
                boolean bannerIsShow = false;
                while (true) {
                    Log.i("zglog", "try to show banner");
                    for (AdProvider provider : providers) { // 遍历广告提供者
                        if (provider.isBannerReadyToShow()) {
                            provider.showBanner();
                            bannerIsShow = true;
                            break;
                        }
                    }
                    if (bannerIsShow) {
                        break;
                    } else if (i++ < fetchCount) {
                        try {
                            Thread.sleep(delay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.i("zglog", "after 60 times check, quit");
                        break;
                    }
                }
            }
        }).start();
    }

    private void initBanners() {
        for (final AdProvider provider : providers) {
            // Each init is posted separately, so this returns before any banner is initialized,
            // which is why tryToShowBanner polls.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    provider.initBanner(activity, layout);
                }
            });
        }
    }

    private void createProviders() {
        List<AdProviderConfig> providerConfigs = adConfigs
                .bannerProviderConfigs();
        for (AdProviderConfig config : providerConfigs) {
            // One provider per config entry; an empty list leaves the retry thread looping until
            // its limit.
            AdProvider provider = AdProvider.providerWithConfig(activity,
                    adConfigs, config, null);
            providers.add(provider);
        }
    }
}

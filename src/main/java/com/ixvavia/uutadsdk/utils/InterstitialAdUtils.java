/*
 * Builds the interstitial providers once, from the configuration AdUtils holds, and shows through
 * a Runnable that picks its provider when it runs, not when it is scheduled. The show methods
 * differ in when that Runnable runs and in which provider method it calls. A show that happens
 * stamps the time in AdUtils, and showWithInterval measures from that time.
 */
package com.ixvavia.uutadsdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.chartboost.sdk.ChartboostDelegate;
import com.ixvavia.uutadsdk.config.AdConfigs;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.providers.AdProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows interstitials on the main thread: the provider of AdUtils._adType if it is ready, else the
 * first ready one in the configured order.
 */
public class InterstitialAdUtils {
    private AdConfigs adConfigs;
    /**
     * Set once the providers are built, so later initInterstitial calls rebuild nothing.
     * showWithInterval does nothing until it is set.
     */
    private boolean inited = false;

    private Activity activity;
    private ChartboostDelegate delegate;
    private Handler handler = new Handler(Looper.getMainLooper());
    private List<AdProvider> providers = new ArrayList<AdProvider>();

    public InterstitialAdUtils(Activity activity, ChartboostDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public void initInterstitial() {
        Log.i("zglog", "initInterstitial");
        // Re-read on every call, so getInterval follows the latest configuration. While ads are
        // off, inited stays false and a later call can still build the list.
        adConfigs = AdUtils.shared().getAdConfigs();
        if (!inited && adConfigs.isAdOn()) {
            inited = true;
            providers = initProviders(activity, adConfigs,
                    adConfigs.interstitialProviderConfigs(), delegate);
        }
    }

    /**
     * Makes the providers of configs and calls their initInterstitial (Chartboost's also caches its video).
     */
    static List<AdProvider> initProviders(Activity activity, AdConfigs adConfigs,
                                          List<AdProviderConfig> configs, ChartboostDelegate delegate) {
        List<AdProvider> providers = new ArrayList<AdProvider>();
        for (AdProviderConfig config : configs) {
            AdProvider provider = AdProvider.providerWithConfig(activity,
                    adConfigs, config, delegate);
            provider.initInterstitial();
            // Providers keep the configured order, which readyProvider and RewardedVideoAdUtils
            // both rely on.
            providers.add(provider);
        }
        return providers;
    }

    public void showImmediately() {
        activity.runOnUiThread(show(false));
    }

    public void showAfterNewRequest() {
        activity.runOnUiThread(show(true));
    }

    public void showWithInterval() {
        if (inited && AdUtils.checkUpShowTime(adConfigs.getInterval())) {
            showImmediately();
        }
    }

    public void showAfterDelay(int delay) {
        // delay is in seconds. The main-looper handler is used instead of runOnUiThread so the
        // delay applies.
        handler.postDelayed(show(false), delay * 1000L);
    }

    public void showAfterRandomDelay(int min, int max) {
        // Math.random() is below 1, so the result runs from min to max inclusive: with min 1 and
        // max 2, 1 + (int)(r*2) gives 1 or 2.
        showAfterDelay(min + (int) (Math.random() * (max - min + 1)));
    }

    public void setChartboostState(boolean state) {
        for (AdProvider provider : providers) {
            // Each provider of any type gets the state; the list is empty before initInterstitial
            // builds it.
            provider.setIsLoaded(state);
        }
    }

    private Runnable show(final boolean afterNewRequest) {
        return new Runnable() {
            @Override
            public void run() {
                AdProvider provider = readyProvider();
                if (provider != null) {
                    if (afterNewRequest) {
                        provider.showInterstitialAfterNewRequest();
                    } else {
                        provider.showInterstitial();
                    }
                    // The time is stamped only when a provider was ready, so a show that finds
                    // none leaves the interval running.
                    AdUtils.setCureentTime(System.currentTimeMillis());
                }
            }
        };
    }

    private AdProvider readyProvider() {
        AdProvider firstReady = null;
        for (AdProvider provider : providers) {
            if (provider.isInterstitialReadyToShow()) {
                // Example: with ADMOB listed first and CHARTBOOST preferred but not yet cached,
                // the loop ends with ADMOB as firstReady; once Chartboost is cached, it is
                // returned here.
                if (provider.getConfig().getType() == AdUtils._adType) {
                    return provider;
                }
                if (firstReady == null) {
                    firstReady = provider;
                }
            }
        }
        return firstReady;
    }
}

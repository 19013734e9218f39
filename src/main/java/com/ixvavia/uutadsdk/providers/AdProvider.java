/*
 * Picks and prepares one ad-network backend from a config. The static factory switches on the
 * config's type, takes that subclass's process-wide singleton, and injects the activity, the
 * shared configs and the typed config into its package-visible fields. It then returns the
 * singleton as an AdProvider, and callers drive banners, interstitials and video through the
 * abstract methods. Subclasses share the isBannerLoaded and isInterstitialLoaded flags: SDK load
 * callbacks set them and show methods clear them. Calling the factory again for the same type
 * overwrites the earlier activity and config on that same object rather than creating a new one.
 */
package com.ixvavia.uutadsdk.providers;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartboostDelegate;
import com.ixvavia.uutadsdk.config.AdConfigs;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.config.AdProviderConfigType;
import com.ixvavia.uutadsdk.config.AdmobProviderConfig;
import com.ixvavia.uutadsdk.config.ChartboostProviderConfig;
import com.ixvavia.uutadsdk.config.StartAppProviderConfig;
import com.ixvavia.uutadsdk.config.UpsightProviderConfig;

public abstract class AdProvider {
	Activity activity;
	AdConfigs adConfigs;
	AdProviderConfig _config;
	ChartboostDelegate _delegate;
	/**
	 * These flags start false, are set true by a subclass's load callback, and are reset when the
	 * ad is shown, so a ready check reads false until the next load completes.
	 */
	boolean isBannerLoaded = false;
	boolean isInterstitialLoaded = false;

	/**
	 * A null config throws NullPointerException at the switch. Any type other than the three named
	 * cases falls through to AdmobProvider. Each branch casts config to the subclass's config
	 * class, so a config whose class does not match its type throws ClassCastException.
	 */
	public static AdProvider providerWithConfig(Activity activity,
			AdConfigs adConfigs, AdProviderConfig config,ChartboostDelegate delegate) {
		AdProvider provider = null;
		switch (config.getType()) {
		case STARTAPP:
			StartAppProvider startAppProvider = StartAppProvider.shared();
			startAppProvider.activity = activity;
			startAppProvider.adConfigs = adConfigs;
			startAppProvider._config = config;
			// The typed config must be in place before initBanner or initInterstitial, because the
			// subclasses read their ids and credentials from it there.
			startAppProvider.setStartAppConfig((StartAppProviderConfig) config);
			provider = startAppProvider;
			break;
		case CHARTBOOST:
			ChartboostProvider chartboostProvider = ChartboostProvider.shared();
			chartboostProvider.activity=activity;
			chartboostProvider.adConfigs=adConfigs;
			// chartboostProvider is typed ChartboostProvider, so this sets that class's own public
			// _delegate, which hides the field declared here.
			chartboostProvider._delegate=delegate;
			chartboostProvider._config=config;
			chartboostProvider.setChartboostConfig((ChartboostProviderConfig)config);
			provider=chartboostProvider;
			break;
		case UPSIGHT:
			UpsightProvider upsightProvider = UpsightProvider.shared();
			upsightProvider.activity = activity;
			upsightProvider.adConfigs = adConfigs;
			upsightProvider._config = config;
			upsightProvider.setUpsightConfig((UpsightProviderConfig) config);
			provider = upsightProvider;
			break;
		case ADMOB:
		default:
			AdmobProvider admobProvider = AdmobProvider.shared();
			admobProvider.activity = activity;
			admobProvider.adConfigs = adConfigs;
			admobProvider._config = config;
			admobProvider.setAdmobConfig((AdmobProviderConfig) config);
			provider = admobProvider;
			break;
		}
		return provider;
	}

	public abstract void initBanner(Activity activity,
			RelativeLayout rootLayout);

	public abstract boolean isBannerReadyToShow();

	public abstract void showBanner();

	public abstract void hideBanner();

	public abstract void initInterstitial();

	public abstract boolean isInterstitialReadyToShow();

	public abstract void showInterstitial();

	/**
	 * In the subclasses here, the AdMob and StartApp versions build a one-off ad and show it once
	 * it loads, while the Chartboost version shows its cached ad.
	 */
	public abstract void showInterstitialAfterNewRequest();
	
	public abstract AdProviderConfig getConfig();
	
	public abstract void showVideo();

	public abstract boolean isVideoToShow();
	
	/**
	 * Of the subclasses here, only ChartboostProvider stores this value; the others ignore it.
	 */
	public abstract void setIsLoaded(boolean isLoaded);
}

/*
 * Drives the static Chartboost SDK. The first initInterstitial starts the SDK with credentials
 * read from the config and registers the delegate. It then caches an interstitial under "Default"
 * and a rewarded video under "Game Over". This class never sets its own isLoaded flag to true; it
 * has to be set from outside through setIsLoaded or setLoaded. Until that happens, the show
 * methods only request caching. Banner methods do nothing.
 */
package com.ixvavia.uutadsdk.providers;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.config.ChartboostProviderConfig;

public class ChartboostProvider extends AdProvider {

	private String appId;
	private String developId;
	private ChartboostProviderConfig chartboostConfig;
	private boolean isConfiged = false;
	/**
	 * Guards the SDK start so it runs once per process, since this object is a singleton.
	 */
	private boolean isInit = false;
	/**
	 * Assigned by the factory; it must be set before initInterstitial, which hands it to
	 * Chartboost.setDelegate.
	 */
	public ChartboostDelegate _delegate;
	private boolean isLoaded=false;
	
	public boolean isLoaded() {
		return isLoaded;
	}
	public void setLoaded(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}
	@Override
	public void initBanner(Activity activity, RelativeLayout rootLayout) {

	}

	// The app id is kept in the banner id field, the second credential in the interstitial id field.
	private void config(){
		if (!isConfiged) {
			developId = chartboostConfig.getInterstitialId();
			appId = chartboostConfig.getBannerId();
		}
	}
	@Override
	public boolean isBannerReadyToShow() {
		return false;
	}
		
	@Override
	public void showBanner() {

	}

	@Override
	public void hideBanner() {


	}

	@Override
	public void initInterstitial() {
		// The SDK calls run in a fixed order: start with credentials, set the delegate, then the
		// lifecycle calls onCreate and onStart, and only then the cache requests.
		if (!isInit) {
			config();
			Chartboost.startWithAppId(activity,
					appId, developId);
			Chartboost.setDelegate(_delegate);
			Chartboost.onCreate(activity);
			Chartboost.onStart(activity);
			Chartboost.cacheInterstitial("Default");
			Chartboost.cacheRewardedVideo("Game Over");
			isInit = true;
		}

	}
	
	@Override
	public boolean isInterstitialReadyToShow() {
		// As in the other providers, a not-ready check also requests a cache.
		if(!isLoaded){
			Chartboost.cacheInterstitial("Default");
		}
			return isLoaded;
	}

	@Override
	public void showInterstitial() {
		if (isInit && isLoaded) {
			Chartboost.showInterstitial("Default");
			// After a show, isLoaded is false, so the check below requests caching again. When the
			// SDK is not initialized or nothing is loaded, only that check runs.
			isLoaded = false;
			Chartboost.cacheInterstitial("Default");
		}
		if(!isLoaded){
			Chartboost.cacheInterstitial("Default");
		}
	}

	@Override
	public void showInterstitialAfterNewRequest() {
		// This matches showInterstitial except that the flag is cleared before the show call; it
		// makes no new request before showing.
		if (isInit && isLoaded) {
			isLoaded = false;
			Chartboost.showInterstitial("Default");
			Chartboost.cacheInterstitial("Default");
		}
		if (!isLoaded) {
			Chartboost.cacheInterstitial("Default");
		}
	}

	public static ChartboostProvider shared() {
		return Holder.instance;
	}

	private static class Holder {
		public static ChartboostProvider instance = new ChartboostProvider();
	}

	public ChartboostProviderConfig getChartboostConfig() {
		return chartboostConfig;
	}

	public void setChartboostConfig(ChartboostProviderConfig chartboostConfig) {
		this.chartboostConfig = chartboostConfig;
	}
	
	@Override
	public void showVideo() {
		if(isInit){
			// Runs whenever the SDK is initialized, without checking whether a rewarded video has
			// been cached.
			Chartboost.showRewardedVideo("Game Over");
			Chartboost.cacheRewardedVideo("Game Over");
		}
	}
	@Override
	public AdProviderConfig getConfig() {
		return _config;
	}
	@Override
	public boolean isVideoToShow() {
		// Always true, unlike the other providers here.
		return true;
	}
	@Override
	public void setIsLoaded(boolean isLoaded) {
		this.isLoaded=isLoaded;
		
	}
}

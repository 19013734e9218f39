/*
 * Wraps the StartApp SDK. Both initBanner and initInterstitial first call config(), which
 * initializes the SDK with the developer and app ids from startAppConfig. The banner is added to
 * the layout hidden and made visible only after onReceiveAd sets the shared flag. The interstitial
 * is preloaded into one StartAppAd and reloaded right after each show. Video is not supported.
 */
package com.ixvavia.uutadsdk.providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.config.StartAppProviderConfig;

public class StartAppProvider extends AdProvider {

	private String appId;
	private String developId;
	private Banner banner;
	private StartAppProviderConfig startAppConfig;
	private StartAppAd interstitial;
	/**
	 * Never set to true in this class, so config() calls StartAppSDK.init every time it runs.
	 */
	private boolean isConfiged = false;

	@Override
	public void initBanner(Activity activity, final RelativeLayout rootLayout) {
		// The SDK is initialized before the Banner view is created.
		config();
		banner = new Banner(activity);
		LayoutParams adParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rootLayout.addView(banner, adParams);
		banner.setBannerListener(new BannerListener() {
			public void onFailedToReceiveAd(View view) {
			}

			public void onReceiveAd(View ad) {
				// onFailedToReceiveAd does nothing, so after a failed load the flag stays false
				// and showBanner keeps the banner hidden.
				isBannerLoaded = true;
				Log.i("zglog", developId + "|" + appId
						+ ":\t startApp banner loaded");
			}
			public void onClick(View arg0) {
			}
		});
		// The banner is hidden at once; it appears only when showBanner runs after a successful
		// load.
		hideBanner();
	}
	private void config(){
		if (!isConfiged) {
			developId = startAppConfig.getDevelopId();
			appId = startAppConfig.getAppId();
			StartAppSDK.init(activity, developId, appId);
		}
	}
	@Override
	public boolean isBannerReadyToShow() {
		return isBannerLoaded;
	}
		
	@Override
	public void showBanner() {
		if (isBannerLoaded) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					banner.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public void hideBanner() {
		if (banner != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					banner.setVisibility(View.INVISIBLE);
					activity.runOnUiThread(new Runnable() {
						public void run() {
						}
					});
				}
			});
		}
	}

	@Override
	public void initInterstitial() {
		config();
		// config() above initializes the SDK before the StartAppAd is created.
		interstitial = new StartAppAd(activity);
		loadNewInterstitialRequest();
	}
	
	private void loadNewInterstitialRequest() {
		interstitial.loadAd(new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				// A failure only logs, and nothing retries automatically. isInterstitialLoaded
				// stays false until a later request succeeds.
				isInterstitialLoaded = true;
				Log.i("zglog", developId + "|" + appId
						+ ":\t startApp interstitial loaded");
			}
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
				Log.i("zglog", "interstitial load error!");
			}
		});
	}

	@Override
	public boolean isInterstitialReadyToShow() {
		return isInterstitialLoaded;
	}

	@Override
	public void showInterstitial() {
		// This checks the SDK's isReady rather than the shared flag. interstitial is null if
		// initInterstitial has not run.
		if (interstitial.isReady()) {
			interstitial.showAd();
			// The flag is cleared and the next ad is requested right away, so a later ready check
			// is true only after that load finishes.
			isInterstitialLoaded = false;
			loadNewInterstitialRequest();
		}
	}

	@Override
	public void showInterstitialAfterNewRequest() {
		// A one-off StartAppAd, separate from the cached interstitial and its flag. It is shown as
		// soon as it is received, and a failed load is dropped without retry.
		final StartAppAd ad = new StartAppAd(activity);
		ad.loadAd(new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				ad.showAd();
				Log.i("zglog", developId + "|" + appId
						+ ":\t startApp interstitial shown after loaded");
			}
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		});
	}

	public static StartAppProvider shared() {
		return Holder.instance;
	}

	private static class Holder {
		public static StartAppProvider instance = new StartAppProvider();
	}

	public StartAppProviderConfig getStartAppConfig() {
		return startAppConfig;
	}

	public void setStartAppConfig(StartAppProviderConfig startAppConfig) {
		this.startAppConfig = startAppConfig;
	}

	@Override
	public void setIsLoaded(boolean isLoaded) {
		
		
	}
	@Override
	public AdProviderConfig getConfig() {
		return _config;
	}
	@Override
	public void showVideo() {
		
	}
	@Override
	public boolean isVideoToShow() {
		return false;
	}
}

/*
 * Wraps Google Mobile Ads. initBanner adds a smart banner to the given layout and hides it, and
 * initInterstitial creates one reusable interstitial that reloads itself after each close.
 * AdListener callbacks write the inherited load flags; showBanner checks the flag, while
 * showInterstitial asks the SDK's own isLoaded. admobConfig must be set by the factory before
 * either init method. showInterstitial needs initInterstitial to have run first, because
 * interstitial is null until then. Video is not supported: showVideo does nothing and
 * isVideoToShow returns false.
 */
package com.ixvavia.uutadsdk.providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest.Builder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.config.AdmobProviderConfig;

public class AdmobProvider extends AdProvider {

	private AdmobProviderConfig admobConfig;
	private AdView banner;
	private InterstitialAd interstitial;
	/**
	 * Empty, so addTestDevices adds no test device ids to requests.
	 */
	private String[] testDevices = new String[] {};

	@Override
	public void initBanner(Activity activity, RelativeLayout rootLayout) {
		banner = new AdView(activity);
		banner.setAdSize(AdSize.SMART_BANNER);
		banner.setAdUnitId(admobConfig.getBannerId());
		Log.i("zglog", "creating banner with id : " + admobConfig.getBannerId());

		LayoutParams adParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		rootLayout.addView(banner, adParams);

		Builder b = new AdRequest.Builder();
		addTestDevices(b);
		banner.loadAd(b.build());

		banner.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				isBannerLoaded = true;
				Log.i("zglog", banner.getAdUnitId() + ":\t admob banner loaded");
			}
		});
		// The banner starts invisible; showBanner reveals it only after onAdLoaded has set
		// isBannerLoaded.
		hideBanner();
	}

	@Override
	public boolean isBannerReadyToShow() {
		return isBannerLoaded;
	}

	@Override
	public void showBanner() {
		if (isBannerLoaded) {
			// The visibility change is posted to the UI thread, so showBanner may be called from
			// any thread.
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
					// INVISIBLE keeps the banner's space in the layout, unlike GONE.
					banner.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	@Override
	public void initInterstitial() {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(admobConfig.getInterstitialId());
		Log.i("zglog",
				"creating interstitial with id : "
						+ admobConfig.getInterstitialId());
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// A new request after each close means the next showInterstitial normally finds a
				// loaded ad.
				loadNewInterstitialRequest();
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				isInterstitialLoaded = true;
				Log.i("zglog", interstitial.getAdUnitId()
						+ ":\t admob intersitial loaded");
			}
		});
		loadNewInterstitialRequest();
	}

	@Override
	public boolean isInterstitialReadyToShow() {
		// A not-ready check also fires a fresh load request, so polling this method while no ad is
		// loaded issues one request per call until onAdLoaded sets the flag.
		if (!isInterstitialLoaded) {
			loadNewInterstitialRequest();
		}
		return isInterstitialLoaded;
	}

	private void addTestDevices(Builder builder) {
		for (int i = 0; i < testDevices.length; i++) {
			builder.addTestDevice(testDevices[i]);
		}
		Log.i("zglog", "test devices added");
	}

	private void loadNewInterstitialRequest() {
		Builder b = new AdRequest.Builder();
		addTestDevices(b);
		interstitial.loadAd(b.build());
	}

	@Override
	public void showInterstitial() {
		if (interstitial.isLoaded()) {
			// The flag is cleared before showing; it becomes true again only when the reload
			// started in onAdClosed completes.
			isInterstitialLoaded = false;
			interstitial.show();
		}
	}

	public static AdmobProvider shared() {
		return Holder.instance;
	}

	/**
	 * The holder class creates the instance on the first shared() call, and the JVM's class
	 * initialization makes that creation happen once.
	 */
	private static class Holder {
		public static AdmobProvider instance = new AdmobProvider();
	}

	public AdmobProviderConfig getAdmobConfig() {
		return admobConfig;
	}

	public void setAdmobConfig(AdmobProviderConfig admobConfig) {
		this.admobConfig = admobConfig;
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

	@Override
	public void showInterstitialAfterNewRequest() {
		// This uses a separate InterstitialAd, leaving the cached interstitial and its flag
		// untouched. The ad is shown on the UI thread as soon as it loads; if the load fails,
		// nothing is shown.
		final InterstitialAd intersitial = new InterstitialAd(activity);
		intersitial.setAdUnitId(admobConfig.getInterstitialId());
		intersitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						intersitial.show();
					}
				});
				Log.i("zglog", intersitial.getAdUnitId()
						+ ":\t admob intersitial shown after load");
			}
		});
		Builder b = new AdRequest.Builder();
		addTestDevices(b);
		intersitial.loadAd(b.build());
	}

	@Override
	public void setIsLoaded(boolean isLoaded) {

	}
}

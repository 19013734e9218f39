/*
 * Wraps the PlayHaven SDK for interstitials. initInterstitial configures the SDK with the app
 * token and secret, then preloads a Placement. That placement's listener sets the shared flag on
 * load and preloads a replacement when it is dismissed. showInterstitial launches the PlayHaven
 * FullScreen activity for the loaded placement and immediately starts another preload. Banner and
 * video methods do nothing.
 */
package com.ixvavia.uutadsdk.providers;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.playhaven.android.Placement;
import com.playhaven.android.PlacementListener;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.FullScreen;
import com.playhaven.android.view.PlayHavenView;
import com.ixvavia.uutadsdk.config.AdProviderConfig;
import com.ixvavia.uutadsdk.config.UpsightProviderConfig;

public class UpsightProvider extends AdProvider {

	private Placement placement;
	private UpsightProviderConfig upsightConfig;

	@Override
	public void initBanner(Activity activity, RelativeLayout rootLayout) {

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
		// If configure throws, the stack trace is printed and loadNewInterstitialRequest is
		// skipped, so placement stays unset.
		try {
			PlayHaven.configure(activity, upsightConfig.getAppToken(),
					upsightConfig.getAppSecret());
			loadNewInterstitialRequest();
		} catch (PlayHavenException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isInterstitialReadyToShow() {
		if (isInterstitialLoaded) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void showInterstitial() {
		// Both conditions must hold; otherwise nothing is shown and no new request is made.
		if (placement.isLoaded() && placement.isDisplayable()) {
			activity.startActivity(FullScreen.createIntent(activity, placement));
			// The shown placement's listener still fires contentDismissed later, which requests
			// another placement in addition to this one.
			isInterstitialLoaded = false;
			loadNewInterstitialRequest();
		}
	}

	@Override
	public void showInterstitialAfterNewRequest() {
		// The listener is empty, and the FullScreen activity is started at once without a preload.
		// The placement field and the shared flag are left untouched.
		final Placement pm = new Placement(upsightConfig.getPlaceMent());
		pm.setListener(new PlacementListener() {
			public void contentLoaded(Placement p) {
			}

			public void contentDismissed(Placement p, PlayHavenView.DismissType type,
					Bundle state) {
			}

			public void contentFailed(Placement p, PlayHavenException ex) {

			}
		});
		
		activity.startActivity(FullScreen.createIntent(activity, pm));
	}

	private void loadNewInterstitialRequest() {
		// Each call replaces the field, so readiness afterwards reflects only the newest
		// placement.
		placement = new Placement(upsightConfig.getPlaceMent());
		placement.setListener(new PlacementListener() {
			public void contentLoaded(Placement p) {
				Log.i("zglog", upsightConfig.getAppToken()
						+ ":\t upsight intersitial loaded");
				isInterstitialLoaded = true;
			}

			public void contentDismissed(Placement p, PlayHavenView.DismissType type,
					Bundle state) {
				loadNewInterstitialRequest();
			}

			public void contentFailed(Placement p, PlayHavenException ex) {
				Log.i("zglog", "upsight failed");
			}

		});
		// The preload runs asynchronously; isInterstitialLoaded becomes true only in
		// contentLoaded.
		placement.preload(activity);
	}

	public static UpsightProvider shared() {
		return Holder.instance;
	}

	private static class Holder {
		public static UpsightProvider instance = new UpsightProvider();
	}

	public UpsightProviderConfig getUpsightConfig() {
		return upsightConfig;
	}

	public void setUpsightConfig(UpsightProviderConfig upsightConfig) {
		this.upsightConfig = upsightConfig;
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

package com.ixvavia.uutadsdk.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad configuration of getApp.php. The empty constructor is the fallback: ads off, no providers.
 */
public class AdConfigs {
	private boolean adOn = false;
	private int interval = 0;// seconds between interstitials of showWithInterval
	private List<AdProviderConfig> bannerProviderConfigs = new ArrayList<AdProviderConfig>();
	private List<AdProviderConfig> interstitialProviderConfigs = new ArrayList<AdProviderConfig>();
	private List<AdProviderConfig> videoProviderConfigs = new ArrayList<AdProviderConfig>();
	private List<ShowAdConfigs> showAdConfigs = new ArrayList<ShowAdConfigs>();

	public AdConfigs() {
	}

	/**
	 * Throws JSONException when a key is missing, a number isn't one or a provider's type is unknown.
	 */
	public AdConfigs(JSONObject jsonObject) throws JSONException {
		adOn = jsonObject.getInt("ad_on") == 1;
		interval = jsonObject.getInt("interval");
		bannerProviderConfigs = providerConfigs(jsonObject.getJSONArray("banner"));
		interstitialProviderConfigs = providerConfigs(jsonObject.getJSONArray("interstitial"));
		videoProviderConfigs = providerConfigs(jsonObject.getJSONArray("video"));
		// The key "show_ad" is required. Without it getJSONArray throws, and the whole answer is
		// rejected.
		JSONArray showAds = jsonObject.getJSONArray("show_ad");
		// A NumberFormatException from ShowAdConfigs is turned into a JSONException, so callers
		// handle every bad answer with one catch.
		try {
			for (int i = 0; i < showAds.length(); i++) {
				showAdConfigs.add(new ShowAdConfigs(showAds.getJSONObject(i)));
			}
		} catch (NumberFormatException e) {
			throw new JSONException("show_ad: " + e.getMessage());
		}
	}

	/**
	 * Keeps the server's order, which later serves as the fallback order of preference. An empty
	 * array gives an empty list.
	 */
	private static List<AdProviderConfig> providerConfigs(JSONArray jsonArray)
			throws JSONException {
		List<AdProviderConfig> configs = new ArrayList<AdProviderConfig>();
		for (int i = 0; i < jsonArray.length(); i++) {
			configs.add(AdProviderConfig.configWithJson(jsonArray.getJSONObject(i)));
		}
		return configs;
	}

	public boolean isAdOn() {
		return adOn;
	}

	public int getInterval() {
		return interval;
	}

	/**
	 * False with ads off even when banners are configured, and with ads on but no banner entry.
	 */
	public boolean canBannerShow() {
		return adOn && !bannerProviderConfigs.isEmpty();
	}

	/**
	 * Returns the list itself, so a caller's change alters this config.
	 */
	public List<AdProviderConfig> bannerProviderConfigs() {
		return bannerProviderConfigs;
	}

	public List<AdProviderConfig> interstitialProviderConfigs() {
		return interstitialProviderConfigs;
	}

	public List<AdProviderConfig> videoProviderConfigs() {
		return videoProviderConfigs;
	}

	/**
	 * The same object each time, so its count cycle holds; null for an unknown id.
	 */
	public ShowAdConfigs getShowAdConfigsByShowId(int showId) {
		// The first match wins when show ids repeat.
		for (ShowAdConfigs showAdConfig : showAdConfigs) {
			if (showAdConfig.getShowId() == showId) {
				return showAdConfig;
			}
		}
		return null;
	}
}

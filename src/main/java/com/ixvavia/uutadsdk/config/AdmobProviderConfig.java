/*
 * Holds an ADMOB entry's banner and interstitial ids. The type is passed in so that a subclass can
 * reuse these two keys under its own type.
 */
package com.ixvavia.uutadsdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobProviderConfig extends AdProviderConfig {
	private String bannerId;
	private String interstitialId;

	AdmobProviderConfig(AdProviderConfigType type, JSONObject jsonObject)
			throws JSONException {
		super(type);
		bannerId = jsonObject.getString("banner_id");
		interstitialId = jsonObject.getString("interstitial_id");
	}

	public String getBannerId() {
		return bannerId;
	}

	public String getInterstitialId() {
		return interstitialId;
	}
}

/*
 * Holds an UPSIGHT entry's "app_token", "app_secret" and "placement". Any missing key throws
 * JSONException out of the AdConfigs constructor.
 */
package com.ixvavia.uutadsdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class UpsightProviderConfig extends AdProviderConfig {
	private String appToken;
	private String appSecret;
	private String placeMent;

	UpsightProviderConfig(JSONObject jsonObject) throws JSONException {
		super(AdProviderConfigType.UPSIGHT);
		appToken = jsonObject.getString("app_token");
		appSecret = jsonObject.getString("app_secret");
		placeMent = jsonObject.getString("placement");
	}

	public String getAppToken() {
		return appToken;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getPlaceMent() {
		return placeMent;
	}
}

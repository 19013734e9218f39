/*
 * Holds a STARTAPP entry's "develop_id" and "app_id". getString throws JSONException if either is
 * missing, which fails the whole configuration parse.
 */
package com.ixvavia.uutadsdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class StartAppProviderConfig extends AdProviderConfig {
	private String developId;
	private String appId;

	StartAppProviderConfig(JSONObject jsonObject) throws JSONException {
		super(AdProviderConfigType.STARTAPP);
		developId = jsonObject.getString("develop_id");
		appId = jsonObject.getString("app_id");
	}

	public String getDevelopId() {
		return developId;
	}

	public String getAppId() {
		return appId;
	}
}

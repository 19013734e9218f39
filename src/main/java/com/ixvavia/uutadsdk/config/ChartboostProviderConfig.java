package com.ixvavia.uutadsdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chartboost keeps its app id in "banner_id" and its signature in "interstitial_id".
 */
public class ChartboostProviderConfig extends AdmobProviderConfig {

	/**
	 * Needs both "banner_id" and "interstitial_id". If either is missing, JSONException is thrown.
	 */
	ChartboostProviderConfig(JSONObject jsonObject) throws JSONException {
		super(AdProviderConfigType.CHARTBOOST, jsonObject);
	}
}

/*
 * Base of the per-network configs. configWithJson reads an entry's "type" and builds the matching
 * subclass, which reads its own keys from the same object and passes its enum type up.
 */
package com.ixvavia.uutadsdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad network's entry in a list of the ad configuration; its "type" picks the kind.
 */
public abstract class AdProviderConfig {
	private AdProviderConfigType type;

	AdProviderConfig(AdProviderConfigType type) {
		this.type = type;
	}

	public static AdProviderConfig configWithJson(JSONObject jsonObject)
			throws JSONException {
		String type = jsonObject.getString("type");
		if ("admob".equals(type)) {
			return new AdmobProviderConfig(AdProviderConfigType.ADMOB, jsonObject);
		} else if ("chartboost".equals(type)) {
			return new ChartboostProviderConfig(jsonObject);
		} else if ("startapp".equals(type)) {
			return new StartAppProviderConfig(jsonObject);
		} else if ("upsight".equals(type)) {
			return new UpsightProviderConfig(jsonObject);
		}
		// An unrecognised type, such as "unity", is an error rather than a skipped entry, so one
		// bad entry fails the whole AdConfigs parse.
		throw new JSONException("unknown ad provider type: " + type);
	}

	public AdProviderConfigType getType() {
		return type;
	}
}

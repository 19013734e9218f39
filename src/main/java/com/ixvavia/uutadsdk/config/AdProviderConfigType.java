/*
 * The ad networks a provider config can name, one per JSON type.
 */
package com.ixvavia.uutadsdk.config;

public enum AdProviderConfigType {
	ADMOB, STARTAPP, CHARTBOOST, UPSIGHT
}

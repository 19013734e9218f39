/*
 * Parses the test configuration into AdConfigs and checks its values. Then it breaks one key at a
 * time and expects every broken copy to throw JSONException.
 */
package com.ixvavia.uutadsdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdConfigsTest {

    private static JSONObject appConfig() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(
                Paths.get("src/test/resources/apps/com.cynovia.fruitfarmsplash.json")), "UTF-8"));
    }

    @Test
    public void readsTheProvidersRulesAndInterval() throws Exception {
        AdConfigs configs = new AdConfigs(appConfig());

        assertTrue(configs.isAdOn());
        assertEquals(30, configs.getInterval());
        // Ads are on, yet banners can't show, so the file's banner list must be empty.
        assertFalse(configs.canBannerShow());
        // Index 1 of the video list must be a CHARTBOOST entry, or the cast throws
        // ClassCastException and fails the test.
        ChartboostProviderConfig chartboost = (ChartboostProviderConfig) configs.videoProviderConfigs().get(1);
        assertEquals(AdProviderConfigType.CHARTBOOST, chartboost.getType());
        assertEquals("chartboost-app", chartboost.getBannerId());
        assertEquals("chartboost-signature", chartboost.getInterstitialId());
        assertEquals(AdProviderConfigType.ADMOB, configs.interstitialProviderConfigs().get(0).getType());
        // Both lookups return the same instance. Id 9 is absent from the file, so its lookup
        // returns null.
        assertSame(configs.getShowAdConfigsByShowId(6), configs.getShowAdConfigsByShowId(6));
        assertEquals(2, configs.getShowAdConfigsByShowId(6).getShow_ad_terrace());
        assertNull(configs.getShowAdConfigsByShowId(9));
    }

    @Test
    public void aBadAnswerThrowsJSONException() throws Exception {
        // Each pair is one breakage: putting null removes ad_on, "thirty" is not an int, "unity"
        // is an unknown type, the banner entry lacks interstitial_id, and show_id is "x".
        Object[][] changes = {{"ad_on", null}, {"interval", "thirty"},
                {"video", new JSONArray("[{\"type\":\"unity\"}]")},
                {"banner", new JSONArray("[{\"type\":\"admob\",\"banner_id\":\"b\"}]")},
                {"show_ad", new JSONArray("[{\"show_id\":\"x\"}]")}};
        for (Object[] change : changes) {
            // A fresh copy is read for each change, so only one key is broken at a time.
            JSONObject json = appConfig();
            json.put((String) change[0], change[1]);
            try {
                new AdConfigs(json);
                fail(change[0] + " = " + change[1]);
            } catch (JSONException expected) {
            }
        }
    }
}

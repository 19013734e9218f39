/*
 * Starts the game through FruitFarmHost with different served configurations and checks what the
 * Activity sets up: the helper's activity, the request counter, provider loads and the banner
 * layout. With no usable answer, ads must stay off and no banner views exist.
 */
package com.belvalix.fruitfarm;

import static com.belvalix.fruitfarm.FruitFarmHost.logged;
import static com.belvalix.fruitfarm.FruitFarmHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ixvavia.uutadsdk.utils.AdUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FruitFarmActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startFetchesTheConfigAndSetsUpEveryProvider() throws IOException {
        FruitFarmActivity activity = start(FruitFarmHost.APPS);

        assertSame(activity, My2dxHelper.activity);
        // start waits for the counter to exceed 1. A usable answer leaves it at 2, while each
        // failing answer below leaves it at 3.
        assertEquals(2, AdUtils.shared().getRequestSucceed());
        assertTrue(logged("admob intersitial loaded"));
        assertTrue(logged("startApp interstitial loaded"));
        assertTrue(logged("upsight intersitial loaded"));
    }

    @Test
    public void firstLoadedBannerShowsAndTheGameHidesIt() throws IOException {
        ViewGroup banners = bannerLayout(start(FruitFarmHost.APPS));
        View admob = banners.getChildAt(0);
        // Banners load later on the main looper, so the clock is stepped until the first one turns
        // visible.
        FruitFarmHost.runUntil(() -> admob.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, admob.getVisibility());
        // Only the first loaded banner shows; the second stays INVISIBLE in the same layout.
        assertEquals(View.INVISIBLE, banners.getChildAt(1).getVisibility());
        AdUtils.hideBanner();
        assertEquals(View.INVISIBLE, admob.getVisibility());
        AdUtils.showBanner();
        assertEquals(View.VISIBLE, admob.getVisibility());
    }

    @Test
    public void withNoAnswerOrABadOneAdsStayOff() throws IOException {
        Files.write(folder.newFolder("notJson").toPath().resolve("com.cynovia.fruitfarmsplash.json"),
                "<html>".getBytes());
        Files.write(folder.newFolder("noShowAd").toPath().resolve("com.cynovia.fruitfarmsplash.json"),
                "{\"ad_on\":\"1\",\"interval\":\"30\",\"banner\":[],\"interstitial\":[],\"video\":[]}".getBytes());
        // null starts no server and "none" serves an empty folder. The two written folders answer
        // with a non-JSON body and with JSON missing show_ad.
        File[] answers = {null, folder.newFolder("none"), new File(folder.getRoot(), "notJson"),
                new File(folder.getRoot(), "noShowAd")};
        for (File apps : answers) {
            FruitFarmActivity activity = start(apps);

            assertEquals(3, AdUtils.shared().getRequestSucceed());
            assertFalse(AdUtils.shared().getAdConfigs().isAdOn());
            assertEquals(0, bannerLayout(activity).getChildCount());
        }
    }

    private static ViewGroup bannerLayout(FruitFarmActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner layout is taken as the last child of the content view.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }
}

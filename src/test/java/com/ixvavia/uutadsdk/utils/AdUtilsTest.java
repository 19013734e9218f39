/*
 * Drives the static show methods of AdUtils after the game starts against the test configuration,
 * with ADMOB preferred and the show time reset to 0. Each check clears the log, runs one call,
 * idles the main looper for what is due and looks for an "interstitial shown" line.
 */
package com.ixvavia.uutadsdk.utils;

import static com.belvalix.fruitfarm.FruitFarmHost.idleFor;
import static com.belvalix.fruitfarm.FruitFarmHost.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvalix.fruitfarm.FruitFarmHost;
import com.ixvavia.uutadsdk.config.AdProviderConfigType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Before
    public void startGame() throws IOException {
        FruitFarmHost.start(FruitFarmHost.TEST_APPS);
    }

    /** Runs action, lets the main looper do what is due, and tells whether an interstitial showed. */
    private static boolean shows(Runnable action) {
        ShadowLog.clear();
        action.run();
        // idleFor(0) runs only work already due, so delayed shows stay queued.
        idleFor(0);
        return logged("interstitial shown");
    }

    @Test
    public void showImmediatelyShowsTheFirstReadyAndNotesTheTime() {
        long before = System.currentTimeMillis();
        assertTrue(shows(AdUtils::showImmediately));
        assertTrue(logged("interstitial shown: admob-interstitial"));
        assertTrue(AdUtils._currentTime >= before);
    }

    @Test
    public void chartboostShowsWhenPreferredOnceItsCacheIsReported() {
        AdUtils._adType = AdProviderConfigType.CHARTBOOST;
        // The first show falls back to ADMOB while Chartboost's cache counts as not ready. By the
        // second show it has been reported, so the preferred type wins.
        AdUtils.chartboostCacheState(false);
        assertTrue(shows(AdUtils::showImmediately));
        assertTrue(logged("interstitial shown: admob-interstitial"));

        assertTrue(shows(AdUtils::showImmediately));
        assertTrue(logged("interstitial shown at Default"));
    }

    @Test
    public void showAfterNewRequestShowsOnceLoaded() {
        assertTrue(shows(AdUtils::showAfterNewRequest));
        assertTrue(logged("admob intersitial shown after load"));
    }

    @Test
    public void showWithIntervalWaitsTheConfiguredSeconds() {
        assertTrue(shows(AdUtils::showWithInterval));
        // A second call at once is blocked by the 30-second interval; moving the last show time
        // back 30000 ms opens it again.
        assertFalse(shows(AdUtils::showWithInterval));
        AdUtils.setCureentTime(System.currentTimeMillis() - 30000);
        assertTrue(shows(AdUtils::showWithInterval));
    }

    @Test
    public void showAfterRandomDelayWaitsBetweenItsBounds() {
        AdUtils.showAfterRandomDelay(1, 2);
        // The delay is 1 or 2 s: nothing has shown by 990 ms, and a show has happened by 2010 ms
        // in all.
        idleFor(990);
        assertFalse(logged("interstitial shown"));
        idleFor(1020);
        assertTrue(logged("interstitial shown"));
    }

    @Test
    public void placementRulesDecideWhetherAnInterstitialShows() {
        // Placement 1 shows on every second call here, and 2 never. 5 shows with 5 but not with 4,
        // 4 waits out the 30-second interval, and 9, an id the configuration lacks, shows anyway.
        assertFalse(shows(() -> AdUtils.showAdByShowId(1, 0)));
        assertTrue(shows(() -> AdUtils.showAdByShowId(1, 0)));
        assertFalse(shows(() -> AdUtils.showAdByShowId(1, 0)));
        assertFalse(shows(() -> AdUtils.showAdByShowId(2, 0)));
        assertFalse(shows(() -> AdUtils.showAdByShowId(5, 4)));
        assertTrue(shows(() -> AdUtils.showAdByShowId(5, 5)));
        assertFalse(shows(() -> AdUtils.showAdByShowId(4, 0)));
        AdUtils.setCureentTime(System.currentTimeMillis() - 30000);
        assertTrue(shows(() -> AdUtils.showAdByShowId(4, 0)));
        assertTrue(shows(() -> AdUtils.showAdByShowId(9, 0)));
    }

    @Test
    public void placementPicksTheVideoOrTheNetworkAndTheDelay() {
        // Placement 3 plays a rewarded video instead of an interstitial. Placement 6 switches the
        // preferred type to CHARTBOOST and shows only after a delay, caught by idling 2000 ms.
        assertFalse(shows(() -> AdUtils.showAdByShowId(3, 0)));
        assertTrue(logged("rewarded video shown at Game Over"));

        assertFalse(shows(() -> AdUtils.showAdByShowId(6, 0)));
        assertEquals(AdProviderConfigType.CHARTBOOST, AdUtils._adType);
        idleFor(2000);
        assertTrue(logged("interstitial shown"));
    }
}

/*
 * Calls the helper's static entry points after the game has started against the test
 * configuration, and checks the log lines their effects write.
 */
package com.belvalix.fruitfarm;

import static com.belvalix.fruitfarm.FruitFarmHost.idleFor;
import static com.belvalix.fruitfarm.FruitFarmHost.logged;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class My2dxHelperTest {

    @Before
    public void startGame() throws IOException {
        FruitFarmHost.start(FruitFarmHost.TEST_APPS);
    }

    @Test
    public void showIntersitialShowsAnInterstitial() {
        My2dxHelper.showIntersitial();
        // Idling the main looper runs the work due now, so posted show and reward callbacks have
        // run before the log is read.
        idleFor(0);
        assertTrue(logged("interstitial shown: admob-interstitial"));
    }

    @Test
    public void showShipinPaysTheVideosRewardToTheGame() {
        My2dxHelper.ShowShipin();
        idleFor(0);
        assertTrue(logged("rewarded video shown at Game Over"));
        assertTrue(logged("reward received: 10"));
    }

    @Test
    public void stageClicksAreReported() {
        My2dxHelper.requestStatisticsPlayStageClick("stage_3", 2);
        // No idling is needed: the event is logged by the time the call returns.
        assertTrue(logged("event stage_3 = 2"));
    }
}

package com.belvalix.fruitfarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does, under Robolectric, with the log on stdout, and lets it run for
 * fruitfarm.seconds (15 by default). Kept out of the tests; the README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class FruitFarmLauncher {

    @Test
    public void launch() {
        // Log output goes to stdout so the run can be followed live.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(FruitFarmActivity.class).setup();
        // The default is 15 seconds; -Dfruitfarm.seconds=60 runs for a minute.
        FruitFarmHost.run(Long.getLong("fruitfarm.seconds", 15) * 1000);
    }
}

package com.belvalix.fruitfarm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvavia.uutadsdk.config.AdProviderConfigType;
import com.ixvavia.uutadsdk.utils.AdUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/**
 * The host's part, for the tests and the launcher: Android (Robolectric) starts the game's Activity
 * and runs the main looper in step with the clock, so that background work and delays happen.
 */
public final class FruitFarmHost {
    public static final File APPS = new File("stubs/server/apps");
    public static final File TEST_APPS = new File("src/test/resources/apps");

    /**
     * Starts the game as a new process would, with the ad server's stand-in serving apps (none when
     * null), and runs until the ad configuration is in use.
     */
    public static FruitFarmActivity start(File apps) throws IOException {
        // The system property uutadsdk.baseUrl must be set. Without it URI.create gets null and
        // throws.
        int port = URI.create(System.getProperty("uutadsdk.baseUrl")).getPort();
        HttpServer server = apps == null ? null : AdServer.start(port, apps);
        // AdUtils keeps this state statically, so each start resets it to begin as a new process
        // would.
        AdUtils.shared().setNetRequestFinished(false);
        AdUtils._adType = AdProviderConfigType.ADMOB;
        AdUtils.setCureentTime(0);
        try {
            FruitFarmActivity activity = Robolectric.buildActivity(FruitFarmActivity.class).setup().get();
            // Waits for the fetch to finish, then 100 ms more for follow-up main-looper work such
            // as provider loads.
            runUntil(() -> AdUtils.shared().getRequestSucceed() > 1);
            run(100);
            return activity;
        } finally {
            if (server != null) {
                server.stop(0);
            }
        }
    }

    public static void run(long millis) {
        // Runs in 20 ms steps, so 100 ms is 5 steps. A millis not divisible by 20 rounds up; 30
        // gives 40.
        for (long ms = 0; ms < millis; ms += 20) {
            step();
        }
    }

    /** Runs until done holds, ten seconds at most. */
    public static void runUntil(BooleanSupplier done) {
        // 500 steps of 20 ms is 10 s. Returns quietly if done never holds, so callers assert
        // afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            step();
        }
    }

    private static void step() {
        try {
            // The real sleep lets other threads, such as the network fetch, make progress. idleFor
            // then moves the looper clock the same 20 ms.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper's work that is due, or due within millis, without waiting. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }
}

package org.cocos2dx.douGame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test help: the launcher started as a user would, and the main looper run in step with real time.
 */
public final class Launch {

    /** The texts that the launcher's callback logged. */
    public static String answers() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("douGame")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** Starts the launcher and waits for the platform's init to complete. */
    public static DouGame game() {
        // Count the "1020" entries before the launch, so that one logged by an earlier launch
        // cannot end the wait. With limit -1 the count stays occurrences + 1 even when the text
        // ends with the token, and it is 1 on an empty log.
        final int inits = answers().split("1020", -1).length;
        DouGame game = Robolectric.buildActivity(DouGame.class).setup().get();
        runUntil(() -> answers().split("1020", -1).length > inits);
        return game;
    }

    /** Runs the main looper's tasks that are due, its clock held, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        run(condition, false);
        // The loop stops as soon as the condition holds, so this drains any tasks that are still
        // due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on by the real time that
     * passes.
     */
    public static void runUntil(BooleanSupplier condition) {
        run(condition, true);
    }

    /**
     * Fails the test after 15 s of real time. Each pass sleeps 10 ms and then runs the looper.
     */
    private static void run(BooleanSupplier condition, boolean moveClock) {
        long last = System.currentTimeMillis();
        long end = last + 15000;
        while (!condition.getAsBoolean()) {
            // This is checked before each sleep, so a condition that already holds never fails,
            // however long it took.
            assertTrue("timed out", last < end);
            try {
                TimeUnit.MILLISECONDS.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a silent early exit.
                throw new AssertionError(e);
            }
            long now = System.currentTimeMillis();
            // Moving the clock by the real time elapsed makes delayed posts fire about when they
            // would on a device. A 0 duration runs only the tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(moveClock ? now - last : 0));
            last = now;
        }
    }
}

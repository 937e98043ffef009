/*
 * Runs the launcher activity once under Robolectric against a local HTTP server and prints what
 * happened: whether the latest dialog shown during setup is up, how long it takes to close, every
 * message logged under the douGame tag, the keys DKGameSDK recorded and the actions the server
 * received. The optional appkey property is written into the package metadata before the activity
 * is built.
 */
package org.cocos2dx.douGame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.bridetra.game.DKGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import server.GameServers;

/**
 * Starts the launcher under Robolectric with the server stand-in running, as README says:
 * mvn -q test -Dtest=StartGame [-Dappkey=KEY]. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        String appKey = System.getProperty("appkey");
        if (appKey != null) {
            String name = RuntimeEnvironment.getApplication().getPackageName();
            // The metadata is set before buildActivity, so it is already in place when the
            // activity is created.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(name).applicationInfo.metaData.putString("dk_appkey", appKey);
        }
        GameServers servers = GameServers.start();
        try {
            long start = System.currentTimeMillis();
            Robolectric.buildActivity(DouGame.class).setup();
            Dialog splash = ShadowDialog.getLatestDialog();
            System.out.println("splash dialog showing: " + splash.isShowing());
            // Launch.runUntil moves the main looper clock on by real elapsed time, so delayed work
            // can run; it fails with "timed out" after about 15 seconds.
            Launch.runUntil(() -> !splash.isShowing());
            System.out.println("splash dialog closed " + (System.currentTimeMillis() - start) + " ms after the launcher started");
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("douGame")) {
                System.out.println("callback: " + item.msg);
            }
            System.out.println("game keys registered with DKGameSDK: " + DKGameSDK.keys);
            System.out.println("actions that reached the server: " + servers.actions);
        } finally {
            // Stopping in finally frees the server's port even when the wait above times out.
            servers.stop();
        }
    }
}

/*
 * Launches DouGame against the local GameServers and checks what init leaves behind: the splash
 * timing, the logged answer, the saved settings, the key and application handed to the push, game
 * and Tieba SDKs, and a first-start report that is sent only once. The other cases feed
 * PlatformCore.init a refused app key and a portrait orient, and drive the ad page listener.
 */
package org.cocos2dx.douGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.baidu.android.pushservice.PushManager;
import com.baidu.tiebasdk.TiebaSDK;
import com.bridetra.game.DKGameSDK;
import com.bridetra.platform.DkPageCallbackListener;
import com.bridetra.platform.DkPlatformSettings;
import com.bridetra.platform.PlatformCore;
import com.bridetra.platform.util.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.GameServers;

@RunWith(RobolectricTestRunner.class)
public class DouGameTest {

    private GameServers servers;

    @Before
    public void startServers() throws Exception {
        servers = GameServers.start();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    /**
     * Counts the server's first-start actions ("34"), walking a copy because reports may still be
     * added during the count.
     */
    private int firstStartReports() {
        int count = 0;
        for (JSONObject action : new ArrayList<>(servers.actions)) {
            count += action.optString("action").equals("34") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void launcherInitsThePlatformBehindASplashOfThreeSecondsAtLeast() {
        long start = System.currentTimeMillis();
        long startUptime = SystemClock.uptimeMillis();
        // setup runs the activity through to resumed, so onCreate has already asked PlatformCore
        // to init.
        DouGame game = Robolectric.buildActivity(DouGame.class).setup().get();
        Dialog splash = ShadowDialog.getLatestDialog();
        // The first start report follows the init request: by then the init's answer is handled.
        Launch.waitFor(() -> firstStartReports() == 1);
        long answered = System.currentTimeMillis() - start;
        // The splash is still up once init has been answered: it stays for three seconds, not just
        // until the answer.
        assertTrue(splash.isShowing());
        Launch.runUntil(() -> !splash.isShowing());
        // Real time spent waiting for the server counts toward the three seconds, so only the rest
        // must pass on the uptime clock: an answer after 400 ms needs 2600 ms of uptime.
        assertTrue(SystemClock.uptimeMillis() - startUptime >= 3000 - answered);
        assertEquals("{\"function_code\":1020,\"function_status\":0}\n", Launch.answers());

        SharedPreferences saved = game.getSharedPreferences("dk_platform", 0);
        assertEquals("dou10086", saved.getString("mAppid", null));
        assertEquals("dougamekey", saved.getString("mAppkey", null));
        // The category is stored as "0", not as its name.
        assertEquals("0", saved.getString("mGameCategory", null));
        assertTrue(DKGameSDK.keys.contains("dougamekey"));
        assertEquals(Constants.BAIDU_PUSH_API_KEY, PushManager.apiKey);
        assertEquals(game.getApplication(), TiebaSDK.application);

        Launch.game();
        // A second launch must not send another first-start report.
        assertEquals(1, firstStartReports());
    }

    @Test
    public void aRefusedAppEndsInitWithStatusOneAndTellsTheSessionFailedListener() {
        DouGame game = Launch.game();
        List<String> failed = new ArrayList<>();
        List<String> inits = new ArrayList<>();
        PlatformCore.getInstance().setSessionFailedCallback(failed::add);
        // An empty app key gets the app refused.
        PlatformCore.getInstance().init(game, new DkPlatformSettings("dou10086", "", "1.0", 1,
                DkPlatformSettings.GameCategory.SINGLE_GAME), inits::add);
        Launch.runUntil(() -> !inits.isEmpty());
        // The refusal reaches the session-failed listener with 1023, the code LogoutNotifier
        // builds, and init ends with status 1.
        assertEquals("[{\"function_code\":1023}]", failed.toString());
        assertEquals("[{\"function_code\":1020,\"function_status\":1}]", inits.toString());
    }

    @Test
    public void orientZeroIsPortraitAndTheAdPageListenerIsShownAndClosed() {
        DouGame game = Launch.game();
        // The launch's own settings give landscape, and orient 0 switches to portrait.
        assertTrue(PlatformCore.getInstance().isLandscape());
        List<String> inits = new ArrayList<>();
        PlatformCore.getInstance().init(game, new DkPlatformSettings("app2", "key2", "1.0", 0,
                DkPlatformSettings.GameCategory.ONLINE_GAME), inits::add);
        assertFalse(PlatformCore.getInstance().isLandscape());
        assertEquals("app2", PlatformCore.getInstance().getAppId());
        assertEquals("key2", PlatformCore.getInstance().getAppKey());
        Launch.runUntil(() -> !inits.isEmpty());

        List<String> calls = new ArrayList<>();
        DkPageCallbackListener.AdPageListener page = new DkPageCallbackListener.AdPageListener() {
            @Override
            public void showView() {
                calls.add("show");
            }

            @Override
            public void closeView() {
                calls.add("close");
            }
        };
        PlatformCore.getInstance().showAdPage(page);
        PlatformCore.getInstance().closeAdPage(page);
        // A null listener is ignored, so calls holds only the two entries.
        PlatformCore.getInstance().showAdPage(null);
        assertEquals("[show, close]", calls.toString());
    }
}

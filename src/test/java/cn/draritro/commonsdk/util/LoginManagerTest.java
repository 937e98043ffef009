/*
 * Drives LoginManager's login and charge entry points against the local GameServers and records
 * every callback in two lists. Each case starts fresh servers and a Robolectric activity.
 * loginAnswer waits for the single login answer and checks that its status argument matches the
 * statusCode inside its JSON text.
 */
package cn.draritro.commonsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import org.cocos2dx.douGame.Launch;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.GameServers;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    private GameServers servers;
    private Activity activity;
    /** Each callback's text and status, as "status text". */
    private final List<String> logins = new ArrayList<>();
    private final List<String> charges = new ArrayList<>();
    /**
     * One callback serves all cases and only records, so assertions read the lists after each
     * call.
     */
    private final CommonSdkCallBack callback = new CommonSdkCallBack() {
        @Override
        public void loginOnFinish(String result, int statusCode) {
            logins.add(statusCode + " " + result);
        }

        @Override
        public void chargeOnFinish(String result, int statusCode) {
            charges.add(statusCode + " " + result);
        }
    };

    @Before
    public void start() throws Exception {
        servers = GameServers.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        servers.stop();
    }

    private JSONObject loginAnswer() throws Exception {
        Launch.waitFor(() -> !logins.isEmpty());
        assertEquals(1, logins.size());
        // The split is made at the first space only, since the JSON text may hold spaces itself:
        // "0 {...}" gives "0" and "{...}".
        String[] statusAndText = logins.get(0).split(" ", 2);
        JSONObject answer = new JSONObject(statusAndText[1]);
        assertEquals(Integer.parseInt(statusAndText[0]), answer.getInt("statusCode"));
        return answer;
    }

    @Test
    public void handleLoginEndsWithTheServersUserAndReportsTheLogin() throws Exception {
        CommonBackLoginInfo info = new CommonBackLoginInfo();
        info.userId = "p1";
        LoginManager.handleLogin(activity, info, "baidu", callback);
        JSONObject answer = loginAnswer();
        assertEquals("p1", answer.getString("userId"));
        // The user name is the channel, an underscore and the user id, so "baidu" and "p1" give
        // "baidu_p1".
        assertEquals("baidu_p1", answer.getString("userName"));
        assertEquals(0, answer.getInt("statusCode"));
        assertEquals(14, answer.getInt("platformChanleId"));
        assertEquals("baidu", servers.logins.get(0).getString("channel"));
        // The login report reaches the server apart from the answer, so it is awaited on its own.
        Launch.waitFor(() -> !servers.logs.isEmpty());
        JSONObject log = new JSONObject(servers.logs.get(0));
        assertEquals("p1", log.getString("userId"));
        assertEquals("dou", log.getString("gameId"));
        assertEquals("1.0", log.getString("gameVersion"));
    }

    @Test
    public void showLoginSuccessWithExtraCarriesTheAppIdAndARefusalEndsNonZero() throws Exception {
        LoginManager.showLoginSuccessWithExtra(activity, "p2", "app9", "local", "uc", callback);
        assertEquals("uc_p2", loginAnswer().getString("userName"));
        assertEquals("app9", servers.logins.get(0).getString("appid"));

        logins.clear();
        // An empty app id is refused, and the refusal still answers, with a non-zero status.
        LoginManager.showLoginSuccessWithExtra(activity, "p3", "", "local", "uc", callback);
        assertNotEquals(0, loginAnswer().getInt("statusCode"));
    }

    @Test
    public void showLoginSuccessWithNoServerEndsNonZeroAndAnEmptyUserAtOnce() throws Exception {
        // With the servers stopped the request cannot connect, yet the manager must still answer,
        // with a non-zero status.
        servers.stop();
        LoginManager.showLoginSuccess(activity, "p4", "local", "uc", callback);
        assertNotEquals(0, loginAnswer().getInt("statusCode"));

        logins.clear();
        servers = GameServers.start();
        LoginManager.showLoginSuccess(activity, "", "guest", "uc", callback);
        // There is no wait here: an empty user id answers at once with the given name and sends
        // nothing to the server.
        assertEquals(1, logins.size());
        assertEquals("guest", new JSONObject(logins.get(0).split(" ", 2)[1]).getString("userName"));
        assertTrue(servers.logins.isEmpty());
    }

    @Test
    public void notifyLoginStatusAndChargeResultAnswerWithTheGivenStatus() throws Exception {
        // notifyLoginStatus takes its user id from the shared CommonBackLoginInfo instance, not
        // from an argument.
        CommonBackLoginInfo.getInstance().userId = "p5";
        LoginManager.notifyLoginStatus(activity, callback, 7);
        assertEquals(7, new JSONObject(logins.get(0).split(" ", 2)[1]).getInt("statusCode"));
        assertEquals("p5", new JSONObject(logins.get(0).split(" ", 2)[1]).getString("userId"));

        LoginManager.notifyChargeResult(callback, 0);
        LoginManager.notifyChargeResult(callback, 3);
        // Status 0 maps to 0 and the other tested value, 3, maps to -2; the null callback is
        // skipped with no entry and no exception.
        LoginManager.notifyChargeResult(null, 0);
        assertEquals("[0 {\"statusCode\":0,\"desc\":\"充值流程完成\"}, "
                + "-2 {\"statusCode\":-2,\"desc\":\"充值流程未完成\"}]", charges.toString());
    }
}

/*
 * Exercises PlatformCore against the local GameServers: session refresh and the users it saves,
 * the float view and its callback, the announcement popup, and handleResult before and after init.
 * PlatformCore's answers land in the answers list as JSON text, and the helpers read the shown
 * popups and dialogs by walking their view trees. Each case launches the game through Launch, and
 * the handleResult case checks the uninitialized path first.
 */
package com.bridetra.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.bdgame.sdk.obf.k;
import com.baidu.platformsdk.BDPlatformUser;
import com.baidu.tiebasdk.TiebaSDK;
import com.bridetra.platform.bean.SynLoginUserInfo;
import com.bridetra.platform.controller.SdkHelper;
import com.bridetra.platform.floatview.FloatView;

import org.cocos2dx.douGame.DouGame;
import org.cocos2dx.douGame.Launch;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.GameServers;

@RunWith(RobolectricTestRunner.class)
public class PlatformCoreTest {

    private GameServers servers;
    private final List<String> answers = new ArrayList<>();

    /**
     * Servers are fresh for each case, and TiebaSDK.syncedLogins is emptied because the sync case
     * compares the whole list.
     */
    @Before
    public void startServers() throws Exception {
        servers = GameServers.start();
        k.a().logout();
        TiebaSDK.syncedLogins.clear();
    }

    @After
    public void stopServers() {
        servers.stop();
    }

    /**
     * Every field is derived from the uid so that users can be told apart in asserts: "u3" gives
     * "nameu3", "bdussu3" and "oauthu3".
     */
    private static BDPlatformUser baiduUser(String uid, String token, boolean guest) {
        return new BDPlatformUser(uid, BDPlatformUser.UserType.Baidu, guest, "name" + uid,
                "bduss" + uid, token, "oauth" + uid);
    }

    private static List<String> texts(PopupWindow window) {
        List<String> texts = new ArrayList<>();
        // The popup's content is a group whose first child holds one TextView per line; any other
        // child type there would fail the cast.
        ViewGroup list = (ViewGroup) ((ViewGroup) window.getContentView()).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String loadingText(Dialog dialog) {
        // The loading dialog's content frame holds its message as its first child.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void refreshSessionSavesTheServersSessionForTheLoggedInUser() {
        Launch.game();
        k.a().login(baiduUser("u1", "t1", false));
        PlatformCore.getInstance().refreshSession(answers::add);
        Launch.waitFor(() -> !answers.isEmpty());
        assertEquals("[{\"function_code\":1021}]", answers.toString());
        // The expected session is the name-based UUID of uid:token, here "u1:t1".
        String session = UUID.nameUUIDFromBytes("u1:t1".getBytes()).toString();
        SynLoginUserInfo local = PlatformCore.getLocalLoginUser();
        assertEquals("u1", local.getUid());
        assertEquals(session, local.getSessionId());
        // The float view's account result carries the same session as the saved local user.
        assertEquals(session, FloatView.accountResult.getSessionId());
        SynLoginUserInfo current = PlatformCore.getSynLoginUser();
        assertEquals("u1", current.getUid());
        // The current user's session id is the token passed in, t1, not the server's session.
        assertEquals("t1", current.getSessionId());
    }

    @Test
    public void refreshSessionAnswers1022WhenRefusedAndNothingWithoutAUser() {
        Launch.game();
        PlatformCore.getInstance().refreshSession(answers::add);
        Launch.waitFor(() -> true);
        // With no current user the refresh answers nothing at all.
        assertTrue(answers.isEmpty());
        assertNull(PlatformCore.getSynLoginUser());

        k.a().login(baiduUser("u2", "", false));
        PlatformCore.getInstance().refreshSession(answers::add);
        Launch.waitFor(() -> !answers.isEmpty());
        // An empty token gets 1022 instead of the 1021 seen on success.
        assertEquals("[{\"function_code\":1022}]", answers.toString());
    }

    @Test
    public void syncRefreshesTheShownFloatViewAndLogsABaiduUserIntoTieba() {
        DouGame game = Launch.game();
        k.a().login(baiduUser("u3", "t3", false));
        // Clearing accountResult makes the float view start from its default label.
        FloatView.accountResult = null;
        PlatformCore.getInstance().showFloatView(game);
        TextView label = (TextView) latestPopup().getContentView();
        assertEquals("游客", label.getText().toString());
        PlatformCore.getInstance().refreshSession(answers::add);
        Launch.waitFor(() -> label.getText().toString().equals("u3"));
        // A non-guest user is synced with name, bduss, token and oauth, in that order.
        assertEquals("[[nameu3, bdussu3, t3, oauthu3]]", TiebaSDK.syncedLogins.toString());

        TiebaSDK.syncedLogins.clear();
        k.a().login(baiduUser("u4", "t4", true));
        PlatformCore.getInstance().refreshUser();
        // refreshUser for a guest user syncs nothing.
        assertTrue(TiebaSDK.syncedLogins.isEmpty());
    }

    @Test
    public void floatViewShowsForALoggedInUserOnceAndReachesTheSuspendWindowCallback() {
        DouGame game = Launch.game();
        PlatformCore.getInstance().showFloatView(null);
        // A null context can't show a toast, so ToastUtil logs the message under its tag instead.
        assertEquals("context is null", ShadowLog.getLogsForTag("ToastUtil").get(0).msg);
        PlatformCore.getInstance().showFloatView(game);
        assertEquals("user unlogin", ShadowToast.getTextOfLatestToast());
        // With nobody logged in a toast is shown and no popup is created.
        assertNull(latestPopup());

        k.a().login(baiduUser("u5", "t5", false));
        PlatformCore.getInstance().setSuspendWindowCallback(answers::add);
        PlatformCore.getInstance().showFloatView(game);
        PopupWindow first = latestPopup();
        PlatformCore.getInstance().showFloatView(game);
        PopupWindow floatView = latestPopup();
        // Showing again replaces the first popup, which is hidden, so only the new one shows.
        assertFalse(first.isShowing());
        assertTrue(floatView.isShowing());
        floatView.getContentView().performClick();
        // A click on the float view answers the suspend-window callback with 1024.
        assertEquals("[{\"function_code\":1024}]", answers.toString());

        PlatformCore.getInstance().hideWindow();
        assertFalse(floatView.isShowing());
        PlatformCore.getInstance().showFloatView(game);
        floatView = latestPopup();
        PlatformCore.getInstance().removeFloatView();
        assertFalse(floatView.isShowing());
    }

    @Test
    public void announcementsShowInAPopupAfterTheLoadingDialog() throws Exception {
        DouGame game = Launch.game();
        servers.addAnnouncement("Title 1", "Content 1");
        servers.addAnnouncement("Title 2", "Content 2");
        PlatformCore.getInstance().showAnnouncement(game);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("正在加载", loadingText(loading));
        Launch.waitFor(() -> !loading.isShowing());
        PopupWindow popup = latestPopup();
        // Titles and contents alternate, in the server's order.
        assertEquals("[Title 1, Content 1, Title 2, Content 2]", texts(popup).toString());
        // The popup is 80% of the screen width, truncated: 480 pixels give 384.
        assertEquals((int) (game.getResources().getDisplayMetrics().widthPixels * 0.8), popup.getWidth());
    }

    @Test
    public void announcementsWithNoneOrNoServerJustCloseTheLoadingDialog() {
        DouGame game = Launch.game();
        PlatformCore.getInstance().showAnnouncement(game);
        Dialog none = ShadowDialog.getLatestDialog();
        Launch.waitFor(() -> !none.isShowing());

        servers.stop();
        PlatformCore.getInstance().showAnnouncement(game);
        Dialog down = ShadowDialog.getLatestDialog();
        // Even with no server the loading dialog shows first and closes once the request fails.
        assertTrue(down.isShowing());
        Launch.waitFor(() -> !down.isShowing());
        assertNull(latestPopup());
    }

    @Test
    public void handleResultAnswersOnlyOnceInitialized() throws Exception {
        Field instance = PlatformCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static instance to null makes getInstance build a new, uninitialized core.
        instance.set(null, null);
        Intent result = new Intent().putExtra(SdkHelper.EXTRA_FUNCTION_CODE, 1030);
        PlatformCore.getInstance().handleResult(null, result, answers::add);
        // Before init handleResult answers nothing, even with a function code in the Intent.
        assertTrue(answers.isEmpty());

        DouGame game = Launch.game();
        PlatformCore.getInstance().handleResult(game, result, answers::add);
        // After init the function code from the Intent extra comes back as the answer.
        assertEquals("[{\"function_code\":1030}]", answers.toString());
    }
}

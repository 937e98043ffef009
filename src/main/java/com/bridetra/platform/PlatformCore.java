/*
 * Runs the platform SDK's lifecycle for a host game through one lazily created singleton. init
 * stores the activity and settings, shows a full-screen splash, starts the helper's initializer
 * and the game, push and Tieba SDKs, and reports the init result once the initializer answers and
 * the splash has normally been up for three seconds. The stored context and settings are shared
 * state that later calls read, and isInitialized is true only after an init with non-null
 * arguments. refreshSession and SessionCallback renew the server session, hand the outcome to the
 * listener kept in initCallback, and resync the login. showFloatView, showAnnouncement and the ad
 * page methods drive the on-screen parts.
 */
package com.bridetra.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.platformsdk.BDPlatformUser;
import com.baidu.tiebasdk.TiebaSDK;
import com.bridetra.game.DKGameSDK;
import com.bridetra.platform.bean.Announcement;
import com.bridetra.platform.bean.SynLoginUserInfo;
import com.bridetra.platform.controller.SdkHelper;
import com.bridetra.platform.dialog.LoadingDialog;
import com.bridetra.platform.floatview.FloatView;
import com.bridetra.platform.net.NetworkManager;
import com.bridetra.platform.net.ResponseListener;
import com.bridetra.platform.net.RetryPolicy;
import com.bridetra.platform.protocol.RequestBuilder;
import com.bridetra.platform.report.ActionReporter;
import com.bridetra.platform.response.AccountResult;
import com.bridetra.platform.response.BaseResult;
import com.bridetra.platform.statistics.StatisticsManager;
import com.bridetra.platform.ui.manager.PopupManager;
import com.bridetra.platform.ui.manager.UserStateManager;
import com.bridetra.platform.ui.model.AnnouncementResult;
import com.bridetra.platform.util.Constants;
import com.bridetra.platform.util.FunctionStats;
import com.bridetra.platform.util.Logger;
import com.bridetra.platform.util.PreferenceUtil;
import com.bridetra.platform.util.ResourceUtil;
import com.bridetra.platform.util.ToastUtil;
import com.bridetra.platform.util.UserInfoUtil;
import com.bridetra.platform.view.FullScreenDialog;
import com.bridetra.platform.view.LogoutNotifier;
import com.bridetra.platform.view.StartView;

import java.util.List;

@SuppressLint("HandlerLeak")
public class PlatformCore {

    /**
     * Lazily created by getInstance; handleResult logs this shared copy rather than the receiver.
     */
    private static PlatformCore instance;
    /**
     * The activity passed to the last successful init. isInitialized tests whether it is non-null,
     * and it is the context used for preferences, SDK setup, broadcasts and user lookups.
     */
    private Context context;
    /**
     * The last context given to showFloatView, stored even when it is null or no float view is
     * made; syncUserLogin sends its refresh broadcast only while this is non-null.
     */
    private Context floatContext;
    /**
     * Settings from the last successful init; getAppId and getAppKey dereference it, while
     * isLandscape treats null as landscape.
     */
    private DkPlatformSettings settings;
    private Logger logger = Logger
            .getLogger(DkPlatform.class.getName());
    private SdkHelper sdkHelper = new SdkHelper();
    /**
     * The splash dialog built by init and cancelled by finishStart, either directly or from the
     * delayed runnable.
     */
    private FullScreenDialog startDialog;
    private StartView startView;
    /**
     * Time in milliseconds when init started the initializer; finishStart measures the splash time
     * from it.
     */
    private long startTime;
    /**
     * The listener from the latest refreshSession call, read by SessionCallback when the server
     * answers; a later refresh replaces it, so a reply still pending reports to the newer
     * listener.
     */
    private IDKSDKCallBack initCallback;
    private FloatView floatView;
    /**
     * Set only by initStatistics; init passes it to TiebaSDK.init.
     */
    private Application application;

    /**
     * Handles the reply to the session refresh sent by refreshSession and reports the response
     * built for code 1021 or 1022 to initCallback; events and progress are ignored.
     */
    class SessionCallback implements ResponseListener {

        @Override
        public void onSuccess(int actionId, BaseResult result,
                                  int errTimes) {
            // The cast relies on the network layer parsing the action 600 reply into an
            // AccountResult.
            AccountResult accountResult = (AccountResult) result;

            String sessionId = accountResult.getSessionId();
            String userId = accountResult.getUserId();

            // When k.a().g(context) returns null, only a toast is shown: nothing is saved and
            // initCallback gets no response, neither success nor failure.
            if (com.baidu.bdgame.sdk.obf.k.a().g(context) == null) {
                ToastUtil.showToast(context, "BDPlatformUser为空");
            } else {
                // The session id is kept under "91sessionId" and the user id under "dkuserid"; the
                // static FloatView.accountResult is updated before syncUserLogin runs.
                PreferenceUtil.getInstance(context).save("91sessionId", sessionId);
                PreferenceUtil.getInstance(context)
                        .save("dkuserid", userId);
                // 供浮动窗口使用的账号信息
                FloatView.accountResult = accountResult;
                syncUserLogin();
                // Success is signalled with the response built for code 1021, after the login
                // sync, and only if a listener was given.
                String responseSuccess = RequestBuilder.getInstance().buildResponse(1021);
                if (initCallback != null) {
                    initCallback.onResponse(responseSuccess);
                }
            }
        }

        @Override
        public void onEvent(ResponseListener.Event evt, int actionId) {

        }

        @Override
        public void onProgress(long total, long loaded, int actionId) {

        }

        @Override
        public void onFailure(int actionId, int errTimes, int statusCode,
                                  String rawData) {
            // Every failure, whatever its status code or retry count, becomes the response for
            // code 1022.
            String responseFault = RequestBuilder.getInstance().buildResponse(1022);
            if (initCallback != null) {
                initCallback.onResponse(responseFault);
            }
        }

    }

    /**
     * Nothing is sent, and the listener is never called, when k.a().b(context) is false or
     * k.a().g(context) is null; otherwise the uid, the user type code and the OAuth access token
     * go to TIPS_INFO_URL under action 600.
     */
    public void refreshSession(IDKSDKCallBack listener) {
        // Stored before the checks, so even a refresh that sends nothing replaces the listener
        // that a pending reply will use.
        initCallback = listener;
        if (com.baidu.bdgame.sdk.obf.k.a().b(context)) {
            BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(context);
            if (user != null) {
                String refreshSessionMap = RequestBuilder.getInstance().buildRefreshSessionParams(
                        user.getUid(), getUserTypeCode(user.getUserType()),
                        user.getBaiduOAuthAccessToken());
                NetworkManager.getInstance().sendRequest(Constants.TIPS_INFO_URL, 600,
                        refreshSessionMap, new SessionCallback());
            }
        }
    }

    /**
     * Registers the game SDK under both the settings' app key and the fixed key and sets the app
     * channel for each with the settings' app id. It then sets the version name for the settings'
     * key and turns the SDK on for the fixed key; settings must be non-null.
     */
    private void initGameSdk() {
        DKGameSDK.init(context, settings.getAppkey());
        DKGameSDK.init(context, "deb6af019f");
        DKGameSDK.setAppChannel(context, settings.getAppid(), true, settings.getAppkey());
        DKGameSDK.setAppChannel(context, settings.getAppid(), true, "deb6af019f");
        DKGameSDK.setAppVersionName(settings.getmVersionName(), settings.getAppkey());
        DKGameSDK.setOn(context, "deb6af019f");
    }


    /**
     * Sets up shared state, shows the splash and starts the asynchronous initializer, whose result
     * later reaches the listener through finishStart; the remaining SDK setup runs at once on the
     * calling thread without waiting for that result.
     */
    public void init(Activity activity, DkPlatformSettings settings,
                                   IDKSDKCallBack listener) {

        // Runs first, even on the null-argument path that returns early.
        FunctionStats.init();

        // On null input the fields are not set. Before any successful init there is nothing to run
        // with, so the call ends after the toast; later, the method carries on with the old values.
        if (activity == null || settings == null) {
            ToastUtil.showToast(activity, "初始化失败");
            if (this.settings == null) {
                return;
            }
        } else {
            this.context = activity;
            this.settings = settings;
        }
        // Registered before the initializer starts so onInitComplete in finishStart has a target;
        // a null-argument call after an earlier init still replaces the previous listener.
        DKProCallbackListener.setmOnInitCompleteListener(listener);
        // startview
        if (context != null) {
            // The splash is a non-cancelable full-screen dialog, so back does not close it; only
            // finishStart cancels it.
            startView = new StartView(context);
            startDialog = new FullScreenDialog(context,
                    ResourceUtil.getStyleId(context, "fullscreen_dialog"));
            startDialog.setCancelable(false);
            startDialog.setContentView(startView);
            startDialog.show();
            // 开始启动动画
            startView.startAnimation();
        }

        // Taken after the splash is shown, so the three-second minimum counts from the start of
        // the animation.
        startTime = System.currentTimeMillis();
        sdkHelper.getInitializer().init(context, new InitResultCallback() {
            @Override
            protected void onResult(int rstStatus) {
                // Status 1 first triggers LogoutNotifier; every status, including 1, is then
                // passed on to finishStart.
                if (rstStatus == 1) {
                    LogoutNotifier.notifyLogout();
                }
                finishStart(startView, startTime, rstStatus);

            }
        });
        // Saved right after the initializer starts, whatever its outcome, so the app id, key and
        // game category are in preferences when init returns.
        saveAppConfig();

        // An exception in initGameSdk skips startPush and FunctionStats.start; it is only logged,
        // and init goes on.
        try {
            initGameSdk();
            startPush();
            FunctionStats.start(context);
        } catch (Exception e) {
            Log.i(" TiebaSDK.init", "初始化异常");
        }
        // Uses the application stored by initStatistics; if that has not been called, null is
        // passed.
        TiebaSDK.init(application);
        TiebaSDK.setFrom("BDGameSDK");
        reportFirstStart();
    }


    /**
     * Stores the application for the Tieba setup in init and starts statistics; an exception from
     * the statistics init is passed to reportException instead of being thrown.
     */
    public void initStatistics(Application context) {
        application = context;
        try {
            StatisticsManager.getInstance().init(context);
        } catch (Exception e) {
            StatisticsManager.getInstance().reportException(e);
        }
    }

    /**
     * Writes under "mAppid", "mAppkey" and "mGameCategory"; the game category must be non-null
     * because its value is read.
     */
    private void saveAppConfig() {
        PreferenceUtil.getInstance(context).save("mAppid",
                settings.getAppid());
        PreferenceUtil.getInstance(context).save("mAppkey",
                settings.getAppkey());
        PreferenceUtil.getInstance(context).save("mGameCategory",
                settings.getGameCategory().getValue());
    }

    /**
     * Reports action "34" only while getBoolean returns false for "dkAppFirstStart", then stores
     * true, so later inits skip the report.
     */
    private void reportFirstStart() {
        // dkAppFirstStart
        if (!PreferenceUtil.getInstance(context).getBoolean(
                "dkAppFirstStart")) {
            ActionReporter.getInstance().report(
                    "34", "", "");
            PreferenceUtil.getInstance(context).save("dkAppFirstStart",
                    true);
        }
    }

    private void startPush() {
        PushManager.startWork(context, 0,
                Constants.BAIDU_PUSH_API_KEY);
    }

    public SdkHelper getSdkHelper() {
        return sdkHelper;
    }

    /**
     * Forwards to the helper only after a successful init; before that the result is dropped and
     * the listeners are not notified.
     */
    public void handleResult(Context context, Intent intent,
                                           IDKSDKCallBack listeners) {
        logger.debug(instance.toString());
        if (this.isInitialized()) {
            sdkHelper.handleResult(context, intent, listeners);
        }
    }

    /**
     * Synchronized so concurrent first calls build one instance; every later call returns that
     * same object.
     */
    public static synchronized PlatformCore getInstance() {
        if (instance == null) {
            instance = new PlatformCore();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return settings.getAppid();
    }

    public String getAppKey() {
        return settings.getAppkey();
    }

    /**
     * Null settings count as landscape; otherwise only orientation 0 gives false, so orient 1
     * gives true.
     */
    public boolean isLandscape() {
        return settings == null || settings.getOrient() != 0;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void setSuspendWindowCallback(IDKSDKCallBack listener) {
        // The stats entry is recorded before registering, including when the listener is null.
        FunctionStats.record("DKSuspendWindowCallBack悬浮窗回调方法", "true");
        DKProCallbackListener.setDKSuspendWindowListener(listener);
    }

    public void setSessionFailedCallback(IDKSDKCallBack listener) {
        DKProCallbackListener.setmOnsessionFailedListener(listener);
    }

    /**
     * To hide floating window
     */
    public void hideWindow() {
        PopupManager.getInstance().hideWindow();
    }

    /**
     * Both ad page calls only forward to the listener and ignore null.
     */
    public void showAdPage(DkPageCallbackListener.AdPageListener listener) {
        if (listener != null) {
            listener.showView();
        }
    }

    public void closeAdPage(DkPageCallbackListener.AdPageListener listener) {
        if (listener != null) {
            listener.closeView();
        }
    }

    /*
     * 启动结束
     */
    private void finishStart(final StartView view, long startTime, int status) {
        // Example: if the initializer answers 1200 ms after startTime, teardown and onInitComplete
        // are posted 1800 ms later, so the splash shows for three seconds. At 3000 ms or more, or
        // when the elapsed time is zero or negative, they run at once. The Handler binds to the
        // current thread's Looper, so the delayed path needs that thread to have one.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 0 && 3000L > elapsedTime) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // An exception in the delayed teardown is only printed, and any step after the
                    // failing one, including onInitComplete, is skipped.
                    try {
                        view.stopAnimation();
                        view.release();
                        startDialog.cancel();
                        DKProCallbackListener
                                .onInitComplete(RequestBuilder.getInstance()
                                        .buildInitResult(status));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000L - elapsedTime);
        } else {
            view.stopAnimation();
            view.release();
            startDialog.cancel();
            DKProCallbackListener.onInitComplete(RequestBuilder.getInstance()
                    .buildInitResult(status));
        }
    }

    /**
     * Maps the account type to a numeric code: Baidu is 3, or 0 for a logged-in guest, Bridetra is 1,
     * and 91 is 2. A null or other type gives null.
     */
    private String getUserTypeCode(BDPlatformUser.UserType userType) {
        // Stays null for a null type or one not listed below.
        String userTypeCode = null;
        BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(context);
        if (userType != null) {
            if (userType == BDPlatformUser.UserType.Baidu) {
                userTypeCode = "3";
                // The guest check reads state through the singleton's context and the user fetched
                // above, not through the type argument; a Baidu guest gets "0" instead of "3".
                if (com.baidu.bdgame.sdk.obf.k.a().b(getInstance().getContext()) && user.isGuest()) {
                    userTypeCode = "0";
                }
            } else if (userType == BDPlatformUser.UserType._91) {
                userTypeCode = "2";
            } else if (userType == BDPlatformUser.UserType.Bridetra) {
                userTypeCode = "1";
            }
        }
        return userTypeCode;
    }

    public void refreshUser() {
        syncUserLogin();
    }

    public String getSdkVersion() {
        return "3.3.0";
    }


    /**
     * 同步登录状态，百度账号同时登录贴吧
     */
    public void syncUserLogin() {
        // Flags UserStateManager for refresh and broadcasts through the init context, only after
        // showFloatView has stored a non-null context.
        if (floatContext != null) {
            UserStateManager.getInstance().setNeedRefresh(true);
            Intent intent = new Intent("com.bridetra.ACTION_VISITOR_UPDATE");
            context.sendBroadcast(intent);
        }

        BDPlatformUser user = com.baidu.bdgame.sdk.obf.k.a().g(
                context);

        if (user != null) {
            // Among the possible codes only "3" ends in 3, so Tieba login is synced only for Baidu
            // users who are not guests; the user is fetched again for the call.
            if (getUserTypeCode(user.getUserType()).endsWith("3")) {
                BDPlatformUser userNew = com.baidu.bdgame.sdk.obf.k.a().g(
                        context);
                TiebaSDK.syncLogin(userNew.getBaiduAccountName(),
                        userNew.getBaiduBDUSS(),
                        userNew.getBaiduOAuthAccessToken(),
                        userNew.getBaiduOAuthUid(), context);
            }
        }
    }

    public static SynLoginUserInfo getSynLoginUser() {
        return UserInfoUtil.getSynLoginUser();
    }

    public static SynLoginUserInfo getLocalLoginUser() {
        return UserInfoUtil.getLocalLoginUser();
    }

    /*
     * 显示浮动窗口
     */
    public void showFloatView(Context context) {
        // Set before the checks, so even a null context or a signed-out call changes whether
        // syncUserLogin broadcasts.
        this.floatContext = context;
        // 判断登录
        if (context == null) {
            ToastUtil.showToast(context, "context is null");
        } else if (!com.baidu.bdgame.sdk.obf.k.a().b(context)) {
            Toast.makeText(context, "user unlogin", Toast.LENGTH_SHORT).show();
        } else {
            // Any earlier float view is dismissed first, so this object holds at most one.
            removeFloatView();
            UserStateManager.getInstance().setNeedRefresh(true);
            floatView = new FloatView(context);
        }
    }

    /**
     * Clearing the field makes a repeated call do nothing.
     */
    public void removeFloatView() {
        if (floatView != null) {
            floatView.dismiss();
            floatView = null;
        }
    }

    /**
     * 获取并显示公告
     */

    public void showAnnouncement(final Activity context) {

        FunctionStats.record("DKPlatformInternal获取公告接口调用", "true");

        // Neither back nor an outside touch cancels the dialog, so it closes only when the
        // request's onSuccess or onFailure dismisses it.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showMessage("正在加载");

        String announcementParams = RequestBuilder.getInstance()
                .buildAnnouncementParams();
        NetworkManager.getInstance().sendRequest(Constants.DK_GET_ANNOUNCEMENT, 110,
                announcementParams, new ResponseListener() {
                    @Override
                    public void onEvent(ResponseListener.Event asyncHandlerEvt,
                                                int actionId) {

                    }

                    @Override
                    public void onSuccess(int actionId,
                                                BaseResult result,
                                                int retryTimes) {
                        dialog.dismiss();
                        List<Announcement> announcements = ((AnnouncementResult) result)
                                .getAnnouncements();
                        // An empty list only closes the dialog; the popup opens only with at least
                        // one announcement, and 0.8 is passed through to PopupManager.
                        if (announcements.size() > 0) {
                            PopupManager
                                    .getInstance()
                                    .showAnnouncements(context, announcements,
                                            0.8);
                        }
                    }

                    @Override
                    public void onProgress(long total, long loaded,
                                                int actionId) {

                    }

                    @Override
                    public void onFailure(int actionId,
                                                int errTimes, int statusCode, String rawData) {

                        // Whether or not RetryPolicy allows a retry, an unreachable or any other
                        // failure just closes the dialog; no new request is sent here and nothing
                        // is shown.
                        switch (statusCode) {
                            case NetworkManager.STATUS_UNREACHABLE:
                                if (!RetryPolicy.canRetry()) {
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                                break;
                            default:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }
}

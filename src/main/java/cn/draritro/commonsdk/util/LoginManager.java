/*
 * Static entry points that turn a channel SDK's login or charge result into the status JSON handed
 * to a CommonSdkCallBack. Each login entry point first copies the activity, channel tag, callback
 * and login info into the public static current* fields. If the user id is empty, it calls back at
 * once. Otherwise it starts two independent jobs: a LoginInfoFetchTask on the shared ThreadPool,
 * whose result returns through this instance's handler, and a new thread that runs the server
 * login through ChannelApiProxy. Nothing orders these two jobs against each other, and every new
 * login overwrites the shared static fields.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

/**
 * 登录管理器
 *
 *
 */
public class LoginManager {

    /** 当前登录结果回调 **/
    public static CommonSdkCallBack currentCallback;
    /** 当前登录渠道 **/
    public static String currentChannelTag;
    /**
     * Set by handleLogin and the showLoginSuccess methods; each new login replaces the value, so
     * readers only ever see the latest login.
     */
    public static CommonBackLoginInfo currentLoginInfo;
    public static Activity currentActivity;

    /**
     * LoginInfoFetchTask reaches this field through owner.handler and posts its fetched JSON to it
     * as a message with what 0.
     */
    Handler handler = new LoginHandler(this);

    /**
     * 以指定状态码回调登录结果
     *
     * @param activity
     * @param back
     * @param statusCode
     */
    public static void notifyLoginStatus(Activity activity, CommonSdkCallBack back, int statusCode) {
        // Only timestamp and statusCode are set, so userId and the other fields keep whatever the
        // object from getInstance already holds.
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.statusCode = statusCode;
        // There is no null check on back here, unlike in notifyChargeResult, so a null callback
        // throws NullPointerException.
        back.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    /**
     * 回调登录成功，并在后台线程执行登录后的任务
     *
     * @param activity
     * @param userId
     * @param userName
     * @param back
     */
    static void loginSuccessAndReport(Activity activity, String userId, String userName, CommonSdkCallBack back) {
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = userId;
        loginInfo.userName = userName;
        loginInfo.statusCode = 0;
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.platformChanleId = CommonSdkManger.getInstance().getPlatformChanleId(activity);
        LoginLog.print(loginInfo.toString());

        // The caller learns of success on the current thread before PostLoginTask starts, so the
        // callback never waits for the post-login work.
        back.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
        Thread loginPostThread = new Thread(new PostLoginTask(activity, userId));
        loginPostThread.start();
    }

    /**
     * 通知充值结果
     *
     * @param resultCallback
     * @param isCharge
     */
    public static void notifyChargeResult(CommonSdkCallBack resultCallback, int isCharge) {
        CommonBackChargeInfo chargeInfo = new CommonBackChargeInfo();
        // Only 0 counts as complete; any other value, for example 1 or -1, reports statusCode -2.
        if (isCharge == 0) {
            chargeInfo.statusCode = 0;
            chargeInfo.desc = "充值流程完成";
        } else {
            chargeInfo.statusCode = -2;
            chargeInfo.desc = "充值流程未完成";
        }

        // A null callback drops the result silently.
        if (resultCallback != null) {
            resultCallback.chargeOnFinish(chargeInfo.toString(), chargeInfo.statusCode);
        }

    }

    /**
     * 处理登录回来的数据
     *
     * @param activity
     * @param loginInfo 根据具体的渠道登录结果，组装回来的一些用户信息。
     * @param channelTag 渠道Tag
     * @param callback
     */
    public static void handleLogin(Activity activity, CommonBackLoginInfo loginInfo, String channelTag, CommonSdkCallBack callback) {
        currentActivity = activity;
        currentChannelTag = channelTag;
        currentCallback = callback;
        currentLoginInfo = loginInfo;
        // TextUtils.isEmpty is true for both null and an empty string. Either one skips the server
        // path and reports loginInfo's own statusCode.
        if (TextUtils.isEmpty(loginInfo.userId)) {
            //直接回调，不需要通过服务器取用户信息
            callback.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
        } else {
            //开开心服务器查询
            LoginManager loginManager = new LoginManager();
            // A new instance is made for each login, so each fetch posts to its own handler.
            loginManager.postLoginTask(activity, channelTag, loginInfo, callback);
            // Starts right after the fetch is queued; the fetch and the login run in parallel with
            // no ordering between them.
            runLoginAsync(activity, loginInfo.userId, channelTag);
        }

    }

    /**
     * Only the activity and channel tag reach the task, and the task holds this instance so that
     * it can post to handler.
     */
    private void postLoginTask(Activity activity, String channelTag, CommonBackLoginInfo loginInfo, CommonSdkCallBack callback) {
        ThreadPool threadPool = ThreadPool.getInstance();
        threadPool.execute(new LoginInfoFetchTask(this, activity, channelTag));
    }


    /**
     * 调用服务器接口
     *
     * @param activity
     * @param userId
     */
    protected static void runLoginAsync(Activity activity, String userId, String channelTag) {
        // Uses a new thread for each call instead of the pool; LoginRunnable then keeps that
        // thread alive in a Looper loop.
        Runnable loginRunnable = new LoginRunnable(activity, userId, channelTag);
        Thread t = new Thread(loginRunnable);
        t.start();
    }

    protected static void runLoginAsyncTriple(Activity activity, String userId, String appId, String channelTag) {
        // Same as runLoginAsync, but passes the app id on to loginWithExtra.
        Runnable loginRunnable = new LoginWithExtraRunnable(activity, userId, appId, channelTag);
        Thread t = new Thread(loginRunnable);
        t.start();
    }

    /**
     * 以渠道SDK传回的用户信息完成登录。
     *
     * @param activity
     * @param userId
     * @param userName
     * @param channelTag
     * @param back
     */
    public static void showLoginSuccess(Activity activity, String userId, String userName, String channelTag, CommonSdkCallBack back) {
        // The statics are stored before the empty check, so they hold this login even when the
        // callback fires at once.
        currentActivity = activity;
        currentChannelTag = channelTag;
        currentCallback = back;
        LoginLog.print("ShowLoginSucess uid" + userId);
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = userId;
        loginInfo.userName = userName;
        loginInfo.statusCode = 0;
        loginInfo.timestamp = System.currentTimeMillis() + "";
        // Only this method resets isChangeUser; showLoginSuccessWithExtra leaves it at whatever
        // the shared object held.
        loginInfo.isChangeUser = false;
        currentLoginInfo = loginInfo;
        if (TextUtils.isEmpty(userId)) {
            //直接回调，不需要通过服务器取用户信息
            back.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
        } else {
            //开开心服务器查询
            LoginManager loginManager = new LoginManager();
            loginManager.postLoginTask(activity, channelTag, loginInfo, back);
            // userName is not passed on; only userId and channelTag reach the server login.
            runLoginAsync(activity, userId, channelTag);
        }
    }

    /**
     * 三个参数的登陆方案
     * @param activity
     * @param userId
     * @param appid
     * @param userName
     * @param channelTag
     * @param back
     */
    public static void showLoginSuccessWithExtra(Activity activity, String userId, String appid, String userName, String channelTag, CommonSdkCallBack back) {
        // Follows the same flow as showLoginSuccess, except that the server call goes through
        // runLoginAsyncTriple so appid reaches loginWithExtra.
        currentActivity = activity;
        currentChannelTag = channelTag;
        currentCallback = back;
        LoginLog.print("ShowLoginSucess uid" + userId);
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = userId;
        loginInfo.userName = userName;
        loginInfo.statusCode = 0;
        loginInfo.timestamp = System.currentTimeMillis() + "";
        currentLoginInfo = loginInfo;
        if (TextUtils.isEmpty(userId)) {
            //直接回调，不需要通过服务器取用户信息
            back.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
        } else {
            //开开心服务器查询
            LoginManager loginManager = new LoginManager();
            loginManager.postLoginTask(activity, channelTag, loginInfo, back);
            runLoginAsyncTriple(activity, userId, appid, channelTag);
        }
    }
}

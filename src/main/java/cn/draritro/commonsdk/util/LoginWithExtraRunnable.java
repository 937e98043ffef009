/*
 * Works like LoginRunnable but also hands appId to the proxy's loginWithExtra; the thread prepares
 * a Looper before the call and then stays in loop().
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ChannelApiProxy;

final class LoginWithExtraRunnable implements Runnable {

    final String userId;
    final Activity activity;
    final String sdkTag;
    final String appId;

    LoginWithExtraRunnable(Activity act, String userId, String appId, String sdkTag) {
        this.activity = act;
        this.userId = userId;
        this.appId = appId;
        this.sdkTag = sdkTag;
    }

    @Override
    public void run() {
        // prepare() throws if the thread already has a Looper, so this runnable needs a new thread
        // each time, which runLoginAsyncTriple provides.
        Looper.prepare();
        ChannelApiProxy.getProxy(activity).loginWithExtra(userId, appId, sdkTag);
        Looper.loop();
    }
}

/*
 * Runs the server login for one user and channel tag on its own thread, giving that thread a
 * Looper first so that code inside the proxy call can create Handlers.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ChannelApiProxy;

final class LoginRunnable implements Runnable {

    final String userId;
    final Activity activity;
    final String sdkTag;

    LoginRunnable(Activity act, String userId, String sdkTag) {
        this.activity = act;
        this.userId = userId;
        this.sdkTag = sdkTag;
    }

    @Override
    public void run() {
        Looper.prepare();
        ChannelApiProxy.getProxy(activity).login(userId, sdkTag);
        // loop() blocks until the Looper is quit, so this thread keeps running after the login
        // call returns.
        Looper.loop();
    }
}

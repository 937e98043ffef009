/*
 * Fetches login info for one channel tag on a pool thread, then passes the JSON to the owning
 * LoginManager's handler as a message with what 0, so it is processed on the handler's thread.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelApiProxy;

class LoginInfoFetchTask implements Runnable {

    final String channelTag;
    final Activity activity;
    final LoginManager owner;

    LoginInfoFetchTask(LoginManager loginManager, Activity act, String channelTag) {
        this.owner = loginManager;
        this.activity = act;
        this.channelTag = channelTag;

    }

    @Override
    public void run() {
        try {
            // Waits 50 ms before fetching; an interrupt only prints the stack trace, and the fetch
            // still goes ahead.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String loginJson = ChannelApiProxy.getProxy(activity).fetchLoginInfo(channelTag, PhoneInfoUtil.getGameId(activity), PhoneInfoUtil.getGameVersion(activity));
        // The JSON goes into the message object unchanged, even when it is null.
        owner.handler.obtainMessage(0, loginJson).sendToTarget();

    }
}

/*
 * Runnable that, after a user logs in, gathers the user id, channel id, game id and version into
 * one JSON log entry and hands it to ReportManager for upload on the pool.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

import cn.draritro.commonsdk.CommonSdkManger;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * After a login: reports it to the login server's log.
 */
class PostLoginTask implements Runnable {

    final Activity activity;
    final String userId;

    PostLoginTask(Activity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        Map<String, Object> log = new LinkedHashMap<String, Object>();
        log.put("event", "login");
        log.put("userId", userId);
        // Throws NumberFormatException where the manifest's channel id is missing or not a number,
        // since getPlatformChanleId parses it with Integer.parseInt.
        log.put("platformChanleId", CommonSdkManger.getInstance().getPlatformChanleId(activity));
        log.put("gameId", PhoneInfoUtil.getGameId(activity));
        log.put("gameVersion", PhoneInfoUtil.getGameVersion(activity));
        new ReportManager(activity).report(new StringBuffer(new JSONObject(log).toString()));
    }
}

package cn.draritro.commonsdk.util;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the fetched login info (message 0) on the thread that built the LoginManager: a good
 * answer completes the login, any other ends it with the server's code, or -1.
 */
class LoginHandler extends Handler {

    /**
     * The argument is not kept. Results go to LoginManager's static current activity and callback.
     */
    LoginHandler(LoginManager loginManager) {
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0) {
            return;
        }
        JSONObject answer;
        try {
            // A null obj becomes the text "null", which is not a JSON object, so it also ends as
            // the empty object.
            answer = new JSONObject(String.valueOf(msg.obj));
        } catch (JSONException e) {
            // Unparseable text, such as "" from an unreachable server, becomes an empty object, so
            // the status is -1.
            answer = new JSONObject();
        }
        // A missing code counts as -1 and ends the login as a failure.
        int status = answer.optInt("code", -1);
        if (status == 0) {
            LoginManager.loginSuccessAndReport(LoginManager.currentActivity,
                    answer.optString("userId"), answer.optString("userName"),
                    LoginManager.currentCallback);
        } else {
            LoginManager.notifyLoginStatus(LoginManager.currentActivity,
                    LoginManager.currentCallback, status);
        }
    }
}

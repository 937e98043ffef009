/*
 * Reads the session id and user id out of a session-refresh answer; each getter gives "" where the
 * field is absent.
 */
package com.bridetra.platform.response;

import org.json.JSONObject;

/**
 * The server's answer to a session refresh.
 */
public class AccountResult extends BaseResult {

    public AccountResult(JSONObject json) {
        super(json);
    }

    public String getSessionId() {
        return json.optString("sessionId");
    }

    public String getUserId() {
        return json.optString("userId");
    }
}

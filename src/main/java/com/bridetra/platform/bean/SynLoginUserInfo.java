package com.bridetra.platform.bean;

/**
 * A logged-in user: the uid and the session (or login token) that goes with it.
 */
public class SynLoginUserInfo {

    private final String uid;
    private final String sessionId;

    /**
     * Both values are stored as given, null included; they cannot change afterwards.
     */
    public SynLoginUserInfo(String uid, String sessionId) {
        this.uid = uid;
        this.sessionId = sessionId;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }
}

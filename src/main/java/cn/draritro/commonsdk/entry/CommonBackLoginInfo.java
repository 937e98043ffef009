/*
 * Holds one login result for the game in public fields that callers fill in, shares a single
 * lazily made instance, and renders it as a JSON object whose keys keep the fields' order.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The login result handed to the game; getInstance gives the shared one.
 */
public class CommonBackLoginInfo {

    private static CommonBackLoginInfo instance;

    public String userId;
    public String userName;
    public int statusCode;
    public String timestamp;
    public int platformChanleId;
    public boolean isChangeUser;

    /**
     * Synchronized so two threads asking at once cannot each create an instance; once made, every
     * call returns the same object, so fields set by one caller are seen by the next.
     */
    public static synchronized CommonBackLoginInfo getInstance() {
        if (instance == null) {
            instance = new CommonBackLoginInfo();
        }
        return instance;
    }

    @Override
    public String toString() {
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("userId", userId);
        json.put("userName", userName);
        json.put("statusCode", statusCode);
        json.put("timestamp", timestamp);
        json.put("platformChanleId", platformChanleId);
        json.put("isChangeUser", isChangeUser);
        return new JSONObject(json).toString();
    }
}

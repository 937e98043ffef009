/*
 * Carries a charge's status code and description to the game; toString renders both as one JSON
 * object, statusCode first and desc second.
 */
package cn.draritro.commonsdk.entry;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The charge result handed to the game.
 */
public class CommonBackChargeInfo {

    public int statusCode;
    public String desc;

    @Override
    public String toString() {
        Map<String, Object> json = new LinkedHashMap<String, Object>();
        json.put("statusCode", statusCode);
        json.put("desc", desc);
        return new JSONObject(json).toString();
    }
}

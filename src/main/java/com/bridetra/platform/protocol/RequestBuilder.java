/*
 * Builds every JSON string the SDK sends: request bodies for init, session refresh, announcements
 * and action reports, and answers to the game keyed by function_code. Request bodies read the app
 * id, and for init the key, from PlatformCore at call time. Each string goes through json, which
 * keeps the fields in call order.
 */
package com.bridetra.platform.protocol;

import com.bridetra.platform.PlatformCore;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JSON text: the requests to the platform server and the answers to the game.
 */
public class RequestBuilder {

    /** function_code of the init result that the game's init listener receives. */
    private static final int INIT_COMPLETE = 1020;

    private static final RequestBuilder instance = new RequestBuilder();

    public static RequestBuilder getInstance() {
        return instance;
    }

    /**
     * For example, buildResponse(1024), which the float view's tap sends, gives
     * {"function_code":1024}.
     */
    public String buildResponse(int code) {
        return json("function_code", code);
    }

    /**
     * For example, buildInitResult(0) gives {"function_code":1020,"function_status":0}.
     */
    public String buildInitResult(int status) {
        return json("function_code", INIT_COMPLETE, "function_status", status);
    }

    public String buildInitParams() {
        return json("appid", PlatformCore.getInstance().getAppId(),
                "appkey", PlatformCore.getInstance().getAppKey());
    }

    public String buildRefreshSessionParams(String uid, String userType, String token) {
        return json("appid", PlatformCore.getInstance().getAppId(), "uid", uid,
                "usertype", userType, "token", token);
    }

    public String buildAnnouncementParams() {
        return json("appid", PlatformCore.getInstance().getAppId());
    }

    public String buildActionParams(String action, String a, String b) {
        return json("action", action, "a", a, "b", b);
    }

    /** Names and values, one after the other. */
    private static String json(Object... namesAndValues) {
        // Arguments alternate name then value, and the LinkedHashMap keeps them in call order; an
        // odd count throws ArrayIndexOutOfBoundsException on the last name.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return new JSONObject(map).toString();
    }
}

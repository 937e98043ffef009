package com.bridetra.platform.response;

import org.json.JSONObject;

/**
 * A successful answer of the platform server, as JSON.
 */
public class BaseResult {

    /**
     * Holds the whole answer, code included; subclasses read their fields from it.
     */
    protected final JSONObject json;

    public BaseResult(JSONObject json) {
        this.json = json;
    }
}

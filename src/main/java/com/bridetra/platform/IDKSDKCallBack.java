package com.bridetra.platform;

/**
 * The game's listener: each answer of the SDK comes as JSON text.
 */
public interface IDKSDKCallBack {
    void onResponse(String paramString);
}

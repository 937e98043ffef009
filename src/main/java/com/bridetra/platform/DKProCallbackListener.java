/*
 * Static slots for the game's three listeners, shared across the whole SDK; setting a slot again
 * replaces the listener that was there.
 */
package com.bridetra.platform;

/**
 * Holds the game's listeners: init complete, suspend window and session failed.
 */
public class DKProCallbackListener {

    private static IDKSDKCallBack mOnInitCompleteListener;
    private static IDKSDKCallBack dKSuspendWindowListener;
    private static IDKSDKCallBack mOnsessionFailedListener;

    public static void setmOnInitCompleteListener(IDKSDKCallBack listener) {
        mOnInitCompleteListener = listener;
    }

    public static void setDKSuspendWindowListener(IDKSDKCallBack listener) {
        dKSuspendWindowListener = listener;
    }

    public static IDKSDKCallBack getDKSuspendWindowListener() {
        return dKSuspendWindowListener;
    }

    public static void setmOnsessionFailedListener(IDKSDKCallBack listener) {
        mOnsessionFailedListener = listener;
    }

    public static IDKSDKCallBack getmOnsessionFailedListener() {
        return mOnsessionFailedListener;
    }

    /**
     * Does nothing where no init listener is set, so a result sent before the game registers one
     * is dropped rather than kept.
     */
    public static void onInitComplete(String result) {
        if (mOnInitCompleteListener != null) {
            mOnInitCompleteListener.onResponse(result);
        }
    }
}

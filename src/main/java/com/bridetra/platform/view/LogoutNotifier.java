/*
 * Sends response code 1023, built by RequestBuilder, to the session-failed listener held by
 * DKProCallbackListener; nothing happens when no listener is set.
 */
package com.bridetra.platform.view;

import com.bridetra.platform.DKProCallbackListener;
import com.bridetra.platform.IDKSDKCallBack;
import com.bridetra.platform.protocol.RequestBuilder;

/**
 * Tells the game's session-failed listener that the session is gone.
 */
public class LogoutNotifier {

    public static void notifyLogout() {
        IDKSDKCallBack listener = DKProCallbackListener.getmOnsessionFailedListener();
        if (listener != null) {
            listener.onResponse(RequestBuilder.getInstance().buildResponse(1023));
        }
    }
}

/*
 * Sends the init request through NetworkManager and reduces its whole outcome to a single status
 * for an InitResultCallback.
 */
package com.bridetra.platform;

import android.content.Context;

import com.bridetra.platform.net.NetworkManager;
import com.bridetra.platform.net.ResponseListener;
import com.bridetra.platform.protocol.RequestBuilder;
import com.bridetra.platform.response.BaseResult;
import com.bridetra.platform.util.Constants;

/**
 * Asks the platform server to init the app with PlatformCore's app id and key: the callback gets
 * 0 when the server accepts it, 1 otherwise, on the main thread.
 */
public class SdkInitializer {

    /**
     * Action id handed to NetworkManager; it is neither 600 nor 110, so a successful answer is
     * parsed as a plain BaseResult.
     */
    private static final int ACTION_INIT = 1;

    public void init(Context context, final InitResultCallback callback) {
        NetworkManager.getInstance().sendRequest(Constants.INIT_URL, ACTION_INIT,
                RequestBuilder.getInstance().buildInitParams(), new ResponseListener() {
                    @Override
                    public void onSuccess(int actionId, BaseResult result, int errTimes) {
                        // Reached only when the answer is JSON whose code is 0; the parsed result
                        // itself is not read.
                        callback.onResult(0);
                    }

                    @Override
                    public void onEvent(Event evt, int actionId) {
                    }

                    @Override
                    public void onProgress(long total, long loaded, int actionId) {
                    }

                    @Override
                    public void onFailure(int actionId, int errTimes, int statusCode,
                                          String rawData) {
                        // Covers a server still unreachable after retries (status 1001), an answer
                        // with a nonzero code, and text that is not JSON (status -1).
                        callback.onResult(1);
                    }
                });
    }
}

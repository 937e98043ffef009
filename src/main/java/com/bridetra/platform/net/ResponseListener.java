package com.bridetra.platform.net;

import com.bridetra.platform.response.BaseResult;

/**
 * Hears how a request to the platform server ends; called on the main thread.
 */
public interface ResponseListener {

    enum Event {
        FINISH
    }

    void onSuccess(int actionId, BaseResult result, int errTimes);

    void onEvent(Event evt, int actionId);

    void onProgress(long total, long loaded, int actionId);

    /**
     * statusCode is the server's code, -1 for an unparseable answer or 1001 for unreachable.
     * rawData is null only when the server is unreachable.
     */
    void onFailure(int actionId, int errTimes, int statusCode, String rawData);
}

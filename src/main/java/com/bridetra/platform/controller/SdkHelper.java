package com.bridetra.platform.controller;

import android.content.Context;
import android.content.Intent;

import com.bridetra.platform.IDKSDKCallBack;
import com.bridetra.platform.SdkInitializer;
import com.bridetra.platform.protocol.RequestBuilder;

public class SdkHelper {

    /** The intent extra that carries the result's function code. */
    public static final String EXTRA_FUNCTION_CODE = "function_code";

    private final SdkInitializer initializer = new SdkInitializer();

    public SdkInitializer getInitializer() {
        return initializer;
    }

    /**
     * Answers the listener with the function code that the intent carries.
     */
    public void handleResult(Context context, Intent intent, IDKSDKCallBack listener) {
        // A missing extra gives function code 0. The context is not used.
        listener.onResponse(RequestBuilder.getInstance()
                .buildResponse(intent.getIntExtra(EXTRA_FUNCTION_CODE, 0)));
    }
}

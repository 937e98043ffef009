// Stand-in for the Baidu push SDK (a push service, not rebuilt here): it keeps what startWork was
// given, so a run can see it.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static String apiKey;
    public static int loginType;

    public static void startWork(Context context, int loginValueType, String api) {
        loginType = loginValueType;
        apiKey = api;
    }
}

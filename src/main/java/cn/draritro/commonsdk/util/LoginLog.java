/*
 * Writes SDK messages to the Android info log under one tag.
 */
package cn.draritro.commonsdk.util;

import android.util.Log;

public class LoginLog {

    public static void print(String message) {
        Log.i("CommonSdk", message);
    }
}

package com.bridetra.platform.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Without a context nothing can be shown: the text goes to the log instead.
     */
    public static void showToast(Context context, String text) {
        if (context == null) {
            // Logged at warn level under the tag "ToastUtil", where the platform test looks for
            // it.
            Log.w("ToastUtil", text);
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Thin wrapper over android.util.Log at debug level; each getLogger call builds a new instance
 * bound to its tag.
 */
package com.bridetra.platform.util;

import android.util.Log;

public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}

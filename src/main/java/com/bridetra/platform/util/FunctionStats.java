/*
 * Collects name/value pairs in a class-wide map and, on start, sends each pair as a function-stats
 * action. All three methods lock the class, so recording and sending never interleave.
 */
package com.bridetra.platform.util;

import android.content.Context;

import com.bridetra.platform.report.ActionReporter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Which SDK functions the game used: kept by record, sent to the server by start.
 */
public class FunctionStats {

    /**
     * Insertion order is kept, and recording a name again replaces its value without moving it.
     */
    private static final Map<String, String> stats = new LinkedHashMap<String, String>();

    public static synchronized void init() {
        stats.clear();
    }

    public static synchronized void record(String name, String value) {
        stats.put(name, value);
    }

    public static synchronized void start(Context context) {
        // The map is not emptied here, so a second start resends the same pairs unless init runs
        // first.
        for (Map.Entry<String, String> stat : stats.entrySet()) {
            ActionReporter.getInstance().report(Constants.ACTION_FUNCTION_STATS, stat.getKey(),
                    stat.getValue());
        }
    }
}

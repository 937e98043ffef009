/*
 * Posts an action and its two values to the report URL through NetworkManager, passing no
 * listener, so the caller never sees success or failure.
 */
package com.bridetra.platform.report;

import com.bridetra.platform.net.NetworkManager;
import com.bridetra.platform.protocol.RequestBuilder;
import com.bridetra.platform.util.Constants;

/**
 * Sends the game's actions to the platform server; nobody waits for the answer.
 */
public class ActionReporter {

    /**
     * Neither 600 nor 110, so a successful answer is parsed as a plain BaseResult, which nothing
     * reads.
     */
    private static final int ACTION_REPORT = 100;
    private static final ActionReporter instance = new ActionReporter();

    public static ActionReporter getInstance() {
        return instance;
    }

    public void report(String action, String a, String b) {
        NetworkManager.getInstance().sendRequest(Constants.ACTION_REPORT_URL, ACTION_REPORT,
                RequestBuilder.getInstance().buildActionParams(action, a, b), null);
    }
}

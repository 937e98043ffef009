/*
 * Keeps the package name given at init and sends each reported exception's text along with it as
 * an action report.
 */
package com.bridetra.platform.statistics;

import android.app.Application;

import com.bridetra.platform.report.ActionReporter;
import com.bridetra.platform.util.Constants;

/**
 * Reports the exceptions of the app that init names.
 */
public class StatisticsManager {

    private static final StatisticsManager instance = new StatisticsManager();
    private String packageName;

    public static StatisticsManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        packageName = application.getPackageName();
    }

    public void reportException(Exception e) {
        // Before init runs, packageName is still null when passed into the report.
        ActionReporter.getInstance().report(Constants.ACTION_EXCEPTION, packageName, e.toString());
    }
}

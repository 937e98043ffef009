package cn.draritro.commonsdk.util;

import android.app.Activity;

/**
 * Uploads log text to the login server on the pool.
 */
class ReportManager {

    final Activity activity;

    ReportManager(Activity activity) {
        this.activity = activity;
    }

    void report(StringBuffer json) {
        // Returns at once; the upload runs on one of ThreadPool's threads.
        ThreadPool.getInstance().execute(new LogUploadTask(this, json));
    }
}

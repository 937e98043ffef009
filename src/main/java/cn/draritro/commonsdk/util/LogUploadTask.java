/*
 * Runnable that uploads a log buffer through ChannelApiProxy, looking up the proxy from the owning
 * ReportManager's activity when it runs.
 */
package cn.draritro.commonsdk.util;

import cn.draritro.commonsdk.api.ChannelApiProxy;

class LogUploadTask implements Runnable {

    final StringBuffer buffer;
    final ReportManager owner;

    LogUploadTask(ReportManager reportManager, StringBuffer json) {
        this.owner = reportManager;
        this.buffer = json;
    }

    @Override
    public void run() {
        // The buffer is read only when run executes, so text appended after construction is sent
        // as well.
        ChannelApiProxy.getProxy(owner.activity).uploadLog(buffer.toString());
    }
}

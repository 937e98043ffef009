/*
 * Holds one process-wide refresh flag in a singleton built at class load. The setter and getter
 * share the instance lock, so a flag set on one thread is seen on another.
 */
package com.bridetra.platform.ui.manager;

/**
 * Whether the float view must show the user anew.
 */
public class UserStateManager {

    private static final UserStateManager instance = new UserStateManager();
    private boolean needRefresh;

    public static UserStateManager getInstance() {
        return instance;
    }

    public synchronized void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public synchronized boolean isNeedRefresh() {
        return needRefresh;
    }
}

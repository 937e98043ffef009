package com.bridetra.platform;

/**
 * Receives the initializer's status: 0 success, 1 failure.
 */
public abstract class InitResultCallback {
    /**
     * SdkInitializer calls this on the main thread.
     */
    protected abstract void onResult(int rstStatus);
}

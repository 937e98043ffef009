package com.bridetra.platform.net;

/**
 * How often NetworkManager tries an unreachable server again: it sends one request at a time, so
 * the count is the current request's.
 */
public class RetryPolicy {

    private static final int MAX_RETRIES = 2;
    /**
     * Static and shared by all requests; NetworkManager resets it at the start of each one.
     */
    private static int retries;

    /**
     * With 2 retries, a request is posted at most 3 times.
     */
    public static synchronized boolean canRetry() {
        return retries < MAX_RETRIES;
    }

    static synchronized void reset() {
        retries = 0;
    }

    static synchronized int retried() {
        return ++retries;
    }
}

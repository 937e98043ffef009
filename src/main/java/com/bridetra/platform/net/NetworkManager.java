/*
 * Runs each request on one worker thread, so requests go out one after another in order of call. A
 * request is posted again while post returns null and RetryPolicy allows it; then the answer goes
 * to the listener on the main looper. An answer whose code is 0 is parsed into a result type
 * chosen by the action id; a nonzero code, text without an integer code, or no answer at all ends
 * in onFailure.
 */
package com.bridetra.platform.net;

import android.os.Handler;
import android.os.Looper;

import com.bridetra.platform.response.AccountResult;
import com.bridetra.platform.response.BaseResult;
import com.bridetra.platform.ui.model.AnnouncementResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON requests to the platform server, one at a time off the main thread, and hands the
 * answers to the listener on the main thread.
 */
public class NetworkManager {

    /** The server could not be reached, retries included. */
    public static final int STATUS_UNREACHABLE = 1001;

    private static final NetworkManager instance = new NetworkManager();
    /**
     * A single thread is what lets RetryPolicy keep one static count: only one request is ever
     * retrying at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static NetworkManager getInstance() {
        return instance;
    }

    public void sendRequest(final String url, final int actionId, final String params,
                            final ResponseListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Clears the count left by the previous request; with MAX_RETRIES at 2 a server
                // that never answers gets three posts, and errTimes ends at 2.
                RetryPolicy.reset();
                int errTimes = 0;
                String raw = post(url, params);
                while (raw == null && RetryPolicy.canRetry()) {
                    errTimes = RetryPolicy.retried();
                    raw = post(url, params);
                }
                // A null listener, as ActionReporter passes, means the answer is dropped once the
                // retries are done.
                if (listener != null) {
                    deliver(actionId, raw, errTimes, listener);
                }
            }
        });
    }

    private void deliver(final int actionId, final String raw, final int errTimes,
                         final ResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // FINISH comes first on every path, before either success or failure.
                listener.onEvent(ResponseListener.Event.FINISH, actionId);
                if (raw == null) {
                    listener.onFailure(actionId, errTimes, STATUS_UNREACHABLE, null);
                    return;
                }
                // Progress is reported once, with total and loaded both the answer's length in
                // chars rather than bytes.
                listener.onProgress(raw.length(), raw.length(), actionId);
                try {
                    JSONObject json = new JSONObject(raw);
                    // getInt throws JSONException where code is missing or not a number, which
                    // lands in the -1 failure below.
                    int code = json.getInt("code");
                    if (code != 0) {
                        listener.onFailure(actionId, errTimes, code, raw);
                    } else {
                        listener.onSuccess(actionId, parse(actionId, json), errTimes);
                    }
                } catch (JSONException e) {
                    listener.onFailure(actionId, errTimes, -1, raw);
                }
            }
        });
    }

    /**
     * 600 gives AccountResult and 110 AnnouncementResult; any other id, such as init's 1, gives a
     * plain BaseResult.
     */
    private static BaseResult parse(int actionId, JSONObject json) {
        switch (actionId) {
            case 600:
                return new AccountResult(json);
            case 110:
                return new AnnouncementResult(json);
            default:
                return new BaseResult(json);
        }
    }

    /** The answer's text, or null when the server cannot be reached. */
    private static String post(String url, String params) {
        // Any IOException, including a non-2xx status that makes getInputStream throw, returns
        // null, which sendRequest treats as unreachable and retries.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Collects all bytes before decoding, so a multibyte character split across two reads
            // is still decoded whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}

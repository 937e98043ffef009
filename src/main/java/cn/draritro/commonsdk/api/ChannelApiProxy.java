package cn.draritro.commonsdk.api;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Talks to the login server over HTTP. A login and the fetch of its login info run on two
 * threads: the fetch waits for the login's answer and asks for the info of that session, so the
 * result does not depend on which thread reaches the server first.
 */
public class ChannelApiProxy {

    /** The login server: the system property commonsdk.server points it elsewhere. */
    private static final String SERVER_URL =
            System.getProperty("commonsdk.server", "http://localhost:18766");
    /**
     * How long a fetch waits for its login's answer before it gives up with null.
     */
    private static final int LOGIN_WAIT_SECONDS = 15;
    /**
     * One proxy serves every caller, so all logins and fetches share one answer queue.
     */
    private static final ChannelApiProxy proxy = new ChannelApiProxy();

    /** The login answers ("" where the server could not be reached), one for each fetch. */
    private final BlockingQueue<String> loginAnswers = new LinkedBlockingQueue<String>();

    /**
     * The activity is not used; every caller gets the same proxy.
     */
    public static ChannelApiProxy getProxy(Activity activity) {
        return proxy;
    }

    public void login(String userId, String sdkTag) {
        // Each login adds exactly one answer, "" included, so the fetches take the logins' answers
        // in the order the logins finished.
        loginAnswers.add(post("/commonsdk/login", json("userId", userId, "channel", sdkTag)));
    }

    public void loginWithExtra(String userId, String appId, String sdkTag) {
        loginAnswers.add(post("/commonsdk/loginWithExtra",
                json("userId", userId, "appid", appId, "channel", sdkTag)));
    }

    /**
     * The server's login info for the next login's session as JSON text; the login's own answer
     * where it failed, or null where no login came in time.
     */
    public String fetchLoginInfo(String channelTag, String gameId, String gameVersion) {
        try {
            // Waits up to 15 seconds; no answer by then gives null, which is returned as is.
            String login = loginAnswers.poll(LOGIN_WAIT_SECONDS, TimeUnit.SECONDS);
            // An answer with a missing code counts as -1 and is handed back unchanged. A "" answer
            // fails to parse and ends in the JSONException branch.
            if (login == null || new JSONObject(login).optInt("code", -1) != 0) {
                return login;
            }
            // A success without sessionId makes getString throw JSONException, so the result is
            // "".
            return post("/commonsdk/loginInfo", json("sessionId",
                    new JSONObject(login).getString("sessionId"), "channel", channelTag,
                    "gameId", gameId, "gameVersion", gameVersion));
        } catch (InterruptedException e) {
            return null;
        } catch (JSONException e) {
            return "";
        }
    }

    public void uploadLog(String log) {
        post("/commonsdk/log", log);
    }

    /**
     * Names and values alternate; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static String json(String... namesAndValues) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return new JSONObject(map).toString();
    }

    /** The answer's text, or "" when the server cannot be reached. */
    private static String post(String path, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(SERVER_URL + path).openConnection();
            connection.setConnectTimeout(5000);
            // Turning on output makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // An HTTP error status throws IOException here, so it also ends as "".
            InputStream in = connection.getInputStream();
            // "\\A" reads the whole stream as one token; an empty body has no token and gives "".
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String answer = scanner.hasNext() ? scanner.next() : "";
            in.close();
            return answer;
        } catch (IOException e) {
            return "";
        }
    }
}

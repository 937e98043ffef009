// Stand-in for the game's servers (not ours, not rebuilt here): one small HTTP server on this
// machine that answers the platform SDK (app init, session refresh, announcements, action
// reports) and the common login SDK (login, login with extra, login info, log upload). Each answer
// is computed from the request; it listens at the platform's server setting (Constants.SERVER_URL).
package server;

import com.bridetra.platform.util.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GameServers {

    /** What the server was sent: each reported action, each uploaded log, each login request. */
    public final List<JSONObject> actions = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<String> logs = Collections.synchronizedList(new ArrayList<String>());
    public final List<JSONObject> logins = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final JSONArray announcements = new JSONArray();
    /** Session id to the login that made it. */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<String, JSONObject>();
    private final HttpServer server;

    private GameServers(HttpServer server) {
        this.server = server;
    }

    public static GameServers start() throws IOException {
        URI address = URI.create(Constants.SERVER_URL);
        HttpServer http = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        final GameServers servers = new GameServers(http);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = read(exchange.getRequestBody());
                String answer;
                try {
                    answer = servers.answer(exchange.getRequestURI().getPath(), body).toString();
                } catch (JSONException e) {
                    answer = error(400, "bad request").toString();
                }
                byte[] bytes = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        http.start();
        return servers;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addAnnouncement(String title, String content) throws JSONException {
        announcements.put(new JSONObject().put("title", title).put("content", content));
    }

    private JSONObject answer(String path, String body) throws JSONException {
        if (path.equals("/commonsdk/log")) {
            logs.add(body);
            return ok();
        }
        JSONObject request = new JSONObject(body);
        switch (path) {
            case "/platform/init":
                return request.optString("appid").isEmpty() || request.optString("appkey").isEmpty()
                        ? error(2, "unknown app") : ok();
            case "/platform/session":
                if (request.optString("token").isEmpty() || request.optString("uid").isEmpty()) {
                    return error(3, "invalid token");
                }
                return ok().put("userId", request.getString("uid")).put("sessionId",
                        sessionId(request.getString("uid"), request.getString("token")));
            case "/platform/announcements":
                synchronized (this) {
                    return ok().put("announcements", new JSONArray(announcements.toString()));
                }
            case "/platform/action":
                actions.add(request);
                return ok();
            case "/commonsdk/login":
            case "/commonsdk/loginWithExtra":
                logins.add(request);
                if (request.optString("userId").isEmpty()
                        || (path.endsWith("Extra") && request.optString("appid").isEmpty())) {
                    return error(4, "login refused");
                }
                String session = sessionId(request.getString("userId"), request.optString("channel"));
                sessions.put(session, request);
                return ok().put("sessionId", session);
            case "/commonsdk/loginInfo":
                JSONObject login = sessions.get(request.optString("sessionId"));
                if (login == null || request.optString("gameId").isEmpty()) {
                    return error(5, "no such login");
                }
                return ok().put("userId", login.getString("userId"))
                        .put("userName", login.optString("channel") + "_" + login.getString("userId"));
            default:
                return error(404, "no such service");
        }
    }

    private static String sessionId(String user, String secret) {
        return UUID.nameUUIDFromBytes((user + ":" + secret).getBytes()).toString();
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("code", 0);
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return body.toString("UTF-8");
    }
}

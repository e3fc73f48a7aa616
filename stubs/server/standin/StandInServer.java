/*
 * Stand-in for the app's own HTTP server (login, plants, orders, installer tools, smart-home
 * totals). That server commands other machines, so it is not rebuilt: this one runs on 127.0.0.1,
 * holds its data in memory, answers the paths that Urlsutil and OssUrls name with the JSON fields
 * that the app reads, and computes each answer from what it holds. It starts empty: a test or the
 * start adds accounts and data through its own calls. Each area of paths lives in its own class
 * (LoginRoutes, ...), installed by the constructor.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** One request: its path, form or query parameters, raw body and the session's account. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final String body;
        /** The body's bytes, for binary parts such as an uploaded picture. */
        public final byte[] bytes;
        /** The file parts that multipart read: the part's name -> its bytes. */
        public final Map<String, byte[]> files = new HashMap<>();
        public JSONObject user;
        String newSession;

        Request(String path, Map<String, String> params, String body, byte[] bytes, JSONObject user) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.bytes = bytes;
            this.user = user;
        }

        /**
         * Reads a multipart/form-data body: a text part goes into params; a file part puts its file
         * name into params and its bytes into files. The body is split byte for byte (ISO-8859-1).
         */
        public void multipart() {
            String raw = new String(bytes, StandardCharsets.ISO_8859_1);
            String boundary = raw.split("\r\n", 2)[0];
            if (!boundary.startsWith("--")) return;
            for (String part : raw.split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) continue;
                Matcher name = Pattern.compile("; name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, end));
                if (!name.find()) continue;
                byte[] value = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (name.group(3) == null) {
                    params.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                } else {
                    params.put(name.group(1), name.group(3));
                    files.put(name.group(1), value);
                }
            }
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Starts a session for this account: later requests of the same client carry it. */
        public void login(JSONObject account) {
            user = account;
            newSession = UUID.randomUUID().toString();
        }
    }

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** Accounts: "id" (String), "accountName", "password", "role" (int; 1 is an end user). */
    public final List<JSONObject> users = new ArrayList<>();
    /** Plants: "id" (int), "owner" (an accountName), "plantName", and the fields each area adds. */
    public final List<JSONObject> plants = new ArrayList<>();
    /** Devices (dataloggers, inverters...): "sn", "plantId" (int), "owner", and what each area adds. */
    public final List<JSONObject> devices = new ArrayList<>();
    /** Demo servers: name -> url, the answer of getServerUrlList. */
    public final Map<String, String> demoServers = new LinkedHashMap<>();
    /** The parameters of the last request to each path. */
    public final Map<String, Map<String, String>> lastParams = new HashMap<>();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private HttpServer http;
    private int nextId = 1;

    public StandInServer() {
        LoginRoutes.install(this);
        OssRoutes.install(this);
        PlantAdminRoutes.install(this);
        CloudRoutes.install(this);
        OrderRoutes.install(this);
        OssToolRoutes.install(this);
        TuyaRoutes.install(this);
        OssOrderRoutes.install(this);
        PlantRoutes.install(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public synchronized int nextId() {
        return nextId++;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base address, e.g. http://127.0.0.1:41234 */
    public String start() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return base();
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** Adds an account: user name, password, a new id, role 1 (an end user). */
    public synchronized JSONObject addUser(String name, String password) throws Exception {
        JSONObject user = new JSONObject().put("id", String.valueOf(nextId())).put("accountName", name)
                .put("password", password).put("role", 1);
        users.add(user);
        return user;
    }

    public synchronized JSONObject findUser(String name) {
        for (JSONObject u : users) {
            if (u.optString("accountName").equals(name)) return u;
        }
        return null;
    }

    /** Adds a plant of owner (an accountName) with a new id. */
    public synchronized JSONObject addPlant(String owner, String plantName) throws Exception {
        JSONObject plant = new JSONObject().put("id", nextId()).put("owner", owner).put("plantName", plantName);
        plants.add(plant);
        return plant;
    }

    public synchronized JSONObject findPlant(int id) {
        for (JSONObject p : plants) {
            if (p.optInt("id") == id) return p;
        }
        return null;
    }

    public synchronized List<JSONObject> plantsOf(String owner) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : plants) {
            if (p.optString("owner").equals(owner)) list.add(p);
        }
        return list;
    }

    private void serve(HttpExchange ex) {
        try {
            byte[] bytes = read(ex.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body, params);
            String path = ex.getRequestURI().getPath();
            Object answer;
            Request request;
            synchronized (this) {
                request = new Request(path, params, body, bytes, sessions.get(session(ex)));
                lastParams.put(path, params);
                // A path with no route of its own goes to the route of its first segment, e.g. "/a/".
                Route route = routes.getOrDefault(path, routes.get(path.substring(0, path.indexOf('/', 1) + 1)));
                answer = route == null ? null : route.handle(request);
                if (request.newSession != null) sessions.put(request.newSession, request.user);
            }
            if (request.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SID=" + request.newSession + "; Path=/");
            }
            byte[] out = answer == null ? new byte[0]
                    : answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static String session(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("SID")) return kv[1];
                }
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) throws Exception {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }
}

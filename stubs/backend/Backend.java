// Stand-in for the app's HTTP backend (api/app/..., party/..., the AMap IP lookup): one local JDK HTTP
// server with in-memory state, started by the tests and the run command. Each area registers its routes
// in its own class (see AREAS in start).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;

public final class Backend {
    public static final int PORT = 18000;
    public static final Object OK = new LinkedHashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static String base;
    /** While set, every call answers 503 with this message, as the server does during maintenance. */
    public static volatile String maintenance;

    public static final Map<Integer, User> users = new ConcurrentSkipListMap<>();
    public static final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    static final Map<String, Sms> sms = new ConcurrentHashMap<>();
    private static int nextId = 100001;

    public interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final boolean open; final Handler h;
        Route(boolean open, Handler h) { this.open = open; this.h = h; }
    }

    static final class Sms {
        final String mobile, code; final long time = System.currentTimeMillis();
        Sms(String mobile, String code) { this.mobile = mobile; this.code = code; }
    }

    /** An answer outside the envelope (raw JSON or bytes). */
    public static final class Raw {
        final String type; final byte[] body;
        public Raw(String type, byte[] body) { this.type = type; this.body = body; }
        public static Raw json(Object o) { return new Raw("application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    /** A failed call: answered as {"code":code,"message":message,"data":null}. */
    public static final class ApiError extends Exception {
        final int code;
        public ApiError(int code, String message) { super(message); this.code = code; }
    }

    /** A route that needs a token. Path without "api/app/"; "*" matches one segment. */
    public static void route(String path, Handler h) { routes.put(path, new Route(false, h)); }

    /** A route open without a token. */
    public static void open(String path, Handler h) { routes.put(path, new Route(true, h)); }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        base = "http://localhost:" + port + "/";
        seed();
        StartRoutes.register();
        MainRoutes.register();
        MineRoutes.register();
        HomeRoutes.register();
        DynamicRoutes.register();
        GiftRoutes.register();
        GroupRoutes.register();
        PartyRoutes.register();
        TalkRoutes.register();
        LiveRoutes.register();
        ChatRoutes.register();
        FamilyRoutes.register();
        VoiceRoomRoutes.register();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", Backend::serve);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        s.start();
        server = s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("backend on " + base);
    }

    /** Base URL of the running server, e.g. http://localhost:18000/ */
    public static String url() { return base; }

    /** The last SMS code sent for this device (null if none is pending). */
    public static String lastSmsCode(String deviceId) {
        Sms s = sms.get(deviceId);
        return s == null ? null : s.code;
    }

    public static synchronized User newUser(String mobile) {
        User u = new User(nextId++);
        u.mobile = mobile;
        users.put(u.id, u);
        return u;
    }

    public static User byMobile(String mobile) {
        for (User u : users.values()) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    public static String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A BasePageResponse {records, hasMore, totalRecord} of the page/size asked (page from 1). */
    public static Map<String, Object> page(List<?> all, Req r) {
        int size = r.integer("size", 20), from = Math.max(0, (r.integer("page", 1) - 1) * size);
        List<?> part = from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
        return map("records", new ArrayList<>(part), "hasMore", from + size < all.size(), "totalRecord", all.size());
    }

    private static void seed() {
        String[][] seed = {{"小鹿", "0", "22"}, {"晚风", "1", "25"}, {"柚子", "0", "20"}, {"阿哲", "1", "28"}, {"星星", "0", "24"}, {"木木", "0", "26"}};
        for (int i = 0; i < seed.length; i++) {
            User u = newUser("1380000000" + (i + 1));
            u.name = seed[i][0];
            u.gender = Integer.parseInt(seed[i][1]);
            u.age = Integer.parseInt(seed[i][2]);
            u.avatar = base + "static/avatar/" + u.id + ".png";
            u.password = "123456";
            u.profileCompleted = true;
            u.verified = i % 2 == 0;
            u.vipLevel = i % 3;
            u.toIm();
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Req r = new Req(ex);
            if (maintenance != null) throw new ApiError(503, maintenance);
            Route rt = find(r.path);
            if (rt == null) {
                System.err.println("backend: no route for " + r.method + " " + r.path);
                throw new ApiError(404, "no route: " + r.path);
            }
            if (!rt.open && r.user == null) throw new ApiError(401, "登录已失效，请重新登录");
            Object data = rt.h.handle(r);
            raw = data instanceof Raw ? (Raw) data : Raw.json(map("code", 0, "message", "success", "data", data));
        } catch (ApiError e) {
            raw = Raw.json(map("code", e.code, "message", e.getMessage(), "data", null));
        } catch (Exception e) {
            raw = Raw.json(map("code", 500, "message", String.valueOf(e), "data", null));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        // Each answer ends its connection: the JDK server closes kept-alive connections on its own, without telling the
        // client (idle for 30 s, or just after the answer while 200 others stand idle), and a client that pools them
        // (OkHttp keeps them 5 minutes) sends its next request on a closed one: "unexpected end of stream".
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, raw.body.length);
        ex.getResponseBody().write(raw.body);
        ex.close();
    }

    private static Route find(String path) {
        Route r = routes.get(path);
        if (r != null) return r;
        String[] p = path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] k = e.getKey().split("/");
            if (k.length != p.length) continue;
            int i = 0;
            while (i < k.length && (k[i].equals("*") || k[i].equals(p[i]))) i++;
            if (i == k.length) return e.getValue();
        }
        return null;
    }

    /** One request: path (without "/" and "api/app/"), query + form + JSON-body params, the caller. */
    public static final class Req {
        public final String method, path, token;
        public final Map<String, Object> params = new LinkedHashMap<>();
        public final Object body;
        /** The request body as sent (e.g. an uploaded file). */
        public final byte[] bytes;
        public final User user;
        public final HttpExchange exchange;

        Req(HttpExchange ex) throws IOException {
            exchange = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            path = p.startsWith("api/app/") ? p.substring(8) : p;
            form(ex.getRequestURI().getRawQuery());
            bytes = read(ex.getRequestBody());
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Object b = null;
            if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                if (!text.isEmpty()) b = GSON.fromJson(text, Object.class);
                if (b instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) b).entrySet()) params.put(String.valueOf(e.getKey()), e.getValue());
            } else if (type.contains("form")) form(text);
            body = b;
            token = ex.getRequestHeaders().getFirst("token");
            Integer id = token == null ? null : tokens.get(token);
            user = id == null ? null : users.get(id);
        }

        private void form(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }

        /** A param as text; JSON numbers without a fraction come out as whole numbers ("18", not "18.0"). */
        public String str(String k) {
            Object v = params.get(k);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v == null ? null : String.valueOf(v);
        }

        public int integer(String k, int def) {
            String v = str(k);
            try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }
    }
}

// Stand-in of the app's back end, used by the tests and the start command: a small HTTP server
// (JDK HttpServer + Gson) that loads stubs/server/data.json, keeps its state in memory and answers
// the few API calls the app needs (settings, ads, login/check/logout, server list, VPN connect).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String UNAUTHENTICATED = "Unauthenticated.";

    /** An error answer: a non-2xx status with {"message": ..., "errors": ...?}. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject errors;

        ApiError(int status, String message, JsonObject errors) {
            super(message, null, false, false);
            this.status = status;
            this.errors = errors;
        }

        ApiError(int status, String message) {
            this(status, message, null);
        }
    }

    private record Request(String method, Map<String, String> query, String token, String body) {}

    private record Credential(byte[] salt, byte[] hash) {}

    private record Session(String email, long ttlSeconds, long expiresAtMillis) {}

    private record Network(JsonObject country, JsonObject vn) {}

    private record Peer(String address, String privateKey, String publicKey) {}

    private interface Handler {
        JsonObject handle(Request request);
    }

    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();          // lower-case email -> user without password
    private final Map<String, Credential> credentials = new HashMap<>();   // lower-case email -> salted hash
    private final Map<Integer, Network> networks = new LinkedHashMap<>();  // virtual network id -> network
    private final Map<String, Session> sessions = new HashMap<>();         // token -> session
    private final Map<String, Peer> peers = new HashMap<>();               // "<vn id>|<device id>" -> peer
    private final Map<Integer, Set<Integer>> usedAddresses = new HashMap<>(); // vn id -> allocated IPv4s
    private final Map<String, Map<String, Handler>> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public Backend(JsonObject data) {
        this.data = data.deepCopy();
        for (JsonElement e : this.data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            String email = user.get("email").getAsString().toLowerCase(Locale.ROOT);
            JsonElement password = user.remove("password");
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            credentials.put(email, new Credential(salt, hash(password.getAsString(), salt)));
            users.put(email, user);
        }
        for (JsonElement c : this.data.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            for (JsonElement v : country.getAsJsonArray("virtual_networks")) {
                JsonObject vn = v.getAsJsonObject();
                networks.put(vn.get("id").getAsInt(), new Network(country, vn));
            }
        }
        route("GET", "api/general-settings", r -> ok(paginate(list(this.data.get("general_settings")), 1, 10), null));
        route("GET", "api/one-signal", r -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", 1);
            item.add("app_id", this.data.get("one_signal_app_id"));
            return ok(paginate(list(item), 1, 10), null);
        });
        route("GET", "api/advertisements", r -> ok(this.data.get("advertisement").deepCopy(), null));
        route("POST", "api/auth/login", this::login);
        route("GET", "api/auth/check", this::check);
        route("POST", "api/auth/logout", r -> {
            revoke(r.token, session(r.token));
            return ok(null, "Logged out.");
        });
        route("GET", "api/servers", this::servers);
        route("POST", "api/vpn/connect", this::connect);
    }

    public static JsonObject loadData(Path file) {
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + file, e);
        }
    }

    public synchronized Backend start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized int port() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** Issues a token for an account; a negative ttl gives a token that is already expired. */
    public synchronized String issueToken(String email, long ttlSeconds) {
        String key = email.toLowerCase(Locale.ROOT);
        if (!users.containsKey(key)) throw new IllegalArgumentException("unknown user " + email);
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Session(key, ttlSeconds, System.currentTimeMillis() + ttlSeconds * 1000));
        return token;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        Backend backend = new Backend(loadData(file)).start(port);
        System.out.println(backend.baseUrl());
        // The server's dispatcher thread is not a daemon, so the process runs until killed.
    }

    // ---- HTTP plumbing ----

    private void route(String method, String path, Handler handler) {
        routes.computeIfAbsent(path, p -> new HashMap<>()).put(method, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, Handler> byMethod = routes.get(path);
            if (byMethod == null) throw new ApiError(404, "Not found.");
            Handler handler = byMethod.get(ex.getRequestMethod());
            if (handler == null) {
                ex.getResponseHeaders().set("Allow", String.join(", ", byMethod.keySet()));
                throw new ApiError(405, "Method not allowed.");
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = handler.handle(new Request(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                    token(ex.getRequestHeaders().getFirst("Authorization")), body));
        } catch (ApiError e) {
            status = e.status;
            answer = new JsonObject();
            answer.addProperty("message", e.getMessage());
            if (e.errors != null) answer.add("errors", e.errors);
        } catch (RuntimeException e) {
            status = 500;
            answer = new JsonObject();
            answer.addProperty("message", "Server error.");
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    /** The token from an Authorization header, raw or "Bearer ..."; null when absent or "null". */
    private static String token(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    private static JsonObject body(Request r) {
        if (r.body.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(r.body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) {
            // answered below
        }
        throw new ApiError(400, "Malformed JSON body.");
    }

    /** A non-blank string (or number) field, else null. */
    private static String field(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonPrimitive()) return null;
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    private static void require(JsonObject body, String... names) {
        JsonObject errors = new JsonObject();
        for (String name : names) {
            if (field(body, name) != null) continue;
            JsonArray list = new JsonArray();
            list.add("The " + name.replace('_', ' ') + " field is required.");
            errors.add(name, list);
        }
        if (errors.size() > 0) throw new ApiError(422, "The given data was invalid.", errors);
    }

    private static JsonObject ok(JsonElement payload, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("statusCode", 200);
        if (message != null) o.addProperty("message", message);
        if (payload != null) o.add("data", payload);
        return o;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) a.add(item.deepCopy());
        return a;
    }

    private static JsonObject paginate(JsonArray all, int page, int perPage) {
        int total = all.size();
        int from = (page - 1) * perPage; // 0-based index of the first item on the page
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) items.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("current_page", page);
        p.add("data", items);
        p.addProperty("from", items.isEmpty() ? null : from + 1);
        p.addProperty("last_page", Math.max(1, (total + perPage - 1) / perPage));
        p.addProperty("per_page", perPage);
        p.addProperty("to", items.isEmpty() ? null : from + items.size());
        p.addProperty("total", total);
        return p;
    }

    private static int intParam(Map<String, String> q, String name, int fallback, int max) {
        try {
            int v = Integer.parseInt(q.getOrDefault(name, "").trim());
            return v < 1 ? fallback : Math.min(v, max);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- accounts and tokens ----

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live session of a token; 401 when the token is missing, unknown, revoked or expired. */
    private synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expiresAtMillis <= System.currentTimeMillis()) {
            sessions.remove(token);
            s = null;
        }
        if (s == null) throw new ApiError(401, UNAUTHENTICATED);
        return s;
    }

    private synchronized void revoke(String token, Session s) {
        sessions.remove(token, s);
    }

    private synchronized JsonObject user(String email) {
        return users.get(email).deepCopy();
    }

    private JsonObject login(Request r) {
        JsonObject body = body(r);
        require(body, "email", "password");
        String email = field(body, "email").toLowerCase(Locale.ROOT);
        Credential c = credentials.get(email);
        byte[] given = hash(body.get("password").getAsString(), c == null ? new byte[16] : c.salt);
        if (c == null || !MessageDigest.isEqual(given, c.hash)) throw new ApiError(401, "Invalid email or password.");
        JsonElement remember = body.get("remember_me");
        boolean rememberMe = remember != null && remember.isJsonPrimitive()
                && ("true".equalsIgnoreCase(remember.getAsString()) || "1".equals(remember.getAsString()));
        long ttl = ttl(rememberMe ? "remember_me_ttl_seconds" : "token_ttl_seconds", rememberMe ? 30L * 24 * 3600 : 3600);
        JsonObject out = new JsonObject();
        out.addProperty("token", issueToken(email, ttl));
        out.add("user", user(email));
        return ok(out, "Logged in.");
    }

    private long ttl(String key, long fallback) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsLong();
    }

    private JsonObject check(Request r) {
        Session s = session(r.token);
        boolean asked = "true".equalsIgnoreCase(r.query.get("refresh")) || "1".equals(r.query.get("refresh"));
        long leftMillis = s.expiresAtMillis - System.currentTimeMillis();
        JsonObject out = new JsonObject();
        if (asked || leftMillis * 2 < s.ttlSeconds * 1000) {
            revoke(r.token, s);
            out.addProperty("refresh", true);
            out.addProperty("token", issueToken(s.email, s.ttlSeconds));
        } else {
            out.addProperty("refresh", false);
            out.add("token", null);
        }
        out.add("user", user(s.email));
        return ok(out, null);
    }

    private boolean isPremium(JsonObject user) {
        JsonObject premium = user.has("premium") && user.get("premium").isJsonObject() ? user.getAsJsonObject("premium") : null;
        if (premium == null || !premium.has("is_premium") || !premium.get("is_premium").getAsBoolean()) return false;
        String till = field(premium, "validate_till");
        if (till == null) return true;
        Instant end;
        try {
            end = OffsetDateTime.parse(till).toInstant();
        } catch (DateTimeParseException e1) {
            try {
                end = LocalDateTime.parse(till.replace(' ', 'T')).toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                end = LocalDate.parse(till).plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC);
            }
        }
        return end.isAfter(Instant.now());
    }

    // ---- servers ----

    private static JsonObject publicCountry(JsonObject country) {
        JsonObject c = new JsonObject();
        for (String key : new String[] {"id", "name", "code", "flag"}) c.add(key, country.get(key));
        return c;
    }

    private JsonObject servers(Request r) {
        boolean gamingOnly = "is_gaming".equals(r.query.get("type"));
        String search = r.query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonElement ce : data.getAsJsonArray("countries")) {
            JsonObject country = ce.getAsJsonObject();
            boolean countryMatches = country.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search);
            JsonArray vns = new JsonArray();
            for (JsonElement ve : country.getAsJsonArray("virtual_networks")) {
                JsonObject vn = ve.getAsJsonObject();
                if (gamingOnly && !(vn.has("is_gaming") && vn.get("is_gaming").getAsBoolean())) continue;
                String state = vn.getAsJsonObject("state").get("name").getAsString().toLowerCase(Locale.ROOT);
                if (!countryMatches && !state.contains(search)) continue;
                JsonObject out = new JsonObject();
                out.add("id", vn.get("id"));
                out.add("server_type", vn.get("server_type"));
                out.add("country", publicCountry(country));
                out.add("state", vn.get("state").deepCopy());
                out.add("ping_numbers", vn.get("ping_numbers").deepCopy());
                vns.add(out);
            }
            if (vns.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.add("id", country.get("id"));
            item.add("country", publicCountry(country));
            item.add("virtual_networks", vns);
            result.add(item);
        }
        return ok(paginate(result, intParam(r.query, "page", 1, Integer.MAX_VALUE / 1000), intParam(r.query, "per_page", 10, 100)), null);
    }

    // ---- VPN connect ----

    private JsonObject connect(Request r) {
        JsonObject user = r.token == null ? null : user(session(r.token).email);
        JsonObject body = body(r);
        require(body, "device_id", "virtual_network_id");
        Network net;
        try {
            net = networks.get(Integer.parseInt(field(body, "virtual_network_id")));
        } catch (NumberFormatException e) {
            net = null;
        }
        if (net == null) throw new ApiError(404, "Server not found.");
        JsonObject out = new JsonObject();
        if ("paid".equals(net.vn.get("server_type").getAsString()) && (user == null || !isPremium(user))) {
            out.addProperty("need_redirect", true);
            out.add("redirect_url", data.get("plans_url"));
            out.add("configuration", null);
            return ok(out, "Upgrade to premium to use this server.");
        }
        JsonObject wg = net.vn.getAsJsonObject("wireguard");
        Peer peer = peer(net.vn.get("id").getAsInt(), field(body, "device_id"), wg.get("subnet").getAsString());
        JsonObject conf = new JsonObject();
        conf.addProperty("type", "wireguard");
        conf.addProperty("Address", peer.address + "/32");
        conf.addProperty("PrivateKey", peer.privateKey);
        conf.add("PublicKey", wg.get("public_key"));
        conf.add("Endpoint", wg.get("endpoint"));
        conf.add("AllowedIPs", wg.get("allowed_ips").deepCopy());
        conf.add("DNS", wg.get("dns").deepCopy());
        conf.addProperty("MTU", wg.has("mtu") ? wg.get("mtu").getAsString() : "1420");
        conf.addProperty("PersistentKeepalive", wg.has("persistent_keepalive") ? wg.get("persistent_keepalive").getAsString() : "25");
        conf.add("key", null);
        conf.add("username", null);
        conf.add("password", null);
        out.addProperty("need_redirect", false);
        out.add("redirect_url", null);
        out.add("configuration", conf);
        return ok(out, null);
    }

    /** The device's peer on a network: a stable address from the subnet and a key pair. */
    private synchronized Peer peer(int vnId, String deviceId, String subnet) {
        String key = vnId + "|" + deviceId;
        Peer known = peers.get(key);
        if (known != null) return known;
        String[] parts = subnet.split("/");
        int prefix = Integer.parseInt(parts[1]);
        int base = ipv4(parts[0]) & (prefix == 0 ? 0 : -1 << (32 - prefix));
        long size = 1L << (32 - prefix);
        Set<Integer> used = usedAddresses.computeIfAbsent(vnId, k -> new HashSet<>());
        // .0 is the network, .1 the server's own address, the last one the broadcast address.
        for (long offset = 2; offset < size - 1; offset++) {
            int ip = (int) (base + offset);
            if (used.add(ip)) {
                String[] keys = keyPair();
                Peer peer = new Peer(dotted(ip), keys[0], keys[1]);
                peers.put(key, peer);
                return peer;
            }
        }
        throw new ApiError(409, "No free address left on this server.");
    }

    private static int ipv4(String dotted) {
        int ip = 0;
        for (String octet : dotted.split("\\.")) ip = (ip << 8) | Integer.parseInt(octet);
        return ip;
    }

    private static String dotted(int ip) {
        return (ip >>> 24) + "." + ((ip >>> 16) & 255) + "." + ((ip >>> 8) & 255) + "." + (ip & 255);
    }

    /** A Curve25519 key pair as WireGuard base64 strings {private, public}: the last 32 bytes of
     *  the PKCS#8 and X.509 encodings are the raw keys. */
    private static String[] keyPair() {
        Base64.Encoder b64 = Base64.getEncoder();
        try {
            KeyPair kp = KeyPairGenerator.getInstance("X25519").generateKeyPair();
            byte[] priv = kp.getPrivate().getEncoded();
            byte[] pub = kp.getPublic().getEncoded();
            return new String[] {b64.encodeToString(Arrays.copyOfRange(priv, priv.length - 32, priv.length)),
                    b64.encodeToString(Arrays.copyOfRange(pub, pub.length - 32, pub.length))};
        } catch (GeneralSecurityException e) {
            byte[] priv = new byte[32];
            byte[] pub = new byte[32];
            RANDOM.nextBytes(priv);
            RANDOM.nextBytes(pub);
            return new String[] {b64.encodeToString(priv), b64.encodeToString(pub)};
        }
    }
}

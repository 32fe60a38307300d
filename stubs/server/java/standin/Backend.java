// Stand-in of the app's back end, used by the tests and the start command: a small HTTP server
// (JDK HttpServer + Gson) that loads stubs/server/data.json, keeps its state in memory and answers
// the API calls the app makes (settings, ads, accounts and profiles, server list, VPN connect,
// plans and payments, referrals, contact messages, FAQs, legal pages, social accounts). Nobody is
// premium unless a test calls setPremium; payments are only recorded, pending.
// It also serves the older "D line" under d/ (POSTs whose data come in headers, each checked by an
// HMAC token of the device id and the time): the app data (a user per device, the OpenVPN,
// OpenConnect and V2Ray servers with their configs AES-encrypted under a key sent with each
// answer, settings, app update, ads, notifications, billing, languages, manual payments, more
// apps), crash reports, FCM tokens, Google Play subscriptions (recorded, not granted), connection
// details, name and email, reviews; premium after a bKash payment it saw completed, coupons,
// referrals and manual payments (kept "verifying"); a bKash checkout API under bkash/ whose payment
// page answers cancelled; the web pages privacy-policy, refund and terms; and ipapi/json, an
// ip-api.com look-alike. No device is premium and no payment approved unless a test's own call
// does it (setDevicePremium, approveBkashPayment, approveManualPayment).
// The S line's API lies under s/ (JSON, each call with an HS256 JWT of the device id checked under
// s.jwt_secret): the dashboard (the device's user, the V2Ray and OpenVPN servers of the s section,
// the device's daily bandwidth quota, ads, plans), profile update, feedback and its history, manual
// payments (pending) and subscription verify (unpaid unless a test calls setSPremium); and
// ipinfo/json, an ipinfo.io look-alike.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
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
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String UNAUTHENTICATED = "Unauthenticated.";

    /** An error answer: a non-2xx status with {"message": ..., "errors": ...?}, or with a whole answer of its own. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject errors;
        final JsonObject answer;

        private ApiError(int status, String message, JsonObject errors, JsonObject answer) {
            super(message, null, false, false);
            this.status = status;
            this.errors = errors;
            this.answer = answer;
        }

        ApiError(int status, String message, JsonObject errors) {
            this(status, message, errors, null);
        }

        ApiError(int status, JsonObject answer) {
            this(status, answer.get("message").getAsString(), null, answer);
        }

        ApiError(int status, String message) {
            this(status, message, null);
        }
    }

    private record Request(String method, Map<String, String> query, String token, String body, byte[] raw, String contentType,
                           Headers headers, String ip) {}

    private record Credential(byte[] salt, byte[] hash) {}

    private record Session(String email, long ttlSeconds, long expiresAtMillis) {}

    private record Network(JsonObject country, JsonObject vn) {}

    private record Peer(String address, String privateKey, String publicKey) {}

    /** A one-time code mailed for a sign-up or a password reset. */
    private record Code(String code, long expiresAtMillis) {}

    /** A sign-up waiting for its code: the user and the salted password. */
    private record Pending(JsonObject user, Credential credential) {}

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
    private final Map<String, List<JsonObject>> records = new HashMap<>();   // "contact", "transaction", "referral" -> what came in
    private final Map<String, byte[]> media = new HashMap<>();              // stored upload name -> bytes
    private final Map<String, Pending> pendingSignUps = new HashMap<>();    // lower-case email -> sign-up waiting for its code
    private final Map<String, Code> codes = new HashMap<>();                // "register|email" or "reset|email" -> code
    private final Map<String, JsonObject> deviceUsers = new HashMap<>();    // device id -> the D line's user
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
        route("POST", "api/auth/register", this::register);
        route("POST", "api/auth/register/verify", this::registerVerify);
        route("POST", "api/auth/resend-code", this::resendCode);
        route("POST", "api/auth/password/forgot", this::forgotPassword);
        route("POST", "api/auth/password/verify", this::verifyReset);
        route("POST", "api/auth/password/reset", this::resetPassword);
        route("POST", "api/auth/social-login", this::socialLogin);
        route("GET", "api/subscription-packages", r -> {
            JsonObject page = new JsonObject();
            page.add("data", this.data.get("subscription_packages").deepCopy());
            return ok(page, null);
        });
        route("GET", "api/subscription", this::mySubscription);
        route("GET", "api/offline-payments", r -> ok(paginate(this.data.getAsJsonArray("offline_payments").deepCopy(), 1, 50), null));
        route("POST", "api/transactions/request", this::transactionRequest);
        route("POST", "api/transactions/confirm", this::transactionConfirm);
        route("GET", "pay", r -> ok(transaction(r.query.get("transaction_id")), "Payment not completed."));
        route("POST", "api/profile", this::profileUpdate);
        route("POST", "api/media", this::uploadMedia);
        route("POST", "api/auth/change-password", this::changePassword);
        route("GET", "api/referral", this::myReferral);
        route("POST", "api/referral/use", this::useReferral);
        route("GET", "api/mail-subjects", r -> ok(paginate(this.data.getAsJsonArray("mail_subjects").deepCopy(), 1, 50), null));
        route("POST", "api/contact-us", this::contactUs);
        route("GET", "api/faqs", r -> ok(paginate(this.data.getAsJsonArray("faqs").deepCopy(), 1, 50), null));
        route("GET", "api/legal-information", r -> ok(paginate(this.data.getAsJsonArray("legal_information").deepCopy(), 1, 50), null));
        route("GET", "api/social-accounts", r -> ok(this.data.get("social_accounts").deepCopy(), null));
        route("POST", "d/getAppData", this::appData);
        route("POST", "d/submitCrashReport",
                r -> dUpdate(dHeaders(r, "crash", 2, "device-id", "crash-report"), "crash_report", "crash-report"));
        route("POST", "d/updateFCM", r -> dUpdate(dHeaders(r, "fcm", 2, "fcm", "device-id")));
        route("POST", "d/updateGooglePlaySubscription",
                r -> dUpdate(dHeaders(r, "googlePlay", 5, "token", "buy-time", "end-time", "payment-method", "device-id")));
        route("POST", "d/submitConnectionDetails",
                r -> dUpdate(dHeaders(r, "connection", 3, "device-id", "last-connection-duration", "last-connected-server"),
                        "last_connection_duration", "last-connection-duration", "last_connected_server", "last-connected-server"));
        route("POST", "d/submitNameEmail", this::submitNameEmail);
        route("POST", "d/submitReview",
                r -> dUpdate(dHeaders(r, "review", 2, "device-id", "rating", "name", "email", "city", "country", "ip", "reason")));
        sRoutes();
        route("GET", "ipapi/json", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            for (Map.Entry<String, JsonElement> e : this.data.getAsJsonObject("ip_location").entrySet()) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
            out.addProperty("query", r.ip);
            return out;
        });
        dPaymentRoutes();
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
        pageContexts(server);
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

    /** For tests only: makes an account premium until the given time ("yyyy-MM-dd HH:mm:ss", UTC), or ends it (null). */
    public synchronized void setPremium(String email, String validTill) {
        JsonObject user = users.get(email.toLowerCase(Locale.ROOT));
        if (user == null) throw new IllegalArgumentException("unknown user " + email);
        JsonObject premium = new JsonObject();
        premium.addProperty("is_premium", validTill != null);
        premium.addProperty("validate_till", validTill);
        user.add("premium", premium);
    }

    /** For tests only: the code last mailed to email for purpose ("register" or "reset"), or null. */
    public synchronized String codeFor(String purpose, String email) {
        Code c = codes.get(purpose + "|" + email.toLowerCase(Locale.ROOT));
        return c == null ? null : c.code;
    }

    /** For tests only: makes the D line's user of a device premium from buyTime to endTime (as the app shows them),
     *  or ends it (null endTime). */
    public synchronized void setDevicePremium(String deviceId, String buyTime, String endTime) {
        JsonObject user = deviceUser(deviceId);
        user.addProperty("is_premium", endTime != null);
        user.addProperty("premium_buy_time", endTime == null ? "" : buyTime);
        user.addProperty("premium_end_time", endTime == null ? "" : endTime);
    }

    /** For tests only: the D line's app update: forced or not, under maintenance or not, and the newest version code. */
    public synchronized void setAppUpdate(boolean forceUpdate, boolean maintenance, int newVersionCode) {
        JsonObject update = data.getAsJsonObject("d").getAsJsonObject("AppUpdate");
        update.addProperty("isForceUpdate", forceUpdate);
        update.addProperty("isMaintenanceMode", maintenance);
        update.addProperty("new_version_code", String.valueOf(newVersionCode));
    }

    /** For tests only: what came in under kind ("contact", "transaction", "referral"; on the D line "crash", "fcm",
     *  "googlePlay", "connection", "nameEmail", "review", each a map of header name to value), oldest first. */
    public synchronized List<JsonObject> records(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records.getOrDefault(kind, List.of())) out.add(o.deepCopy());
        return out;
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
            byte[] file = path.startsWith("media/") ? storedMedia(path.substring(6)) : null;
            if (file != null) {
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            if (byMethod == null) throw new ApiError(404, "Not found.");
            Handler handler = byMethod.get(ex.getRequestMethod());
            if (handler == null) {
                ex.getResponseHeaders().set("Allow", String.join(", ", byMethod.keySet()));
                throw new ApiError(405, "Method not allowed.");
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            answer = handler.handle(new Request(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                    token(ex.getRequestHeaders().getFirst("Authorization")), new String(raw, StandardCharsets.UTF_8),
                    raw, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestHeaders(),
                    ex.getRemoteAddress().getAddress().getHostAddress()));
        } catch (ApiError e) {
            status = e.status;
            answer = e.answer;
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("message", e.getMessage());
                if (e.errors != null) answer.add("errors", e.errors);
            }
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

    // ---- plans and payments ----

    private JsonObject plan(String id) {
        for (JsonElement p : data.getAsJsonArray("subscription_packages")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        throw new ApiError(404, "Package not found.");
    }

    private synchronized void record(String kind, JsonObject entry) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(entry);
    }

    private synchronized JsonObject transaction(String id) {
        for (JsonObject t : records.getOrDefault("transaction", List.of())) {
            if (t.get("transaction_id").getAsString().equals(id)) return t.deepCopy();
        }
        throw new ApiError(404, "Transaction not found.");
    }

    /** The premium user's subscription, from the premium period that setPremium gave. */
    private JsonObject mySubscription(Request r) {
        JsonObject user = user(session(r.token).email);
        if (!isPremium(user)) throw new ApiError(404, "No active subscription.");
        JsonObject out = new JsonObject();
        JsonArray plans = data.getAsJsonArray("subscription_packages");
        out.add("package", plans.get(plans.size() - 1).deepCopy());
        out.add("start_date", user.getAsJsonObject("premium").has("validate_start")
                ? user.getAsJsonObject("premium").get("validate_start") : null);
        out.add("end_date", user.getAsJsonObject("premium").get("validate_till"));
        out.addProperty("status", "active");
        return ok(out, null);
    }

    /** An online payment for a package: recorded pending, with the page where it would be paid. */
    private JsonObject transactionRequest(Request r) {
        Session s = session(r.token);
        JsonObject body = body(r);
        require(body, "package_id", "payment_method");
        plan(field(body, "package_id"));
        byte[] bytes = new byte[8];
        RANDOM.nextBytes(bytes);
        String id = "TX" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        JsonObject entry = new JsonObject();
        entry.addProperty("transaction_id", id);
        entry.addProperty("package_id", field(body, "package_id"));
        entry.addProperty("payment_method", field(body, "payment_method"));
        entry.addProperty("email", s.email);
        entry.addProperty("status", "pending");
        record("transaction", entry);
        JsonObject out = new JsonObject();
        out.addProperty("transaction_id", id);
        out.addProperty("url", baseUrl() + "pay?transaction_id=" + id);
        return ok(out, null);
    }

    /** An offline payment: the user's transaction id for a package, recorded pending; an id counts once. */
    private JsonObject transactionConfirm(Request r) {
        Session s = session(r.token);
        JsonObject body = body(r);
        require(body, "transaction_id", "package_id");
        plan(field(body, "package_id"));
        String id = field(body, "transaction_id");
        synchronized (this) {
            for (JsonObject t : records.getOrDefault("transaction", List.of())) {
                if (t.get("transaction_id").getAsString().equals(id)) throw new ApiError(409, "This transaction id was already sent.");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("transaction_id", id);
            entry.addProperty("package_id", field(body, "package_id"));
            entry.addProperty("payment_method", "offline");
            entry.addProperty("email", s.email);
            entry.addProperty("status", "pending");
            record("transaction", entry);
            return ok(entry.deepCopy(), "Payment received; it is pending approval.");
        }
    }

    // ---- profile ----

    private JsonObject profileUpdate(Request r) {
        Session s = session(r.token);
        JsonObject body = body(r);
        synchronized (this) {
            JsonObject user = users.get(s.email);
            for (String key : new String[] {"first_name", "last_name", "phone"}) {
                if (field(body, key) != null) user.addProperty(key, field(body, key));
            }
            return ok(user.deepCopy(), "Profile updated.");
        }
    }

    /** Stores the uploaded file (multipart part "file") as the user's avatar and answers its address. */
    private JsonObject uploadMedia(Request r) {
        Session s = session(r.token);
        byte[] file = multipartFile(r, "file");
        if (file == null || file.length == 0) throw new ApiError(422, "The file field is required.");
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        String name = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes) + ".jpeg";
        String url = baseUrl() + "media/" + name;
        JsonObject out;
        synchronized (this) {
            media.put(name, file);
            users.get(s.email).addProperty("avatar", url);
            out = ok(users.get(s.email).deepCopy(), "Uploaded.");
        }
        out.addProperty("avatar", url);
        return out;
    }

    private synchronized byte[] storedMedia(String name) {
        return media.get(name);
    }

    /** The content of the multipart/form-data part called name, or null. */
    private static byte[] multipartFile(Request r, String name) {
        String type = r.contentType == null ? "" : r.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) throw new ApiError(400, "Expected multipart/form-data.");
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("name=\"" + name + "\"")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private JsonObject changePassword(Request r) {
        Session s = session(r.token);
        JsonObject body = body(r);
        require(body, "current_password", "password", "password_confirmation");
        String password = body.get("password").getAsString();
        synchronized (this) {
            Credential c = credentials.get(s.email);
            if (!MessageDigest.isEqual(hash(body.get("current_password").getAsString(), c.salt), c.hash)) {
                throw new ApiError(422, "The current password is incorrect.");
            }
            if (!password.equals(body.get("password_confirmation").getAsString())) {
                throw new ApiError(422, "The password confirmation does not match.");
            }
            if (password.length() < 6) throw new ApiError(422, "The password must be at least 6 characters.");
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            credentials.put(s.email, new Credential(salt, hash(password, salt)));
        }
        return ok(null, "Password changed.");
    }

    // ---- referrals and contact ----

    private JsonObject myReferral(Request r) {
        JsonObject refer = user(session(r.token).email).getAsJsonObject("refer");
        JsonObject out = new JsonObject();
        out.add("code", refer.get("code"));
        out.add("total_referred", refer.get("referred_count"));
        out.addProperty("achievements", refer.get("referred_count").getAsInt() + " friends joined");
        return ok(out, null);
    }

    /** Uses another user's code once: one's own code and a second use are refused; the code's owner counts one more. */
    private JsonObject useReferral(Request r) {
        Session s = session(r.token);
        JsonObject body = body(r);
        require(body, "code");
        String code = field(body, "code");
        synchronized (this) {
            JsonObject me = users.get(s.email);
            if (me.getAsJsonObject("refer").get("code").getAsString().equalsIgnoreCase(code)) {
                throw new ApiError(422, "You can't use your own referral code.");
            }
            if (me.getAsJsonObject("refer").has("used_code")) throw new ApiError(409, "You have already used a referral code.");
            JsonObject owner = null;
            for (JsonObject u : users.values()) {
                if (u.getAsJsonObject("refer").get("code").getAsString().equalsIgnoreCase(code)) owner = u;
            }
            if (owner == null) throw new ApiError(404, "This referral code does not exist.");
            JsonObject refer = owner.getAsJsonObject("refer");
            refer.addProperty("referred_count", refer.get("referred_count").getAsInt() + 1);
            me.getAsJsonObject("refer").addProperty("used_code", code);
            JsonObject entry = new JsonObject();
            entry.addProperty("email", s.email);
            entry.addProperty("code", code);
            entry.add("device_id", body.get("device_id"));
            record("referral", entry);
        }
        JsonObject out = ok(null, "Referral code applied.");
        out.addProperty("data", code);
        return out;
    }

    private JsonObject contactUs(Request r) {
        JsonObject body = body(r);
        require(body, "name", "email", "device_id", "mail_subject_id", "message");
        boolean known = false;
        for (JsonElement subject : data.getAsJsonArray("mail_subjects")) {
            known |= subject.getAsJsonObject().get("id").getAsString().equals(field(body, "mail_subject_id"));
        }
        if (!known) throw new ApiError(422, "The selected mail subject is invalid.");
        record("contact", body.deepCopy());
        return ok(null, "Thanks, your message was sent.");
    }

    // ---- sign-up, codes and password reset ----

    private static final long CODE_TTL_MILLIS = 10 * 60 * 1000;

    /** Makes (and "mails") a new six-digit code for purpose and email. */
    private synchronized void mailCode(String purpose, String email) {
        codes.put(purpose + "|" + email, new Code(String.format("%06d", RANDOM.nextInt(1_000_000)),
                System.currentTimeMillis() + CODE_TTL_MILLIS));
    }

    /** Checks a code; a wrong or expired one is refused. With consume the code can't be used again. */
    private synchronized void checkCode(String purpose, String email, String code, boolean consume) {
        Code c = codes.get(purpose + "|" + email);
        if (c == null || c.expiresAtMillis <= System.currentTimeMillis()) throw new ApiError(422, "The code has expired.");
        if (!MessageDigest.isEqual(c.code.getBytes(StandardCharsets.UTF_8), String.valueOf(code).getBytes(StandardCharsets.UTF_8))) {
            throw new ApiError(422, "The code is not valid.");
        }
        if (consume) codes.remove(purpose + "|" + email);
    }

    private static void requirePassword(JsonObject body) {
        String password = body.get("password").getAsString();
        if (!password.equals(field(body, "password_confirmation") == null ? null : body.get("password_confirmation").getAsString())) {
            throw new ApiError(422, "The password confirmation does not match.");
        }
        if (password.length() < 6) throw new ApiError(422, "The password must be at least 6 characters.");
    }

    /** A sign-up waits for the code mailed to its email; a taken email is refused. */
    private JsonObject register(Request r) {
        JsonObject body = body(r);
        require(body, "first_name", "last_name", "phone", "email", "password", "password_confirmation");
        requirePassword(body);
        String email = field(body, "email").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "The email must be a valid email address.");
        synchronized (this) {
            if (users.containsKey(email)) throw new ApiError(422, "The email has already been taken.");
            JsonObject user = new JsonObject();
            user.addProperty("id", users.size() + pendingSignUps.size() + 100);
            for (String key : new String[] {"first_name", "last_name", "phone"}) user.addProperty(key, field(body, key));
            user.addProperty("email", email);
            JsonObject premium = new JsonObject();
            premium.addProperty("is_premium", false);
            premium.add("validate_till", null);
            user.add("premium", premium);
            JsonObject refer = new JsonObject();
            refer.addProperty("code", email.replaceAll("[^a-z0-9]", "").toUpperCase(Locale.ROOT) + user.get("id").getAsInt());
            refer.addProperty("referred_count", 0);
            user.add("refer", refer);
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            pendingSignUps.put(email, new Pending(user, new Credential(salt, hash(body.get("password").getAsString(), salt))));
            mailCode("register", email);
        }
        return ok(null, "We sent a code to " + email + ".");
    }

    /** The right code turns the sign-up into an account and logs it in. */
    private JsonObject registerVerify(Request r) {
        JsonObject body = body(r);
        require(body, "email", "code");
        String email = field(body, "email").toLowerCase(Locale.ROOT);
        synchronized (this) {
            Pending pending = pendingSignUps.get(email);
            if (pending == null) throw new ApiError(404, "No sign-up is waiting for this email.");
            checkCode("register", email, field(body, "code"), true);
            pendingSignUps.remove(email);
            users.put(email, pending.user);
            credentials.put(email, pending.credential);
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", issueToken(email, ttl("token_ttl_seconds", 3600)));
        out.add("user", user(email));
        return ok(out, "Your account is ready.");
    }

    /** A new code for a sign-up that waits. */
    private JsonObject resendCode(Request r) {
        JsonObject body = body(r);
        require(body, "email");
        String email = field(body, "email").toLowerCase(Locale.ROOT);
        synchronized (this) {
            if (!pendingSignUps.containsKey(email)) throw new ApiError(404, "No sign-up is waiting for this email.");
            mailCode("register", email);
        }
        return ok(null, "We sent a new code.");
    }

    private JsonObject forgotPassword(Request r) {
        JsonObject body = body(r);
        require(body, "email");
        String email = field(body, "email").toLowerCase(Locale.ROOT);
        synchronized (this) {
            if (!users.containsKey(email)) throw new ApiError(404, "We can't find a user with that email address.");
            mailCode("reset", email);
        }
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        return ok(out, "We sent a code to " + email + ".");
    }

    /** Checks a reset code; it stays valid for the new password that follows. */
    private JsonObject verifyReset(Request r) {
        JsonObject body = body(r);
        require(body, "email", "code");
        checkCode("reset", field(body, "email").toLowerCase(Locale.ROOT), field(body, "code"), false);
        return ok(null, "The code is valid.");
    }

    /** The new password, authorised by the reset code, which is then used up. */
    private JsonObject resetPassword(Request r) {
        JsonObject body = body(r);
        require(body, "email", "code", "password", "password_confirmation");
        requirePassword(body);
        String email = field(body, "email").toLowerCase(Locale.ROOT);
        synchronized (this) {
            checkCode("reset", email, field(body, "code"), true);
            byte[] salt = new byte[16];
            RANDOM.nextBytes(salt);
            credentials.put(email, new Credential(salt, hash(body.get("password").getAsString(), salt)));
        }
        return ok(null, "Your password was reset.");
    }

    /** A Google account logs in the user with its email, who is made on the first login. */
    private JsonObject socialLogin(Request r) {
        JsonObject body = body(r);
        require(body, "provider");
        JsonObject account = body.has("provider_user") && body.get("provider_user").isJsonObject() ? body.getAsJsonObject("provider_user") : new JsonObject();
        require(account, "id", "email");
        String email = field(account, "email").toLowerCase(Locale.ROOT);
        synchronized (this) {
            if (!users.containsKey(email)) {
                JsonObject user = new JsonObject();
                user.addProperty("id", users.size() + pendingSignUps.size() + 100);
                String name = field(account, "name") == null ? email : field(account, "name");
                int space = name.indexOf(' ');
                user.addProperty("first_name", space < 0 ? name : name.substring(0, space));
                user.addProperty("last_name", space < 0 ? "" : name.substring(space + 1));
                user.addProperty("email", email);
                user.add("avatar", account.get("avatar"));
                JsonObject premium = new JsonObject();
                premium.addProperty("is_premium", false);
                premium.add("validate_till", null);
                user.add("premium", premium);
                JsonObject refer = new JsonObject();
                refer.addProperty("code", "G" + field(account, "id"));
                refer.addProperty("referred_count", 0);
                user.add("refer", refer);
                users.put(email, user);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("token", issueToken(email, ttl("token_ttl_seconds", 3600)));
        out.add("user", user(email));
        return ok(out, "Logged in.");
    }

    // ---- the D line (d/...): data in headers, an HMAC token, encrypted server configs ----

    private static final DateTimeFormatter ISO_MILLIS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** The device id of a D call's "Authorization: Bearer <device id>:<epoch seconds>:<hex HMAC-SHA256 of the
     *  first two under d_api_key>"; 401 when it is missing or malformed, the HMAC is wrong, the time is more
     *  than 300 s off, or a device-id header names another device. */
    private String dDevice(Request r) {
        String auth = r.headers.getFirst("Authorization");
        String t = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        int b = t.lastIndexOf(':');
        int a = b < 0 ? -1 : t.lastIndexOf(':', b - 1);
        if (a <= 0) throw new ApiError(401, UNAUTHENTICATED);
        String device = t.substring(0, a);
        long at;
        try {
            at = Long.parseLong(t.substring(a + 1, b));
        } catch (NumberFormatException e) {
            throw new ApiError(401, UNAUTHENTICATED);
        }
        long now = Instant.now().getEpochSecond();
        byte[] want = hmacHex(data.get("d_api_key").getAsString(), t.substring(0, b)).getBytes(StandardCharsets.UTF_8);
        String header = r.headers.getFirst("device-id");
        if (!MessageDigest.isEqual(want, t.substring(b + 1).getBytes(StandardCharsets.UTF_8)) || at < now - 300 || at > now + 300
                || header != null && !header.equals(device)) {
            throw new ApiError(401, UNAUTHENTICATED);
        }
        return device;
    }

    private static String hmacHex(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks a D call (dDevice) and gathers the headers among names, device-id being the token's; the first
     *  `required` names must be there (422 otherwise). With a kind, what came in is recorded under it. */
    private JsonObject dHeaders(Request r, String kind, int required, String... names) {
        String device = dDevice(r);
        JsonObject h = new JsonObject();
        for (String name : names) {
            String value = name.equals("device-id") ? device : r.headers.getFirst(name);
            if (value != null) h.addProperty(name, value);
        }
        require(h, Arrays.copyOf(names, required));
        if (kind != null) record(kind, h);
        return h;
    }

    /** The D line's user of a device, made on its first call from the template d.User: a new refer code, created now. */
    private synchronized JsonObject deviceUser(String deviceId) {
        return deviceUsers.computeIfAbsent(deviceId, k -> {
            JsonObject user = data.getAsJsonObject("d").getAsJsonObject("User").deepCopy();
            user.addProperty("refer_code", String.format("%08X", RANDOM.nextInt()));
            user.addProperty("createdAt", ISO_MILLIS.format(Instant.now()));
            return user;
        });
    }

    /** {"status": status, "error": false or the message, "message": message}, as the app reads D answers. */
    private static JsonObject dAnswer(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (status == 200) o.addProperty("error", false);
        else o.addProperty("error", message);
        o.addProperty("message", message);
        return o;
    }

    /** Sets the device user's fields from the headers h, given as pairs (field, header name), and answers status 200. */
    private JsonObject dUpdate(JsonObject h, String... pairs) {
        synchronized (this) {
            JsonObject user = deviceUser(h.get("device-id").getAsString());
            for (int i = 0; i < pairs.length; i += 2) user.add(pairs[i], h.get(pairs[i + 1]));
        }
        return dAnswer(200, "Saved.");
    }

    private JsonObject submitNameEmail(Request r) {
        JsonObject h = dHeaders(r, "nameEmail", 3, "device-id", "name", "email");
        if (!field(h, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, dAnswer(400, "The email must be a valid email address."));
        }
        return dUpdate(h, "name", "name", "email", "email");
    }

    /** Base64 of a random 16-byte IV and the AES/CBC/PKCS5Padding cipher text of plain, under the AES-256 key SHA-256(key). */
    private static String encrypt(String plain, String key) {
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
            byte[] text = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + text.length);
            System.arraycopy(text, 0, out, iv.length, text.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the servers d[name] with the fields secret encrypted under key: a list of lines is sent as one
     *  text, an object as JSON; V2Ray's "configs" become config1..config5, taking them in turn. */
    private JsonArray dServers(String name, String key, String... secret) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("d").getAsJsonArray(name)) {
            JsonObject server = e.getAsJsonObject().deepCopy();
            JsonElement configs = server.remove("configs");
            JsonArray list = configs == null ? new JsonArray() : configs.getAsJsonArray();
            for (int i = 0; !list.isEmpty() && i < 5; i++) server.add("config" + (i + 1), list.get(i % list.size()));
            for (String field : secret) {
                JsonElement v = server.get(field);
                StringBuilder text = new StringBuilder();
                if (v.isJsonArray()) v.getAsJsonArray().forEach(line -> text.append(line.getAsString()).append('\n'));
                else text.append(v.isJsonObject() ? GSON.toJson(v) : v.getAsString());
                server.addProperty(field, encrypt(text.toString(), key));
            }
            out.add(server);
        }
        return out;
    }

    /** Everything the app keeps from the D line: the device's user, the servers (configs encrypted under the answer's
     *  randomKey), settings, app update, ads, notifications, billing, languages, the device's manual payments, more apps. */
    private JsonObject appData(Request r) {
        String device = dHeaders(r, null, 1, "device-id").get("device-id").getAsString();
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String key = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        JsonObject d = data.getAsJsonObject("d");
        JsonObject out = new JsonObject();
        out.addProperty("randomKey", key);
        synchronized (this) {
            out.add("User", deviceUser(device).deepCopy());
        }
        out.add("OpenVpnServers", dServers("OpenVpnServers", key, "udp_config", "tcp_config"));
        out.add("OpenConnectServers", dServers("OpenConnectServers", key, "ip_port", "username", "password"));
        out.add("V2rayServers", dServers("V2rayServers", key, "config1", "config2", "config3", "config4", "config5"));
        synchronized (this) {
            for (String part : new String[] {"Settings", "AppUpdate", "AdmobAds", "AppNotifications", "CustomAds", "GoogleBilling",
                    "Languages", "ManualPaymentHistory", "ManualPaymentMethods", "MoreApps"}) {
                out.add(part, d.get(part).deepCopy());
            }
        }
        JsonArray mine = new JsonArray();
        for (JsonElement p : out.getAsJsonArray("ManualPaymentHistory")) {
            if (device.equals(field(p.getAsJsonObject(), "device_id"))) mine.add(p);
        }
        out.add("ManualPaymentHistory", mine);
        return out;
    }

    // ---- the D line's payments, coupons, referrals and web pages ----

    private static final DateTimeFormatter COUPON_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Map<String, JsonObject> bkashPayments = new HashMap<>(); // paymentID -> bKash payment
    private final Set<String> bkashTokens = new HashSet<>();              // granted bKash id tokens
    private final Set<String> usedPayments = new HashSet<>();             // payment methods that activated premium

    private void dPaymentRoutes() {
        route("POST", "d/activatePremium", this::activatePremium);
        route("POST", "d/queryCoupon", this::queryCoupon);
        route("POST", "d/claimCoupon", this::claimCoupon);
        route("POST", "d/submitReferData", this::submitReferData);
        route("POST", "d/withdrawRefer", this::withdrawRefer);
        route("POST", "d/submitManualPaymentRequest", this::submitManualPayment);
        route("POST", "bkash/tokenized/checkout/token/grant", this::bkashGrant);
        route("POST", "bkash/tokenized/checkout/create", this::bkashCreate);
        route("POST", "bkash/tokenized/checkout/execute", this::bkashExecute);
        route("POST", "bkash/tokenized/checkout/payment/status", r -> {
            synchronized (this) {
                return bkashAnswer(bkashPayment(r));
            }
        });
    }

    /** For tests only: the payer approves the bKash payment paymentId on its page; without this the page answers cancelled. */
    public synchronized void approveBkashPayment(String paymentId) {
        JsonObject p = bkashPayments.get(paymentId);
        if (p == null) throw new IllegalArgumentException("unknown payment " + paymentId);
        p.addProperty("approved", true);
    }

    /** For tests only: approves the manual payment with transaction id trxId; its device is premium for its days. */
    public synchronized void approveManualPayment(String trxId) {
        for (JsonElement e : data.getAsJsonObject("d").getAsJsonArray("ManualPaymentHistory")) {
            JsonObject p = e.getAsJsonObject();
            if (trxId.equals(field(p, "transaction_id")) && "verifying".equals(field(p, "status"))) {
                p.addProperty("status", "approved");
                p.addProperty("message", "Your payment was verified; premium is active.");
                grantPremium(field(p, "device_id"), Long.parseLong(field(p, "days")), "Manual_" + field(p, "method_name"));
                return;
            }
        }
        throw new IllegalArgumentException("no manual payment waiting with " + trxId);
    }

    /** For tests only: the refer code of a device's D line user (made on its first use). */
    public synchronized String referCode(String deviceId) {
        return field(deviceUser(deviceId), "refer_code");
    }

    private synchronized void grantPremium(String device, long days, String method) {
        JsonObject user = deviceUser(device);
        Instant now = Instant.now();
        user.addProperty("is_premium", true);
        user.addProperty("premium_buy_time", ISO_MILLIS.format(now));
        user.addProperty("premium_end_time", ISO_MILLIS.format(now.plusSeconds(days * 86400)));
        user.addProperty("payment_method", method);
    }

    private synchronized boolean devicePremium(String device) {
        JsonObject user = deviceUser(device);
        try {
            return user.get("is_premium").getAsBoolean() && Instant.parse(field(user, "premium_end_time")).isAfter(Instant.now());
        } catch (RuntimeException e) {
            return user.get("is_premium").getAsBoolean();
        }
    }

    /** The GoogleBilling plan of that many days, or null. */
    private JsonObject dPlan(String days) {
        for (JsonElement e : data.getAsJsonObject("d").getAsJsonArray("GoogleBilling")) {
            if (e.getAsJsonObject().get("day_count").getAsString().equals(days)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject premiumAnswer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    /** Premium after a payment this server saw completed, once: "BkashAutomated_<trxID>" of a completed bKash payment of
     *  the price in taka (usd x usdbd) of the plan of that many days. Others (Razorpay's) cannot be checked here: refused. */
    private JsonObject activatePremium(Request r) {
        JsonObject h = dHeaders(r, "activatePremium", 3, "payment-method", "days", "device-id");
        String method = field(h, "payment-method");
        JsonObject plan = dPlan(field(h, "days"));
        synchronized (this) {
            JsonObject paid = null;
            for (JsonObject p : bkashPayments.values()) {
                if (method.equals("BkashAutomated_" + field(p, "trxID")) && "Completed".equals(field(p, "transactionStatus"))) paid = p;
            }
            if (paid == null || plan == null || usedPayments.contains(method) || !field(paid, "amount").equals(String.format(Locale.US,
                    "%.2f", Float.parseFloat(field(plan, "usd")) * Float.parseFloat(field(plan, "usdbd"))))) {
                throw new ApiError(402, premiumAnswer(false, "No completed payment matches."));
            }
            usedPayments.add(method);
            grantPremium(field(h, "device-id"), Long.parseLong(field(h, "days")), method);
        }
        return premiumAnswer(true, "Premium activated.");
    }

    private synchronized JsonObject coupon(String code) {
        for (JsonElement e : data.getAsJsonObject("d").getAsJsonArray("Coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code)
                    && LocalDateTime.parse(field(c, "expire_date"), COUPON_TIME).isAfter(LocalDateTime.now(ZoneOffset.UTC))) return c;
        }
        return null;
    }

    /** A coupon that exists and has not expired (status 200 with it; device_ids names only the asking device), else 404. */
    private JsonObject queryCoupon(Request r) {
        JsonObject h = dHeaders(r, null, 1, "code", "device-id");
        synchronized (this) {
            JsonObject c = coupon(field(h, "code"));
            if (c == null) throw new ApiError(404, dAnswer(404, "Invalid or expired coupon code!"));
            JsonObject out = dAnswer(200, "Coupon found.");
            out.add("data", c.deepCopy());
            JsonArray mine = new JsonArray();
            if (c.getAsJsonArray("device_ids").contains(h.get("device-id"))) mine.add(h.get("device-id"));
            out.getAsJsonObject("data").add("device_ids", mine);
            return out;
        }
    }

    /** Claims a coupon: premium for its days. Refused when it is unknown or expired, the device is premium or used it
     *  already, or its uses are taken (one for a single-use coupon). */
    private JsonObject claimCoupon(Request r) {
        JsonObject h = dHeaders(r, "coupon", 2, "device-id", "code");
        String device = field(h, "device-id");
        synchronized (this) {
            JsonObject c = coupon(field(h, "code"));
            String refused = c == null ? "Invalid or expired coupon code!"
                    : devicePremium(device) ? "Cannot claim as there is subscription already running!"
                    : c.getAsJsonArray("device_ids").contains(h.get("device-id")) ? "You have already used this coupon!"
                    : c.get("total_used").getAsInt() >= ("single".equals(field(c, "single_or_multi_use")) ? 1 : c.get("total_use").getAsInt())
                    ? "This coupon has been used up!" : null;
            if (refused != null) throw new ApiError(c == null ? 404 : 409, dAnswer(c == null ? 404 : 409, refused));
            c.addProperty("total_used", String.valueOf(c.get("total_used").getAsInt() + 1));
            c.getAsJsonArray("device_ids").add(device);
            c.addProperty("last_used_date", LocalDateTime.now(ZoneOffset.UTC).format(COUPON_TIME));
            grantPremium(device, c.get("day_premium").getAsLong(), "Coupon_" + c.get("code").getAsString());
        }
        return dAnswer(200, "Premium activated!");
    }

    /** The device was referred by the owner of refer-code, who counts one more; unknown codes, one's own code and a
     *  second referral are refused. */
    private JsonObject submitReferData(Request r) {
        JsonObject h = dHeaders(r, "refer", 2, "refer-code", "device-id");
        String code = field(h, "refer-code");
        synchronized (this) {
            JsonObject me = deviceUser(field(h, "device-id"));
            JsonObject owner = null;
            for (JsonObject u : deviceUsers.values()) {
                if (code.equalsIgnoreCase(field(u, "refer_code"))) owner = u;
            }
            String referer = field(me, "referer");
            String refused = owner == me ? "You can't use your own refer code!"
                    : referer != null && !referer.equals("null") ? "You have already used a refer code!"
                    : owner == null ? "This refer code does not exist!" : null;
            if (refused != null) throw new ApiError(400, dAnswer(400, refused));
            me.addProperty("referer", code);
            owner.addProperty("total_refer", String.valueOf(Integer.parseInt(field(owner, "total_refer")) + 1));
            owner.addProperty("last_refer", ISO_MILLIS.format(Instant.now()));
        }
        return dAnswer(200, "Refer Success!");
    }

    /** Trades ReferWithdraw.refers referrals for ReferWithdraw.days of premium; refused below that count or while premium. */
    private JsonObject withdrawRefer(Request r) {
        String device = field(dHeaders(r, "withdraw", 1, "device-id"), "device-id");
        JsonObject rule = data.getAsJsonObject("d").getAsJsonObject("ReferWithdraw");
        int need = rule.get("refers").getAsInt();
        synchronized (this) {
            JsonObject me = deviceUser(device);
            int total = Integer.parseInt(field(me, "total_refer"));
            if (devicePremium(device)) throw new ApiError(409, dAnswer(409, "Cannot withdraw while premium is running!"));
            if (total < need) throw new ApiError(400, dAnswer(400, "A minimum of " + need + " referrals is required to withdraw!"));
            me.addProperty("total_refer", String.valueOf(total - need));
            me.addProperty("total_refer_claim", String.valueOf(Integer.parseInt(field(me, "total_refer_claim")) + need));
            grantPremium(device, rule.get("days").getAsLong(), "Refer");
            JsonObject out = dAnswer(200, "Withdraw successful, premium activated!");
            out.add("data", me.deepCopy());
            return out;
        }
    }

    /** A manual payment (method id, sender's number, transaction id, plan days), kept "verifying" in ManualPaymentHistory
     *  until a test approves it; an unknown method or plan and a transaction id sent before are refused. */
    private JsonObject submitManualPayment(Request r) {
        JsonObject h = dHeaders(r, null, 5, "device-id", "id", "number", "trx-id", "days");
        JsonObject d = data.getAsJsonObject("d");
        synchronized (this) {
            JsonObject method = null;
            for (JsonElement e : d.getAsJsonArray("ManualPaymentMethods")) {
                if (field(h, "id").equals(field(e.getAsJsonObject(), "_id"))) method = e.getAsJsonObject();
            }
            if (method == null || dPlan(field(h, "days")) == null) throw new ApiError(422, dAnswer(422, "Unknown payment method or plan."));
            JsonArray history = d.getAsJsonArray("ManualPaymentHistory");
            for (JsonElement e : history) {
                if (field(h, "trx-id").equalsIgnoreCase(field(e.getAsJsonObject(), "transaction_id"))) {
                    throw new ApiError(409, dAnswer(409, "This transaction id was already sent."));
                }
            }
            JsonObject p = new JsonObject();
            p.add("method_name", method.get("method_name"));
            p.add("method_credential", method.get("credential"));
            p.add("transaction_id", h.get("trx-id"));
            p.add("sender_credential", h.get("number"));
            p.add("device_id", h.get("device-id"));
            p.add("days", h.get("days"));
            p.addProperty("status", "verifying");
            p.addProperty("message", "Your payment will be verified soon.");
            history.add(p);
        }
        return dAnswer(200, "Payment submitted; it is pending verification.");
    }

    /** bKash's grant token: the app key and secret in the body, username and password in headers, as the settings give them. */
    private JsonObject bkashGrant(Request r) {
        JsonObject body = body(r);
        JsonObject b = data.getAsJsonObject("d").getAsJsonObject("Settings").getAsJsonObject("bkash");
        JsonObject out = new JsonObject();
        if (!(field(b, "sandboxAppKey").equals(field(body, "app_key")) && field(b, "sandboxAppSecret").equals(field(body, "app_secret"))
                && field(b, "sandboxAppUsername").equals(r.headers.getFirst("username"))
                && field(b, "sandboxAppPassword").equals(r.headers.getFirst("password")))) {
            out.addProperty("statusCode", "2001");
            out.addProperty("statusMessage", "Invalid App Key or credentials");
            return out;
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        synchronized (this) {
            bkashTokens.add(token);
        }
        // The token is announced with expires_in 3600 but stays in bkashTokens while the server
        // runs, so it never lapses here as bKash's id_token does; no refresh_token is given
        // either.
        out.addProperty("statusCode", "0000");
        out.addProperty("statusMessage", "Successful");
        out.addProperty("id_token", token);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        return out;
    }

    /** The body of a bKash call that carries a granted token (Authorization) and the app key (X-APP-Key); 401 otherwise. */
    private synchronized JsonObject bkashBody(Request r) {
        if (!bkashTokens.contains(String.valueOf(r.headers.getFirst("Authorization"))) || !data.getAsJsonObject("d").getAsJsonObject("Settings")
                .getAsJsonObject("bkash").get("sandboxAppKey").getAsString().equals(r.headers.getFirst("X-APP-Key"))) {
            throw new ApiError(401, UNAUTHENTICATED);
        }
        return body(r);
    }

    private synchronized JsonObject bkashPayment(Request r) {
        JsonObject p = bkashPayments.get(field(bkashBody(r), "paymentID"));
        if (p == null) throw new ApiError(404, "Payment not found.");
        return p;
    }

    private static JsonObject bkashAnswer(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("approved");
        out.addProperty("statusCode", "0000");
        out.addProperty("statusMessage", "Successful");
        return out;
    }

    /** A payment, "Initiated", with the page (bkashURL) where the payer approves or cancels it. */
    private JsonObject bkashCreate(Request r) {
        JsonObject body = bkashBody(r);
        require(body, "amount", "currency", "intent", "callbackURL");
        byte[] bytes = new byte[8];
        RANDOM.nextBytes(bytes);
        String id = "TR" + HexFormat.of().formatHex(bytes).toUpperCase(Locale.ROOT);
        JsonObject p = new JsonObject();
        p.addProperty("paymentID", id);
        p.addProperty("bkashURL", baseUrl() + "bkash/checkout?paymentID=" + id);
        for (String key : new String[] {"callbackURL", "amount", "currency", "intent", "merchantInvoiceNumber"}) p.add(key, body.get(key));
        p.addProperty("transactionStatus", "Initiated");
        synchronized (this) {
            bkashPayments.put(id, p);
            return bkashAnswer(p);
        }
    }

    /** Completes an approved payment with a transaction id; any other is refused. */
    private JsonObject bkashExecute(Request r) {
        synchronized (this) {
            JsonObject p = bkashPayment(r);
            if (!p.has("approved") || !"Initiated".equals(field(p, "transactionStatus"))) throw new ApiError(400, "Invalid payment state.");
            byte[] bytes = new byte[5];
            RANDOM.nextBytes(bytes);
            p.addProperty("transactionStatus", "Completed");
            p.addProperty("trxID", HexFormat.of().formatHex(bytes).toUpperCase(Locale.ROOT));
            return bkashAnswer(p);
        }
    }

    /** Web pages: the bKash payment page sends the payer on to the payment's callbackURL with status=success when a test
     *  approved it, else with status=cancel (the payment is then Canceled); the callback page; and the DOMAIN pages
     *  privacy-policy, refund and terms from d.Pages, dark with ?theme=black. */
    private void pageContexts(HttpServer server) {
        server.createContext("/bkash/checkout", ex -> {
            String status;
            String to;
            synchronized (this) {
                JsonObject p = bkashPayments.get(query(ex.getRequestURI().getRawQuery()).get("paymentID"));
                if (p == null) {
                    page(ex, 404, "bKash", "Payment not found.");
                    return;
                }
                // No payer is asked for anything. Without a test's approveBkashPayment call the
                // redirect always carries status=cancel, so the failure status that bKash can also
                // send to the callback never occurs here.
                status = p.has("approved") ? "success" : "cancel";
                if (!p.has("approved") && "Initiated".equals(field(p, "transactionStatus"))) p.addProperty("transactionStatus", "Canceled");
                to = field(p, "callbackURL") + "?paymentID=" + field(p, "paymentID") + "&status=" + status;
            }
            ex.getResponseHeaders().set("Location", to);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/bkash/callback", ex -> page(ex, 200, "bKash",
                "success".equals(query(ex.getRequestURI().getRawQuery()).get("status")) ? "Payment approved." : "Payment cancelled."));
        for (String name : new String[] {"privacy-policy", "refund", "terms"}) {
            server.createContext("/" + name, ex -> {
                JsonArray text = data.getAsJsonObject("d").getAsJsonObject("Pages").getAsJsonArray(name);
                page(ex, 200, text.get(0).getAsString(), text.get(1).getAsString());
            });
        }
    }

    private static void page(HttpExchange ex, int status, String title, String text) throws IOException {
        String style = "black".equals(query(ex.getRequestURI().getRawQuery()).get("theme")) ? " style=\"background:#000;color:#fff\"" : "";
        byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body" + style + "><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the S line (s/): JSON calls, each with a JWT of the device id ----

    private final Map<String, JsonObject> sUsers = new HashMap<>();  // device id -> the S line's user
    private final Map<String, Double> sQuota = new HashMap<>();      // device id -> daily free bandwidth in MB

    private void sRoutes() {
        route("GET", "s/home/dashboard", this::sDashboard);
        route("POST", "s/profile/update", this::sProfileUpdate);
        route("POST", "s/feedback/submit", this::sFeedback);
        route("GET", "s/feedback/history", r -> sOk(null, sMine("feedback", sDevice(r))));
        sChatRoute();
        route("POST", "s/billing/manual-payment", this::sManualPayment);
        route("POST", "s/billing/verify-subscription", r -> {
            synchronized (this) {
                return sOk(null, sUser(sDevice(r)).deepCopy());
            }
        });
        // Shaped like ipinfo.io's answer, but the place comes from the fixed ip_location data and
        // org is a fixed AS number put before that data's isp, where ipinfo.io looks up the
        // caller's address. ip is the loopback client address, and fields ipinfo.io also gives,
        // such as postal and timezone, are left out.
        route("GET", "ipinfo/json", r -> {
            JsonObject loc = data.getAsJsonObject("ip_location");
            JsonObject out = new JsonObject();
            out.addProperty("ip", r.ip);
            out.add("city", loc.get("city"));
            out.add("region", loc.get("regionName"));
            out.add("country", loc.get("countryCode"));
            out.addProperty("loc", loc.get("lat").getAsString() + "," + loc.get("lon").getAsString());
            out.addProperty("org", "AS64500 " + loc.get("isp").getAsString());
            return out;
        });
    }

    /** The S support chat (s/ai/chat): answers a question with the FAQ that shares the most words with it. */
    private void sChatRoute() {
        route("POST", "s/ai/chat", r -> {
            sDevice(r);
            String question = field(body(r), "message");
            if (question == null) throw sRefused(422, "The message field is required.");
            Set<String> words = new HashSet<>(List.of(question.toLowerCase().split("\\W+")));
            String answer = "I have no answer to that yet. Please write to our support by email.";
            int best = 0;
            for (JsonElement e : data.getAsJsonArray("faqs")) {
                JsonObject faq = e.getAsJsonObject();
                int shared = 0;
                for (String w : faq.get("question").getAsString().toLowerCase().split("\\W+")) {
                    if (w.length() > 2 && words.contains(w)) shared++;
                }
                if (shared > best) {
                    best = shared;
                    answer = faq.get("answer").getAsString();
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("answer", answer);
            return sOk(null, out);
        });
    }

    /** For tests only: makes the S line's user of a device premium on plan from buyTime to endTime, or ends it (null plan). */
    public synchronized void setSPremium(String deviceId, String plan, String buyTime, String endTime) {
        JsonObject user = sUser(deviceId);
        user.addProperty("is_premium", plan != null);
        user.addProperty("plan", plan == null ? "" : plan);
        user.addProperty("premium_buy_time", plan == null ? "" : buyTime);
        user.addProperty("premium_end_time", plan == null ? "" : endTime);
    }

    /** For tests only: the daily free bandwidth (MB) of a device. */
    public synchronized void setSQuota(String deviceId, double dailyLimitMb) {
        sQuota.put(deviceId, dailyLimitMb);
    }

    private JsonObject sUser(String device) {
        return sUsers.computeIfAbsent(device, d -> {
            JsonObject user = data.getAsJsonObject("s").getAsJsonObject("user").deepCopy();
            user.addProperty("device_id", d);
            user.addProperty("created_at", LocalDate.now(ZoneOffset.UTC).toString());
            return user;
        });
    }

    /** The device id of a call whose JWT (HS256 under s.jwt_secret, not expired) names the device-id header. */
    private String sDevice(Request r) {
        String device = r.headers.getFirst("device-id");
        String[] parts = r.token == null ? new String[0] : r.token.split("\\.");
        if (device == null || device.isBlank() || parts.length != 3) throw new ApiError(401, UNAUTHENTICATED);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(data.getAsJsonObject("s").get("jwt_secret").getAsString()
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sign = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            byte[] given = Base64.getUrlDecoder().decode(parts[2]);
            JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (!MessageDigest.isEqual(sign, given) || payload.get("exp").getAsLong() < Instant.now().getEpochSecond()
                    || !device.equals(field(payload, "deviceid"))) {
                throw new ApiError(401, UNAUTHENTICATED);
            }
        } catch (GeneralSecurityException | RuntimeException e) {
            if (e instanceof ApiError a) throw a;
            throw new ApiError(401, UNAUTHENTICATED);
        }
        return device;
    }

    private static JsonObject sOk(String message, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (message != null) o.addProperty("message", message);
        o.add("data", payload);
        return o;
    }

    private static ApiError sRefused(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return new ApiError(status, o);
    }

    private JsonObject sDashboard(Request r) {
        String device = sDevice(r);
        JsonObject s = data.getAsJsonObject("s");
        JsonObject out = new JsonObject();
        synchronized (this) {
            out.add("user", sUser(device).deepCopy());
            JsonObject bandwidth = s.getAsJsonObject("bandwidth").deepCopy();
            if (sQuota.containsKey(device)) bandwidth.addProperty("daily_limit_mb", sQuota.get(device));
            out.add("bandwidth", bandwidth);
        }
        JsonObject loc = data.getAsJsonObject("ip_location");
        JsonObject location = new JsonObject();
        location.addProperty("ip", r.ip);
        location.add("country", loc.get("country"));
        location.add("country_code", loc.get("countryCode"));
        location.add("city", loc.get("city"));
        out.add("location", location);
        for (String part : new String[] {"v2ray", "openvpn"}) {
            JsonArray servers = new JsonArray();
            for (JsonElement e : s.getAsJsonArray(part)) {
                JsonObject server = e.getAsJsonObject().deepCopy();
                JsonElement config = server.get("config");
                if (config.isJsonArray()) {
                    List<String> lines = new ArrayList<>();
                    for (JsonElement line : config.getAsJsonArray()) lines.add(line.getAsString());
                    server.addProperty("config", String.join("\n", lines));
                } else {
                    server.addProperty("config", GSON.toJson(config));
                }
                servers.add(server);
            }
            out.add(part, servers);
        }
        for (String part : new String[] {"admob", "products", "excluded_apps", "manual_gateways"}) out.add(part, s.get(part).deepCopy());
        return sOk(null, out);
    }

    private JsonObject sProfileUpdate(Request r) {
        String device = sDevice(r);
        JsonObject b = body(r);
        String name = field(b, "name");
        String email = field(b, "email");
        if (name == null) throw sRefused(422, "The name field is required.");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw sRefused(422, "The email must be a valid email address.");
        synchronized (this) {
            JsonObject user = sUser(device);
            user.addProperty("name", name);
            user.addProperty("email", email == null ? "" : email);
            return sOk("Profile updated.", user.deepCopy());
        }
    }

    private JsonObject sFeedback(Request r) {
        String device = sDevice(r);
        JsonObject b = body(r);
        if (field(b, "message") == null) throw sRefused(422, "The message field is required.");
        JsonObject item = new JsonObject();
        for (String key : new String[] {"type", "message", "name", "email"}) item.add(key, b.get(key));
        item.addProperty("device_id", device);
        item.addProperty("status", "pending");
        item.addProperty("created_at", Instant.now().toString());
        synchronized (this) {
            item.addProperty("_id", "fb" + (records.getOrDefault("feedback", List.of()).size() + 1));
            records.computeIfAbsent("feedback", k -> new ArrayList<>()).add(item);
        }
        return sOk("Thank you! Your request has been submitted.", item.deepCopy());
    }

    private JsonObject sManualPayment(Request r) {
        String device = sDevice(r);
        JsonObject b = body(r);
        if (field(b, "transaction_id") == null || field(b, "gateway_id") == null) {
            throw sRefused(422, "The transaction id field is required.");
        }
        JsonObject item = new JsonObject();
        for (String key : new String[] {"gateway_id", "method_name", "method_credential", "transaction_id", "amount"}) item.add(key, b.get(key));
        item.addProperty("device_id", device);
        item.addProperty("status", "pending");
        item.addProperty("created_at", Instant.now().toString());
        synchronized (this) {
            item.addProperty("id", "mp" + (records.getOrDefault("manualPayment", List.of()).size() + 1));
            records.computeIfAbsent("manualPayment", k -> new ArrayList<>()).add(item);
        }
        return sOk("Payment submitted. It will be verified soon.", item.deepCopy());
    }

    private synchronized JsonArray sMine(String kind, String device) {
        JsonArray mine = new JsonArray();
        for (JsonObject o : records.getOrDefault(kind, List.of())) {
            if (device.equals(field(o, "device_id"))) mine.add(o.deepCopy());
        }
        return mine;
    }
}

// Stand-in for the app's backend server (the real one can't be had here): a small HTTP server on
// 127.0.0.1 speaking the app's protocol. A request is a POST of {"<field>": AES/CBC/PKCS5 Base64 of
// the model's JSON}; the answer is {"data": the same encryption of the answer's JSON}. State lives
// in memory, seeded from data.json; every answer is computed from the request and that state.
// GET serves the files that answers name (images, feeds, pages): data names them by relative
// path, and answers carry them absolute, made from the request's Host header.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Server {
    /** One call: the decrypted request, the path, the caller's credentials and this server's base URL as called. */
    public static final class Call {
        public final String path, base;
        public final JsonObject body;
        public final String userCode;

        Call(String path, String base, JsonObject body, String userCode) {
            this.path = path;
            this.base = base;
            this.body = body;
            this.userCode = userCode;
        }

        public String str(String key) {
            for (Entry<String, JsonElement> e : body.entrySet())
                if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            return "";
        }
    }

    /** Thrown by a route to answer with an HTTP status and no body. */
    public static final class Status extends RuntimeException {
        final int code;

        public Status(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }

    /** A file served over GET: its content type and bytes. */
    public record Page(String type, byte[] body) {
    }

    final Gson gson = new Gson();
    public final JsonObject state;
    final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();
    final Map<String, BiFunction<String, String, Page>> files = new LinkedHashMap<>();
    final Map<String, Function<Call, Object>> plainRoutes = new LinkedHashMap<>();
    final byte[] key, iv;
    HttpServer http;

    public Server(Path data, String key, String iv) throws IOException {
        this.state = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        try (java.util.stream.Stream<Path> more = Files.list(data.getParent())) { // data-<area>.json beside it add their keys
            for (Path p : (Iterable<Path>) more.filter(p -> p.getFileName().toString().matches("data-.+\\.json")).sorted()::iterator)
                JsonParser.parseString(Files.readString(p)).getAsJsonObject().entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        }
        this.key = padded(key, 32);
        this.iv = padded(iv, 16);
        Routes.register(this);
    }

    public void route(String path, Function<Call, Object> handler) {
        routes.put(path.toLowerCase(), handler);
    }

    /** A path spoken in plain JSON both ways (no encryption, no wrapping), as the consumer service and the older screens.
     * A path may have both kinds: a request that is not the app's encrypted envelope takes the plain one. */
    public void routePlain(String path, Function<Call, Object> handler) {
        plainRoutes.put(path.toLowerCase(), handler);
    }

    /** Serves GET under a path prefix ("img/"): the handler gets the rest of the path (with "?query" when given) and the base URL; null is 404.
     * Areas may share a prefix ("doc/"): the handler registered last answers first, then the earlier ones. */
    public void get(String prefix, BiFunction<String, String, Page> handler) {
        files.merge(prefix, handler, (earlier, later) -> (rest, base) -> {
            Page page = later.apply(rest, base);
            return page != null ? page : earlier.apply(rest, base);
        });
    }

    /** The answer of an encrypted route to a body, as the user of the code calls it (the older screens' paths hand on to them). */
    public JsonObject call(String path, String base, JsonObject body, String userCode) {
        return (JsonObject) routes.get(path).apply(new Call(path, base, body, userCode));
    }

    /** The OTP last issued to a mobile number for a purpose (APP_LOGIN, PASSWORD_RESET, USER_REG...), or null. */
    public String lastOtp(String mobile, String purpose) {
        JsonElement otp = state.has("otps") ? state.getAsJsonObject("otps").get(mobile + "/" + purpose) : null;
        return otp == null ? null : otp.getAsJsonObject().get("otp").getAsString();
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void log(String line) {
        System.out.println("[server] " + line);
    }

    void handle(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/+", ""), path = name.toLowerCase();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/", type = "application/json", query = ex.getRequestURI().getRawQuery();
        int status = 200;
        byte[] out = new byte[0];
        try (InputStream in = ex.getRequestBody()) {
            if (ex.getRequestMethod().equals("GET")) {
                Page page = null;
                for (Entry<String, BiFunction<String, String, Page>> e : files.entrySet())
                    if (name.startsWith(e.getKey())) page = e.getValue().apply(name.substring(e.getKey().length()) + (query == null ? "" : "?" + query), base);
                if (page == null) throw new Status(404);
                type = page.type();
                out = page.body();
            } else {
                String raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                boolean isPlain = plainRoutes.containsKey(path) && (!routes.containsKey(path) || !raw.isBlank() && !envelope(raw));
                Function<Call, Object> route = isPlain ? plainRoutes.get(path) : routes.get(path);
                if (route == null) throw new Status(404);
                JsonObject body = new JsonObject();
                if (!raw.isBlank()) {
                    JsonElement request = JsonParser.parseString(raw);
                    if (isPlain && request.isJsonArray()) body.add("list", request); // a plain list comes as {"list": [...]} too
                    else if (isPlain) body = request.getAsJsonObject();
                    else for (Entry<String, JsonElement> e : request.getAsJsonObject().entrySet()) { // the one encrypted field; a list comes as {"list": [...]}
                        JsonElement model = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, e.getValue().getAsString()));
                        if (model.isJsonArray()) body.add("list", model);
                        else body = model.getAsJsonObject();
                    }
                }
                Call call = new Call(path, base, body, caller(ex.getRequestHeaders().getFirst("Authorization"), isPlain));
                log(path + " " + body);
                Object result = route.apply(call);
                String answer = gson.toJson(absolute(result instanceof JsonElement ? ((JsonElement) result).deepCopy() : gson.toJsonTree(result), base));
                log(path + " -> " + answer);
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("data", crypt(Cipher.ENCRYPT_MODE, answer));
                out = (isPlain ? answer : gson.toJson(wrapped)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Status s) {
            status = s.code;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Whether a request body is the app's encrypted envelope: one string field that decrypts. */
    boolean envelope(String raw) {
        try {
            JsonObject o = JsonParser.parseString(raw).getAsJsonObject();
            return o.size() == 1 && crypt(Cipher.DECRYPT_MODE, o.entrySet().iterator().next().getValue().getAsString()) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The tree with every string that names a served file (starts with a GET prefix) made absolute. */
    JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) for (Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(absolute(f.getValue(), base));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i), base));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString())
            for (String prefix : files.keySet()) if (e.getAsString().startsWith(prefix)) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    /** The user code of a Basic "code:token" header whose token the state holds for that user; 401 for another token.
     * On a plain path a header naming no user of the state is the caller's login to another service (a middleware): no caller. */
    String caller(String authorization, boolean plain) {
        if (authorization == null) return null;
        String[] pair = new String(Base64.getDecoder().decode(authorization.replaceFirst("^Basic ", "")), StandardCharsets.UTF_8).split(":", 2);
        JsonObject user = userByCode(pair[0]);
        if (user == null && plain) return null;
        if (user == null || pair.length < 2 || !user.has("token") || !user.get("token").getAsString().equals(pair[1])) throw new Status(401);
        return pair[0];
    }

    public JsonObject userByCode(String code) {
        for (JsonElement u : state.getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userCode").getAsString().equals(code)) return u.getAsJsonObject();
        return null;
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonElement u : state.getAsJsonArray("users"))
            if (u.getAsJsonObject().get("mobileNo").getAsString().equals(mobile)) return u.getAsJsonObject();
        return null;
    }

    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    String crypt(int mode, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            if (mode == Cipher.ENCRYPT_MODE)
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Status(400);
        }
    }

    static byte[] padded(String s, int n) {
        byte[] out = new byte[n], in = s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(in, 0, out, 0, Math.min(in.length, n));
        return out;
    }

    /** Runs the stand-in on its own: java standin.Server DATA PORT KEY IV. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of(args[0]), args[2], args[3]);
        System.out.println("listening on 127.0.0.1:" + server.start(Integer.parseInt(args[1])));
    }
}

// Stand-in for the app's backend server (the real one can't be had here): a small HTTP server on
// 127.0.0.1 speaking the app's protocol. A request is a POST of {"<field>": AES/CBC/PKCS5 Base64 of
// the model's JSON}; the answer is {"data": the same encryption of the answer's JSON}. State lives
// in memory, seeded from data.json; every answer is computed from the request and that state.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Server {
    /** One call: the decrypted request, the path and the caller's credentials. */
    public static final class Call {
        public final String path;
        public final JsonObject body;
        public final String userCode;

        Call(String path, JsonObject body, String userCode) {
            this.path = path;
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

    final Gson gson = new Gson();
    public final JsonObject state;
    final Map<String, Function<Call, Object>> routes = new LinkedHashMap<>();
    final byte[] key, iv;
    HttpServer http;

    public Server(Path data, String key, String iv) throws IOException {
        this.state = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
        this.key = padded(key, 32);
        this.iv = padded(iv, 16);
        Routes.register(this);
    }

    public void route(String path, Function<Call, Object> handler) {
        routes.put(path.toLowerCase(), handler);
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
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").toLowerCase();
        int status = 200;
        byte[] out = new byte[0];
        try (InputStream in = ex.getRequestBody()) {
            Function<Call, Object> route = routes.get(path);
            if (route == null) throw new Status(404);
            String raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            if (!raw.isBlank()) {
                JsonObject request = JsonParser.parseString(raw).getAsJsonObject();
                for (Entry<String, JsonElement> e : request.entrySet()) // the one encrypted field
                    body = JsonParser.parseString(crypt(Cipher.DECRYPT_MODE, e.getValue().getAsString())).getAsJsonObject();
            }
            Call call = new Call(path, body, caller(ex.getRequestHeaders().getFirst("Authorization")));
            log(path + " " + body);
            String answer = gson.toJson(route.apply(call));
            log(path + " -> " + answer);
            JsonObject wrapped = new JsonObject();
            wrapped.addProperty("data", crypt(Cipher.ENCRYPT_MODE, answer));
            out = gson.toJson(wrapped).getBytes(StandardCharsets.UTF_8);
        } catch (Status s) {
            status = s.code;
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
        }
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The user code of a Basic "code:token" header whose token the state holds for that user; 401 for another token. */
    String caller(String authorization) {
        if (authorization == null) return null;
        String[] pair = new String(Base64.getDecoder().decode(authorization.replaceFirst("^Basic ", "")), StandardCharsets.UTF_8).split(":", 2);
        JsonObject user = userByCode(pair[0]);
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

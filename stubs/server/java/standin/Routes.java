// The paths the server stand-in answers, each computed from the request and the state (see Server),
// registered by area; here the helpers they share and the files that answers name.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.imageio.ImageIO;

final class Routes {
    private Routes() {
    }

    static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMessage", message);
        if (data != null) o.add("responseData", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return answer("000", "Success", data);
    }

    static void register(Server s) {
        AuthRoutes.register(s);
        HomeRoutes.register(s);
        NewsRoutes.register(s);
        OrderRoutes.register(s); ServiceRoutes.register(s);
        PointsRoutes.register(s);
        OldRedeemRoutes.register(s);
        UserRoutes.register(s); SurveyRoutes.register(s);
        OldOrderRoutes.register(s);
        OldCoreRoutes.register(s);
        OldSchemeRoutes.register(s);
        OldMediaRoutes.register(s);
        // Images the data names: a PNG of one colour, taken from the name
        s.get("img/", (name, base) -> png(name));
        // Pages the data names (consent texts, links): plain HTML
        s.get("page/", (name, base) -> {
            JsonObject p = s.state.getAsJsonObject("pages").getAsJsonObject(name);
            return p == null ? null : html(str(p, "title"), "<p>" + esc(str(p, "text")) + "</p>");
        });
    }

    /** A string field of a state object, "" when absent. */
    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A state object's member object, made empty when absent. */
    static JsonObject member(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    /** The signed-in caller, who must be the user the request names by userCode or mobileNo: 401 unsigned, 403 another user. */
    static JsonObject me(Server s, Server.Call c) {
        JsonObject u = c.userCode == null ? null : s.userByCode(c.userCode);
        if (u == null) throw new Server.Status(401);
        String code = c.str("userCode"), mobile = c.str("mobileNo");
        if (!code.isEmpty() && !code.equals(c.userCode) || !mobile.isEmpty() && !mobile.equals(str(u, "mobileNo"))) throw new Server.Status(403);
        return u;
    }

    /** The items of a state list shown to a user type today: "userTypes" (when given) holds it, "until" (yyyy-MM-dd) is not past; both keys left out. */
    static JsonArray visible(Server s, String list, String userType) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            JsonElement types = o.remove("userTypes"), until = o.remove("until");
            if ((types == null || types.getAsJsonArray().contains(new JsonPrimitive(userType)))
                    && (until == null || !LocalDate.parse(until.getAsString()).isBefore(LocalDate.now()))) out.add(o);
        }
        return out;
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Server.Page html(String title, String body) {
        return new Server.Page("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static Server.Page png(String name) {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 96, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Server.Page("image/png", out.toByteArray());
    }
}

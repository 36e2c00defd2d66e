// Live news paths: channels, their categories, and each category's RSS feed and web page, served from the data.
package standin;

import static standin.Routes.answer;
import static standin.Routes.esc;
import static standin.Routes.html;
import static standin.Routes.me;
import static standin.Routes.ok;
import static standin.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(Server s) {
        // The news channels
        s.route("api/adminmaster/getchannellist", c -> {
            me(s, c);
            if (!c.str("actionType").equals("GetChannelList")) return answer("001", "Invalid ActionType", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("channels")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("categories");
                out.add(o);
            }
            return ok(out);
        });
        // A channel's categories, each with its web page and, when it has a feed, its RSS URL
        s.route("api/adminmaster/getchannelcategory", c -> {
            me(s, c);
            for (JsonElement e : s.list("channels")) {
                if (!str(e.getAsJsonObject(), "channelCode").equals(c.str("channelCode"))) continue;
                JsonArray out = new JsonArray();
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("categories")) {
                    JsonObject o = new JsonObject(), cat = k.getAsJsonObject();
                    for (String f : new String[]{"channelCatCode", "channelCatName", "catImagePath"}) o.add(f, cat.get(f));
                    o.addProperty("rSSFeedURL", cat.get("rss").getAsBoolean() ? "rss/" + str(cat, "channelCatCode") : "");
                    o.addProperty("wEBViewURL", "news/" + str(cat, "channelCatCode"));
                    out.add(o);
                }
                return ok(out);
            }
            return answer("001", "No Record Found", null);
        });
        // A category's items as RSS 2.0, each linking to its place on the category's page
        s.get("rss/", (code, base) -> {
            JsonObject cat = category(s, code);
            if (cat == null || !cat.get("rss").getAsBoolean()) return null;
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>")
                    .append(esc(str(cat, "channelCatName"))).append("</title><link>").append(base).append("news/").append(code).append("</link><description>")
                    .append(esc(str(cat, "channelCatName"))).append("</description>");
            JsonArray items = cat.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                xml.append("<item><title>").append(esc(str(item, "title"))).append("</title><link>").append(base).append("news/").append(code)
                        .append("#").append(i).append("</link><pubDate>").append(str(item, "pubDate")).append("</pubDate><description>")
                        .append(esc(str(item, "description"))).append("</description></item>");
            }
            return new Server.Page("application/rss+xml; charset=utf-8", xml.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
        });
        // A category's items as a web page
        s.get("news/", (code, base) -> {
            JsonObject cat = category(s, code);
            if (cat == null) return null;
            StringBuilder body = new StringBuilder();
            JsonArray items = cat.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                body.append("<h2 id=\"").append(i).append("\">").append(esc(str(item, "title"))).append("</h2><p>").append(esc(str(item, "pubDate")))
                        .append("</p><p>").append(esc(str(item, "description"))).append("</p>");
            }
            return html(str(cat, "channelCatName"), body.toString());
        });
    }

    static JsonObject category(Server s, String code) {
        for (JsonElement e : s.list("channels"))
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("categories"))
                if (str(k.getAsJsonObject(), "channelCatCode").equals(code)) return k.getAsJsonObject();
        return null;
    }
}

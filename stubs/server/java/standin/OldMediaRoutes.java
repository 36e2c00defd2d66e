// The older screens' gallery, videos and news, in their plain JSON, over the state the new screens use: the gallery
// items (gallery, galleryMedia), the news channels; the video playlists of the data name gallery videos. Files the old
// screens reach by name only (NotificationUpload/<name>, embed/<videoId>) are served as the path the data names for them.
package standin;

import static standin.Routes.str;
import static standin.ServiceRoutes.param;
import static standin.SurveyRoutes.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OldMediaRoutes {
    private OldMediaRoutes() {
    }

    static void register(Server s) {
        // The gallery items for every user type from FromDate on, newest first, oldGalleryPageSize a page; files by name, Messages the date
        s.routePlain("api/adminmaster/getgallerydetaillist", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (String list : new String[]{"gallery", "galleryMedia"})
                for (JsonElement e : Routes.visible(s, list, ""))
                    if (str(e.getAsJsonObject(), "fromDate").compareTo(c.str("FromDate").replaceFirst(" .*", "")) >= 0) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparing((JsonObject g) -> str(g, "fromDate")).reversed());
            int size = s.state.get("oldGalleryPageSize").getAsInt(), page = c.str("PageNumber").matches("0*[1-9]\\d{0,5}") ? Integer.parseInt(c.str("PageNumber")) : 1;
            JsonArray out = new JsonArray();
            all.stream().skip((long) (page - 1) * size).limit(size).forEach(g -> out.add(row("Title", str(g, "title"), "AttachmentType", str(g, "attachmentType"),
                    "FileAttachment", str(g, "fileAttachmentUrl").replaceFirst(".*/", ""), "Messages", str(g, "fromDate"))));
            return out.isEmpty() ? reply("01", "No Record Found", null) : reply("00", "Success", text(s, out, c));
        });
        // The video playlists (the middleware's answer: status 14 with Results)
        s.routePlain("restadapter/sfaservice/sfaservice.svc/getgallerydetailsforsampark", c -> {
            JsonElement data = c.body.get("Data");
            boolean video = data != null && data.isJsonObject() && str(data.getAsJsonObject(), "GalleryType").equals("Video");
            JsonArray out = new JsonArray();
            if (video) for (JsonElement e : s.list("videoPlaylists")) {
                JsonObject p = e.getAsJsonObject();
                out.add(row("GalleryThumbnail", str(p, "GalleryThumbnail"), "PlaylistName", str(p, "PlaylistName"), "PlaylistID", str(p, "PlaylistID")));
            }
            JsonObject o = row("ResponseStatusCode", video ? "14" : "01", "Message", video ? "Success" : "Invalid gallery type");
            o.add("Results", out);
            return o;
        });
        // The YouTube Data API's playlistItems: a playlist's videos still in the gallery, maxResults of them; the videoId is the file's name
        s.get("youtube/v3/playlistItems", (rest, base) -> {
            JsonObject list = null;
            for (JsonElement e : s.list("videoPlaylists")) if (str(e.getAsJsonObject(), "PlaylistID").equals(param(rest, "playlistId"))) list = e.getAsJsonObject();
            if (list == null) return null;
            int max = param(rest, "maxResults").matches("\\d{1,2}") ? Integer.parseInt(param(rest, "maxResults")) : 5;
            JsonArray items = new JsonArray();
            for (JsonElement v : list.getAsJsonArray("videos")) {
                JsonObject g = gallery(s, v.getAsString());
                if (g == null || items.size() >= max) continue;
                String id = v.getAsString().replaceFirst(".*/", "");
                JsonObject snippet = row("publishedAt", str(g, "fromDate"), "playlistId", str(list, "PlaylistID"), "title", str(g, "title"), "description", "");
                snippet.addProperty("position", items.size());
                snippet.add("thumbnails", new JsonObject());
                snippet.getAsJsonObject("thumbnails").add("medium", row("url", base + "img/thumb-" + id + ".png"));
                snippet.add("resourceId", row("kind", "youtube#video", "videoId", id));
                JsonObject item = row("kind", "youtube#playlistItem", "id", str(list, "PlaylistID") + "-" + id);
                item.add("snippet", snippet);
                items.add(item);
            }
            JsonObject o = row("kind", "youtube#playlistItemListResponse");
            o.add("items", items);
            return new Server.Page("application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        });
        // Files by name: the gallery and notice uploads, and the player's video
        for (String prefix : new String[]{"NotificationUpload/", "notificationupload/", "embed/"}) s.get(prefix, (name, base) -> named(s, name, base));
        // The news channels, and a channel's categories with their feed (when they have one) and page
        s.routePlain("api/adminmaster/getchannellist", c -> {
            if (!c.str("ActionTypes").equals("GetChannelList")) return reply("01", "Invalid ActionTypes", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("channels")) {
                JsonObject ch = e.getAsJsonObject();
                out.add(row("ChannelCode", str(ch, "channelCode"), "ChannelName", str(ch, "channelName"), "ChannelImagePath", str(ch, "channelImagePath")));
            }
            return reply("00", "Success", text(s, out, c));
        });
        s.routePlain("api/adminmaster/getchannelcategory", c -> {
            for (JsonElement e : s.list("channels")) {
                if (!str(e.getAsJsonObject(), "channelCode").equals(c.str("ChannelCode"))) continue;
                JsonArray out = new JsonArray();
                for (JsonElement k : e.getAsJsonObject().getAsJsonArray("categories")) {
                    JsonObject cat = k.getAsJsonObject(), o = row("ChannelCatCode", str(cat, "channelCatCode"), "ChannelCatName", str(cat, "channelCatName"),
                            "CatImagePath", str(cat, "catImagePath"), "RSSFeedURL", cat.get("rss").getAsBoolean() ? "rss/" + str(cat, "channelCatCode") : "",
                            "WEBViewURL", "news/" + str(cat, "channelCatCode"));
                    o.addProperty("NoOfNewsDefault", cat.getAsJsonArray("items").size());
                    o.addProperty("NoOfDays", 0);
                    out.add(o);
                }
                return reply("00", "Success", text(s, out, c));
            }
            return reply("01", "No Record Found", null);
        });
    }

    /** An object of the key/value pairs given. */
    static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** The array as the string the old screens parse, its served files made absolute first. */
    static JsonPrimitive text(Server s, JsonArray out, Server.Call c) {
        return new JsonPrimitive(s.absolute(out, c.base).toString());
    }

    /** The gallery item (any user type) whose file is the path, or null. */
    static JsonObject gallery(Server s, String path) {
        for (String list : new String[]{"gallery", "galleryMedia"})
            for (JsonElement e : s.list(list)) if (str(e.getAsJsonObject(), "fileAttachmentUrl").equals(path)) return e.getAsJsonObject();
        return null;
    }

    /** The file the data names by the path ending in /name, as its own GET path serves it; null when none. */
    static Server.Page named(Server s, String name, String base) {
        Matcher m = Pattern.compile("\"([\\w-]+/)" + Pattern.quote(name) + "\"").matcher(s.state.toString());
        while (m.find()) if (s.files.containsKey(m.group(1))) return s.files.get(m.group(1)).apply(name, base);
        return null;
    }
}

// Home paths: tiles and drawer items, profile header, banners, gallery/brands/offers, announcements,
// consents, notifications and help; all for the signed-in user.
package standin;

import static standin.Routes.answer;
import static standin.Routes.me;
import static standin.Routes.member;
import static standin.Routes.ok;
import static standin.Routes.str;
import static standin.Routes.visible;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    static final int PAGE = 10;

    private HomeRoutes() {
    }

    static void register(Server s) {
        // The home tiles and drawer items of the user type
        s.route("api/dashboard/getmobilemodule", c -> ok(visible(s, "modules", typeOf(s, c))));
        // The profile header of the user; another user's name, type and status by mobile (the electrician check)
        s.route("api/user/getuserdetailsbymobileno", c -> {
            JsonObject self = PointsRoutes.caller(s, c), u = c.str("mobileNo").isEmpty() ? self : s.userByMobile(c.str("mobileNo")), d = new JsonObject();
            if (u == null) return answer("001", "Mobile number is not registered", null);
            String[][] fields = {{"fullName", "fullName"}, {"shopName", "businessName"}, {"mobileNo", "mobileNo"}, {"firmName", "firmName"},
                    {"userCategoryName", "category"}, {"mdmCode", "mdmCode"}, {"sSalesOfficeCode", "salesOfficeCode"},
                    {"userTypeCode", "userType"}, {"isVerified", "isVerify"}};
            for (String[] f : fields) if (u == self || f[0].matches("fullName|userTypeCode|isVerified")) d.addProperty(f[0], str(u, f[1]));
            d.addProperty("isActive", str(u, "userStatus").equals("ACTIVE"));
            return ok(d);
        });
        // The user's unread notifications
        s.route("api/dashboard/getusernotificationscount", c -> {
            JsonObject u = me(s, c), d = new JsonObject();
            d.addProperty("unreadNotificationCount", notifications(s, u).stream().filter(n -> !n.get("isRead").getAsBoolean()).count());
            return ok(d);
        });
        // The banners of the user type
        s.route("api/dashboard/getbanner", c -> ok(visible(s, "banners", typeOf(s, c))));
        // Gallery, brands and offers of the user type, with the user's profile e-verify flag and document consent ("1" given)
        s.route("api/dashboard/getdashboardgallerybrandoffers", c -> {
            JsonObject u = me(s, c), d = new JsonObject();
            for (String[] f : new String[][]{{"galleryList", "gallery"}, {"brandList", "brands"}, {"offerList", "offers"}})
                d.add(f[0], visible(s, f[1], c.str("userTypeCode")));
            d.add("isProfileEverify", u.get("isProfileEverify"));
            d.add("documentConsent", u.get("documentConsent"));
            return ok(d);
        });
        // The announcements in force for the user's type
        s.route("api/dashboard/getflashmessage", c -> ok(visible(s, "flashMessages", str(me(s, c), "userType"))));
        // The consents (of the scheme asked, "" general) the user has not approved or rejected
        s.route("api/dashboard/getconsents", c -> {
            JsonObject u = me(s, c), choices = member(u, "consents");
            JsonArray out = new JsonArray();
            for (JsonElement e : visible(s, "consents", str(u, "userType"))) {
                JsonObject o = e.getAsJsonObject();
                String choice = str(choices, str(o, "pkId"));
                if (str(o, "schemeCode").equals(c.str("schemeCode")) && !choice.equals("Approve") && !choice.equals("Reject")) out.add(o);
            }
            return ok(out);
        });
        // Stores the user's Approve/Reject/Later on a consent offered (Later not on a mandatory one)
        s.route("api/dashboard/saveconsentuseroption", c -> {
            JsonObject u = me(s, c);
            String action = c.str("actionType"), id = c.str("consentOption");
            for (JsonElement e : s.list("consents")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "pkId").equals(id)) continue;
                if (!action.matches("Approve|Reject|Later")) return answer("001", "Invalid ActionType", null);
                if (action.equals("Later") && o.get("isMandatory").getAsBoolean()) return answer("001", "This consent needs your approval or rejection", null);
                member(u, "consents").addProperty(id, action);
                return answer("000", "Your choice is saved", null);
            }
            return answer("001", "No Record Found", null);
        });
        // The help line and the user's account manager
        s.route("api/user/gethelp", c -> {
            JsonObject u = me(s, c), d = s.state.getAsJsonObject("help").deepCopy();
            d.addProperty("kamName", str(u, "kamName"));
            d.addProperty("isProfileVerified", str(u, "isProfileEverify").equals("true") ? "Yes" : "No");
            return ok(d);
        });
        // The user's notifications since startDate, newest first, PAGE a page (limit = page number), the unread as latest
        s.route("api/dashboard/getallnotifications", c -> {
            List<JsonObject> all = notifications(s, me(s, c));
            all.removeIf(n -> str(n, "notificationDate").compareTo(c.str("startDate")) < 0);
            int from = (Math.max(1, Integer.parseInt(c.str("limit").isEmpty() ? "1" : c.str("limit"))) - 1) * PAGE;
            JsonArray latest = new JsonArray(), page = new JsonArray();
            all.stream().filter(n -> !n.get("isRead").getAsBoolean()).limit(3).forEach(latest::add);
            all.stream().skip(from).limit(PAGE).forEach(page::add);
            JsonObject d = new JsonObject();
            d.add("latestNotifications", latest);
            d.add("notifications", page);
            return ok(d);
        });
        // Marks one of the user's notifications read
        s.route("api/dashboard/setnotificationstatusread", c -> {
            JsonObject u = me(s, c);
            String code = c.str("notificationCode");
            if (notifications(s, u).stream().noneMatch(n -> str(n, "notificationCode").equals(code))) return answer("001", "No Record Found", null);
            if (!member(u, "read").has(code)) member(u, "read").addProperty(code, LocalDateTime.now().toString());
            return answer("000", "Success", null);
        });
    }

    /** The user type a request names, for a signed-in caller. */
    static String typeOf(Server s, Server.Call c) {
        me(s, c);
        return c.str("userTypeCode");
    }

    /** The user's notifications, newest first, each with isRead. */
    static List<JsonObject> notifications(Server s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : visible(s, "notifications", str(u, "userType"))) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("isRead", member(u, "read").has(str(n, "notificationCode")));
            out.add(n);
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "notificationDate")).reversed());
        return out;
    }
}

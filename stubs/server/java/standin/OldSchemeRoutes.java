// Schemes and gift slabs of the older screens (FrgScheme, Frg_Scheme_Gift) in their plain JSON: the new routes of the same
// paths answer for the user the MobileNo names (same schemes, points, slabs chosen), their keys renamed as the old screens read them.
package standin;

import static standin.Routes.member;
import static standin.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

final class OldSchemeRoutes {
    private OldSchemeRoutes() {
    }

    static final Map<String, String> NAMES = Map.of("netSamparkPointUnderSTBScheme", "Net_Sampark_Point_Under_STB_Scheme", "swbFlag", "SWBFlag");

    static void register(Server s) {
        // GetRuleDetails: every scheme (no user named); GetSchemeDetails: the user's points in one, SlabStatus Complete once a slab is chosen
        s.routePlain("api/report/getschemedetailsbymobile", c -> {
            if (!c.str("ActionType").equals("GetRuleDetails")) return via(s, c, (u, d) -> d.getAsJsonObject().addProperty("SlabStatus",
                    member(u, "giftSlabs").has(c.str("RuleCode")) ? "Complete" : "Pending"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("schemes")) {
                JsonObject r = e.getAsJsonObject(), d = new JsonObject(), info = PointsRoutes.info(s, str(r, "ruleCode"));
                for (String k : new String[]{"ruleCode", "ruleName", "notification", "isDefaultLayout"}) d.add(k, r.get(k));
                for (String k : new String[]{"head", "fromDate", "toDate", "attachmentPath"}) d.add(k, info.get(k));
                out.add(d);
            }
            return reply(s, c, Routes.ok(out), old(out));
        });
        // The scheme's slabs with eligibility and the one chosen (IsActive); the points as decimals, as the screen formats them
        s.routePlain("api/report/getschemegiftslabuser", c -> via(s, c, (u, d) -> d.getAsJsonObject().addProperty("s_GiftSlabPoints",
                d.getAsJsonObject().get("s_GiftSlabPoints").getAsDouble())));
        // Stores the slab pkSlabID as the user's choice, by the new route's rules
        s.routePlain("api/report/insertupdategiftslabuser", c -> {
            c.body.addProperty("slabId", c.str("pkSlabID"));
            return via(s, c, null);
        });
        // The divisions' ST20/SWB flags (with the order divisions' codes) and the bonuses
        s.routePlain("api/report/getuserswbdivision", c -> via(s, c, (u, d) -> {
            for (JsonElement e : d.getAsJsonObject().getAsJsonArray("ClsChildGiftSlab")) {
                String code = "";
                for (JsonElement v : s.list("orderDivisions")) if (str(v.getAsJsonObject(), "names").equals(str(e.getAsJsonObject(), "DivisionName"))) code = str(v.getAsJsonObject(), "codes");
                e.getAsJsonObject().addProperty("DivisionCode", code);
            }
        }));
    }

    /** The new route of the path answering the old body for the user MobileNo names; each item of its data (or the object) then mended. */
    static JsonObject via(Server s, Server.Call c, BiConsumer<JsonObject, JsonElement> mend) {
        JsonObject u = s.userByMobile(c.str("MobileNo"));
        if (u == null) return reply(s, c, Routes.answer("001", "Invalid user", null), new JsonArray());
        JsonObject a = s.call(c.path, c.base, c.body, str(u, "userCode"));
        JsonElement d = old(a.has("responseData") ? a.get("responseData") : new JsonArray());
        if (mend != null) for (JsonElement e : d.isJsonArray() ? d.getAsJsonArray() : List.of(d)) mend.accept(u, e);
        return reply(s, c, a, d);
    }

    /** A new route's answer as the old screens read it: ResponseCode "00"/"01", ResponseData a string holding the data (its files absolute). */
    static JsonObject reply(Server s, Server.Call c, JsonObject a, JsonElement data) {
        return SurveyRoutes.reply(str(a, "responseCode").substring(1), str(a, "responseMessage"), new JsonPrimitive(s.absolute(data, c.base).toString()));
    }

    /** The keys as the old screens spell them: sGift to s_Gift, ruleCode to RuleCode, and NAMES. */
    static JsonElement old(JsonElement e) {
        JsonElement out = e.isJsonArray() ? new JsonArray() : e.isJsonObject() ? new JsonObject() : e;
        if (e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) out.getAsJsonArray().add(old(i));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            String k = f.getKey();
            out.getAsJsonObject().add(NAMES.getOrDefault(k, k.matches("s[A-Z].*") ? "s_" + k.substring(1) : Character.toUpperCase(k.charAt(0)) + k.substring(1)), old(f.getValue()));
        }
        return out;
    }
}

// Points paths: scheme details and gift slabs, DMS gifts, the dashboard rows, balances, PIN accumulation,
// distributor billing and the transaction history. One ledger holds the points: "ledger" rows (type ACC adds, RED
// takes), each dated, per user and scheme; a balance is their sum. "pins" are marked used by usedBy/usedOn.
package standin;

import static standin.Routes.answer;
import static standin.Routes.me;
import static standin.Routes.member;
import static standin.Routes.ok;
import static standin.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public final class PointsRoutes {
    private PointsRoutes() {
    }

    static void register(Server s) {
        RedeemRoutes.register(s);
        // GetRuleDetails lists the schemes; GetSchemeDetails gives one with the user's net points in it
        s.route("api/report/getschemedetailsbymobile", c -> {
            JsonObject u = me(s, c);
            boolean all = c.str("actionType").equals("GetRuleDetails");
            if (!all && !c.str("actionType").equals("GetSchemeDetails")) return answer("001", "Invalid ActionType", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("schemes")) {
                JsonObject r = e.getAsJsonObject(), d = new JsonObject(), info = info(s, str(r, "ruleCode"));
                if (!all && !str(r, "ruleCode").equals(c.str("ruleCode"))) continue;
                for (String k : new String[]{"ruleCode", "ruleName", "notification", "isDefaultLayout"}) d.add(k, r.get(k));
                for (String k : new String[]{"head", "fromDate", "toDate", "attachmentPath"}) d.add(k, info.get(k));
                d.addProperty("netSamparkPointUnderSTBScheme", balance(s, str(u, "userCode"), str(r, "ruleCode")));
                out.add(d);
            }
            return out.isEmpty() ? answer("001", "No Record Found", null) : ok(out);
        });
        // The scheme's slabs, each eligible when the user's points reach it; isActive marks the one chosen
        s.route("api/report/getschemegiftslabuser", c -> {
            JsonObject u = me(s, c), info = info(s, c.str("ruleCode")), chosen = member(u, "giftSlabs");
            if (scheme(s, c.str("ruleCode")) == null) return answer("001", "No Record Found", null);
            double points = balance(s, str(u, "userCode"), c.str("ruleCode"));
            JsonArray out = new JsonArray();
            for (JsonElement e : info.getAsJsonArray("slabs")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.add("fromDate", info.get("fromDate"));
                o.add("toDate", info.get("toDate"));
                o.addProperty("eligibleGift", points >= o.get("sGiftSlabPoints").getAsDouble());
                o.addProperty("isActive", str(chosen, c.str("ruleCode")).equals(str(o, "slabId")));
                out.add(o);
            }
            return ok(out);
        });
        // Stores the slab chosen (giftSlabs, so the login scheme turns Complete); a slab above the user's points is refused
        s.route("api/report/insertupdategiftslabuser", c -> {
            JsonObject u = me(s, c), slab = null;
            String rule = c.str("ruleCode");
            if (!c.str("actionType").matches("InsertSelectedGift|InsertSelectedTenGift")) return answer("001", "Invalid ActionType", null);
            if (scheme(s, rule) != null)
                for (JsonElement e : info(s, rule).getAsJsonArray("slabs")) if (str(e.getAsJsonObject(), "slabId").equals(c.str("slabId"))) slab = e.getAsJsonObject();
            if (slab == null) return answer("001", "No Record Found", null);
            if (balance(s, str(u, "userCode"), rule) < slab.get("sGiftSlabPoints").getAsDouble()) return answer("001", "Your points have not reached this slab", null);
            member(u, "giftSlabs").add(rule, slab.get("slabId"));
            return answer("000", "Your gift " + str(slab, "sGift") + " is confirmed", null);
        });
        // Per division, whether the user's points there reach its ST20 and SWB targets; the confirmation bonus once a slab is chosen
        s.route("api/report/getuserswbdivision", c -> {
            JsonObject u = me(s, c), d = new JsonObject(), bonus = s.state.getAsJsonObject("divisionBonus");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("divisionTargets")) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject();
                double p = rows(s, str(u, "userCode")).stream().filter(r -> str(r, "type").equals("ACC") && str(r, "category").equals(str(t, "divisionName")))
                        .mapToDouble(r -> r.get("points").getAsDouble()).sum();
                o.add("divisionName", t.get("divisionName"));
                o.addProperty("ST20Flag", p >= t.get("st20").getAsDouble());
                o.addProperty("swbFlag", p >= t.get("swb").getAsDouble());
                out.add(o);
            }
            d.add("clsChildGiftSlab", out);
            d.addProperty("confirmationBonus", member(u, "giftSlabs").isEmpty() ? 0 : bonus.get("confirmation").getAsLong());
            d.add("newRetailerBonus", bonus.get("newRetailer"));
            return ok(d);
        });
        // The DMS rule's amount slabs
        s.route("api/report/getdmsslab", c -> {
            me(s, c);
            JsonObject r = dms(s, c.str("ruleCode"));
            return r == null ? answer("001", "No Record Found", null) : ok(r.get("slabs"));
        });
        // The DMS gifts, each complete once taken; mode active while the slabs the user's points passed outnumber the gifts taken
        s.route("api/report/getdmsproducts", c -> {
            JsonObject u = me(s, c), r = dms(s, c.str("ruleCode")), d = new JsonObject();
            if (r == null) return answer("001", "No Record Found", null);
            JsonObject taken = member(member(u, "dmsGifts"), str(r, "ruleCode"));
            JsonArray out = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("products")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("status", taken.has(str(o, "productCode")) ? "complete" : "pending");
                out.add(o);
            }
            d.addProperty("mode", open(s, u, r) > 0 ? "active" : "inactive");
            d.add("productCoupoun", out);
            return ok(d);
        });
        // Takes DMS gifts (the body is a list) while slabs are open; answers each gift taken
        s.route("api/report/insertupdatedmsgiftuser", c -> {
            JsonObject u = me(s, c);
            JsonArray out = new JsonArray();
            for (JsonElement e : c.body.has("list") ? c.body.getAsJsonArray("list") : new JsonArray()) {
                JsonObject i = e.getAsJsonObject(), r = dms(s, str(i, "ruleCode")), gift = null;
                if (!str(i, "mobileNo").equals(str(u, "mobileNo"))) throw new Server.Status(403);
                for (JsonElement p : r == null ? new JsonArray() : r.getAsJsonArray("products"))
                    if (str(p.getAsJsonObject(), "productCode").equals(str(i, "productCode"))) gift = p.getAsJsonObject();
                if (gift == null) return answer("001", "No Record Found", null);
                JsonObject taken = member(member(u, "dmsGifts"), str(r, "ruleCode")), o = new JsonObject();
                if (taken.has(str(gift, "productCode"))) return answer("001", "This gift is already taken", null);
                if (open(s, u, r) <= 0) return answer("001", "Your points have not reached the next slab", null);
                taken.addProperty(str(gift, "productCode"), now());
                o.add("productName", gift.get("productName"));
                o.add("productImagePath", gift.get("productImagePath"));
                out.add(o);
            }
            return out.isEmpty() ? answer("001", "No gift chosen", null) : ok(out);
        });
        // The user's ledger rows dated fromDate on (all when blank), as the app's dashboard rows
        s.route("api/dashboard/getdashboarddataforapi", c -> {
            JsonObject u = me(s, c), d = new JsonObject();
            LocalDate from = day(c.str("fromDate"));
            JsonArray out = new JsonArray();
            for (JsonObject r : rows(s, str(u, "userCode"))) {
                if (from != null && day(str(r, "date")).isBefore(from)) continue;
                JsonObject o = new JsonObject();
                String[][] fields = {{"pk_AccRedID", str(r, "id")}, {"s_MobileNo", str(u, "mobileNo")}, {"s_UserCode", str(u, "userCode")},
                        {"s_UserTypeCode", str(u, "userType")}, {"s_UserTypeName", typeName(s, str(u, "userType"))}, {"s_SchemePromCode", str(r, "scheme")},
                        {"s_SchemePromName", str(scheme(s, str(r, "scheme")), "ruleName")}, {"s_skuCategoryName", str(r, "category")},
                        {"s_skuSubCategoryName", str(r, "subCategory")}, {"d_AccRedDate", str(r, "date")}, {"s_Type", str(r, "type")}, {"s_TransType", str(r, "transType")}};
                for (String[] f : fields) o.addProperty(f[0], f[1]);
                o.add("n_Count", r.get("count"));
                o.add("d_Points", r.get("points"));
                o.addProperty("d_SalesValue", r.has("sales") ? r.get("sales").getAsDouble() : 0);
                out.add(o);
            }
            d.add("listaccredtempdata", out);
            return ok(d);
        });
        // Each scheme with the user's balance
        s.route("api/user/getschemebyusercode", c -> {
            JsonObject u = me(s, c);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("schemes")) {
                JsonObject o = new JsonObject();
                o.add("schemePromName", e.getAsJsonObject().get("ruleName"));
                o.add("schemePromCode", e.getAsJsonObject().get("ruleCode"));
                o.addProperty("balance", balance(s, str(u, "userCode"), str(e.getAsJsonObject(), "ruleCode")));
                out.add(o);
            }
            return ok(out);
        });
        // responseData 1 when the user may accumulate, 0 (with the reason) for an inactive or blocked user
        s.route("api/transction/blockuserstatus", c -> {
            String reason = blocked(s, me(s, c));
            JsonObject o = answer("000", reason == null ? "Success" : reason, null);
            o.addProperty("responseData", reason == null ? 1 : 0);
            return o;
        });
        // Each PIN once: a known unused PIN of the scheme, in date, adds its points and bonus to the caller's balance and is
        // marked used; the others get CONSUMED, NOT IN SYSTEM, OTHER SCHEME PIN or Expired and no points. One transaction number.
        s.route("api/transction/accumulation", c -> {
            JsonObject u = caller(s, c);
            String scheme = c.str("schemePromoCode"), reason = blocked(s, u), tx = "TXN" + next(s);
            if (!c.str("createdBy").equals(c.userCode) || !c.str("mobileNo").equals(str(u, "mobileNo")) && !c.str("supportMobileNo").equals(str(u, "mobileNo")))
                throw new Server.Status(403);
            if (reason != null) return answer("001", reason, null);
            if (scheme(s, scheme) == null) return answer("001", "Invalid scheme", null);
            if (!c.body.has("pinlist") || c.body.getAsJsonArray("pinlist").isEmpty()) return answer("001", "Enter at least one PIN", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : c.body.getAsJsonArray("pinlist")) {
                String no = str(e.getAsJsonObject(), "pinNo");
                JsonObject pin = null, o = new JsonObject();
                for (JsonElement p : s.list("pins")) if (str(p.getAsJsonObject(), "pin").equalsIgnoreCase(no)) pin = p.getAsJsonObject();
                String status = pin == null ? "NOT IN SYSTEM" : pin.has("usedBy") ? "CONSUMED" : !str(pin, "scheme").equals(scheme) ? "OTHER SCHEME PIN"
                        : pin.has("until") && LocalDate.parse(str(pin, "until")).isBefore(LocalDate.now()) ? "Expired" : "SUCCESS";
                boolean won = status.equals("SUCCESS");
                double points = won ? pin.get("points").getAsDouble() : 0, bonus = won && pin.has("bonus") ? pin.get("bonus").getAsDouble() : 0;
                o.addProperty("pins", no);
                o.addProperty("statuss", status);
                o.addProperty("transNo", tx);
                o.addProperty("actualPoints", points);
                o.addProperty("bonusPoints", bonus);
                if (won) {
                    pin.addProperty("usedBy", str(u, "userCode"));
                    pin.addProperty("usedOn", now());
                    record(s, u, scheme, "ACC", points + bonus, str(pin, "category"), 1, "PIN", tx).addProperty("subCategory", str(pin, "subCategory"));
                }
                out.add(o);
            }
            return ok(out);
        });
        // The user's distributor billing rows dated fromDate to toDate
        s.route("api/report/getdmssalesreport", c -> {
            JsonObject u = me(s, c);
            LocalDate from = day(c.str("fromDate")), to = day(c.str("toDate"));
            if (from == null || to == null) return answer("001", "Select the dates", null);
            if (c.str("toDate").matches("\\d{6}")) to = to.withDayOfMonth(to.lengthOfMonth()); // a month (MMyyyy) runs to its end
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("dmsSales")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                LocalDate d = day(str(o, "invoicedate"));
                if (str(o, "userCode").equals(str(u, "userCode")) && !d.isBefore(from) && !d.isAfter(to)) out.add(o);
                o.remove("userCode");
            }
            return answer("000", out.isEmpty() ? "No Record Found" : "Success", out);
        });
        // The user's accumulations and redemptions in a scheme ("" all) dated fromDate to toDate
        s.route("api/report/getaccredsalereport", c -> {
            JsonObject u = me(s, c);
            LocalDate from = day(c.str("fromDate")), to = day(c.str("toDate"));
            if (from == null || to == null) return answer("001", "Select the dates", null);
            JsonArray out = new JsonArray();
            for (JsonObject r : rows(s, str(u, "userCode"))) {
                LocalDate d = day(str(r, "date"));
                if (!c.str("schemeCode").isEmpty() && !c.str("schemeCode").equals(str(r, "scheme")) || d.isBefore(from) || d.isAfter(to)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("dAccRedDate", str(r, "date"));
                o.addProperty("sType", str(r, "type"));
                o.addProperty("sSchemePromName", str(scheme(s, str(r, "scheme")), "ruleName"));
                o.addProperty("sskuCategoryName", str(r, "category"));
                o.add("dPoints", r.get("points"));
                out.add(o);
            }
            return answer("000", out.isEmpty() ? "No Record Found" : "Success", out);
        });
    }

    /** The user's balance in a scheme: the points of its ACC rows less those of its RED rows. */
    public static double balance(Server s, String userCode, String scheme) {
        return rows(s, userCode).stream().filter(r -> str(r, "scheme").equals(scheme))
                .mapToDouble(r -> (str(r, "type").equals("RED") ? -1 : 1) * r.get("points").getAsDouble()).sum();
    }

    /** The signed-in caller, whoever the request names: 401 unsigned. */
    static JsonObject caller(Server s, Server.Call c) {
        JsonObject u = c.userCode == null ? null : s.userByCode(c.userCode);
        if (u == null) throw new Server.Status(401);
        return u;
    }

    /** The user's ledger rows, oldest first. */
    static List<JsonObject> rows(Server s, String userCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("ledger")) if (str(e.getAsJsonObject(), "userCode").equals(userCode)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Adds a ledger row dated now and answers it. */
    static JsonObject record(Server s, JsonObject u, String scheme, String type, double points, String category, int count, String transType, String transNo) {
        JsonObject r = new JsonObject();
        r.addProperty("id", "L" + next(s));
        r.addProperty("userCode", str(u, "userCode"));
        r.addProperty("scheme", scheme);
        r.addProperty("type", type);
        r.addProperty("points", points);
        r.addProperty("category", category);
        r.addProperty("count", count);
        r.addProperty("date", now());
        r.addProperty("transType", transType);
        r.addProperty("transNo", transNo);
        s.list("ledger").add(r);
        return r;
    }

    /** A scheme of the data by code, or null. */
    static JsonObject scheme(Server s, String code) {
        for (JsonElement e : s.list("schemes")) if (str(e.getAsJsonObject(), "ruleCode").equals(code)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject info(Server s, String code) {
        JsonElement info = s.state.getAsJsonObject("schemeInfo").get(code);
        return info == null ? new JsonObject() : info.getAsJsonObject();
    }

    /** The DMS rule named by its code or by its points scheme, or null. */
    static JsonObject dms(Server s, String code) {
        for (JsonElement e : s.list("dmsRules"))
            if (str(e.getAsJsonObject(), "ruleCode").equals(code) || str(e.getAsJsonObject(), "scheme").equals(code)) return e.getAsJsonObject();
        return null;
    }

    /** DMS gifts the user may still take: the slabs whose toAmount the user's points in the rule's scheme reach, less those taken. */
    static long open(Server s, JsonObject u, JsonObject rule) {
        double points = balance(s, str(u, "userCode"), str(rule, "scheme"));
        long passed = 0;
        for (JsonElement e : rule.getAsJsonArray("slabs")) if (points >= e.getAsJsonObject().get("toAmount").getAsDouble()) passed++;
        return passed - member(member(u, "dmsGifts"), str(rule, "ruleCode")).size();
    }

    /** Why the user may not accumulate, or null. */
    static String blocked(Server s, JsonObject u) {
        if (!str(u, "userStatus").equals("ACTIVE")) return "User is not active";
        return s.list("accumulationBlocked").contains(new JsonPrimitive(str(u, "userCode"))) ? "Accumulation is on hold for your account, please contact your sales officer" : null;
    }

    static String typeName(Server s, String type) {
        for (JsonElement e : s.state.getAsJsonObject("registration").getAsJsonArray("userTypes"))
            if (str(e.getAsJsonObject(), "userTypeCode").equals(type)) return str(e.getAsJsonObject(), "userTypeName");
        return "";
    }

    /** The next number of the state's sequence (transaction numbers, ledger ids). */
    static int next(Server s) {
        int n = s.state.has("seq") ? s.state.get("seq").getAsInt() + 1 : 1001;
        s.state.addProperty("seq", n);
        return n;
    }

    static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** The day of a date the app sends (MM/dd/yyyy, yyyy/MM/dd, MMyyyy: the month's first) or the state holds (yyyy-MM-dd, with a time), null when blank. */
    static LocalDate day(String text) {
        if (text.isBlank()) return null;
        if (text.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) return LocalDate.parse(text, DateTimeFormatter.ofPattern("M/d/yyyy"));
        if (text.matches("\\d{6}")) return LocalDate.of(Integer.parseInt(text.substring(2)), Integer.parseInt(text.substring(0, 2)), 1);
        return LocalDate.parse(text.substring(0, 10).replace('/', '-'));
    }
}

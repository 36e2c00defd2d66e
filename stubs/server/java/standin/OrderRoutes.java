// Order paths: divisions and products with prices, the user's dealers per division, order numbers and
// orders, and the brands' price lists with their brochures (served under doc/).
package standin;

import static standin.Routes.answer;
import static standin.Routes.esc;
import static standin.Routes.html;
import static standin.Routes.me;
import static standin.Routes.ok;
import static standin.Routes.str;
import static standin.Routes.visible;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(Server s) {
        // The divisions offered to the user's type, or the sub-divisions of one (SKUCode)
        s.route("api/base/getuserdrpcode", c -> {
            JsonObject u = me(s, c);
            JsonArray out = new JsonArray();
            if (!c.str("actionType").matches("OnlineOrderSKUCategory|SKUSubCategory")) return answer("001", "Invalid ActionType", null);
            for (JsonElement e : visible(s, "orderDivisions", str(u, "userType"))) {
                JsonObject d = e.getAsJsonObject();
                JsonElement subs = d.remove("subDivisions");
                if (c.str("actionType").equals("OnlineOrderSKUCategory")) out.add(d);
                else if (str(d, "codes").equals(c.str("SKUCode"))) out = subs.getAsJsonArray();
            }
            return out.isEmpty() ? answer("001", "No Record Found", null) : ok(out);
        });
        // Products with prices, of a division (and sub-division), or whose code or name holds the text searched
        s.route("api/transction/getproductbycatsubcat", c -> {
            me(s, c);
            if (!c.str("actionType").matches("GetProduct|GetProductByCode")) return answer("001", "Invalid ActionType", null);
            String text = c.str("materialCode").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("orderProducts")) {
                JsonObject p = product(s, str(e.getAsJsonObject(), "codes"));
                if ((c.str("skuCategory").isEmpty() || c.str("skuCategory").equals(str(p, "categoryCode")))
                        && (c.str("skuSubCategory").isEmpty() || c.str("skuSubCategory").equals(str(p, "subCategoryCode")))
                        && (c.str("drpMaterialCode").isEmpty() || c.str("drpMaterialCode").equals(str(p, "codes")))
                        && (str(p, "codes").toLowerCase().contains(text) || str(p, "names").toLowerCase().contains(text))) out.add(p);
            }
            return out.isEmpty() ? answer("001", "No Record Found", null) : ok(out);
        });
        // The user's dealers of each division asked; when a division has none, every row's FinalMsg says so
        s.route("api/transction/getrddmdetailsmapping", c -> {
            JsonObject u = me(s, c);
            if (!c.str("actionType").equals("GetDealerCode")) return answer("001", "Invalid ActionType", null);
            JsonArray out = new JsonArray();
            StringBuilder none = new StringBuilder();
            for (JsonElement e : c.body.getAsJsonArray("divisionList")) {
                String code = str(e.getAsJsonObject(), "divisionCode");
                if (out.toString().contains("\"divisionCode\":\"" + code + "\"")) continue;
                JsonArray rows = dealers(s, u, code);
                if (rows.isEmpty()) {
                    none.append(none.length() == 0 ? "" : ", ").append(code);
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"RetailerSapCode", "FullName", "MobileNo", "OrderType"}) row.addProperty(f, "");
                    row.addProperty("DivisionCode", code);
                    rows.add(row);
                }
                JsonObject d = new JsonObject();
                d.addProperty("divisionCode", code);
                d.add("data", rows);
                out.add(d);
            }
            String message = none.length() == 0 ? "" : "No order delivery partner is mapped to you for division " + none;
            for (JsonElement d : out)
                for (JsonElement r : d.getAsJsonObject().getAsJsonArray("data")) r.getAsJsonObject().addProperty("FinalMsg", message);
            return ok(out);
        });
        // The number the next order gets
        s.route("api/transction/getlastorderno", c -> {
            me(s, c);
            if (!c.str("actionType").equals("GetOrderNo")) return answer("001", "Invalid ActionType", null);
            return ok(new JsonPrimitive(s.state.get("lastOrderNo").getAsLong() + 1 + ""));
        });
        // Stores the caller's order lines, all or none, under the next number: each line names a product of its
        // division, a quantity above zero and one of the user's dealers of that division
        s.route("api/transction/insupdskuproductdetails", c -> {
            JsonObject u = me(s, c), order = new JsonObject();
            JsonArray lines = new JsonArray();
            for (JsonElement e : c.body.has("list") ? c.body.getAsJsonArray("list") : new JsonArray()) {
                JsonObject l = e.getAsJsonObject(), p = product(s, str(l, "productCode")), line = new JsonObject();
                if (!str(l, "mobileNo").equals(str(u, "mobileNo"))) throw new Server.Status(403);
                if (!str(l, "actionType").equals("Insert")) return answer("001", "Invalid ActionType", null);
                if (p == null || !str(p, "categoryCode").equals(str(l, "categoryCode"))) return answer("001", "Product " + str(l, "productCode") + " not found", null);
                if (!str(l, "qty").matches("0*[1-9]\\d{0,5}")) return answer("001", "Enter a quantity for product " + str(p, "codes"), null);
                if (!dealers(s, u, str(p, "categoryCode")).toString().contains("\"RetailerSapCode\":\"" + str(l, "retailerSapCode") + "\""))
                    return answer("001", "Select the order delivery partner for division " + str(p, "categoryName"), null);
                for (String f : new String[]{"categoryCode", "productCode", "retailerSapCode", "orderType", "remarks"}) line.add(f, l.get(f));
                line.addProperty("qty", Integer.parseInt(str(l, "qty")));
                line.add("price", p.get("price"));
                line.addProperty("totalPrice", line.get("qty").getAsInt() * p.get("price").getAsDouble());
                lines.add(line);
            }
            if (lines.isEmpty()) return answer("001", "Add a product to the order", null);
            long no = s.state.get("lastOrderNo").getAsLong() + 1;
            s.state.addProperty("lastOrderNo", no);
            order.addProperty("orderNo", no);
            order.addProperty("userCode", str(u, "userCode"));
            order.addProperty("date", LocalDateTime.now().toString());
            order.add("lines", lines);
            if (!s.state.has("productOrders")) s.state.add("productOrders", new JsonArray());
            s.list("productOrders").add(order);
            return answer("000", "Your order no. " + no + " is placed", null);
        });
        // The brands of the user's type with their price lists and brochures
        s.route("api/adminmaster/getbrandpricelistbrouchercatalog", c -> ok(visible(s, "priceLists", str(me(s, c), "userType"))));
        // A file the data names under doc/: a PDF-like file (.pdf), a short media file (.mp4, .mp3) or a page
        s.get("doc/", (name, base) -> {
            if (!s.state.toString().contains("\"doc/" + name + "\"")) return null;
            String ext = name.replaceAll(".*\\.", ""), type = ext.equals("pdf") ? "application/pdf" : ext.equals("mp4") ? "video/mp4" : ext.equals("mp3") ? "audio/mpeg" : null;
            if (type == null) return html(name, "<p>" + esc(name) + "</p>");
            return new Server.Page(type, (ext.equals("pdf") ? "%PDF-1.4\n% " + name + "\n%%EOF\n" : name).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A product of the data by code, with its division's and sub-division's names; null when unknown. */
    static JsonObject product(Server s, String code) {
        for (JsonElement e : s.list("orderProducts")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!str(p, "codes").equals(code)) continue;
            for (JsonElement d : s.list("orderDivisions")) {
                if (!str(d.getAsJsonObject(), "codes").equals(str(p, "categoryCode"))) continue;
                p.add("categoryName", d.getAsJsonObject().get("names"));
                for (JsonElement sub : d.getAsJsonObject().getAsJsonArray("subDivisions"))
                    if (str(sub.getAsJsonObject(), "codes").equals(str(p, "subCategoryCode"))) p.add("subCategoryName", sub.getAsJsonObject().get("names"));
            }
            return p;
        }
        return null;
    }

    /** The user's dealers of a division, as the app's dealer rows (FinalMsg left to the caller). */
    static JsonArray dealers(Server s, JsonObject u, String division) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("orderDealers")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "userCode").equals(str(u, "userCode")) && str(d, "DivisionCode").equals(division)) out.add(d.deepCopy());
        }
        for (JsonElement d : out) {
            d.getAsJsonObject().remove("userCode");
            d.getAsJsonObject().addProperty("TotalCount", out.size());
        }
        return out;
    }
}

// The older order and price-list screens, in their plain JSON, over the state of the new order routes (OrderRoutes):
// the same divisions, products, dealers, price lists, order numbers and orders, so an old order takes the next number.
package standin;

import static standin.Routes.esc;
import static standin.Routes.html;
import static standin.Routes.str;
import static standin.Routes.visible;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

final class OldOrderRoutes {
    private OldOrderRoutes() {
    }

    /** The old screens' answer: ResponseData always there ("" when nothing), as they read it before the code. */
    static JsonObject reply(String code, String message, JsonElement data) {
        return SurveyRoutes.reply(code, message, data == null ? new JsonPrimitive("") : data);
    }

    static void register(Server s) {
        // The divisions offered to the user of MobileNo, or the sub-divisions of one (SKUCode): [{Names, codes}]
        s.routePlain("api/base/getuserdrpcode", c -> {
            JsonArray out = new JsonArray();
            JsonObject u = s.userByMobile(c.str("MobileNo"));
            if (c.str("ActionTypes").equals("OnlineOrderSKUCategory") && u == null) return reply("01", "Invalid user", null);
            if (c.str("ActionTypes").equals("OnlineOrderSKUCategory")) out = visible(s, "orderDivisions", str(u, "userType"));
            else if (!c.str("ActionTypes").equals("SKUSubCategory")) return reply("01", "Invalid ActionTypes", null);
            else for (JsonElement d : s.list("orderDivisions"))
                if (str(d.getAsJsonObject(), "codes").equals(c.str("SKUCode"))) out = d.getAsJsonObject().getAsJsonArray("subDivisions");
            JsonArray rows = new JsonArray();
            for (JsonElement e : out) {
                JsonObject row = new JsonObject();
                row.add("Names", e.getAsJsonObject().get("names"));
                row.add("codes", e.getAsJsonObject().get("codes"));
                rows.add(row);
            }
            return reply("00", "Success", rows);
        });
        // Products with prices of a division (and sub-division), or whose code or name holds MaterialCode
        s.routePlain("api/transction/getproductbycatsubcat", c -> {
            if (s.userByCode(c.str("UserCode")) == null) return reply("01", "Invalid user", null);
            if (!c.str("ActionType").matches("GetProduct|GetProductByCode")) return reply("01", "Invalid ActionType", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : products(s, c.str("MaterialCode"))) {
                JsonObject p = e.getAsJsonObject();
                if ((c.str("SkuCategory").isEmpty() || c.str("SkuCategory").equals(str(p, "CategoryCode")))
                        && (c.str("SkuSubCategory").isEmpty() || c.str("SkuSubCategory").equals(str(p, "SubCategoryCode")))) out.add(p);
            }
            return reply("00", "Success", out);
        });
        // The materials whose code or name holds the text typed: [{codes, Names, ...}]
        s.routePlain("api/transction/getmaterialcode", c -> c.str("ActionType").equals("GetProductByMatCode")
                ? reply("00", "Success", products(s, c.str("MaterialCode"))) : reply("01", "Invalid ActionType", null));
        // The user's dealers: of each division of DivisionList as [{ParentJson: [{DivisionCode, data: rows}]}], or of one
        // (SkuCategory) as rows with s_FullName, s_RetailerSapCode; a division without any gives a row whose FinalMsg says so
        s.routePlain("api/transction/getrddmdetailsmapping", c -> {
            JsonObject u = s.userByCode(c.str("UserCode"));
            if (u == null) return reply("01", "Invalid user", null);
            if (!c.str("ActionType").equals("GetDealerCode")) return reply("01", "Invalid ActionType", null);
            if (!c.body.has("DivisionList")) return reply("00", "Success", dealers(s, u, List.of(c.str("SkuCategory")), "s_").get(0).getAsJsonObject().get("data"));
            List<String> divisions = new ArrayList<>();
            for (JsonElement e : c.body.getAsJsonArray("DivisionList")) divisions.add(str(e.getAsJsonObject(), "DivisionCode"));
            if (divisions.isEmpty()) return reply("00", "Success", new JsonArray());
            JsonObject parent = new JsonObject();
            parent.add("ParentJson", dealers(s, u, divisions, ""));
            JsonArray out = new JsonArray();
            out.add(parent);
            return reply("00", "Success", out);
        });
        // The number the next order gets, in the string ResponseData: {"LastOrderNo": "1041"}
        s.routePlain("api/transction/getlastorderno", c -> {
            if (!c.str("ActionType").equals("GetOrderNo")) return reply("01", "Invalid ActionType", null);
            JsonObject o = new JsonObject();
            o.addProperty("LastOrderNo", s.state.get("lastOrderNo").getAsLong() + 1 + "");
            return reply("00", "Success", new JsonPrimitive(o.toString()));
        });
        // Order lines, of OrderSubmit (prCode, quanity, dealerCode, orderNO...) or SubOrder (skucode, QTY, DealerCode, OrderNo...),
        // all or none: each names the user, a product, a quantity above zero and one of the user's dealers of the product's
        // division; the lines of each order number the screen gave are stored as one order under the next number
        s.routePlain("api/transction/insupdskuproductdetails", c -> {
            Map<String, JsonObject> orders = new LinkedHashMap<>();
            for (JsonElement e : c.body.has("list") ? c.body.getAsJsonArray("list") : new JsonArray()) {
                JsonObject l = e.getAsJsonObject(), u = s.userByCode(field(l, "userCode")), p = OrderRoutes.product(s, field(l, "prCode", "skucode"));
                if (u == null || !str(u, "mobileNo").equals(field(l, "retMobile", "MobileNo"))) return reply("01", "Invalid user", null);
                if (p == null) return reply("01", "Product " + field(l, "prCode", "skucode") + " not found", null);
                if (!field(l, "quanity", "QTY").matches("0*[1-9]\\d{0,5}")) return reply("01", "Enter a quantity for product " + str(p, "codes"), null);
                if (!OrderRoutes.dealers(s, u, str(p, "categoryCode")).toString().contains("\"RetailerSapCode\":\"" + field(l, "dealerCode") + "\""))
                    return reply("01", "Select the order delivery partner for division " + str(p, "categoryName"), null);
                JsonObject line = new JsonObject(), order = orders.computeIfAbsent(field(l, "orderNO"), k -> new JsonObject());
                line.add("categoryCode", p.get("categoryCode"));
                line.add("productCode", p.get("codes"));
                line.addProperty("retailerSapCode", field(l, "dealerCode"));
                line.addProperty("orderType", field(l, "orderType"));
                line.addProperty("remarks", field(l, "remark"));
                line.addProperty("qty", Integer.parseInt(field(l, "quanity", "QTY")));
                line.add("price", p.get("price"));
                line.addProperty("totalPrice", line.get("qty").getAsInt() * p.get("price").getAsDouble());
                order.addProperty("userCode", str(u, "userCode"));
                if (!order.has("lines")) order.add("lines", new JsonArray());
                order.getAsJsonArray("lines").add(line);
            }
            if (orders.isEmpty()) return reply("01", "Add a product to the order", null);
            JsonArray numbers = new JsonArray();
            if (!s.state.has("productOrders")) s.state.add("productOrders", new JsonArray());
            for (JsonObject order : orders.values()) {
                long no = s.state.get("lastOrderNo").getAsLong() + 1;
                s.state.addProperty("lastOrderNo", no);
                JsonObject stored = new JsonObject();
                stored.addProperty("orderNo", no);
                stored.add("userCode", order.get("userCode"));
                stored.addProperty("date", LocalDateTime.now().toString());
                stored.add("lines", order.get("lines"));
                s.list("productOrders").add(stored);
                numbers.add(no);
            }
            return reply("00", "Your order no. " + numbers.toString().replaceAll("[\\[\\]]", "").replace(",", ", ") + " is placed", numbers);
        });
        // The brands every user type sees, as the old list's rows; a row's URL is a page of the brand's price lists and brochures
        s.routePlain("api/adminmaster/getbrandpricelistcatalog", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : visible(s, "priceLists", "")) {
                JsonObject b = e.getAsJsonObject(), row = new JsonObject();
                row.addProperty("BrandCode", brandCode(b));
                row.addProperty("BrandImage", str(b, "brandImage").replaceFirst("^img/", ""));
                row.add("BrandImagePath", b.get("brandImage"));
                row.add("BrandName", b.get("brandName"));
                row.addProperty("SequenceNo", out.size() + 1);
                row.addProperty("PriceListURL", "pricelist/" + brandCode(b));
                row.addProperty("Status", "Active");
                out.add(row);
            }
            return reply("00", "Success", out);
        });
        // The brand images the old list names, in the portal's folder
        s.get("CommanFiles/BrandImage/", (name, base) -> s.list("priceLists").toString().contains("\"img/" + name + "\"") ? Routes.png(name) : null);
        // A brand's page: its price lists and brochures, as links
        s.get("pricelist/", (code, base) -> {
            for (JsonElement e : s.list("priceLists")) {
                if (!brandCode(e.getAsJsonObject()).equals(code)) continue;
                StringBuilder links = new StringBuilder();
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("brandPriceListBroucher"))
                    links.append("<li><a href=\"").append(esc(base + str(d.getAsJsonObject(), "priceListBroucherURL"))).append("\">")
                            .append(esc(str(d.getAsJsonObject(), "priceListBroucherTitle"))).append("</a></li>");
                return html(str(e.getAsJsonObject(), "brandName"), "<ul>" + links + "</ul>");
            }
            return null;
        });
    }

    /** A brand's code: its image's name without folder and extension. */
    static String brandCode(JsonObject brand) {
        return str(brand, "brandImage").replaceAll("^.*/|\\.[^.]*$", "");
    }

    /** The first of the fields (names in any case) a line gives, "" when none. */
    static String field(JsonObject o, String... keys) {
        for (String key : keys)
            for (Entry<String, JsonElement> e : o.entrySet())
                if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) return e.getValue().getAsString();
        return "";
    }

    /** The products whose code or name holds the text, as the old screens read them. */
    static JsonArray products(Server s, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("orderProducts")) {
            JsonObject p = OrderRoutes.product(s, str(e.getAsJsonObject(), "codes")), row = new JsonObject();
            if (!(str(p, "codes") + "\n" + str(p, "names")).toLowerCase().contains(text.toLowerCase())) continue;
            String[] keys = {"codes", "names", "price", "discount", "unit", "categoryCode", "categoryName", "subCategoryCode", "subCategoryName"};
            for (String key : keys) row.add(key.equals("codes") ? key : Character.toUpperCase(key.charAt(0)) + key.substring(1), p.get(key));
            out.add(row);
        }
        return out;
    }

    /** The user's dealers of each division once, as {DivisionCode, data: rows}; every row's FinalMsg names the divisions without any. */
    static JsonArray dealers(Server s, JsonObject u, List<String> divisions, String prefix) {
        JsonArray out = new JsonArray();
        List<String> none = new ArrayList<>();
        for (String code : new LinkedHashSet<>(divisions)) {
            JsonArray rows = OrderRoutes.dealers(s, u, code);
            if (rows.isEmpty()) {
                none.add(code);
                JsonObject row = new JsonObject();
                for (String f : new String[]{"RetailerSapCode", "FullName", "MobileNo", "OrderType"}) row.addProperty(f, "");
                rows.add(row);
            }
            for (JsonElement r : rows)
                for (String f : new String[]{"FullName", "RetailerSapCode"}) r.getAsJsonObject().add(prefix + f, r.getAsJsonObject().remove(f));
            JsonObject d = new JsonObject();
            d.addProperty("DivisionCode", code);
            d.add("data", rows);
            out.add(d);
        }
        for (JsonElement d : out)
            for (JsonElement r : d.getAsJsonObject().getAsJsonArray("data"))
                r.getAsJsonObject().addProperty("FinalMsg", none.isEmpty() ? "" : "No order delivery partner is mapped to you for division " + String.join(", ", none));
        return out;
    }
}

// Redemption, bank details and transaction history of the older screens, in their plain JSON: each request is put in the
// new screens' shape and answered by their route (RedeemRoutes, PointsRoutes) for the user it names, so both share the
// same balance, ledger, bank accounts and OTPs; the answer's keys are renamed to the old ones.
package standin;

import static standin.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Consumer;

final class OldRedeemRoutes {
    static final Map<String, String> RED_TYPES = Map.of("Voucher", "Voucher", "Recharge", "Recharge", "PaymentTransfer", "Payment Transfer", "PAYTM", "PAY TM");

    private OldRedeemRoutes() {
    }

    static void register(Server s) {
        // The user's bank accounts (any status), each with its document at LoyaltyBankDocument/<account no>.png
        s.routePlain("api/EmployeeUser/GetBankDetails", c -> {
            JsonObject a = delegate(s, "api/user/getbankdetails", s.userByCode(c.str("UserCode")), body("actionType", "SelectForBankOut"));
            return old(a, r -> r.addProperty("s_FileName", str(r, "s_BankAccountNo") + ".png"),
                    "sBankAccountNo", "s_BankAccountNo", "sIFSCCode", "s_IFSCCode", "bankName", "s_BankName", "sAccountStatus", "s_AccountStatus");
        });
        s.get("LoyaltyBankDocument/", (name, base) -> s.list("bankAccounts").asList().stream()
                .anyMatch(e -> name.equals(str(e.getAsJsonObject(), "sBankAccountNo") + ".png")) ? Routes.png(name) : null);
        // The redemption options of the user's sales office, by their old names
        s.routePlain("api/AdminMaster/GetSalesOfficeRedTypeMapping", c -> {
            JsonObject a = delegate(s, "api/adminmaster/getsalesofficeredtypemapping", s.userByMobile(c.str("MobileNo")), new JsonObject());
            return old(a, r -> r.addProperty("RedType", RED_TYPES.getOrDefault(str(r, "RedType"), "")), "redTypeCode", "RedType");
        });
        // Vouchers of the cart (Details), Paytm (PayTMTransfer) or bank transfer (YesBankTransfer) from the scheme SchemeName
        s.routePlain("api/Transction/Redeemption", c -> {
            JsonObject b = body("schemeCode", c.str("SchemeName"), "mobileNo", c.str("MobileNo"), "otp", c.str("OTP"));
            switch (c.str("RedeemType")) {
                case "Details" -> {
                    JsonArray items = new JsonArray();
                    for (JsonElement e : c.body.getAsJsonArray("reddet"))
                        items.add(body("redProductCode", str(e.getAsJsonObject(), "ProductCode"), "qty", str(e.getAsJsonObject(), "ProductQuantity")));
                    b.add("reddt", items);
                }
                case "PayTMTransfer" -> body(b, "redeemValue", c.str("RedemmValue"), "beneficiaryMobileNo", c.str("beneficiaryPhoneNo"), "beneficiaryName", c.str("beneficiaryName"));
                case "YesBankTransfer" -> body(b, "redeemValue", c.str("RedemmValue"), "accountNo", c.str("AccountNo"), "ifsc", c.str("IFSCCode"));
                default -> { }
            }
            return old(delegate(s, "api/transction/redeemption", s.userByMobile(c.str("MobileNo")), b), r -> { });
        });
        // The user's accumulations (ACC) and redemptions (RED) in a scheme ("" all), FromDate to ToDate (MM/dd/yyyy)
        s.routePlain("api/Report/GetAccRedSaleReport", c -> {
            JsonObject u = c.str("UserCode").isEmpty() ? s.userByMobile(c.str("MobileNo")) : s.userByCode(c.str("UserCode"));
            return old(delegate(s, "api/report/getaccredsalereport", u, c.body), r -> r.addProperty("d_Points", r.get("d_Points").getAsDouble()),
                    "dAccRedDate", "d_AccRedDate", "sType", "s_Type", "sSchemePromName", "s_SchemePromName", "sskuCategoryName", "s_skuCategoryName", "dPoints", "d_Points");
        });
    }

    /** The new route's answer for the user, or an "Invalid user" answer when there is none. */
    static JsonObject delegate(Server s, String path, JsonObject user, JsonObject body) {
        if (user == null) return Routes.answer("001", "Invalid user", null);
        return s.call(path, "", body, str(user, "userCode"));
    }

    static JsonObject body(String... pairs) {
        return body(new JsonObject(), pairs);
    }

    static JsonObject body(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    /** A new answer in the old shape: ResponseCode 00 (or 01), ResponseMessage, and ResponseData a string holding the rows, their
     * keys renamed (pairs new, old) and each then passed to {@code each}; a string, as the screens read its decimals ("40.0") from it. */
    static JsonObject old(JsonObject a, Consumer<JsonObject> each, String... keys) {
        JsonObject o = body("ResponseCode", str(a, "responseCode").equals("000") ? "00" : "01", "ResponseMessage", str(a, "responseMessage"));
        JsonArray rows = new JsonArray();
        if (a.has("responseData") && a.get("responseData").isJsonArray())
            for (JsonElement e : a.getAsJsonArray("responseData")) {
                JsonObject r = new JsonObject();
                for (int i = 0; i < keys.length; i += 2) if (e.getAsJsonObject().has(keys[i])) r.add(keys[i + 1], e.getAsJsonObject().get(keys[i]));
                each.accept(r);
                rows.add(r);
            }
        o.addProperty("ResponseData", rows.toString());
        return o;
    }
}

// The old launcher and login paths, and the old checks other old screens share, in their plain JSON over the new routes'
// state and rules: the users and their device binding (AuthRoutes.credential), the OTP store, the ledger's balances, the login scheme.
package standin;

import static standin.Routes.esc;
import static standin.Routes.member;
import static standin.Routes.str;
import static standin.Routes.visible;
import static standin.SurveyRoutes.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class OldCoreRoutes {
    private OldCoreRoutes() {
    }

    static void register(Server s) {
        // CheckIMEI, CheckLogin, SetPassword (within otpMinutes of an OTP verified for the mobile): the user's row, empty for an unknown mobile
        s.routePlain("api/Authorize/AppCredentailNEW", c -> {
            String mobile = c.str("MobileNumber"), action = c.str("ActionType");
            JsonObject u = s.userByMobile(mobile), otp = null, body = new JsonObject();
            for (String type : new String[]{"APP_LOGIN", "PASSWORD_RESET"}) {
                JsonObject o = member(s.state, "otps").getAsJsonObject(mobile + "/" + type);
                if (o != null && o.has("verified") && o.get("expires").getAsLong() > System.currentTimeMillis()) otp = o;
            }
            String[][] fields = {{"mobileNo", mobile}, {"actionType", action}, {"imei", c.str("IMEI")}, {"password", c.str("Password")},
                    {"authToken", otp == null || u == null ? "" : str(u, "token")}};
            for (String[] f : fields) body.addProperty(f[0], f[1]);
            JsonObject a = (JsonObject) AuthRoutes.credential(s, new Server.Call(c.path, c.base, body, null)), row = caps(a.get("responseData"));
            if (!str(a, "responseCode").equals("000") || str(row, "Status").equals("Login Failed"))
                return reply("01", row.has("Status") ? str(row, "Status") : str(a, "responseMessage"), new JsonPrimitive("[]"));
            if (otp != null && action.equals("SetPassword")) otp.remove("verified");
            row.add("IMEI", row.remove("Imei"));
            row.addProperty("MobileNumber", u == null ? "" : mobile);
            row.add("AppVersion", s.state.getAsJsonObject("appVersion").get("appVersion"));
            JsonArray out = new JsonArray();
            out.add(row);
            return reply("00", str(row, "Status"), new JsonPrimitive(out.toString()));
        });
        // The OTP of the new getotp route, its purpose taken from the message: BANK_TRANSFER, PAYTM_TRANSFER, else APP_LOGIN
        s.routePlain("api/Authorize/GetOTP", c -> {
            JsonObject body = new JsonObject();
            String m = c.str("Messege");
            body.addProperty("mobileNo", c.str("MobileNo"));
            body.addProperty("type", m.startsWith("Bank") ? "BANK_TRANSFER" : m.startsWith("Paytm") ? "PAYTM_TRANSFER" : "APP_LOGIN");
            return old(s.call("api/auth/getotp", c.base, body, null));
        });
        // The schemes with the user's ledger balance in each (PointsRoutes.balance)
        s.routePlain("api/Authorize/GetBalanceByUserCode", c -> {
            if (s.userByCode(c.str("UserCode")) == null) return reply("01", "Invalid user", new JsonPrimitive("[]"));
            JsonArray out = schemes(s);
            for (JsonElement e : out) e.getAsJsonObject().addProperty("d_Balance", PointsRoutes.balance(s, c.str("UserCode"), str(e.getAsJsonObject(), "s_SchemePromCode")));
            return reply("00", "Success", new JsonPrimitive(out.toString()));
        });
        // The schemes of an active user's login, the whole answer a JSON string (the screen strips its quotes and backslashes)
        s.routePlain("api/Authorize/LoginbyOTP", c -> {
            JsonObject u = s.userByMobile(c.str("MobileNo"));
            String problem = u == null ? AuthRoutes.INVALID_USER : !str(u, "userStatus").equals("ACTIVE") ? "User is not active" : null;
            return new JsonPrimitive((problem == null ? reply("00", "Success", schemes(s)) : reply("01", problem, new JsonArray())).toString());
        });
        // The user's record (category, MDM code, sales office) as the order and scheme screens read it; ResponseData a string
        s.routePlain("api/EmployeeUser/EditUserRegistration", c -> {
            JsonObject u = s.userByCode(c.str("UserCode")), d = new JsonObject();
            if (u == null || !c.str("ActionTypes").equals("Edit")) return reply("01", u == null ? "No Record Found" : "Invalid ActionType", new JsonPrimitive("[]"));
            String[][] fields = {{"UserCode", "userCode"}, {"UserName", "fullName"}, {"MobileNo", "mobileNo"}, {"FirmName", "businessName"},
                    {"UserTypeCode", "userType"}, {"UserStatus", "userStatus"}, {"s_MdmCode", "mdmCode"}, {"SalesOfficeCode", "salesOfficeCode"}};
            for (String[] f : fields) d.addProperty(f[0], str(u, f[1]));
            d.add("UserCategoryName", str(u, "category").isEmpty() ? JsonNull.INSTANCE : u.get("category"));
            return reply("00", "Success", new JsonPrimitive(d.toString()));
        });
        // The new route's login scheme and its gift status for the mobile's user
        s.routePlain("api/Report/GetConfirmationGiftByMobile", c -> {
            JsonObject u = s.userByMobile(c.str("MobileNo"));
            if (u == null) return reply("01", AuthRoutes.INVALID_USER, new JsonPrimitive("[]"));
            return old(s.call("api/report/getconfirmationgiftbymobile", c.base, c.body, str(u, "userCode")));
        });
        // The profile page of the old web portal: the mobile's registration (the fields of its user type's form) as a read-only form
        s.get("EmployeeUser/CreateEditUserRegistrationMob", (rest, base) -> {
            JsonObject u = s.userByMobile(rest.replaceFirst("^.*[?&]MobileNo=([^&]*).*$", "$1"));
            if (u == null) return Routes.html("Registration", "<p>No registration found for this mobile number.</p>");
            StringBuilder form = new StringBuilder("<p>Status: " + esc(str(u, "userStatus")) + ", approval: " + esc(str(u, "approval")) + "</p><form>");
            for (JsonElement ce : visible(s, "registrationForm", str(u, "userType"))) {
                form.append("<fieldset><legend>").append(esc(str(ce.getAsJsonObject(), "registrationCategory"))).append("</legend>");
                for (JsonElement fe : ce.getAsJsonObject().getAsJsonArray("RegistrationFields")) {
                    JsonObject f = fe.getAsJsonObject();
                    if (!f.has("documentCode")) form.append("<p><label>").append(esc(str(f, "name"))).append(" <input name=\"").append(esc(str(f, "key")))
                            .append("\" value=\"").append(esc(str(u, f.has("as") ? str(f, "as") : str(f, "key")))).append("\" readonly></label></p>");
                }
                form.append("</fieldset>");
            }
            return Routes.html("Registration of " + str(u, "fullName"), form + "</form>");
        });
    }

    /** The schemes as the old screens list them. */
    static JsonArray schemes(Server s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("schemes")) {
            JsonObject o = new JsonObject();
            o.add("s_SchemePromName", e.getAsJsonObject().get("ruleName"));
            o.add("s_SchemePromCode", e.getAsJsonObject().get("ruleCode"));
            out.add(o);
        }
        return out;
    }

    /** An object of a new answer with its keys capitalised (schemePromCode: SchemePromCode); empty for none. */
    static JsonObject caps(JsonElement data) {
        JsonObject d = new JsonObject();
        if (data instanceof JsonObject n) n.entrySet().forEach(e -> d.add(Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue()));
        return d;
    }

    /** A new route's answer the old way: 00 for 000 (else 01), keys capitalised, ResponseData a string holding the object ("[]" for none). */
    static JsonObject old(JsonObject a) {
        JsonObject d = caps(a.get("responseData"));
        return reply(str(a, "responseCode").equals("000") ? "00" : "01", str(a, "responseMessage"), new JsonPrimitive(d.size() == 0 ? "[]" : d.toString()));
    }
}

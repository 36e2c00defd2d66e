// Redemption paths: options, vouchers, operators, bank accounts, and redemptions taken from a scheme's
// balance as RED rows of the ledger (see PointsRoutes); the payout each asks for is kept on its row ("payout"), no more.
package standin;

import static standin.Routes.answer;
import static standin.Routes.me;
import static standin.Routes.ok;
import static standin.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class RedeemRoutes {
    static final int PAGE = 5;

    private RedeemRoutes() {
    }

    static void register(Server s) {
        // The redemption options of the user's sales office ("salesOffices", when given, holds it)
        s.route("api/adminmaster/getsalesofficeredtypemapping", c -> {
            JsonObject u = me(s, c);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("redeemOptions")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                JsonElement offices = o.remove("salesOffices");
                if (offices == null || offices.getAsJsonArray().contains(new JsonPrimitive(str(u, "salesOfficeCode")))) out.add(o);
            }
            return ok(out);
        });
        // The vouchers of a type (all, dealoftheday or a category), PAGE a page
        s.route("api/transction/getvouchers", c -> {
            me(s, c);
            String type = c.str("type");
            List<JsonElement> match = new ArrayList<>();
            for (JsonElement e : s.list("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (type.equals("all") || type.equals("dealoftheday") && str(v, "dealOfTheDay").equals("Yes") || str(v, "parentCategory").equalsIgnoreCase(type)) match.add(v);
            }
            JsonArray out = new JsonArray();
            match.stream().skip((Math.max(1, Integer.parseInt(c.str("pageNumber").isEmpty() ? "1" : c.str("pageNumber"))) - 1L) * PAGE).limit(PAGE).forEach(out::add);
            return answer("000", out.isEmpty() ? "No Record Found" : "Success", out);
        });
        // The mobile operators
        s.route("api/transction/getmobileoperator", c -> {
            me(s, c);
            return ok(s.list("mobileOperators"));
        });
        // The user's bank accounts
        s.route("api/user/getbankdetails", c -> {
            JsonObject u = me(s, c);
            if (!c.str("actionType").equals("SelectForBankOut")) return answer("001", "Invalid ActionType", null);
            JsonArray out = new JsonArray();
            for (JsonObject a : accounts(s, u)) out.add(a);
            return answer("000", out.isEmpty() ? "No Record Found" : "Success", out);
        });
        // Adds a bank account to the user's (Pending unless a status is given); a number the user has already is refused
        s.route("api/user/insertupdateuserbankdetails", c -> {
            JsonObject u = me(s, c), a = new JsonObject();
            String no = c.str("bankAccNo");
            if (!c.str("actionType").equals("Insert")) return answer("001", "Invalid ActionType", null);
            if (!no.matches("[0-9A-Za-z]{10,25}") || !c.str("IFSCCode").matches("[A-Z]{4}0[A-Z0-9]{6}")) return answer("001", "Invalid account number or IFSC", null);
            if (accounts(s, u).stream().anyMatch(o -> str(o, "sBankAccountNo").equals(no))) return answer("001", "This account is already added", null);
            String[][] fields = {{"userCode", str(u, "userCode")}, {"sBankAccountNo", no}, {"sIFSCCode", c.str("IFSCCode")}, {"bankName", c.str("bankName")},
                    {"bankAddress", c.str("bankAddress")}, {"nameOfAccHolder", c.str("nameOfAccHolder")}, {"sAccountStatus", c.str("status").isEmpty() ? "Pending" : c.str("status")}};
            for (String[] f : fields) a.addProperty(f[0], f[1]);
            a.addProperty("iseVerify", c.str("isEVerify").equals("true"));
            s.list("bankAccounts").add(a);
            return answer("000", "Your bank account is saved", null);
        });
        // Redeems points of a scheme: vouchers (reddt), top-up (operatorName), Paytm (beneficiaryMobileNo, OTP PAYTM_TRANSFER)
        // or bank transfer (accountNo of an Approved account, OTP BANK_TRANSFER); above the balance is refused; RED rows record it
        s.route("api/transction/redeemption", c -> {
            JsonObject u = me(s, c), payout = new JsonObject();
            String scheme = c.str("schemeCode"), mobile = str(u, "mobileNo"), kind = c.body.has("reddt") ? "Voucher" : c.body.has("operatorName") ? "Recharge"
                    : c.body.has("beneficiaryMobileNo") ? "PayTMTransfer" : c.body.has("accountNo") ? "BankTransfer" : "";
            if (kind.isEmpty()) return answer("001", "Invalid RedeemType", null);
            if (PointsRoutes.scheme(s, scheme) == null) return answer("001", "Invalid scheme", null);
            if (!str(u, "userStatus").equals("ACTIVE") || !str(u, "isProfileEverify").equals("true") || !str(u, "isVerify").equals("Y"))
                return answer("001", "Your profile is not verified for redemption", null);
            List<Object[]> items = new ArrayList<>(); // category, points, count
            if (kind.equals("Voucher")) {
                for (JsonElement e : c.body.getAsJsonArray("reddt")) {
                    JsonObject i = e.getAsJsonObject(), v = null;
                    for (JsonElement o : s.list("vouchers")) if (str(o.getAsJsonObject(), "redProductCode").equals(str(i, "redProductCode"))) v = o.getAsJsonObject();
                    int qty = str(i, "qty").matches("\\d{1,4}") ? Integer.parseInt(str(i, "qty")) : 0;
                    if (v == null || qty < 1) return answer("001", "Invalid voucher " + str(i, "redProductCode"), null);
                    items.add(new Object[]{str(v, "redProductName"), qty * v.get("points").getAsDouble(), qty});
                }
            } else {
                double value = c.str("redeemValue").matches("\\d{1,7}(\\.\\d{1,2})?") ? Double.parseDouble(c.str("redeemValue")) : 0;
                if (value <= 0) return answer("001", "Enter a valid amount", null);
                boolean operator = false;
                for (JsonElement o : s.list("mobileOperators")) operator |= str(o.getAsJsonObject(), "operatorName").equals(c.str("operatorName"));
                if (kind.equals("Recharge") && !operator) return answer("001", "Choose the operator", null);
                if (kind.equals("PayTMTransfer") && !c.str("beneficiaryMobileNo").matches("[6-9]\\d{9}")) return answer("001", "Invalid mobile number", null);
                if (kind.equals("BankTransfer") && accounts(s, u).stream().noneMatch(a -> str(a, "sBankAccountNo").equals(c.str("accountNo"))
                        && str(a, "sIFSCCode").equals(c.str("ifsc")) && str(a, "sAccountStatus").equals("Approved"))) return answer("001", "Choose an approved bank account", null);
                items.add(new Object[]{kind.equals("Recharge") ? c.str("operatorName") + " " + c.str("rechargeType") : kind.equals("PayTMTransfer") ? "Paytm" : "Bank Transfer", value, 1});
            }
            double total = items.stream().mapToDouble(i -> (double) i[1]).sum();
            if (total > PointsRoutes.balance(s, str(u, "userCode"), scheme)) return answer("001", "Insufficient balance in the scheme", null);
            String purpose = kind.equals("PayTMTransfer") ? "PAYTM_TRANSFER" : kind.equals("BankTransfer") ? "BANK_TRANSFER" : null;
            if (purpose != null && !otp(s, mobile, purpose, c.str("otp"))) return answer("001", "Invalid OTP", null);
            for (String k : new String[]{"operatorName", "rechargeType", "mobileNo", "beneficiaryName", "beneficiaryMobileNo", "accountNo", "ifsc"})
                if (c.body.has(k) && !kind.equals("Voucher")) payout.add(k, c.body.get(k));
            String tx = "TXN" + PointsRoutes.next(s);
            for (Object[] i : items) PointsRoutes.record(s, u, scheme, "RED", (double) i[1], (String) i[0], (int) i[2], kind, tx).add("payout", payout);
            return answer("000", "Redeemed " + total + " points, transaction " + tx, null);
        });
    }

    /** The user's bank accounts, without the owner's code. */
    static List<JsonObject> accounts(Server s, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("bankAccounts"))
            if (str(e.getAsJsonObject(), "userCode").equals(str(u, "userCode"))) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("userCode");
                out.add(a);
            }
        return out;
    }

    /** Accepts once the last OTP issued to the mobile for the purpose (AuthRoutes' getotp), before it expires. */
    static boolean otp(Server s, String mobile, String purpose, String given) {
        JsonObject o = s.lastOtp(mobile, purpose) == null ? null : s.state.getAsJsonObject("otps").getAsJsonObject(mobile + "/" + purpose);
        if (o == null || o.has("used") || !str(o, "otp").equals(given) || o.get("expires").getAsLong() < System.currentTimeMillis()) return false;
        o.addProperty("used", true);
        return true;
    }
}

// Start and log-in paths: app version, walkthrough, languages, credentials and device binding, OTPs, login scheme.
package standin;

import static standin.Routes.answer;
import static standin.Routes.me;
import static standin.Routes.member;
import static standin.Routes.ok;
import static standin.Routes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class AuthRoutes {
    static final SecureRandom RANDOM = new SecureRandom();
    static final String INVALID_USER = "Invalid MobileNumber/UserName";

    private AuthRoutes() {
    }

    static void register(Server s) {
        // The current app version and its force-update flag, for the platform asked about
        s.route("api/auth/appversion", c -> {
            JsonObject version = s.state.getAsJsonObject("appVersion");
            if (!str(version, "platform").equalsIgnoreCase(c.str("platform")))
                return answer("001", "No version for " + c.str("platform"), null);
            return ok(version);
        });
        // The walkthrough pages
        s.route("api/dashboard/getwalkthroughscreen", c -> ok(s.list("walkthrough")));
        // The languages the app offers
        s.route("api/user/getlanguagelist", c -> ok(s.list("languages")));
        // CheckIMEI (who owns the mobile, its bound device), SetPassword and CheckLogin (bind the device, new token)
        s.route("api/auth/appcredential", c -> credential(s, c));
        // A random 5-digit OTP for a mobile and purpose, logged, valid otpMinutes
        s.route("api/auth/getotp", c -> {
            String mobile = c.str("mobileNo"), type = c.str("type");
            JsonObject u = s.userByMobile(mobile), otp = new JsonObject();
            if (!mobile.matches("[6-9]\\d{9}")) return answer("001", "Invalid mobile number", null);
            if (type.equals("USER_REG") && u != null) return answer("001", "Mobile number already registered", null);
            if (!type.equals("USER_REG") && u == null) return answer("001", INVALID_USER, null);
            if (u != null && !str(u, "userStatus").equals("ACTIVE")) return answer("001", "User is not active", null);
            otp.addProperty("otp", String.format("%05d", RANDOM.nextInt(100000)));
            otp.addProperty("expires", System.currentTimeMillis() + s.state.get("otpMinutes").getAsLong() * 60000);
            if (!s.state.has("otps")) s.state.add("otps", new JsonObject());
            s.state.getAsJsonObject("otps").add(mobile + "/" + type, otp);
            s.log("OTP " + str(otp, "otp") + " for " + mobile + " " + type);
            return answer("000", "OTP sent to your mobile number", null);
        });
        // Accepts the last OTP for the mobile and purpose once, before it expires; a new auth token
        s.route("api/auth/verifyotp", c -> {
            String mobile = c.str("mobileNo"), key = mobile + "/" + c.str("otpType");
            JsonObject otp = s.lastOtp(mobile, c.str("otpType")) == null ? null : s.state.getAsJsonObject("otps").getAsJsonObject(key);
            if (otp == null || otp.has("used") || !str(otp, "otp").equals(c.str("otp"))) return answer("001", "Invalid OTP", null);
            otp.addProperty("used", true);
            if (otp.get("expires").getAsLong() < System.currentTimeMillis()) return answer("002", "OTP expired", null);
            otp.addProperty("verified", true);
            JsonObject u = s.userByMobile(mobile), d = new JsonObject();
            d.addProperty("s_AuthToken", u == null ? UUID.randomUUID().toString() : token(u));
            return ok(d);
        });
        // The user's login scheme, "Complete" once a gift slab is chosen for it
        s.route("api/report/getconfirmationgiftbymobile", c -> {
            JsonObject u = me(s, c), d = new JsonObject();
            for (JsonElement e : s.list("schemes")) {
                JsonObject r = e.getAsJsonObject();
                if (!str(r, "ruleCode").equals(str(u, "loginScheme"))) continue;
                d.addProperty("schemePromCode", str(r, "ruleCode"));
                d.addProperty("status", member(u, "giftSlabs").has(str(r, "ruleCode")) ? "Complete" : "Pending");
                for (String k : new String[]{"isLoginDisplay", "isDefaultLayout", "isMandatory", "notification"}) d.add(k, r.get(k));
                return ok(d);
            }
            return answer("001", "No Record Found", null);
        });
    }

    static Object credential(Server s, Server.Call c) {
        JsonObject u = s.userByMobile(c.str("mobileNo")), d = new JsonObject();
        String action = c.str("actionType"), imei = c.str("imei"), bound = u == null ? "" : str(u, "imei");
        String[][] fields = {{"usertype", "userType"}, {"userStatus", "userStatus"}, {"imei", "imei"}, {"userCode", "userCode"},
                {"fullName", "fullName"}, {"businessName", "businessName"}, {"userSubType", "userSubType"}, {"isVerify", "isVerify"}};
        for (String[] f : fields) d.addProperty(f[0], u == null ? "" : str(u, f[1]));
        if (u == null && action.equals("CheckIMEI")) {
            JsonObject registration = s.state.getAsJsonObject("registration");
            d.addProperty("status", INVALID_USER);
            d.add("isRegistrationEnable", registration.get("enabled"));
            d.add("registerUsers", registration.get("userTypes"));
            return ok(d);
        }
        if (u == null) return answer("001", INVALID_USER, null);
        switch (action) {
            case "CheckIMEI":
                d.addProperty("status", u.has("password") ? "Valid" : "Invalid");
                return ok(d);
            case "SetPassword":
                if (str(u, "token").isEmpty() || !str(u, "token").equals(c.str("authToken")))
                    return answer("001", "Session expired, verify the OTP again", null);
                if (c.str("password").isEmpty()) return answer("001", "Enter the password", null);
                u.addProperty("password", c.str("password"));
                break;
            case "CheckLogin":
                if (!bound.isEmpty() && !bound.equals(imei)) return answer("001", "Mobile number is registered on another device", null);
                if (!u.has("password") || !str(u, "password").equals(c.str("password"))) {
                    d.addProperty("status", "Login Failed");
                    return ok(d);
                }
                break;
            default:
                return answer("001", "Invalid ActionType", null);
        }
        if (!imei.isEmpty()) u.addProperty("imei", imei);
        d.addProperty("imei", str(u, "imei"));
        d.addProperty("status", "Success");
        d.addProperty("authToken", token(u));
        return ok(d);
    }

    /** A new auth token for the user, replacing the last one. */
    static String token(JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        return token;
    }
}

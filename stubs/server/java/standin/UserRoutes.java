// Registration with e-KYC, the profile and its dealers, feedback, log out and account deletion.
// KYC checks stand in for the agencies: formats checked, names from "kycRegistry", every success recorded in "kyc" by mobile.
package standin;

import static standin.AuthRoutes.RANDOM;
import static standin.Routes.answer;
import static standin.Routes.me;
import static standin.Routes.member;
import static standin.Routes.ok;
import static standin.Routes.str;
import static standin.Routes.visible;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;

/**
 * Serves the app's registration, e-KYC, address lookup, profile, feedback and account routes from
 * the shared JSON state, and no check here contacts any outside service. Unlike real e-KYC, an
 * Aadhaar OTP reaches only the server log. A well-formed PAN, GSTIN or bank account that is
 * missing from the registry still passes, with a name taken from the mobile's own records or its
 * earlier checks. Each passed check is kept under the mobile. A later insert or edit sets a
 * field's e-verify flag only when the field's value matches that kept check.
 */
final class UserRoutes {
    /** checkduplicate types: request type, user key, label. */
    static final String[][] DUPLICATES = {{"AdharNo", "adhar", "Aadhaar number"}, {"PanNo", "panNo", "PAN number"}, {"GstNo", "GSTNo", "GST number"}};
    static final List<String> GEO = List.of("State", "District", "City", "Area");
    static final List<String> ATTACHMENTS = List.of("jpg", "png", "bmp", "gif", "tiff", "pdf", "doc", "docx");
    static final int MAX_ATTACHMENT = 1024 * 1024;

    private UserRoutes() {
    }

    static void register(Server s) {
        // Seeds: each user's profile (KYC numbers, address, bank, approval, documents, dealers) joins the user
        for (Entry<String, JsonElement> e : s.state.remove("profiles").getAsJsonObject().entrySet())
            if (s.userByCode(e.getKey()) != null) e.getValue().getAsJsonObject().entrySet().forEach(f -> s.userByCode(e.getKey()).add(f.getKey(), f.getValue()));
        // The form's categories and fields, for a user type open to registration
        s.route("api/user/getregistrationfields", c -> open(s, c.str("userTypeCode"))
                ? ok(visible(s, "registrationForm", c.str("userTypeCode"))) : answer("001", "Registration is not open for this user type", null));
        s.route("api/base/getfirmtype", c -> ok(s.list("firmTypes")));
        // Whether another user holds the Aadhaar, PAN or GST number
        s.route("api/user/checkduplicate", c -> {
            for (String[] d : DUPLICATES)
                if (d[0].equals(c.str("type")))
                    return holder(s, d[1], c.str("duplicate"), c.str("userCode")) ? answer("001", d[2] + " is already registered", null) : answer("000", "Success", null);
            return answer("001", "Invalid Type", null);
        });
        // Aadhaar e-KYC step 1: a known number of valid format gets a transaction id and a 6-digit OTP (logged)
        s.route("api/KYC/AadhaarSendOTP", c -> {
            String no = c.str("docNumber"), otp = String.format("%06d", RANDOM.nextInt(1000000)), id = UUID.randomUUID().toString();
            JsonObject d = new JsonObject(), t = new JsonObject();
            d.addProperty("status", no.matches("[2-9]\\d{11}") && registry(s, "aadhaar").has(no) ? 1 : 0);
            if (d.get("status").getAsInt() == 0) {
                d.addProperty("msg", no.matches("[2-9]\\d{11}") ? "No record found for this Aadhaar number" : "Invalid Aadhaar number");
                return ok(d);
            }
            t.addProperty("aadhaar", no);
            t.addProperty("mobile", c.str("mobileNo"));
            t.addProperty("otp", otp);
            t.addProperty("expires", System.currentTimeMillis() + s.state.get("otpMinutes").getAsLong() * 60000);
            member(s.state, "aadhaarOtps").add(id, t);
            // The OTP goes only to the server log and no SMS is sent. In Aadhaar e-KYC, by
            // contrast, the OTP is delivered to the mobile number registered with Aadhaar, and the
            // caller never sees it.
            s.log("Aadhaar OTP " + otp + " for " + no + " transaction " + id);
            d.addProperty("tsTransID", id);
            d.addProperty("msg", "OTP sent to the mobile number linked with Aadhaar");
            return ok(d);
        });
        // Aadhaar e-KYC step 2: the transaction's OTP, once, before it expires; the holder's name
        s.route("api/KYC/AadhaarVerification", c -> {
            JsonObject t = member(s.state, "aadhaarOtps").getAsJsonObject(c.str("transId")), d = new JsonObject(), m = new JsonObject();
            if (t == null || t.has("used") || !str(t, "aadhaar").equals(c.str("docNumber")) || !str(t, "mobile").equals(c.str("mobileNo")))
                return answer("001", "Invalid transaction, request a new OTP", null);
            d.addProperty("status", str(t, "otp").equals(c.str("otp")) ? 1 : 0);
            if (d.get("status").getAsInt() == 0) return ok(d);
            t.addProperty("used", true);
            if (t.get("expires").getAsLong() < System.currentTimeMillis()) return answer("002", "OTP expired", null);
            m.addProperty("name", str(registry(s, "aadhaar"), str(t, "aadhaar")));
            d.add("msg", m);
            verified(s, c.str("mobileNo"), "Adhar", str(t, "aadhaar"), str(m, "name"));
            return ok(d);
        });
        // PAN of valid format (4th letter the holder type); name and Aadhaar seeding from the registry, else the mobile's own
        s.route("api/KYC/PANVerification", c -> {
            String no = c.str("docNumber").toUpperCase(), mobile = c.str("mobileNo");
            JsonObject d = new JsonObject(), m = new JsonObject(), r = registry(s, "pan").getAsJsonObject(no);
            boolean valid = no.matches("[A-Z]{3}[PCHFATBLJG][A-Z]\\d{4}[A-Z]");
            // A PAN of valid format that is not in the registry is not refused as unknown, unlike
            // a real PAN check. For a 'P' PAN the name is the person behind the mobile. For any
            // other holder type it is the registered user's business name, or empty when the
            // mobile has no user.
            String name = !valid ? "" : r != null ? str(r, "name") : no.charAt(3) == 'P' ? person(s, mobile) : s.userByMobile(mobile) == null ? "" : str(s.userByMobile(mobile), "businessName");
            d.addProperty("status", valid ? 1 : 0);
            m.addProperty("status", !valid ? "Invalid" : r != null && r.has("status") ? str(r, "status") : "Active");
            m.addProperty("statusDescription", valid ? "PAN is " + str(m, "status") : "Invalid PAN number");
            m.addProperty("panNumber", no);
            m.addProperty("nameOnTheCard", name);
            // For a PAN outside the registry, the seeding status only shows whether this mobile
            // passed Aadhaar e-KYC here. It does not reflect any actual link between the PAN and
            // an Aadhaar number.
            m.addProperty("aadharSeedingStatus", (r != null ? r.get("aadhaarSeeded").getAsBoolean() : kyc(s, mobile).has("Adhar")) ? "Successful" : "Unsuccessful");
            d.add("msg", m);
            if (str(m, "status").equals("Active")) verified(s, mobile, "PANNO", no, name);
            return ok(d);
        });
        // GSTIN of valid format (state code, PAN inside); trade name from the registry, else the PAN's verified name or the firm
        s.route("api/KYC/GSTINVerification", c -> {
            String no = c.str("docNumber").toUpperCase(), mobile = c.str("mobileNo");
            if (!no.matches("(0[1-9]|[12]\\d|3[0-8])[A-Z]{3}[PCHFATBLJG][A-Z]\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) return answer("001", "Invalid GST number", null);
            JsonObject d = new JsonObject(), m = new JsonObject(), r = registry(s, "gstin").getAsJsonObject(no), pan = kyc(s, mobile).getAsJsonObject("PANNO");
            JsonObject u = s.userByMobile(mobile);
            m.addProperty("gstinuin", no);
            // A well-formed GSTIN outside the registry is reported Active. The GST register would
            // instead find no such number, so in this route any number that passes the pattern
            // verifies.
            m.addProperty("gstinuinStatus", r != null ? str(r, "status") : "Active");
            m.addProperty("tradeName", r != null ? str(r, "tradeName") : pan != null && str(pan, "value").equals(no.substring(2, 12)) ? str(pan, "name") : u == null ? "" : str(u, "businessName"));
            d.add("msg", m);
            if (str(m, "gstinuinStatus").equals("Active")) verified(s, mobile, "GSTNO", no, str(m, "tradeName"));
            return ok(d);
        });
        // Whether two names are the same words, ignoring case, order and punctuation
        s.route("api/KYC/NAMEVerification", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("isMatch", !words(c.str("firstName")).isEmpty() && words(c.str("firstName")).equals(words(c.str("secondName"))));
            return ok(d);
        });
        // A bank account (9-18 digits) at an IFSC of valid format; the holder from the registry, else the mobile's own name
        s.route("api/KYC/BankAccountVerification", c -> {
            String account = c.str("bankAccount"), mobile = c.str("mobileNo");
            JsonObject d = new JsonObject(), m = new JsonObject();
            String problem = !c.str("ifscCode").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}") ? "Invalid IFSC code" : !account.matches("\\d{9,18}") ? "Invalid account number" : null;
            d.addProperty("status", problem == null ? 1 : 0);
            m.addProperty("status", problem == null ? "Verified" : problem);
            // No account is looked up at any bank. Any 9 to 18 digit number at a well-formed IFSC
            // verifies. The holder name comes from the registry, else from the person behind the
            // mobile, so it may be empty.
            m.addProperty("name", problem != null ? "" : registry(s, "bank").has(account) ? str(registry(s, "bank"), account) : person(s, mobile));
            d.add("msg", m);
            if (problem == null) verified(s, mobile, "BANKACCNO", account, str(m, "name"));
            return ok(d);
        });
        // The address cascade: states, or the districts/cities/areas under a parent code
        s.route("api/geo/getgeolocation", c -> {
            int level = GEO.indexOf(c.str("actionType"));
            if (level < 0) return answer("001", "Invalid ActionType", null);
            String key = GEO.get(level).toLowerCase(), parent = level == 0 ? null : GEO.get(level - 1).toLowerCase() + "Code";
            Set<String> seen = new HashSet<>();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                if (parent != null && !str(p, parent).equals(c.str("code")) || !seen.add(str(p, key + "Code"))) continue;
                o.addProperty("codes", str(p, key + "Code"));
                o.addProperty("gstStateCode", str(p, "gstStateCode"));
                o.addProperty("names", str(p, key + "Name"));
                out.add(o);
            }
            return out.isEmpty() ? answer("001", "No Record Found", null) : ok(out);
        });
        // The areas (with their city, district and state) of a pincode
        s.route("api/geo/getdetailsbypincode", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("places")) if (str(e.getAsJsonObject(), "pinCode").equals(c.str("pincode"))) out.add(e);
            return out.isEmpty() ? answer("001", "No Record Found for pincode " + c.str("pincode"), null) : ok(out);
        });
        // The pincodes of an area
        s.route("api/geo/getotherdetailsbyarea", c -> {
            JsonArray out = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                if (!Arrays.asList(str(p, "stateCode"), str(p, "districtCode"), str(p, "cityCode"), str(p, "areaCode"))
                        .equals(Arrays.asList(c.str("state"), c.str("district"), c.str("city"), c.str("area"))) || !seen.add(str(p, "pinCode"))) continue;
                o.addProperty("pinCode", str(p, "pinCode"));
                out.add(o);
            }
            return out.isEmpty() ? answer("001", "No Record Found", null) : ok(out);
        });
        // "Insert" registers an OTP-verified new mobile (status from the request, approval Pending); "Edit User" saves the
        // caller's editable fields when editing is enabled. Both refuse duplicates and missing mandatory fields; e-verify flags hold
        // only for numbers the KYC checks passed (or already verified), and all four verified set isProfileEverify (GST only if given).
        s.route("api/user/insertupdateusersfaregistration", c -> {
            boolean insert = c.str("actionType").equals("Insert");
            String mobile = c.str("mobileNo"), type = c.str("userTypeCode");
            if (!insert && !c.str("actionType").equals("Edit User")) return answer("001", "Invalid ActionType", null);
            JsonObject otp = member(s.state, "otps").getAsJsonObject(mobile + "/USER_REG"), u = insert ? new JsonObject() : me(s, c);
            if (insert && s.userByMobile(mobile) != null) return answer("001", "Mobile number already registered", null);
            if (insert && (otp == null || !otp.has("verified"))) return answer("001", "Verify your mobile number by OTP", null);
            if (insert && !open(s, type)) return answer("001", "Registration is not open for this user type", null);
            if (!insert && !editable(u)) return answer("001", "Profile editing is not enabled", null);
            String code = insert ? newCode(s, type) : str(u, "userCode");
            JsonObject next = u.deepCopy(), documents = member(next, "documents"), uploads = new JsonObject();
            for (JsonElement ce : visible(s, "registrationForm", insert ? type : str(u, "userType")))
                for (JsonElement fe : ce.getAsJsonObject().getAsJsonArray("RegistrationFields")) {
                    JsonObject f = fe.getAsJsonObject();
                    String key = str(f, "key"), to = f.has("as") ? str(f, "as") : key, doc = str(f, "documentCode");
                    String value = (c.body.keySet().stream().anyMatch(key::equalsIgnoreCase) ? c.str(key) : str(next, to)).trim(); // absent: kept
                    if (!f.get(insert ? "isVisiable" : "isEditable").getAsBoolean()) continue;
                    if (!doc.isEmpty()) {
                        if (c.body.get("files") instanceof JsonArray files) for (JsonElement file : files)
                            if (str(file.getAsJsonObject(), "documentCode").equals(doc)) uploads.add(doc, file.getAsJsonObject().get("base64Image"));
                        if (uploads.has(doc)) documents.addProperty(doc, "doc/" + code + "/" + doc);
                        else if (f.get("isMandatory").getAsBoolean() && !documents.has(doc)) return answer("001", "Upload " + str(f, "name"), null);
                        continue;
                    }
                    if (f.get("isMandatory").getAsBoolean() && value.isEmpty()) return answer("001", "Enter " + str(f, "name"), null);
                    for (String[] d : DUPLICATES) if (d[1].equals(key) && holder(s, key, value, code)) return answer("001", d[2] + " is already registered", null);
                    if (f.has("verify")) {
                        JsonObject k = kyc(s, mobile).getAsJsonObject(str(f, "code"));
                        boolean was = str(next, to).equalsIgnoreCase(value) && flag(next, str(f, "verify"));
                        next.addProperty(str(f, "verify"), !value.isEmpty() && c.str(str(f, "verify")).equals("true") && (was || k != null && str(k, "value").equalsIgnoreCase(value)));
                    }
                    next.addProperty(to, value);
                }
            for (JsonElement e : s.list("firmTypes"))
                if (str(e.getAsJsonObject(), "codes").equals(str(next, "firmType"))) next.addProperty("firmName", str(e.getAsJsonObject(), "names"));
            next.addProperty("isProfileEverify", flag(next, "IsAadhaareVerify") && flag(next, "IsPaneVerify") && flag(next, "IsAccounteVerify")
                    && (str(next, "GSTNo").isEmpty() || flag(next, "IsGsteVerify")));
            uploads.entrySet().forEach(e -> member(s.state, "uploads").add(code + "/" + e.getKey(), e.getValue()));
            if (!insert) {
                next.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
                return answer("000", "Profile updated successfully", null);
            }
            String[][] fields = {{"userCode", code}, {"userType", type}, {"userSubType", c.str("userSubType")}, {"userStatus", c.str("status").toUpperCase()},
                    {"approval", "Pending"}, {"regDate", LocalDate.now().toString()}, {"category", ""}, {"isVerify", "N"}, {"documentConsent", "1"}, {"imei", ""}};
            for (String[] f : fields) next.addProperty(f[0], f[1]);
            next.addProperty("profileEditable", true);
            s.list("users").add(next);
            return answer("000", "Registration successful. Your account will be active after approval.", null);
        });
        // The caller's stored profile by category (value, e-verified, editable, mandatory), documents, edit switch and status
        s.route("api/user/edituserregistration", c -> {
            JsonObject u = me(s, c), d = new JsonObject();
            JsonArray data = new JsonArray(), uploads = new JsonArray();
            for (JsonElement ce : visible(s, "registrationForm", str(u, "userType"))) {
                JsonObject cat = ce.getAsJsonObject(), out = new JsonObject();
                JsonArray fields = new JsonArray();
                for (JsonElement fe : cat.getAsJsonArray("RegistrationFields")) {
                    JsonObject f = fe.getAsJsonObject(), o = new JsonObject();
                    if (f.has("documentCode")) {
                        o.add("documentName", f.get("name"));
                        o.add("documnetMasterCode", f.get("documentCode"));
                        o.addProperty("fileName", str(member(u, "documents"), str(f, "documentCode")));
                        o.add("fileExtn", f.get("fileExtn"));
                        o.add("isEditable", f.get("isEditable"));
                        o.add("isMandatory", f.get("isMandatory"));
                        uploads.add(o);
                        continue;
                    }
                    o.add("field", f.get("code"));
                    o.addProperty("value", str(u, f.has("as") ? str(f, "as") : str(f, "key")));
                    o.addProperty("isEVerify", f.has("verify") && flag(u, str(f, "verify")));
                    o.addProperty("isEditable", str(f, "isEditable"));
                    o.add("isMandatory", f.get("isMandatory"));
                    fields.add(o);
                }
                for (String k : new String[]{"registrationCategory", "registrationCategoryCode"}) out.add(k, cat.get(k));
                out.add("registrationEditFields", fields);
                if (!fields.isEmpty()) data.add(out);
            }
            d.add("profileData", data);
            d.add("profileUploadData", uploads);
            d.addProperty("isEditEnable", str(u, "profileEditable").isEmpty() ? "false" : str(u, "profileEditable"));
            d.addProperty("userCurrentStatus", str(u, "approval"));
            d.addProperty("isProfileVerified", flag(u, "isProfileEverify") ? "Yes" : "No");
            d.addProperty("kamName", str(u, "kamName"));
            return ok(d);
        });
        // The caller's dealers and distributors per division
        s.route("api/user/getuserrddm", c -> {
            JsonObject u = me(s, c);
            return u.has("rddm") && !u.getAsJsonArray("rddm").isEmpty() ? ok(u.get("rddm")) : answer("001", "No Record Found", null);
        });
        // Documents uploaded at sign-up or profile edit: doc/<userCode>/<documentCode>
        s.get("doc/", (name, base) -> str(member(s.state, "uploads"), name).isEmpty() ? null
                : new Server.Page("image/jpeg", Base64.getMimeDecoder().decode(str(member(s.state, "uploads"), name))));
        // The feedback categories (the app sends no body)
        s.route("api/user/getfeedbackcategory", c -> {
            me(s, c);
            return ok(s.list("feedbackCategories"));
        });
        // Stores the caller's feedback with its category and optional attachment (at most 1 MB, of the app's extensions)
        s.route("api/user/savefeedback", c -> {
            JsonObject u = me(s, c), f = new JsonObject();
            String file = c.str("fileAttachment"), ext = c.str("fileExtn");
            if (s.list("feedbackCategories").asList().stream().noneMatch(e -> str(e.getAsJsonObject(), "ID").equals(c.str("feedbackCateID"))))
                return answer("001", "Select a feedback category", null);
            if (c.str("feedback").isBlank()) return answer("001", "Enter your feedback", null);
            int size;
            try {
                size = Base64.getMimeDecoder().decode(file).length;
            } catch (IllegalArgumentException e) {
                return answer("001", "The attachment is not readable", null);
            }
            if (size > MAX_ATTACHMENT) return answer("001", "Select a file of at most 1 MB", null);
            if (size > 0 && !ATTACHMENTS.contains(ext)) return answer("001", "Attach a file of type " + String.join(", ", ATTACHMENTS), null);
            String[][] fields = {{"userCode", str(u, "userCode")}, {"categoryId", c.str("feedbackCateID")}, {"feedback", c.str("feedback")},
                    {"fileExtn", size > 0 ? ext : ""}, {"fileAttachment", file}, {"date", LocalDateTime.now().toString()}};
            for (String[] k : fields) f.addProperty(k[0], k[1]);
            f.addProperty("fileSize", size);
            if (!s.state.has("feedback")) s.state.add("feedback", new JsonArray());
            s.list("feedback").add(f);
            return answer("000", "Thank you for your feedback", null);
        });
        // Ends the caller's session: the token is refused afterwards (401)
        s.route("api/auth/Logout", c -> {
            me(s, c).remove("token");
            return answer("000", "Logged out successfully", null);
        });
        // Deletes the caller's account: moved to "deletedUsers", so the mobile is unknown to login and the token refused
        s.route("api/user/deactivateuser", c -> {
            JsonObject u = me(s, c);
            u.remove("token");
            s.list("users").remove(u);
            u.addProperty("deletedOn", LocalDateTime.now().toString());
            if (!s.state.has("deletedUsers")) s.state.add("deletedUsers", new JsonArray());
            s.list("deletedUsers").add(u);
            return answer("000", "Your account is deleted", null);
        });
    }

    /** Whether the user type may register now. */
    static boolean open(Server s, String type) {
        JsonObject r = s.state.getAsJsonObject("registration");
        for (JsonElement e : r.getAsJsonArray("userTypes")) if (str(e.getAsJsonObject(), "userTypeCode").equals(type)) return r.get("enabled").getAsBoolean();
        return false;
    }

    /** Whether the user may edit the profile: editing enabled and the profile approved. */
    static boolean editable(JsonObject u) {
        return flag(u, "profileEditable") && str(u, "approval").equalsIgnoreCase("Approved");
    }

    static boolean flag(JsonObject o, String key) {
        return str(o, key).equals("true");
    }

    /** Whether a user other than exceptCode holds the value under key. */
    static boolean holder(Server s, String key, String value, String exceptCode) {
        for (JsonElement e : s.list("users"))
            if (!value.isEmpty() && str(e.getAsJsonObject(), key).equalsIgnoreCase(value) && !str(e.getAsJsonObject(), "userCode").equals(exceptCode)) return true;
        return false;
    }

    /** The next user code for a type: its prefix and one more than the highest number given. */
    static String newCode(Server s, String type) {
        int n = 0;
        for (String list : new String[]{"users", "deletedUsers"})
            if (s.state.has(list)) for (JsonElement e : s.list(list)) n = Math.max(n, Integer.parseInt("0" + str(e.getAsJsonObject(), "userCode").replaceAll("\\D", "")));
        return String.format("%s%04d", str(s.state.getAsJsonObject("userCodePrefixes"), type), n + 1);
    }

    static JsonObject registry(Server s, String kind) {
        return s.state.getAsJsonObject("kycRegistry").getAsJsonObject(kind);
    }

    /** The KYC checks passed for a mobile, by field code: value and name. */
    static JsonObject kyc(Server s, String mobile) {
        return member(member(s.state, "kyc"), mobile);
    }

    static void verified(Server s, String mobile, String field, String value, String name) {
        JsonObject k = new JsonObject();
        k.addProperty("value", value);
        k.addProperty("name", name);
        kyc(s, mobile).add(field, k);
    }

    /** The person behind a mobile: the name its Aadhaar e-KYC gave, else the registered user's name. */
    static String person(Server s, String mobile) {
        JsonObject k = kyc(s, mobile).getAsJsonObject("Adhar"), u = s.userByMobile(mobile);
        return k != null ? str(k, "name") : u == null ? "" : str(u, "fullName");
    }

    static List<String> words(String name) {
        return Arrays.stream(name.toUpperCase().replaceAll("[^A-Z0-9]+", " ").trim().split(" ")).filter(w -> !w.isEmpty()).sorted().toList();
    }
}

// Customer service, fun zone and gallery paths: the service portal's token and page (where jobs are raised for
// registered consumers), consumers with their addresses and products, job status, complaint natures; the fun zone's token
// (plain JSON on the consumer base URL) and page; the gallery by type, paged.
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

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class ServiceRoutes {
    static final String NO_TOKEN = "<p>This access token is not valid.</p>";

    private ServiceRoutes() {
    }

    static void register(Server s) {
        // A fresh service-portal token for the user (the last one stops working) and the portal's URL
        s.route("api/auth/generatetoken", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("accessToken", fresh(me(s, c), "portalToken"));
            d.addProperty("serviceUrl", c.base + "service");
            return ok(d);
        });
        // The portal page for a token (UID), with a form raising a job; service/raise raises it for a registered consumer
        s.get("service/", (rest, base) -> {
            String token = param(rest, "UID");
            JsonObject u = find(s.list("users"), "portalToken", token);
            String head = "<p>Access token: " + esc(token) + "</p>";
            if (u == null) return html("Service portal", head + NO_TOKEN);
            if (rest.startsWith("raise")) return html("Service request", raise(s, u, rest));
            StringBuilder form = new StringBuilder("<form action=\"raise\"><input type=\"hidden\" name=\"UID\" value=\"" + esc(token)
                    + "\"><input name=\"mobileNumber\" placeholder=\"Consumer mobile\"><select name=\"product\">");
            for (JsonElement k : s.list("productHierarchy"))
                for (JsonElement p : k.getAsJsonObject().getAsJsonArray("subCategories"))
                    form.append("<option value=\"").append(esc(str(p.getAsJsonObject(), "subCategoryId"))).append("\">").append(esc(str(p.getAsJsonObject(), "subCategoryName"))).append("</option>");
            form.append("</select><input name=\"nature\" placeholder=\"Nature of complaint\"><input name=\"address\" placeholder=\"Address\"><button>Raise</button></form>");
            return html("Service portal", head + "<p>Signed in: " + esc(str(u, "fullName")) + "</p>" + form);
        });
        // CheckConsumer (no firstName: "208" with the consumer, or "not registered") and registration ("200", a new consumer)
        s.route("api/user/registerconsumer", c -> {
            JsonObject u = me(s, c), known = find(s.list("consumers"), "mobileNumber", c.str("mobileNumber")), d = new JsonObject();
            if (!c.str("mobileNumber").matches("[6-9]\\d{9}")) return answer("001", "Invalid mobile number", null);
            if (!c.body.has("firstName")) {
                if (known == null) d.addProperty("statusCode", "404");
                else for (String f : new String[]{"customerGuid", "customerName", "emailId"}) d.add(f, known.get(f));
                if (known == null) return answer("000", "Consumer is not registered", d);
                d.addProperty("statusCode", "208");
                return ok(d);
            }
            if (known != null) return answer("001", "Consumer is already registered", null);
            if (c.str("firstName").isBlank()) return answer("001", "Enter the consumer's name", null);
            if (!c.str("email").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return answer("001", "Enter a valid e-mail id", null);
            JsonObject n = new JsonObject();
            n.addProperty("customerGuid", UUID.randomUUID().toString());
            n.addProperty("mobileNumber", c.str("mobileNumber"));
            n.addProperty("customerName", c.str("firstName").trim());
            n.addProperty("emailId", c.str("email").trim());
            n.addProperty("sourceOfCreation", c.str("sourceOfCreation"));
            n.addProperty("registeredBy", str(u, "userCode"));
            n.add("addresses", new JsonArray());
            n.add("products", new JsonArray());
            s.list("consumers").add(n);
            d.addProperty("statusCode", "200");
            d.add("customerGuid", n.get("customerGuid"));
            return answer("000", "Consumer registered", d);
        });
        // A consumer's jobs by mobile, or one job by id
        s.route("api/user/getservicestatusbymobile", c -> jobs(s, c, "mobileNumber", c.str("mobileNumber")));
        s.route("api/user/getservicestatusbyjobid", c -> jobs(s, c, "job_ID", c.str("jobID")));
        // The id of a pincode the service covers
        s.route("api/user/validatepincode", c -> {
            me(s, c);
            JsonObject p = find(s.list("servicePincodes"), "pincode", c.str("pincode"));
            return p == null ? answer("001", "Service is not available at pincode " + c.str("pincode"), null) : ok(p);
        });
        // A consumer's addresses, and a new one at a covered pincode
        s.route("api/user/getaddressbook", c -> {
            me(s, c);
            JsonObject k = find(s.list("consumers"), "customerGuid", c.str("customerGuid"));
            return k == null ? answer("001", "Consumer not found", null) : ok(k.get("addresses"));
        });
        s.route("api/user/createaddress", c -> {
            me(s, c);
            JsonObject k = find(s.list("consumers"), "customerGuid", c.str("customerGuid")), a = new JsonObject();
            JsonObject p = find(s.list("servicePincodes"), "pinCodeGuid", c.str("pinCodeGuid"));
            if (k == null) return answer("001", "Consumer not found", null);
            if (p == null) return answer("001", "Validate the pincode first", null);
            if (c.str("adddressLine1").isBlank()) return answer("001", "Enter the address", null);
            a.addProperty("addressGuid", UUID.randomUUID().toString());
            for (String f : new String[]{"adddressLine1", "adddressLine2", "adddressLine3", "addressTypeEnum"}) a.addProperty(f, c.str(f));
            a.add("pincode", p.get("pincode"));
            k.getAsJsonArray("addresses").add(a);
            JsonObject d = new JsonObject();
            d.add("addressGuid", a.get("addressGuid"));
            return ok(d);
        });
        // Product categories and sub-categories, a sub-category's complaint natures, a consumer's registered products
        s.route("api/user/producthierarchy", c -> {
            me(s, c);
            return ok(s.list("productHierarchy"));
        });
        s.route("api/user/natureofcomplaintbyprodsubcategory", c -> {
            me(s, c);
            JsonObject p = subCategory(s, c.str("productSubCategoryId"));
            return p == null ? answer("001", "No Record Found", null) : ok(p.get("natures"));
        });
        s.route("api/user/registeredproducts", c -> {
            me(s, c);
            JsonObject k = find(s.list("consumers"), "customerGuid", c.str("customerGuid"));
            return k == null ? answer("001", "Consumer not found", null) : ok(k.get("products"));
        });
        // A fresh fun-zone token for the caller's mobile, for user types with the FunZone tile
        s.routePlain("api/v2/consumer/loginwithUID", c -> {
            JsonObject u = me(s, c), d = new JsonObject();
            if (!visible(s, "modules", str(u, "userType")).toString().contains("\"FunZone\"")) throw new Server.Status(403);
            d.addProperty("token", fresh(u, "funZoneToken"));
            return d;
        });
        // The fun-zone page for a token (auth?access_token=)
        s.get("funzone/", (rest, base) -> {
            if (!rest.startsWith("auth")) return null;
            JsonObject u = find(s.list("users"), "funZoneToken", param(rest, "access_token"));
            return html("Fun Zone", "<p>Access token: " + esc(param(rest, "access_token")) + "</p>" + (u == null ? NO_TOKEN : "<p>Welcome, " + esc(str(u, "fullName")) + "</p>"));
        });
        // The gallery items of a type for the caller's user type, newest first, galleryPageSize a page from page 1
        s.route("api/dashboard/getgallerybytype", c -> {
            String type = str(me(s, c), "userType");
            if (!c.str("galleryType").matches("Video|Audio|Image|Document")) return answer("001", "Invalid gallery type", null);
            List<JsonObject> all = new ArrayList<>();
            for (String list : new String[]{"gallery", "galleryMedia"})
                for (JsonElement e : visible(s, list, type))
                    if (str(e.getAsJsonObject(), "attachmentType").equals(c.str("galleryType"))) all.add(e.getAsJsonObject());
            all.sort(Comparator.comparing((JsonObject g) -> str(g, "fromDate")).reversed());
            int size = s.state.get("galleryPageSize").getAsInt(), page = c.str("pageNumber").matches("0*[1-9]\\d{0,5}") ? Integer.parseInt(c.str("pageNumber")) : 1;
            JsonArray out = new JsonArray();
            all.stream().skip((long) (page - 1) * size).limit(size).forEach(out::add);
            return ok(out);
        });
    }

    /** The jobs whose key holds the value (any case), or "No Record Found". */
    static Object jobs(Server s, Server.Call c, String key, String value) {
        me(s, c);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("serviceJobs")) if (str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) out.add(e);
        return out.isEmpty() ? answer("001", "No Record Found", null) : ok(out);
    }

    /** Raises a job from the portal form for a registered consumer: a product sub-category, one of its natures, an address. */
    static String raise(Server s, JsonObject u, String rest) {
        JsonObject k = find(s.list("consumers"), "mobileNumber", param(rest, "mobileNumber")), p = subCategory(s, param(rest, "product")), job = new JsonObject();
        if (k == null) return "<p>Consumer " + esc(param(rest, "mobileNumber")) + " is not registered.</p>";
        if (p == null || !p.getAsJsonArray("natures").toString().toLowerCase().contains("\"" + param(rest, "nature").toLowerCase() + "\""))
            return "<p>Choose a product and one of its complaint natures.</p>";
        if (param(rest, "address").isBlank()) return "<p>Enter the address.</p>";
        int last = 0;
        for (JsonElement e : s.list("serviceJobs")) last = Math.max(last, Integer.parseInt(str(e.getAsJsonObject(), "job_ID").substring(3)));
        String[][] fields = {{"job_ID", String.format("JOB%08d", last + 1)}, {"job_Status", "Open"}, {"job_ClosedOn", ""}, {"job_AssignedTo", ""},
                {"job_Loggedon", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))}, {"job_NOC", param(rest, "nature")},
                {"job_Asset", str(p, "subCategoryName")}, {"job_Category", str(p, "categoryName")}, {"customer_name", str(k, "customerName")},
                {"customer_Address", param(rest, "address")}, {"mobileNumber", str(k, "mobileNumber")}, {"raisedBy", str(u, "userCode")}};
        for (String[] f : fields) job.addProperty(f[0], f[1]);
        s.list("serviceJobs").add(job);
        return "<p>Request raised: " + str(job, "job_ID") + "</p>";
    }

    /** A product sub-category by id, with its category's name; null when unknown. */
    static JsonObject subCategory(Server s, String id) {
        for (JsonElement k : s.list("productHierarchy")) {
            JsonObject p = find(k.getAsJsonObject().getAsJsonArray("subCategories"), "subCategoryId", id);
            if (p != null) {
                p = p.deepCopy();
                p.add("categoryName", k.getAsJsonObject().get("categoryName"));
                return p;
            }
        }
        return null;
    }

    /** The first object of a list whose key holds a non-empty value, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (!value.isEmpty() && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A new random token stored on the user under key, replacing the last. */
    static String fresh(JsonObject u, String key) {
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty(key, token);
        return token;
    }

    /** A query parameter of a GET path's "?a=b&c=d", "" when absent. */
    static String param(String rest, String key) {
        for (String kv : rest.replaceFirst("^[^?]*\\??", "").split("&"))
            if (kv.startsWith(key + "=")) return URLDecoder.decode(kv.substring(key.length() + 1), StandardCharsets.UTF_8);
        return "";
    }
}

// The paths the server stand-in answers, each computed from the request and the state (see Server).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Routes {
    private Routes() {
    }

    static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMessage", message);
        if (data != null) o.add("responseData", data);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return answer("000", "Success", data);
    }

    static void register(Server s) {
        // J1: the current app version and its force-update flag, for the platform asked about
        s.route("api/auth/appversion", c -> {
            JsonObject version = s.state.getAsJsonObject("appVersion");
            if (!version.get("platform").getAsString().equalsIgnoreCase(c.str("platform")))
                return answer("001", "No version for " + c.str("platform"), null);
            return ok(version);
        });
        // J1: the walkthrough pages
        s.route("api/dashboard/getwalkthroughscreen", c -> ok(s.list("walkthrough")));
    }
}

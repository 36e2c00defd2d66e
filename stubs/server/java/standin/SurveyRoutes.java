// Surveys (only the older screens have them), in their plain JSON: the surveys and questions of the data,
// a user's answers stored per survey; a survey the user answered lists as COMPLETE, the others as PENDING.
package standin;

import static standin.Routes.member;
import static standin.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SurveyRoutes {
    private SurveyRoutes() {
    }

    static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseMessage", message);
        if (data != null) o.add("ResponseData", data);
        return o;
    }

    static void register(Server s) {
        // The user's surveys of a status; ResponseData is a string holding the array, as the screens read it
        s.routePlain("api/adminmaster/getallsurvey/", c -> {
            if (s.userByCode(c.str("UserCode")) == null) return reply("01", "Invalid user", null);
            JsonObject mine = member(member(s.state, "surveyAnswers"), c.str("UserCode"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("surveys"))
                if (mine.has(str(e.getAsJsonObject(), "s_SurveyCode")) == c.str("surveystatus").equalsIgnoreCase("COMPLETE")) out.add(e);
            return out.isEmpty() ? reply("01", "No survey found", null) : reply("00", "Success", new com.google.gson.JsonPrimitive(out.toString()));
        });
        // A survey's questions with their answer options
        s.routePlain("api/adminmaster/getquestionsbysurveyname/", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("surveyQuestions"))
                if (str(e.getAsJsonObject(), "s_SurveyCode").equals(c.str("s_SurveyCode"))) out.add(e);
            return out.isEmpty() ? reply("01", "No question found", null) : reply("00", "Success", out);
        });
        // The answers of one user to one survey: {"UserSurvey": [{usercode, surveycode, quecode, answercode, Useranswer}]}
        s.routePlain("api/adminmaster/insertusersurvey/", c -> {
            JsonArray list = c.body.has("UserSurvey") ? c.body.getAsJsonArray("UserSurvey") : new JsonArray();
            if (list.isEmpty()) return reply("01", "No answer given", null);
            JsonObject first = list.get(0).getAsJsonObject();
            if (s.userByCode(str(first, "usercode")) == null) return reply("01", "Invalid user", null);
            member(member(s.state, "surveyAnswers"), str(first, "usercode")).add(str(first, "surveycode"), list);
            return reply("00", "Survey submitted successfully", null);
        });
        // The questions of a survey the user answered, each with the answer given (option text, or the typed answer)
        s.routePlain("api/adminmaster/getuserquestionanswer/", c -> {
            JsonElement given = member(member(s.state, "surveyAnswers"), c.str("usercode")).get(c.str("s_SurveyCode"));
            if (given == null) return reply("01", "No answer found", null);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("surveyQuestions")) {
                JsonObject q = e.getAsJsonObject();
                if (!str(q, "s_SurveyCode").equals(c.str("s_SurveyCode"))) continue;
                StringBuilder answer = new StringBuilder();
                for (JsonElement a : given.getAsJsonArray()) {
                    JsonObject g = a.getAsJsonObject();
                    if (!str(g, "quecode").equals(str(q, "s_QueCode"))) continue;
                    String text = str(g, "Useranswer");
                    for (JsonElement o : q.getAsJsonArray("AnswerOption"))
                        if (str(o.getAsJsonObject(), "s_Answercode").equals(str(g, "answercode")) && text.isEmpty()) text = str(o.getAsJsonObject(), "s_AnswerOption");
                    answer.append(answer.length() == 0 ? "" : ", ").append(text);
                }
                JsonObject o = q.deepCopy();
                o.addProperty("Answer", answer.toString());
                out.add(o);
            }
            return reply("00", "Success", out);
        });
    }
}

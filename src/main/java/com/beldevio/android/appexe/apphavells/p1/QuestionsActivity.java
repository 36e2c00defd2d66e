/*
 * Loads one survey's questions from a server, shows them in a RecyclerView through
 * QuestionsAdapter, gathers the answers the adapter reports back, checks mandatory questions and
 * posts the chosen answers as flat rows. onCreate runs init_views, reads the user code and the
 * survey from preferences and the intent, then requests the questions; the response fills
 * questionDataArrayList, which is also the adapter's list. Each answer click merges into that list
 * and re-serialises the whole list into ansJsonObject, which the submit button reads. The submit,
 * Later and back paths all end by closing this screen, and Later and back may also open
 * HomeActivity.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.adapters.QuestionsAdapter;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnQuestionItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.QuestionData;
import com.beldevio.android.appexe.apphavells.p1.models.SurveyData;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.services.Shared_Preferences_Class;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsActivity extends BaseActivity {


    private TextView data_not_fount;
    private RecyclerView recycler_view;
    /**
     * Filled from the questions response and handed to the adapter; answer clicks then update or
     * append entries in it, keyed by question code.
     */
    private ArrayList<QuestionData> questionDataArrayList;
    private QuestionsAdapter questionsAdapter;
    private Button btn_later, btn_submit;
    private Utility utility;
    private String id, product;
    /**
     * Set from the intent; when true, back simply closes the screen instead of marking the survey
     * for later and opening home.
     */
    private boolean is_pending_list = false;
    private TextView textShopName;
    private TextView textUserNo;
    ImageView imgDrawer, HomeImage, imageNotify;
    SharedPreferences sharedpreferences1;
    SharedPreferences sharedpreferences;
    DBhelper dbHelper1;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String MyPREFERENCES1 = "MyPrefs1";
    public static final String Ret_Mobile = "retmob";
    public static final String COLOR = "color";
    private SurveyData data;
    /**
     * Stays null until the first answer click, then holds {"UserSurvey": [every question in the
     * list]} rebuilt on each click.
     */
    private JSONObject ansJsonObject;
    /**
     * May be null when no user code is stored; it is copied into the "usercode" field of every
     * submitted row.
     */
    private String UserCode;
    public static final String USER_CODE = "usercode";
    public static final String Name = "nameKey";
    public static final String B_NAME = "bname";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Must run first: it creates utility and questionsAdapter, which getQuestions and the
        // listener setup below depend on.
        init_views();

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        UserCode = sharedpreferences.getString(USER_CODE, null);


        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            data = (SurveyData) intent.getSerializableExtra("data");
            textShopName.setText(data.getS_surveyName());
            is_pending_list = intent.getBooleanExtra("is_pending_list", false);
        }

        // Sends ActionType "GetQuestions" with the survey code; the list appears only once the
        // response arrives.
        getQuestions("GetQuestions", data.getS_SurveyCode(), true);

        questionsAdapter.setOnQuestionItemClick(new OnQuestionItemClick() {
            @Override
            public void questionClick(QuestionData questionData, int position) {

                System.out.print(questionData);
                if (questionDataArrayList != null) {
                    if (questionDataArrayList.size() > 0) {

                        // Finds the entry with the same question code, ignoring case. For codes A,
                        // B, C and a click on B this returns 1, and only B's AnswerOption is
                        // replaced; an unknown code is appended instead.
                        int filterindex = getContainsQuestionCode(questionDataArrayList, questionData);
                        if (filterindex != -1) {
                            questionDataArrayList.get(filterindex).setAnswerOption(questionData.getAnswerOption());
                        } else {
                            questionDataArrayList.add(questionData);
                        }
                    } else {
                        questionDataArrayList.add(questionData);
                    }

                }
                // The whole list is serialised, answered or not, so submit validates every
                // question, not just the ones touched.
                String jsonQuestionItems = new Gson().toJson(questionDataArrayList);
                ansJsonObject = new JSONObject();
                try {
                    JSONArray jsonArr = new JSONArray(jsonQuestionItems);
                    ansJsonObject.put("UserSurvey", jsonArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the survey was put off; the same flag is written by the non-pending
                // back path.
                Shared_Preferences_Class.writeBoolean(QuestionsActivity.this, "is_survey_later", true);
                finish();
                Intent intent = new Intent(QuestionsActivity.this, HomeActivity.class);
                intent.putExtra("type", "Home");
                startActivity(intent);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // If no answer was ever clicked, ansJsonObject is null, and the
                    // NullPointerException caught below shows the select_at_least_one_answer
                    // message.
                    JSONArray mainOptionjson = ansJsonObject.getJSONArray("UserSurvey");
                    JSONObject jsonob = new JSONObject();

                    // An empty UserSurvey array sends nothing and shows no message.
                    if (mainOptionjson.length() > 0) {
                        JSONArray arrayresultJosn = new JSONArray();
                        for (int i = 0; i < mainOptionjson.length(); i++) {

                            JSONObject jsquestion = mainOptionjson.getJSONObject(i);
                            // getString throws JSONException when a key is missing; the catch
                            // below only prints it, so the submit stops without any message.
                            String b_IsMandatory = jsquestion.getString("b_IsMandatory");
                            String s_AnswerType = jsquestion.getString("s_AnswerType");
                            String s_QueCode = jsquestion.getString("s_QueCode");
                            // The value is discarded, but a question without "s_Question" still
                            // throws and stops the submit.
                            jsquestion.getString("s_Question");
                            String SurveyCode = jsquestion.getString("s_SurveyCode");
                            JSONArray subAnswerArray = jsquestion.getJSONArray("AnswerOption");

                            // Each option is checked in turn; any failed check returns at once,
                            // dropping the rows gathered so far and sending nothing.
                            for (int j = 0; j < subAnswerArray.length(); j++) {
                                JSONObject jssubAns = subAnswerArray.getJSONObject(j);

                                JSONObject resultacessJson = new JSONObject();
                                String s_Answercode = jssubAns.getString("s_Answercode");
                                String is_checked = jssubAns.getString("is_checked");

                                // Defaults to empty when the option carries no typed answer, so a
                                // mandatory Textbox option without one fails the check below.
                                String Useranswer = "";
                                if (jssubAns.has("Useranswer"))
                                    Useranswer = jssubAns.getString("Useranswer");

                                if (b_IsMandatory.equalsIgnoreCase("true") && s_AnswerType.equalsIgnoreCase("Textbox") && Useranswer.isEmpty()) {
                                    Toast.makeText(getApplicationContext(), R.string.fill_required_fields, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Rows for mandatory Checkboxlist questions are added only here.
                                // At least one option must be checked, and
                                // this option is added only if it is checked itself. Example: 3
                                // options with 2 checked give 2 rows.
                                if (b_IsMandatory.equalsIgnoreCase("true") && s_AnswerType.equalsIgnoreCase("Checkboxlist")) {

                                    // The count covers all options of the question, not just the
                                    // current one, so the same result is recomputed for each
                                    // option.
                                    ArrayList<String> options = new ArrayList<>();
                                    for (int z = 0; z < subAnswerArray.length(); z++) {

                                        JSONObject jsSelectedoption = subAnswerArray.getJSONObject(z);
                                        String check = jsSelectedoption.getString("is_checked");
                                        if (check.equalsIgnoreCase("true")) {
                                            options.add(check);
                                        }

                                    }

                                    if (options.size() <= 0) {
                                        Toast.makeText(getApplicationContext(), R.string.fill_required_fields, Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        if (is_checked.equalsIgnoreCase("true")) {
                                            resultacessJson.put("usercode", UserCode);
                                            resultacessJson.put("surveycode", SurveyCode);
                                            resultacessJson.put("quecode", s_QueCode);
                                            resultacessJson.put("answercode", s_Answercode);
                                            resultacessJson.put("Useranswer", Useranswer);
                                            arrayresultJosn.put(resultacessJson);
                                        }
                                    }


                                }

                                // A mandatory radio list needs at least one checked option; its
                                // rows are then added by the general block below.
                                if (b_IsMandatory.equalsIgnoreCase("true") && s_AnswerType.equalsIgnoreCase("RadioButtonList")) {

                                    ArrayList<String> options = new ArrayList<>();
                                    for (int z = 0; z < subAnswerArray.length(); z++) {

                                        JSONObject jsSelectedoption = subAnswerArray.getJSONObject(z);
                                        String check = jsSelectedoption.getString("is_checked");
                                        if (check.equalsIgnoreCase("true")) {
                                            options.add(check);
                                        }

                                    }

                                    if (options.size() <= 0) {
                                        Toast.makeText(getApplicationContext(), R.string.fill_required_fields, Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                }

                                // Same rule as the radio list: at least one checked option, rows
                                // added by the general block.
                                if (b_IsMandatory.equalsIgnoreCase("true") && s_AnswerType.equalsIgnoreCase("DropdownList")) {

                                    ArrayList<String> options = new ArrayList<>();
                                    for (int z = 0; z < subAnswerArray.length(); z++) {

                                        JSONObject jsSelectedoption = subAnswerArray.getJSONObject(z);
                                        String check = jsSelectedoption.getString("is_checked");
                                        if (check.equalsIgnoreCase("true")) {
                                            options.add(check);
                                        }

                                    }

                                    if (options.size() <= 0) {
                                        Toast.makeText(getApplicationContext(), R.string.fill_required_fields, Toast.LENGTH_SHORT).show();
                                        return;
                                    }


                                }

                                // Every type except a mandatory checkbox list, Textbox included,
                                // adds one row per option whose "is_checked" is "true".
                                if (!(b_IsMandatory.equalsIgnoreCase("true") && s_AnswerType.equalsIgnoreCase("Checkboxlist"))) {
                                    if (is_checked.equalsIgnoreCase("true")) {
                                        resultacessJson.put("usercode", UserCode);
                                        resultacessJson.put("surveycode", SurveyCode);
                                        resultacessJson.put("quecode", s_QueCode);
                                        resultacessJson.put("answercode", s_Answercode);
                                        resultacessJson.put("Useranswer", Useranswer);
                                        arrayresultJosn.put(resultacessJson);
                                    }
                                }

                            }
                        }

                        // For example, a radio question with 1 of 3 options checked plus a
                        // mandatory checkbox question with 2 checked gives 3 rows, each with
                        // usercode, surveycode, quecode, answercode and Useranswer.
                        jsonob.put("UserSurvey", arrayresultJosn);
                        System.out.print("Output JSON" + jsonob);
                        submitSurvey(jsonob, true);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                } catch (NullPointerException e) {
                    Toast.makeText(QuestionsActivity.this, R.string.select_at_least_one_answer, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // From a pending list the screen just closes; otherwise it acts like the Later button.
        if (is_pending_list) {
            finish();
        } else {
            Shared_Preferences_Class.writeBoolean(QuestionsActivity.this, "is_survey_later", true);
            finish();
            Intent intent = new Intent(QuestionsActivity.this, HomeActivity.class);
            intent.putExtra("type", "Home");
            startActivity(intent);
        }
    }

    private void init_views() {

        utility = new Utility(getApplicationContext());
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler_view.setNestedScrollingEnabled(false);
        data_not_fount = (TextView) findViewById(R.id.data_not_fount);
        btn_later = (Button) findViewById(R.id.btn_later);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        // Created before any data exists; the list is supplied later by the questions response.
        questionsAdapter = new QuestionsAdapter(getApplicationContext(), QuestionsActivity.this);
        imgDrawer =  findViewById(R.id.image_drawer);
        textShopName =  findViewById(R.id.textShopName);
        textUserNo =  findViewById(R.id.textUserNo);
        // The user number, home icon and notification icon are hidden here, so their click
        // handlers below have no visible target.
        textUserNo.setVisibility(View.GONE);

        HomeImage =  findViewById(R.id.imageHome);
        HomeImage.setVisibility(View.GONE);
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(QuestionsActivity.this, HomeActivity.class);
                startActivity(intent);

            }
        });

        TextView textCount =  findViewById(R.id.textCount);

        dbHelper1 = new DBhelper(QuestionsActivity.this);
        // The count comes back as a string; exactly "0" hides the badge, and any other value is
        // shown as it is.
        String notif = dbHelper1.CountNotification();

        if (notif.equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(notif);
        }
        imageNotify =  findViewById(R.id.imageNotify);
        imageNotify.setVisibility(View.GONE);
        imageNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(QuestionsActivity.this, NotoficationActivity.class);
                startActivity(intent);
                finish();

            }
        });


    }


    /*----------GET THE SURVEY'S QUESTIONS-------------*/
    private void getQuestions(String ActionType, final String s_SurveyCode, boolean is_loader) {
        // Without a connection nothing is requested and no message or error view is shown.
        if (utility.checkInternet()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("ActionType", ActionType);
            params.put("s_SurveyCode", s_SurveyCode);
            final JSONObject jsonObject = new JSONObject(params);
            new ServiceHandler(QuestionsActivity.this).jsonRequest(Request.Method.POST, jsonObject, "https://loyalty.vendor.example/api/adminmaster/GetQuestionsBySurveyName/", is_loader, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // Reset before parsing, so a failed response leaves an empty list rather than
                    // the previous questions.
                    questionDataArrayList = new ArrayList<>();
                    try {
                        if (jsonObject != null) {
                            String ResponseCode = jsonObject.getString("ResponseCode");
                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                            // "00" is the success code; any other code shows the error view and
                            // the server's message.
                            if (ResponseCode.equalsIgnoreCase("00")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("ResponseData");
                                Gson gson = new Gson();
                                Type type = new TypeToken<ArrayList<QuestionData>>() {
                                }.getType();
                                // Gson maps each ResponseData element onto a QuestionData by field
                                // name.
                                questionDataArrayList = gson.fromJson(jsonArray.toString(), type);
                                if (questionDataArrayList.size() > 0) {
                                    questionsAdapter.setList(questionDataArrayList);
                                    recycler_view.setAdapter(questionsAdapter);
                                } else {
                                     showError("");
                                }
                            } else {
                                 showError("" );
                                Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            showError("");
                            Toast.makeText(getApplicationContext(), getString(R.string.server_issue), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        showError("");
                        ex.printStackTrace();
                    }
                }
            });
        }
    }


    private void submitSurvey(JSONObject params, boolean is_loader) {
        // Without a connection the submit does nothing and the user stays on the screen.
        if (utility.checkInternet()) {


            new ServiceHandler(QuestionsActivity.this).jsonRequest(Request.Method.POST, params, "https://loyalty.vendor.example/api/adminmaster/InsertUserSurvey/", is_loader, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    new ArrayList<>();
                    try {
                        if (jsonObject != null) {
                            String ResponseCode = jsonObject.getString("ResponseCode");
                            String ResponseMessage = jsonObject.getString("ResponseMessage");
                            // On success the server message is shown, this screen closes and
                            // HomeActivity opens with type "Home".
                            if (ResponseCode.equalsIgnoreCase("00")) {


                                Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_SHORT).show();
                                finish();
                                Intent intent = new Intent(QuestionsActivity.this,HomeActivity.class);
                                intent.putExtra("type","Home");
                                startActivity(intent);

                            } else {
                                // The error view replaces the question list, then the server
                                // message is shown with a "Survey:" prefix.
                                showError("");
                                Toast.makeText(getApplicationContext(), "Survey:" + ResponseMessage, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            showError("");
                            Toast.makeText(getApplicationContext(), getString(R.string.server_issue), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        showError("");
                        ex.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Returns the index of the first entry whose question code matches ignoring case, or -1 when
     * none does, including for an empty list.
     */
    private int getContainsQuestionCode(ArrayList<QuestionData> list, QuestionData questionData) {
        int flg = -1;
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getS_QueCode().equalsIgnoreCase(questionData.getS_QueCode())) {
                flg = i;
                return i;
            }
        }
        return flg;

    }
    /**
     * Hides the question list and shows the no-data view.
     */
    private void showError(String message) {

        recycler_view.setVisibility(View.GONE);
        data_not_fount.setVisibility(View.VISIBLE);
    }
}

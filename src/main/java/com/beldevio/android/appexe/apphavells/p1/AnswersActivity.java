/*
 * Shows the saved answers for one survey. On creation it reads the user code from the MyPrefs
 * store and the SurveyData passed in the launching intent, shows the survey name, and posts the
 * survey code and user code to the server. The reply's ResponseData array is turned into
 * QuestionData objects with Gson and handed to AnswersAdapter, which the RecyclerView receives
 * only once data has arrived; any other outcome swaps the list for the not-found text. The header
 * also shows an unread count from the local DBhelper and links to the home and notification
 * screens.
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
import com.beldevio.android.appexe.apphavells.p1.adapters.AnswersAdapter;
import com.beldevio.android.appexe.apphavells.p1.models.QuestionData;
import com.beldevio.android.appexe.apphavells.p1.models.SurveyData;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnswersActivity extends BaseActivity {
    DBhelper dbHelper1;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String COLOR = "color";
    public static final String Name = "nameKey";
    public static final String Ret_Mobile = "retmob";
    public static final String B_NAME = "bname";
    public static final String MyPREFERENCES1 = "MyPrefs1";
    ImageView imgDrawer, HomeImage, imageNotify;
    private Utility utility;
    private String UserCode, id;
    private RecyclerView recycler_view;
    private AnswersAdapter questionsAdapter;
    SharedPreferences sharedpreferences, sharedpreferences1;
    private TextView textShopName, textUserNo;
    private ArrayList<QuestionData> questionDataArrayList;
    private SurveyData data;
    private TextView data_not_fount;
    private String product;
    public static final String USER_CODE = "usercode";
    private Button btn_later, btn_submit;
    private JSONObject ansJsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);
        init_views();

        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // UserCode may be null when nothing was stored under USER_CODE.
        UserCode = sharedpreferences.getString(USER_CODE, null);

        Intent i = getIntent();
        if (i.getExtras() != null) {
            data = (SurveyData) i.getSerializableExtra("data");
            textShopName.setText(data.getS_surveyName());
        }
        // The request is only sent when a survey was passed in; without one the screen stays as
        // laid out.
        if (data != null) {
            getAnswers("GetQuestionsAnswer",data.getS_SurveyCode(),UserCode,true);
        }
    }

    private void init_views() {
        utility = new Utility(getApplicationContext());
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler_view.setNestedScrollingEnabled(false);

        data_not_fount = (TextView) findViewById(R.id.data_not_fount);
        // The adapter is created empty here and attached to the list only in getAnswers, after a
        // successful reply with at least one item.
        questionsAdapter = new AnswersAdapter(getApplicationContext());

        imgDrawer = (ImageView) findViewById(R.id.image_drawer);
        textShopName = (TextView) findViewById(R.id.textShopName);
        textUserNo = (TextView) findViewById(R.id.textUserNo);
        textUserNo.setVisibility(View.GONE);
        HomeImage = (ImageView) findViewById(R.id.imageHome);
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x = new Intent(AnswersActivity.this, HomeActivity.class);
                startActivity(x);
            }
        });

        final TextView textCount = (TextView) findViewById(R.id.textCount);
        dbHelper1 = new DBhelper(AnswersActivity.this);
        // CountNotification returns the count as a string; "0" hides the badge and any other value
        // is shown as it is.
        String countLeads = dbHelper1.CountNotification();


        if (countLeads.equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(countLeads);
        }

        imageNotify = (ImageView) findViewById(R.id.imageNotify);
        imageNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent x = new Intent(AnswersActivity.this, NotoficationActivity.class);
                startActivity(x);

                // Finishing here keeps this screen off the back stack once notifications are
                // opened, unlike the home button, which leaves it in place.
                finish();

            }
        });

    }


    /**
     * Builds a JSON body with ActionType, s_SurveyCode and usercode and posts it through
     * ServiceHandler, passing showLoader on unchanged. When checkInternet reports no connection,
     * nothing is sent and the screen is left as it is.
     */
    private void getAnswers(String actionType, String surveyCode, String userCode, boolean showLoader) {
        if (utility.checkInternet()) {
            JSONObject jsonObject;
            Map<String, String> jsonMap = new HashMap<>();
            jsonMap.put("ActionType", actionType);
            jsonMap.put("s_SurveyCode", surveyCode);
            jsonMap.put("usercode", userCode);

            jsonObject = new JSONObject(jsonMap);
            ServiceHandler serviceHandler = new ServiceHandler(AnswersActivity.this);
            serviceHandler.jsonRequest(Request.Method.POST, jsonObject, "https://services.example/api/adminmaster/GetUserQuestionAnswer/", showLoader, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    questionDataArrayList = new ArrayList<>();
                    try {
                        if (result != null) {
                            String ResponseCode = result.getString("ResponseCode");
                            String ResponseMessage = result.getString("ResponseMessage");

                            // "00" is the only code treated as success; any other code shows the
                            // empty view plus the server's ResponseMessage as a toast.
                            if (ResponseCode.equalsIgnoreCase("00")) {
                                JSONArray jr=result.getJSONArray("ResponseData");
                                Gson gson = new Gson();
                                // A TypeToken is needed because a plain ArrayList class loses its
                                // element type, and Gson would then build generic maps instead of
                                // QuestionData objects.
                                Type listType = new TypeToken<ArrayList<QuestionData>>() {}.getType();
                                questionDataArrayList = gson.fromJson(jr.toString(), listType);

                                // An empty array, such as "[]", is handled like a failure and
                                // shows the not-found text.
                                if(questionDataArrayList.size()>0) {
                                    questionsAdapter.setList(questionDataArrayList);
                                    recycler_view.setAdapter(questionsAdapter);
                                } else {
                                    showError("");
                                }

                            }else {
                                showError("");
                                Toast.makeText(getApplicationContext(), ResponseMessage, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A null reply shows the empty view and the generic server_issue
                            // message.
                            showError("");
                            Toast.makeText(getApplicationContext(), getString(R.string.server_issue), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any JSON error, such as a missing ResponseCode or ResponseData key, ends
                        // here and falls back to the empty view.
                        showError("");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Hides the list and shows the not-found text; where a message is needed, the caller shows it
     * in its own toast.
     */
    private void showError(String response_message) {
        recycler_view.setVisibility(View.GONE);
        data_not_fount.setVisibility(View.VISIBLE);
    }


}

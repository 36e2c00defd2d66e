/*
 * Loads the surveys that the user has completed and lists them, or shows a "not found" message
 * instead. When the view is created it reads the user code saved in MyPrefs and posts it, with a
 * fixed COMPLETE status, to the survey endpoint through ServiceHandler. The success callback
 * parses ResponseData into SurveyData objects with Gson and gives them to CompletedSurveyAdapter.
 * Tapping a row opens AnswersActivity with that survey passed as the "data" extra.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.AnswersActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.CompletedSurveyAdapter;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnSurveyItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.SurveyData;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompletedSurveyFragment extends Fragment {

    private RecyclerView recycler_view;
    private TextView data_not_fount;
    private CompletedSurveyAdapter productsAdapter;
    private Utility utility;
    private Context context;

    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Ret_Mobile = "retmob";

    public static final String B_NAME = "bname";
    public static final String USER_CODE = "usercode";

    /**
     * UserCode is filled from MyPrefs in onCreateView and sent with each survey request.
     */
    private String UserCode, id;

    SharedPreferences sharedpreferences;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_survey, container, false);
        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        data_not_fount = view.findViewById(R.id.data_not_fount);

        utility = new Utility(getActivity());
        context = getActivity();

        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // This is null when no user code has been saved, and it is passed on to the request
        // unchanged.
        UserCode =  sharedpreferences.getString(USER_CODE, null);

        productsAdapter = new CompletedSurveyAdapter(getActivity());
        // The request starts before the click listener is attached, but the listener only matters
        // once rows exist.
        getSurvey("GetAllQuestionair", UserCode, true);

        productsAdapter.setOnSurveyItemClick(new OnSurveyItemClick() {
            @Override
            public void surveyClick(SurveyData survey, int position) {
                Intent intent = new Intent(getActivity(), AnswersActivity.class);
                intent.putExtra("data", survey);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Sends nothing when checkInternet reports no connection, so the view keeps its inflated
     * state. Otherwise it posts ActionType, UserCode and surveystatus=COMPLETE. shouldShowDialog
     * is passed straight to ServiceHandler.
     */
    private void getSurvey(final String actionType, final String userCode, final boolean shouldShowDialog) {
        if (utility.checkInternet()) {
            Map<String, String> getdata = new HashMap<>();
            getdata.put("ActionType", actionType);
            getdata.put("UserCode", userCode);
            getdata.put("surveystatus", "COMPLETE");
            new ServiceHandler(context).jsonRequest(com.android.volley.Request.Method.POST,new JSONObject(getdata), "https://loyalty.example/api/adminmaster/GetAllSurvey/", shouldShowDialog, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    final ArrayList<SurveyData> arrayList = new ArrayList<>();

                    try {
                        if (jsonObject != null) {
                            String ResponseCode = jsonObject.getString("ResponseCode");
                            String ResponseMessage = jsonObject.getString("ResponseMessage");

                            // The code "00" marks success, and the match ignores case. Any other
                            // code hides the list and toasts the server's ResponseMessage.
                            if (ResponseCode.equalsIgnoreCase("00")) {
                                // ResponseData arrives as a string that holds a JSON array, so it
                                // is parsed twice: first into a JSONArray, then back to text for
                                // Gson.
                                String ResponseData = jsonObject.getString("ResponseData");
                                JSONArray jsonArray = new JSONArray(ResponseData);

                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so Gson builds SurveyData objects rather than plain maps.
                                Type type = new TypeToken<ArrayList<SurveyData>>() {
                                }.getType();
                                ArrayList<SurveyData> surveyData = gson.fromJson(jsonArray.toString(), type);
                                if (surveyData.size() > 0) {
                                    productsAdapter.setList(surveyData);
                                    // The adapter is attached only for a non-empty result, so the
                                    // RecyclerView has no adapter until then.
                                    recycler_view.setAdapter(productsAdapter);
                                } else {
                                    showError("");
                                }
                            } else {
                                showError("");
                                Toast.makeText(context, ResponseMessage, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showError("");
                            Toast.makeText(context, getString(R.string.server_issue), Toast.LENGTH_SHORT).show();
                        }

                    } catch(Exception e) {
                        showError("");
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Hides the list and shows the not-found text. The argument is not used for the message.
     */
    private void showError(String data) {
        recycler_view.setVisibility(View.GONE);
        data_not_fount.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows the signed-in user's pending surveys in a list and opens the questions screen for
 * whichever survey is tapped. onCreateView builds the view, reads the user code from shared
 * preferences and calls getSurvey. getSurvey posts a JSON request, and its callback turns the
 * response into SurveyData items for the adapter. When the list is empty, the response is bad or
 * parsing fails, showError replaces the list with the "no data" view. The adapter is created
 * before the request, but it is attached to the RecyclerView only when items arrive.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.QuestionsActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.PendingSurveyAdapter;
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

public class PendingSurveyFragment extends Fragment {

    private PendingSurveyAdapter productsAdapter;
    private RecyclerView recycler_view;
    private Utility utility;
    private Context context;
    /**
     * UserCode is filled from preferences in onCreateView; id is never assigned here.
     */
    private String UserCode,id;
    private TextView data_not_fount;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String USER_CODE = "usercode";
    public static final String B_NAME = "bname";
    public static final String Ret_Mobile = "retmob";

    public PendingSurveyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_survey, container, false);
        recycler_view =  itemView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        data_not_fount = itemView.findViewById(R.id.data_not_fount);
        utility = new Utility(getActivity());
        context = getActivity();
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // UserCode is null when the key was never saved, and it is passed to the request
        // unchanged.
        UserCode = sharedpreferences.getString(USER_CODE, null);
        productsAdapter = new PendingSurveyAdapter(getActivity());
        // The action name and user code become request parameters; true is passed as the loading
        // flag to ServiceHandler.
        getSurvey("GetAllQuestionair",UserCode,true);


        // The listener is set on the adapter object itself, so it is in place whenever setList
        // later fills that adapter.
        productsAdapter.setOnSurveyItemClick(new OnSurveyItemClick() {
            @Override
            public void surveyClick(SurveyData data, int pos) {

                Intent intent = new Intent(getActivity(),QuestionsActivity.class);
                // The tapped SurveyData travels as the "data" extra, and is_pending_list tells
                // QuestionsActivity that it came from the pending list.
                intent.putExtra("data",data);
                intent.putExtra("is_pending_list",true);
                startActivity(intent);
            }
        });

        return itemView;
    }

    private void getSurvey(String actionTypes, String userCode,boolean isLoading) {


        // With no connection this returns before any request or UI change, so neither the list nor
        // the "no data" view is shown.
        if (!utility.checkInternet()) return;
        Map<String, String> params = new HashMap<>();
        params.put("ActionType", actionTypes);
        params.put("UserCode", userCode);
        // The status filter is fixed, so this fragment only ever asks for PENDING surveys.
        params.put("surveystatus", "PENDING");

        JSONObject jsonObject = new JSONObject(params);
        ServiceHandler handler = new ServiceHandler(context);
        String api = "https://services.example/api/adminmaster/GetAllSurvey/";
        handler.jsonRequest(Request.Method.POST, jsonObject, api,isLoading, new ServiceHandler.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                ArrayList<SurveyData> surveyDataList = new ArrayList<>();

                try {
                    if (response != null) {
                        String ResponseCode = response.getString("ResponseCode");
                        String ResponseMessage = response.getString("ResponseMessage");


                        // "00" is the only code treated as success; any other code shows the "no
                        // data" view and toasts the server's message.
                        if (ResponseCode.equalsIgnoreCase("00")) {



                            // ResponseData is read as a string and parsed into a JSONArray, so a
                            // value that is not a JSON array throws and ends in the catch block.
                            String ResponseData = response.getString("ResponseData");
                            JSONArray responseData = new JSONArray(ResponseData);

                            Gson gson = new Gson();

                            Type userListType = new TypeToken<ArrayList<SurveyData>>() {
                            }.getType();

                            // Gson maps each array element onto SurveyData through the TypeToken,
                            // which keeps the generic ArrayList element type.
                            surveyDataList = gson.fromJson(responseData.toString(), userListType);

                            // A success response with an empty array is treated like an error and
                            // shows the "no data" view.
                            if(surveyDataList.size()>0){

                                productsAdapter.setList(surveyDataList);
                                // Attaching the adapter here means the RecyclerView has no adapter
                                // until the first non-empty result.
                                recycler_view.setAdapter(productsAdapter);

                            }else{

                                showError("");

                            }



                        } else {
                            showError("");
                            Toast.makeText(context, ResponseMessage, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A null response gets the generic server_issue text, because there is no
                        // server message to show.
                        showError("");
                        Toast.makeText(context, getString(R.string.server_issue), Toast.LENGTH_SHORT).show();
                    }




                }catch (Exception e){
                    // Any parse failure, such as a missing ResponseCode key, only swaps the views,
                    // with no toast.
                    showError("");
                    e.printStackTrace();
                }



            }
        });
    }
    /**
     * Hides the list and shows the data_not_fount view.
     */
    private void showError(String errorMsg) {
        recycler_view.setVisibility(View.GONE);
        data_not_fount.setVisibility(View.VISIBLE);
    }


}

/*
 * Lists schemes from a report service and opens a detail fragment for the scheme the user taps.
 * init hides HomeActivity's shared menu layout, clears its isOnHome flag and connects listScheme
 * to schemeAdapter. It then starts the request and labels the date view with yesterday's date. The
 * request callback fills the list only when ResponseCode is "00". A tap replaces frame_container
 * with a back-stack entry, or shows a one-button alert when there is no connection.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.SchemeAdapter;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnSchemeClick;
import com.beldevio.android.appexe.apphavells.p1.models.GetScheme;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.DMSGiftSlabFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists schemes. Tapping one opens Frg_Scheme_Gift or DMSGiftSlabFragment, depending on the scheme's
 * IsDefaultLayout flag.
 */
public class FrgScheme extends BaseFragment {

    /**
     * Shared by reference with schemeAdapter; rows are appended in the request callback, and click
     * positions index into it.
     */
    private List<GetScheme> listScheme;
    RecyclerView SchemeList;
    SchemeAdapter schemeAdapter;
    /**
     * Never assigned in this class; passed as false to both detail fragments.
     */
    boolean isLoginDisplay = false;
    boolean isDeafualtLayout;
    TextView dateText;
    private String rulCode,rulName;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scheme_result, container, false);
        init(view);
        return view;
    }

    void init(View view) {
        dateText = view.findViewById(R.id.txtdate);
        // The static menu layout on HomeActivity is hidden while this list is shown.
        HomeActivity.MenuLayout.setVisibility(View.GONE);
        HomeActivity.isOnHome=false;
        listScheme = new ArrayList<>();
        SchemeList = view.findViewById(R.id.recyScheme);
        schemeAdapter = new SchemeAdapter(getActivity(), listScheme);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        SchemeList.setLayoutManager(llm);
        SchemeList.setAdapter(schemeAdapter);
        // The request starts before the click listener is set; its callback comes later, and until
        // then the list has no rows to tap.
        GetSchemeDetails();

        final Date d = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(d);
        // Shows the day before the device's current date in dd-MM-yyyy form, after the prompt
        // text.
        dateText.setText(getString(R.string.date_prompt1) + " " + getYesterdayDateString());

        schemeAdapter.OnSchemeClick(new OnSchemeClick() {
            @Override
            public void onSchemeClick(int position) {
                // The scheme's IsDefaultLayout value picks the screen: true opens Frg_Scheme_Gift,
                // false opens DMSGiftSlabFragment.
                if (listScheme.get(position).isDefaultLayout()){
                    // The two detail constructors take the notification and the login flag in
                    // opposite orders; keep the order when changing either call.
                    Frg_Scheme_Gift newFragment = new Frg_Scheme_Gift(listScheme.get(position).getSchemeName(),listScheme.get(position).getRulCode(),listScheme.get(position).getNotification(),isLoginDisplay);
                    if (isNetworkConnected(getActivity())) {
                        // addToBackStack lets Back return to this list after the replace.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .addToBackStack(null).replace(R.id.frame_container, newFragment)
                                .commit();
                    } else {
                        showAlert(getString(R.string.need_internet_connectivity_scheme_details1));
                    }
                }else {
                    if (isNetworkConnected(getActivity())) {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .addToBackStack(null).replace(R.id.frame_container, new DMSGiftSlabFragment(listScheme.get(position).getSchemeName(), listScheme.get(position).getRulCode(),isLoginDisplay,listScheme.get(position).getNotification(),null))
                                .commit();
                    } else {
                        showAlert(getString(R.string.need_internet_connectivity_scheme_details1));

                    }
                }
            }
        });
    }

    /**
     * Builds a dialog that cannot be cancelled. Back and outside taps do not close it; only its
     * single Exit button does.
     */
    public void showAlert(String message){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // set title
        alertDialogBuilder.setTitle("Error Message");
        // set dialog message
        alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.exit),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Every filter is sent empty, with ActionType GetRuleDetails and PageNumber "0"; only this one
     * page is requested.
     */
    private void GetSchemeDetails() {
        try {
            JSONObject jsonPresent = new JSONObject();
            jsonPresent.put("MobileNo", "");
            jsonPresent.put("ActionType", "GetRuleDetails");
            jsonPresent.put("RuleName", "");
            jsonPresent.put("RuleCode", "");
            jsonPresent.put("FromDate", "");
            jsonPresent.put("ToDate", "");
            jsonPresent.put("EmpCode", "");
            jsonPresent.put("Months", "");
            jsonPresent.put("SalesOffice", "");
            jsonPresent.put("Years", "");
            jsonPresent.put("PageNumber", "0");
            Log.d("json1", jsonPresent.toString());
            String url = "https://loyalty.example/api/Report/GetschemeDetailsByMobile";
            ServiceHandler serviceHandler;
            serviceHandler = new ServiceHandler(getContext());
            serviceHandler.StringRequest(Request.Method.POST, jsonPresent, url, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        System.out.println("respnsedate " + jsonObject.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");


                        // Codes other than "00" leave the list empty with no message;
                        // responseMessage is read but not shown.
                        if (responseCode.equalsIgnoreCase("00")) {
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj1 = (JSONObject) jsonArray.get(i);
                                // String.valueOf turns a JSON null into the text "null", and a
                                // missing key throws. IsDefaultLayout must be a boolean or the
                                // string "true" or "false".
                                GetScheme getScheme=new GetScheme(String.valueOf(obj1.get("RuleName")),
                                        String.valueOf(obj1.get("RuleCode")),String.valueOf(obj1.get("FromDate")),
                                        String.valueOf(obj1.get("ToDate")),String.valueOf(obj1.get("Head")),
                                        String.valueOf(obj1.get("AttachmentPath")),String.valueOf(obj1.get("Notification")),
                                        obj1.getBoolean("IsDefaultLayout"));
                                // If a later element fails to parse, the rows added before it stay
                                // in the list, but the adapter is not refreshed.
                                listScheme.add(getScheme);
                            }
                            schemeAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (JSONException e) {

        }
    }


      /**
       * Calendar.add rolls back across month and year boundaries, so the first of a month gives
       * the last day of the previous month.
       */
      private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private String getYesterdayDateString() {
        // A new formatter per call uses the device's default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(yesterday());
    }


}

/*
 * Shows a retailer's points and gift slabs for one scheme rule, and lets them pick a gift and
 * submit it. init fills the profile from the "MyPrefs" preferences and calls GetSchemeDetails,
 * whose reply sets the earned points and then calls GetGiftSlab. GetGiftSlab fills listGifts,
 * which the shared GiftAdapter shows, and, outside login display, builds the seek bar through
 * showProgreesBar, getIntervals and setProgress. Submitting outside login display runs
 * CHECKNEWIMEI twice: first to open the confirm popup, then from the popup to call SubmitSlab,
 * with isPopup choosing the branch. For one rule code, tapping the points label runs
 * GetSchemeResult and shows a division dialog.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.DetailAdapter;
import com.beldevio.android.appexe.apphavells.p1.adapters.GiftAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.control.SeekbarWithIntervals;
import com.beldevio.android.appexe.apphavells.p1.interfaces.GetSelectedSlabID;
import com.beldevio.android.appexe.apphavells.p1.models.Eligible;
import com.beldevio.android.appexe.apphavells.p1.models.ModelScheme;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frg_Scheme_Gift extends BaseFragment {

    private RecyclerView recyclerView;
    private SeekbarWithIntervals seekbarWithIntervals;
    private TextView txtSlab, txtPoints, txtName, txtBussinessName, txtMobile, textClick, noteText, txtNotEligible;
    private GiftAdapter giftAdapter;
    private List<ModelScheme> listGifts;
    private String ruleName, ruleCode, note;
    private Button Submit, Cancel;
    /**
     * When true, the note is hidden, every gift is offered as selectable, Submit skips the device
     * check, and SubmitSlab sends the other action type.
     */
    boolean isLoginDisplay;
    /**
     * Empty means no gift is chosen; the adapter's callback sets it, and the Submit click refuses
     * to go on while it is empty.
     */
    private String pkSlabID = "";
    /**
     * Seek bar labels as strings, slab points plus midpoints in ascending order; getIntervals
     * makes it afresh and setProgress looks up positions in it.
     */
    ArrayList<String> finalList = new ArrayList<String>();
    SharedPreferences sharedpreferences;
    TextView Progresstxt, pointNOte, pointNote2;
    LinearLayout progressLayout, lnrSlab, submitLnr;
    View rootView;
    List<Eligible> eligibleList;
    Eligible eligible;
    DetailAdapter detailAdapter;
    String confirmationBalnce;
    /**
     * After removeDuplicates this is the same list object as interval, not a copy.
     */
    ArrayList<Integer> interval1;
    /**
     * Static, so every instance of the fragment shares it; init replaces it with a new empty list
     * on each setup.
     */
    public static ArrayList<Integer> interval;
    boolean isValidDate = false;
    /**
     * Counters set by GetGiftSlab's reply: rows already marked active and rows still eligible.
     * They are only ever added to.
     */
    int isActiveCount = 0, isEligibleCont = 0;
    String schemeName;
    /**
     * Starts at "0" and changes only when GetSchemeResult gets a non-null NewRetailerBonus.
     */
    String newRetailerBalnce = "0";
    /**
     * Chooses what a successful CHECKNEWIMEI does for an active user: true opens the confirm
     * popup, false submits the slab.
     */
    boolean isPopup = false;

    AlertDialog.Builder builder1;

    /**
     * Puts the values into the arguments Bundle rather than fields, so they survive when the
     * system recreates the fragment through the empty constructor.
     */
    public Frg_Scheme_Gift(String ruleName, String ruleCode, String note, boolean isLoginDisplay) {
        Bundle args = new Bundle();
        args.putString("ruleName", ruleName);
        args.putString("ruleCode", ruleCode);
        args.putString("note", note);
        args.putBoolean("isLoginDisplay", isLoginDisplay);
        setArguments(args);
    }

    /** For the system to recreate the fragment; the values above come back from its arguments. */
    public Frg_Scheme_Gift() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if no arguments were set, so the fragment
        // must be made through the four-argument constructor or be restored by the system.
        ruleName = requireArguments().getString("ruleName");
        ruleCode = requireArguments().getString("ruleCode");
        note = requireArguments().getString("note");
        isLoginDisplay = requireArguments().getBoolean("isLoginDisplay");
        rootView = inflater.inflate(R.layout.frg_scm_gift, container, false);
        init(rootView);
        return rootView;
    }

    /**
     * Sets up views and listeners, then starts the network chain. Fields that later callbacks
     * read, such as sharedpreferences, listGifts and the text views, must be set here before those
     * callbacks run.
     */
    void init(View view) {
        eligibleList = new ArrayList<>();
        interval = new ArrayList<>();
        pointNote2 = view.findViewById(R.id.textPointNote2);
        pointNOte = view.findViewById(R.id.textPointNote);

        // HomeActivity's menu views are static fields; any exception while hiding them is
        // swallowed, so setup goes on.
        try {
            HomeActivity.MenuLayout.setVisibility(View.GONE);
            HomeActivity.drawerTxt.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        lnrSlab = view.findViewById(R.id.lnrSlab);
        submitLnr = view.findViewById(R.id.lnrButtons);
        // Holds the stored login data; "retmob" is the mobile number sent in every request here,
        // and "imei" is compared with the server's value in CHECKNEWIMEI.
        sharedpreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        listGifts = new ArrayList<>();
        noteText = view.findViewById(R.id.txtNote);
        recyclerView = view.findViewById(R.id.recy_list);
        progressLayout = view.findViewById(R.id.lnrProgress);
        Submit = view.findViewById(R.id.btnSubmit);
        txtNotEligible = view.findViewById(R.id.textNotEligible);
        textClick = view.findViewById(R.id.txtClickHere);
        // The rule note is shown only outside login display.
        if (isLoginDisplay == false) {
            noteText.setVisibility(View.VISIBLE);
            noteText.setText(note);
        }

        txtMobile = view.findViewById(R.id.txtMobile);
        txtName = view.findViewById(R.id.txtOwner);
        txtBussinessName = view.findViewById(R.id.txtFirm);
        txtSlab = view.findViewById(R.id.txtGSlab);
        txtPoints = view.findViewById(R.id.txtPoints);
        txtMobile.setText(sharedpreferences.getString("retmob", ""));
        txtName.setText(sharedpreferences.getString("uname", ""));
        txtBussinessName.setText(sharedpreferences.getString("bname", ""));
        // Starts the two-step load: the details reply sets txtPoints, then calls GetGiftSlab,
        // which sends that value as EarnedPoint.
        GetSchemeDetails();

        // The adapter wraps listGifts itself, the same list GetGiftSlab adds to, so
        // notifyDataSetChanged there shows the new rows.
        giftAdapter = new GiftAdapter(getActivity(), listGifts, isLoginDisplay);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(giftAdapter);


        // Only this rule code shows the "click here" hint, matching the one code for which the
        // points label opens the division dialog.
        if (ruleCode.equalsIgnoreCase("RUL0120")) {
            textClick.setVisibility(View.VISIBLE);
        }

        pointNote2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ruleCode.equalsIgnoreCase("RUL0120")) {
                    GetSchemeResult();
                }
            }
        });
        // Order of checks: network first, then a chosen gift, then the mode. Login display submits
        // at once; otherwise the device check runs with isPopup set, so its success opens the
        // confirm popup instead of submitting.
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkConnected(getActivity())) {
                    if (pkSlabID.equalsIgnoreCase("")) {
                        Toast.makeText(getActivity(), "PLEASE SELECT GIFT", Toast.LENGTH_LONG).show();
                    } else if (isLoginDisplay) {
                        SubmitSlab();
                    } else {
                        isPopup = true;
                        CHECKNEWIMEI();
                    }
                } else {
                    Common.showAlert(getActivity(),
                            getString(R.string.need_internert_selected_gift));
                }
            }
        });

        // The adapter reports the chosen slab's ID here; the Submit click and SubmitSlab read it.
        giftAdapter.GetSelectedSlabID(new GetSelectedSlabID() {
            @Override
            public void GetSelectedSlabID(String ID) {
                pkSlabID = ID;
            }
        });
    }

    /**
     * Loads the gift slabs for ruleCode and works out which can be chosen. If any slab is already
     * active, every slab is marked not eligible. Submit shows only when today is inside the scheme
     * dates, no slab is active and at least one is eligible.
     */
    private void GetGiftSlab() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("MobileNo", sharedpreferences.getString("retmob", ""));
            jsonParam.put("ActionType", "GetSelectedGift");
            jsonParam.put("RuleName", "");
            jsonParam.put("RuleCode", ruleCode);
            jsonParam.put("FromDate", "");
            jsonParam.put("EmpCode", "");
            jsonParam.put("Months", "");
            jsonParam.put("SalesOffice", "");
            jsonParam.put("Years", "");
            jsonParam.put("PageNumber", "0");
            // Uses whatever txtPoints shows when this runs, which is why GetSchemeDetails calls
            // this only after setting it.
            jsonParam.put("EarnedPoint", txtPoints.getText().toString().trim());

            Log.d("Json2", jsonParam.toString());
            new ServiceHandler(getContext()).StringRequestScheme(Request.Method.POST, jsonParam, "https://loyaltyservices.example/api/Report/GetSchemeGiftSlabUser", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        Log.d("jsonResult", jsonObject.toString());
                        // An empty reply is recognised by its exact text "[]"; it adds no rows and
                        // hides Submit.
                        if (!jsonObject.getString("ResponseData").equalsIgnoreCase("[]")) {
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));
                            Date currentTime1 = null, currentTime2 = null;
                            String startDate = "", endDate = "";

                            // First pass only counts active rows, so the second pass already knows
                            // whether any slab is taken before it decides eligibility row by row.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = (JSONObject) jsonArray.get(i);
                                String isActive = String.valueOf(c.get("IsActive"));
                                //if one slab is selected then all are disable
                                if (isActive.equalsIgnoreCase("true")) {
                                    isActiveCount = isActiveCount + 1;
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = (JSONObject) jsonArray.get(i);
                                // "%.0f" rounds the slab points to a whole number, e.g. 4999.6
                                // becomes "5000"; showProgreesBar later parses this text as an
                                // int.
                                String slab = String.format("%.0f", c.get((String.valueOf("s_GiftSlabPoints"))));
                                String giftModel = String.valueOf(c.get(String.valueOf("s_Gift")));
                                String slabID = String.valueOf(c.get(String.valueOf("SlabId")));
                                String imageUrl = String.valueOf(c.get("s_FilePath"));
                                // Each row overwrites startDate and endDate, so the date window
                                // checked after the loop is the last row's.
                                startDate = String.valueOf(c.get("FromDate"));
                                endDate = String.valueOf(c.get("ToDate"));
                                Date todaysDate = Calendar.getInstance().getTime();
                                // Formats today and parses it back, which drops the time of day so
                                // later comparisons are by calendar day only.
                                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                String currentDate = df.format(todaysDate);

                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    currentTime1 = formatter.parse(currentDate);
                                    currentTime2 = formatter.parse(startDate);
                                    Date date2 = formatter.parse(endDate);
                                    currentTime2.compareTo(currentTime1);
                                    currentTime1.compareTo(date2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String isActive = String.valueOf(c.get("IsActive"));
                                String eligible;
                                // One active slab makes every row not eligible, e.g. rows with
                                // IsActive false, true, false all get eligible "false".
                                if (isActiveCount > 0) {
                                    eligible = "false";
                                } else {
                                    eligible = String.valueOf(c.get("EligibleGift"));
                                }
                                if (eligible.equalsIgnoreCase("true")) {
                                    isEligibleCont = isEligibleCont + 1;
                                }
                                String eligibleTemp = "";
                                // In login display the adapter is told every slab is eligible,
                                // while isEligibleCont is still counted from the server's value.
                                if (isLoginDisplay == true) {
                                    eligibleTemp = "true";
                                } else {
                                    eligibleTemp = eligible;
                                }
                                ModelScheme gift = new ModelScheme(slab, giftModel, imageUrl,
                                        slabID, Boolean.parseBoolean(isActive), Boolean.parseBoolean(eligibleTemp));
                                listGifts.add(gift);
                            }
                            // Date.compareTo gives -1, 0 or 1, so the product is 1, 0 or -1. Start
                            // 01-01, today 15-01, end 31-01 gives -1 * -1 = 1; today 01-02 gives
                            // -1 * 1 = -1; today equal to the start or end gives 0. If parsing
                            // fails, result1 stays 0.
                            int result1 = 0;
                            Date todaysDate = Calendar.getInstance().getTime();
                            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                            String currentDate = df.format(todaysDate);

                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                currentTime1 = formatter.parse(currentDate);
                                currentTime2 = formatter.parse(startDate);
                                Date date2 = formatter.parse(endDate);
                                result1 = (currentTime2.compareTo(currentTime1)) * (currentTime1.compareTo(date2));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // A product of 0 or more means today is on or between the start and
                            // end dates.
                            if (result1 >= 0) {
                                isValidDate = true;
                            } else {
                                isValidDate = false;
                            }

                            // Outside login display the seek bar is built from the rows just
                            // added, and Submit depends on the date, active and eligible checks.
                            // In login display Submit always shows.
                            if (isLoginDisplay == false) {
                                progressLayout.setVisibility(View.VISIBLE);
                                showProgreesBar();
                                if (isValidDate == true && isActiveCount == 0 && isEligibleCont > 0) {
                                    Submit.setVisibility(View.VISIBLE);
                                } else {
                                    Submit.setVisibility(View.GONE);
                                }
                            } else {
                                Submit.setVisibility(View.VISIBLE);
                            }

                            // Must follow the adds to listGifts, since the adapter reads that same
                            // list.
                            giftAdapter.notifyDataSetChanged();
                        } else {
                            Submit.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen pkSlabID under an action type picked by isLoginDisplay. Outside login
     * display it is reached only through CHECKNEWIMEI after the popup's submit; in login display
     * the Submit click calls it directly.
     */
    private void SubmitSlab() {
        String actionType = "";
        if (isLoginDisplay) {
            actionType = "InsertSelectedTenGift";
        } else {
            actionType = "InsertSelectedGift";
        }
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("MobileNo", sharedpreferences.getString("retmob", ""));
            jsonParam.put("ActionType", actionType);
            jsonParam.put("RuleName", "");
            // EmpCode carries the same stored mobile number as MobileNo.
            jsonParam.put("EmpCode", sharedpreferences.getString("retmob", ""));
            jsonParam.put("Source", "MOV");
            jsonParam.put("RuleCode", ruleCode);
            jsonParam.put("FromDate", "");
            jsonParam.put("ToDate", "");
            jsonParam.put("Months", "");
            jsonParam.put("SalesOffice", "");
            jsonParam.put("Years", "");
            jsonParam.put("PageNumber", "");
            // The Submit click already ensures this is not empty.
            jsonParam.put("pkSlabID", pkSlabID);

            new ServiceHandler(getContext()).StringRequest(Request.Method.POST, jsonParam, "https://loyaltyservices.example/api/Report/InsertUpdateGiftSlabUser", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // Only ResponseCode "00" is a stored gift; any other code shows the
                        // server's message. A non-JSON reply throws and skips both.
                        JSONObject jsonObject = new JSONObject(result);
                        if (!jsonObject.getString("ResponseCode").equalsIgnoreCase("00")) {
                            Toast.makeText(getActivity(), jsonObject.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
                        } else if (isLoginDisplay) {
                            Common.showAlertHome(getActivity(), "Thank you for enrolling in the SWB scheme, you will receive 25 bonus points shortly!");
                        } else {

                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            getActivity().startActivity(intent);
                            Toast.makeText(getActivity(), "YOUR GIFT SELECTION HAS BEEN SUBMITTED", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the retailer's slab status and points for this rule, fills the labels, then starts
     * GetGiftSlab. A ResponseCode other than "00" changes nothing and loads no slabs.
     */
    private void GetSchemeDetails() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("MobileNo", sharedpreferences.getString("retmob", ""));
            jsonParam.put("ActionType", "GetSchemeDetails");
            jsonParam.put("RuleName", ruleName);
            jsonParam.put("RuleCode", ruleCode);
            jsonParam.put("FromDate", "");
            jsonParam.put("ToDate", "");
            jsonParam.put("EmpCode", "");
            jsonParam.put("Months", "");
            jsonParam.put("SalesOffice", "");
            jsonParam.put("Years", "");
            jsonParam.put("PageNumber", "0");

            Log.d("Json1", jsonParam.toString());
            new ServiceHandler(getContext()).StringRequestScheme(Request.Method.POST, jsonParam, "https://loyaltyservices.example/api/Report/GetschemeDetailsByMobile", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        String promo = null;
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");

                        Log.d("jsoneresult2", jsonObject.toString());
                        if (responseCode.equalsIgnoreCase("00")) {
                            if (!jsonObject.getString("ResponseData").equalsIgnoreCase("[]")) {
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));
                                // Each row overwrites the labels, so the last row's status and
                                // points are the ones shown.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = (JSONObject) jsonArray.get(i);
                                    txtSlab.setText(String.valueOf(c.get("SlabStatus")));
                                    txtPoints.setText(String.valueOf(c.get("Net_Sampark_Point_Under_STB_Scheme")));
                                    // promo is set twice; the points value set by the second line
                                    // is the one shown in pointNote2.
                                    promo = String.valueOf(c.get("SlabStatus"));
                                    promo = String.valueOf(c.get("Net_Sampark_Point_Under_STB_Scheme"));
                                }

                                // The rule name and the underlined points form the link-like label
                                // whose click opens GetSchemeResult for the one rule code.
                                pointNOte.setText(ruleName);
                                pointNote2.setText(promo);
                                pointNote2.setPaintFlags(pointNote2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                // Called here, after txtPoints is set, because GetGiftSlab sends
                                // that text as EarnedPoint.
                                GetGiftSlab();
                            } else {
                                // With no rows, the points read "0.0", which setProgress parses as
                                // zero and places at position 0.
                                pointNOte.setText(ruleName);
                                txtPoints.setText("0.0");
                                pointNote2.setText("0.0");
                                pointNote2.setPaintFlags(pointNote2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                GetGiftSlab();
                                // Hides Submit when no details came back; GetGiftSlab's reply also
                                // sets Submit's visibility when it is handled.
                                Submit.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads per-division flags and bonus amounts for the stored mobile and opens the result
     * dialog. Unlike the other lookups, ResponseData here is one JSON object holding a
     * ClsChildGiftSlab array.
     */
    private void GetSchemeResult() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("MobileNo", sharedpreferences.getString("retmob", ""));

            Log.d("Json1", jsonParam.toString());
            new ServiceHandler(getContext()).StringRequestScheme(Request.Method.POST, jsonParam, "https://loyaltyservices.example/api/Report/GetUserSWBDivision", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String responseMessage = jsonObject.getString("ResponseMessage");

                        Log.d("jsoneresult2", jsonObject.toString());
                        if (responseCode.equalsIgnoreCase("00")) {
                            if (!jsonObject.getString("ResponseData").equalsIgnoreCase("[]")) {
                                // A new list for every reply, so rows from an earlier tap are not
                                // kept.
                                eligibleList = new ArrayList<Eligible>();
                                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("ResponseData"));
                                // A JSON null becomes the text "null", which showSchemeResult
                                // treats as no bonus.
                                confirmationBalnce = String.valueOf(jsonObject1.get("ConfirmationBonus"));

                                // Skips a JSON null, which String.valueOf turns into "null", so
                                // newRetailerBalnce keeps its earlier value, at first "0".
                                if (String.valueOf(jsonObject1.get("NewRetailerBonus")) != null
                                        && !String.valueOf(jsonObject1.get("NewRetailerBonus")).equalsIgnoreCase("null")) {
                                    newRetailerBalnce = String.valueOf(jsonObject1.get("NewRetailerBonus"));
                                }
                                JSONArray jsonArray = new JSONArray(jsonObject1.getString("ClsChildGiftSlab"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);
                                    Eligible eligible = new Eligible(String.valueOf(c.get("DivisionName")),
                                            String.valueOf(c.get("DivisionCode")),
                                            String.valueOf(c.get("ST20Flag")),
                                            String.valueOf(c.get("SWBFlag")));
                                    eligibleList.add(eligible);
                                }
                                // Opens the dialog only after both bonus fields and eligibleList
                                // are filled, since it reads all three.
                                showSchemeResult();
                            } else {
                                Toast.makeText(getActivity(), "Results not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a whole-number midpoint between each pair of neighbours in list order, then sorts
     * everything. For [0, 5000, 10000] the midpoints are 2500 and 7500, giving
     * "0","2500","5000","7500","10000".
     */
    private List<String> getIntervals(List<Integer> list) {

        ArrayList<Integer> midValues = new ArrayList<>();

        // The loop reads index i + 1, so on the last element get throws IndexOutOfBoundsException;
        // the catch ends the loop there and keeps the midpoints found so far.
        int i = 0;
        try {
            for (; i < list.size(); i++) {
                // A neighbour of 0 or 1 gets no midpoint. Integer division drops fractions, so 0
                // and 5 give 2.
                if (list.get(i + 1) > 1) {
                    midValues.add((list.get(i) + list.get(i + 1)) / 2);
                }

            }
        } catch (IndexOutOfBoundsException e) {

        }
        ArrayList<Integer> allIntervals = new ArrayList<>();
        finalList = new ArrayList<String>();
        allIntervals.addAll(list);
        allIntervals.addAll(midValues);
        // Sorting puts each midpoint between its two slabs, so a slab at list index k sits at
        // index 2k when all pairs got midpoints.
        Collections.sort(allIntervals);
        for (int j = 0; j < allIntervals.size(); j++) {
            // Fills the field finalList, made afresh above, and returns it.
            finalList.add(String.valueOf(allIntervals.get(j)));
            System.out.println("all intervals " + allIntervals.get(j));
        }
        return finalList;
    }

    /**
     * Places the seek bar by the earned points. With finalList "0","2500","5000","7500","10000"
     * and slabs 0, 5000, 10000: 6000 points goes to index 3, 5000 to index 2, 3000 to index 1, and
     * 10000 or more to index 4.
     */
    private void setProgress() {
        // txtPoints must hold a number here; it is either the server's points or "0.0".
        Double currentPoints = Double.parseDouble(txtPoints.getText().toString());

        if (currentPoints > 0) {
            // Points at or beyond the top label go to the last position.
            if (!(currentPoints >= Double.parseDouble(String.valueOf(finalList.get(finalList.size() - 1))))) {
                String currentSlab = "";
                // Finds the first slab above the points, e.g. 6000 points gives "10000", which
                // indexOf then finds in finalList.
                for (int j = 0; j < interval1.size(); j++) {
                    if (currentPoints < Double.parseDouble(String.valueOf(interval1.get(j)))) {
                        currentSlab = String.valueOf(interval1.get(j));
                        break;
                    }
                }
                try {
                    int indexOf = finalList.indexOf(currentSlab);
                    // Two indices below the found slab is the slab before it. Above that slab, the
                    // position is the midpoint in between; equal to it, the position is that slab.
                    // For 6000: indexOf 4, label at 2 is 5000, 6000 > 5000, so index 3.
                    if (currentPoints > Double.parseDouble(finalList.get(indexOf - 2))) {
                        seekbarWithIntervals.setProgress(txtPoints.getText().toString(), indexOf - 1, finalList);
                    } else {
                        seekbarWithIntervals.setProgress(txtPoints.getText().toString(), indexOf - 2, finalList);
                    }
                } catch (Exception e) {
                    // If the slab text is not found or the index drops below zero, the list lookup
                    // throws and the bar goes to position 0.
                    seekbarWithIntervals.setProgress(txtPoints.getText().toString(), 0, finalList);
                }


            } else {
                seekbarWithIntervals.setProgress(txtPoints.getText().toString(), finalList.size() - 1, finalList);
            }
        } else {
            seekbarWithIntervals.setProgress(txtPoints.getText().toString(), 0, finalList);
        }
    }

    /**
     * Removes repeats in place, keeping the first of each in its first-seen order, and returns the
     * same list object it was given.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {

        // Create a new LinkedHashSet
        Set<T> set = new LinkedHashSet<>();

        // Add the elements to set
        set.addAll(list);

        // Clear the list
        list.clear();

        // add the elements of set
        // with no duplicates to the list
        list.addAll(set);

        // return the list
        return list;
    }

    /**
     * Dialog that cannot be cancelled, whose only button opens HomeActivity.
     */
    public void showAlert(String strMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Setting Dialog Title
        alertDialogBuilder.setTitle("Error Message");
        // Setting Dialog Message
        alertDialogBuilder.setMessage(strMessage).setCancelable(false)
                .setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        getActivity().startActivity(intent);

                    }
                });
        // Creating Alert Dialog with one Button
        AlertDialog alertDialog = alertDialogBuilder.create();
        // showing Alert Message
        alertDialog.show();
    }

    /**
     * Checks this device and user with the server. Only user type "UTC0002" with status "ACTIVE"
     * and a matching stored IMEI goes on, to ShowPop or SubmitSlab as isPopup says; other types
     * log out with a message, and a different IMEI sends the user to CheckPasswordActivity.
     */
    void CHECKNEWIMEI() {
        // The request body is built as JSON text from stored preferences, with an empty password,
        // then parsed into a JSONObject for the call.
        String json = "";
        try {
            json = "{\"MobileNumber\":\"" + sharedpreferences.getString("retmob", "") + "\"," +
                    "\"Password\":\"" + "" + "\"," +
                    "\"IMEI\":\"" + sharedpreferences.getString("imei", "") + "\"," +
                    "\"OSVersion\":\"" + sharedpreferences.getString("os_version", "") + "\"," +
                    "\"AppVersion\":\"" + sharedpreferences.getString("app_version", "") + "\"," +
                    "\"ActionType\":\"" + "CheckIMEI" + "\"," +
                    "\"DeviceType\":\"" + "Android" + "\"}";

            new ServiceHandler(getContext()).StringRequest(Request.Method.POST, new JSONObject(json), "https://loyaltyservices.example/api/Authorize/AppCredentailNEW", true,
                    new ServiceHandler.VolleyCallback() {

                        @Override
                        public void onSuccess(String result) {
                            try {
                                String responseData = null;
                                JSONObject jsonObject = new JSONObject(result.toString());
                                responseData = jsonObject.getString("ResponseData");
                                String responseCode = jsonObject.getString("ResponseCode");
                                String responseMessage = jsonObject.getString("ResponseMessage");

                                Log.d("DAta", responseData);
                                if (responseCode.equalsIgnoreCase("00")) {
                                    JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));

                                    String imei = null, user_type = null, userStatus = null, msgCode = null;

                                    // Each row overwrites these values, so the last row decides
                                    // the outcome.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject c = (JSONObject) jsonArray.get(i);

                                        imei = (String) c.get("IMEI");
                                        user_type = (String) c.get("Usertype");
                                        userStatus = (String) c.get("UserStatus");
                                        msgCode = String.valueOf(c.get("IsVerify"));
                                    }

                                    // A missing or empty user type ends the check with a logout
                                    // message, before the IMEI is compared.
                                    if (user_type == null || user_type.equals("")) {
                                        Common.showAlertLogout(getActivity(),
                                                getString(R.string.user_not_found));

                                    } else if (imei.equals(sharedpreferences.getString("imei", ""))) {

                                        // Each type other than "UTC0002" ends in a logout alert
                                        // with its own message, and unknown types get the default
                                        // message.
                                        switch (user_type) {
                                            case "UTC0001":
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.you_re_registered_dealer));
                                                break;
                                            case "UTC0002":
                                                if (userStatus.equals("ACTIVE")) {
                                                    HomeActivity.drawerTxt.setVisibility(View.GONE);
                                                    HomeActivity.MenuLayout.setVisibility(View.GONE);
                                                    // isPopup is true on the first check after Submit
                                                    // and false on the second, from the popup's submit
                                                    // button, so one tap path opens the popup and the
                                                    // next one submits.
                                                    if (isPopup) {
                                                        ShowPop();
                                                    } else {
                                                        SubmitSlab();
                                                    }

                                                } else {
                                                    Common.showAlertLogout(getActivity(),
                                                            getString(R.string.your_current_status_inactive));
                                                }
                                                break;
                                            case "UTC0003":
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.you_are_regisered_electrician));
                                                break;
                                            case "UTC0070":
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.reg_office));
                                                break;
                                            case "UTC0072":
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.reg_ware));
                                                break;
                                            case "UTC0073":
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.reg_head_office));
                                                break;
                                            case "UTC0074":
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.reg_rl_dist));
                                                break;
                                            default:
                                                Common.showAlertLogout(getActivity(),
                                                        getString(R.string.defualt));
                                                break;
                                        }

                                    } else if (!imei.equals(sharedpreferences.getString("imei", ""))) {

                                        // The stored IMEI differs from the server's, so the user
                                        // is sent to re-enter the password.
                                        showAlert1(getString(R.string.you_are_not_authorized));
                                    }
                                } else {
                                    // Any ResponseCode other than "00" only shows the server's
                                    // message.
                                    Toast.makeText(getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                Log.v("Message", e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        }

                    });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dialog that cannot be cancelled; OK starts CheckPasswordActivity.
     */
    public void showAlert1(String strMessage) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // Setting Dialog Message
        alertDialogBuilder.setMessage(strMessage).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), CheckPasswordActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the task's other activities first, so
                        // back does not return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        // Creating Alert Dialog with one Button
        AlertDialog alertDialog = alertDialogBuilder.create();
        // showing Alert Message
        alertDialog.show();
    }

    /**
     * Confirm popup for the chosen gift. Submit runs the device check again with isPopup false so
     * it ends in SubmitSlab; Change closes the popup so another gift can be chosen.
     */
    private void ShowPop() {

        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.submit_pop, null);
        TextView btnSubmit = dialogLayout.findViewById(R.id.btnSubmit);
        TextView btnChange = dialogLayout.findViewById(R.id.btnChange);

        builder1 = new AlertDialog.Builder(getActivity());
        final AlertDialog dg = builder1.create();
        dg.setView(dialogLayout);
        // Cannot be dismissed by back or an outside tap, so the user must press one of the two
        // buttons.
        dg.setCancelable(false);
        if (dg != null) {
            dg.show();
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkConnected(getActivity())) {
                    // Reset before the check so its success path submits instead of opening this
                    // popup again.
                    isPopup = false;
                    CHECKNEWIMEI();
                } else {
                    Common.showAlert(getActivity(),
                            getString(R.string.need_internert_selected_gift));
                }
            }
        });
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dg.dismiss();
            }
        });

    }

    /**
     * Builds the seek bar's labels from the slab points in listGifts, with 0 first, then places it
     * by the current points.
     */
    private void showProgreesBar() {
        // On the first call interval1 is still null, so the exception skips interval.clear();
        // interval is then the empty list made in init. Later calls clear the one shared list.
        try {
            interval1.clear();
            interval.clear();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // The bar always starts at 0, so the first midpoint falls between 0 and the first slab.
        interval.add(0);
        for (int g = 0; g < listGifts.size(); g++) {
            String number;
            // Keeps only the digits before a dot, e.g. "5000.5" becomes "5000"; Integer.parseInt
            // then needs those digits to fit an int.
            if (listGifts.get(g).getSlab().contains(".")) {
                number = listGifts.get(g).getSlab().substring(0, listGifts.get(g).getSlab().indexOf("."));
            } else {
                number = listGifts.get(g).getSlab();
            }
            interval.add(Integer.parseInt(number));
            Log.d("number", String.valueOf(number));

        }
        // Drops repeated slab values, keeping first-seen order; interval and interval1 now name
        // the same list.
        interval1 = removeDuplicates(interval);
        seekbarWithIntervals = rootView.findViewById(R.id.seekBar);
        // getIntervals also sets finalList, which setProgress reads next, so the order here
        // matters.
        List<String> list = getIntervals(interval1);
        Log.d("listSlab123", list.toString());
        seekbarWithIntervals.setIntervals(list);
        setProgress();
    }

    /**
     * Dialog listing division flags and bonuses. Both bonus strings are read as decimals, and a JSON
     * null confirmation bonus shows none. A positive new-retailer bonus replaces the division table
     * with the bonus line.
     */
    private void showSchemeResult() {
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.scheme_item, null);
        TextView txtSchemeName = dialogLayout.findViewById(R.id.txtSchemeName);
        TextView txtConfirmationBonus = dialogLayout.findViewById(R.id.txtConfirmationBonus);
        LinearLayout lnrTable = dialogLayout.findViewById(R.id.lnrTable);
        TextView newRetailerBounuseTaxtView = dialogLayout.findViewById(R.id.newBonus);
        ImageView closeImage = dialogLayout.findViewById(R.id.imgClose);
        // The amounts go inside HTML font tags so Html.fromHtml shows them in red.
        String bonusConfString = "Scheme Enrollment Bonus: <font color=\"red\">" + confirmationBalnce + "</font>";
        String newRetailerBonusString = "New Retailer Accumulation Bonus : <font color=\"red\">" + newRetailerBalnce + "</font>";

        // A JSON null arrives as the text "null", so it is checked before parseDouble; a zero
        // bonus also stays hidden.
        if (confirmationBalnce != null && !confirmationBalnce.equalsIgnoreCase("null") && Double.parseDouble(confirmationBalnce) > 0) {
            txtConfirmationBonus.setVisibility(View.VISIBLE);
            txtConfirmationBonus.setText(Html.fromHtml(bonusConfString), TextView.BufferType.SPANNABLE);
        }

        // A positive new-retailer bonus hides the division table and shows only this line.
        if (newRetailerBalnce != null && Double.parseDouble(newRetailerBalnce) > 0) {
            lnrTable.setVisibility(View.GONE);
            newRetailerBounuseTaxtView.setVisibility(View.VISIBLE);
            newRetailerBounuseTaxtView.setText(Html.fromHtml(newRetailerBonusString), TextView.BufferType.SPANNABLE);
        }
        // The adapter gets the eligibleList that GetSchemeResult just filled, one row per
        // division.
        RecyclerView recyclerScheme = dialogLayout.findViewById(R.id.recy_scheme);
        detailAdapter = new DetailAdapter(getActivity(), eligibleList);
        recyclerScheme.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerScheme.setAdapter(detailAdapter);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setView(dialogLayout);
        final AlertDialog dialog = builder1.create();
        // Unlike the confirm popup, back or an outside tap closes this one, as does the close
        // image.
        dialog.setCancelable(true);
        dialog.show();
        // Set after show; the views belong to the inflated layout the dialog holds, so the name
        // still appears.
        txtSchemeName.setText(ruleName);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}

/*
 * Shows a retailer's transaction history for a chosen date range and scheme. The user picks start
 * and end dates through two date pickers and picks a scheme from a dropdown built from the local
 * database. Submit checks connectivity and that both dates are filled, then getDiff checks the day
 * span before GetTransactionData posts the range, scheme code, mobile number and user code. A
 * successful reply is split into parallel string arrays and passed to the Transaction_Details
 * screen, and other outcomes end in a toast or alert.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.Transaction_Details;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment whose view fields are bound in init, called from onCreateView before any listener is
 * attached, so every handler below can use them.
 */
public class TransactionHistory extends BaseFragment {
    public DatePickerDialog myDialog;
    /**
     * Parallel arrays rebuilt for each successful reply: index i in each array describes the same
     * transaction row.
     */
    String[] Type, DateS, Product, Points, s_SchemePromName;
    private int mYear, mMonth, mDay;
    TextView NoteText;
    Button Submit, LsDate, LeDate;
    ImageButton SelectScheme;
    LinearLayout Lstart,Lend;
    String S_code;
    /**
     * all_Schemes is loaded once in init and feeds both dropdowns. SchemesCode holds the database
     * lookup for the last picked scheme, flattened into S_code.
     */
    String[] Scheme_Names, all_Schemes, SchemesCode;
    AlertDialog.Builder builder1;
    DBhelper dbh;
    AutoCompleteTextView SchemeText;
    ProgressDialog progress1 = null;
    EditText StartDate, EndDate;
    DatePickerDialog datePickerDialog;
    /**
     * Keys into the private preference file; of these, GetTransactionData reads only Ret_Mobile
     * and USER_CODE.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Ret_Mobile = "retmob";
    public static final String USER_CODE = "usercode";
    public static final String SYNC_DATE = "synchdate";
    public static final String Tab_No = "tabNo";
    public static final String MODE = "mode";
    public static final String SCHEME_CODE = "scode";
    public static final String SCHEME_BALANCE = "sbalance";
    SharedPreferences sharedpreferences;
    /**
     * Whole days from start to end date, set by getDiff and compared against its 0 to 180 range.
     */
    long Diffdays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The shared layout in HomeActivity is made visible each time this view is created.
        View rootView = inflater.inflate(R.layout.frg_tran, container, false);
        HomeActivity.mlayout.setVisibility(View.VISIBLE);
        // Must run first: every field used by the listeners below is null until init binds it.
        init(rootView);
        String dayss = getString(R.string.you_can_select_upto_31_days);
        NoteText.setText(dayss);
        // The buttons and the text fields open the same pickers, so tapping either control sets
        // the same field.
        LsDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                StartDate();
            }
        });
        LeDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                EndDate();
            }
        });
        StartDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                StartDate();
            }
        });
        EndDate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                EndDate();
            }
        });

        SchemeText.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override public void onItemClick(AdapterView<?> parent, View view,
                                              int pos, long id)
            {
                // Looks up codes by the exact text now in the field, which the dropdown has just
                // filled with the picked item.
                SchemesCode = dbh.GetSchemesCode(SchemeText.getText().toString());
                // Arrays.toString gives "[A, B]" for two codes; stripping the brackets leaves "A,
                // B", or just "A" for one code.
                S_code = Arrays.toString(SchemesCode).replaceAll("\\[","").replaceAll("\\]","");
            }
        });

        // Starts with the "all" entry so a user who never opens the dropdown still has a scheme
        // value.
        SchemeText.setText(R.string.all);
        SchemeText.setOnClickListener(new View.OnClickListener(){
            @Override
            public  void onClick(View v){
                // The list is rebuilt on every tap from all_Schemes, with the "all" entry appended
                // last.
                ArrayList<String> items = new ArrayList<>();
                for (int i = 0; i < all_Schemes.length; i++) {
                    items.add(all_Schemes[i]);
                }
                items.add(getString(R.string.all) );
                ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, items);
                SchemeText.setAdapter(dataAdapter1);
                SchemeText.showDropDown();
            }
        });

        // Same dropdown as tapping the field itself, so both controls show identical choices.
        SelectScheme.setOnClickListener(new View.OnClickListener(){
            @Override
            public  void onClick(View v){
                ArrayList<String> items1 = new ArrayList<>();
                for (int i = 0; i < all_Schemes.length; i++) {
                    items1.add(all_Schemes[i]);
                }
                items1.add(getString(R.string.all));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_dropdown_item_1line, items1);
                SchemeText.setAdapter(dataAdapter);
                SchemeText.showDropDown();
            }
        });

        Submit.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the dates are validated; getDiff checks it again
                // before the request is sent.
                if(isNetworkConnected(getActivity())) {
                    if (StartDate.getText().toString().length() == 0) {
                        showAlert(getString(R.string.select_start_date));
                    } else if (EndDate.getText().toString().length() == 0) {
                        showAlert(getString(R.string.select_end_date));
                    } else {
                        // Both fields are non-empty here, so getDiff parses both strings.
                        getDiff();
                    }
                }else {
                    showAlert(getString(R.string.need_internet_connectivity_trasaction_history));
                }
            }

        });

        return rootView;
    }

    public void init(View a){
        Lstart = a.findViewById(R.id.lnrtextsDate);
        Lend = a.findViewById(R.id.lnrtexteDate);
        HomeActivity.RoundImage.setVisibility(View.GONE);
        HomeActivity.HomeImage.setVisibility(View.VISIBLE);
        HomeActivity.isOnHome = false;
        HomeActivity.isBackPrompt = false;
        // The helper is created here and kept for the scheme-code lookups made when a dropdown
        // item is picked.
        dbh = new DBhelper(getActivity());
        all_Schemes = dbh.GetAllSchemes();
        // Private preferences hold the mobile number and user code sent with each request.
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        NoteText = a.findViewById(R.id.textNotes);
        SchemeText = a.findViewById(R.id.textSchemesH);
        StartDate =  a.findViewById(R.id.textsDate);
        EndDate = a.findViewById(R.id.texteDate);
        Submit = a.findViewById(R.id.GetData);
        SelectScheme = a.findViewById(R.id.btnSchemeT);
        LsDate = a.findViewById(R.id.btnStartDate);
        LeDate = a.findViewById(R.id.btnEndDate);
    }

    /**
     * Builds the JSON body and posts it; the reply is handled in onSuccess on the callback.
     */
    private void GetTransactionData(){
        try {
            JSONObject postparam = new JSONObject();
            postparam.put("ActionType", "");
            // The regex "\\\\" matches one literal backslash, so any backslash is removed from the
            // date text before sending.
            postparam.put("FromDate", StartDate.getText().toString().replaceAll("\\\\", ""));
            postparam.put("ToDate", EndDate.getText().toString().replaceAll("\\\\", ""));
            // When the field text equals "ALL" an empty SchemeCode is sent; any other text sends
            // S_code from the last dropdown pick.
            if(SchemeText.getText().toString().equals("ALL")){
                postparam.put("SchemeCode", "");
            }else {
                postparam.put("SchemeCode", S_code);
            }
            // Both values come from preferences with null as the default when the key is absent.
            postparam.put("MobileNo", sharedpreferences.getString(Ret_Mobile, null));
            postparam.put("UserCode", sharedpreferences.getString(USER_CODE, null));
            new ServiceHandler(getContext()).StringRequest(Request.Method.POST, postparam, "https://loyaltyservices.example/api/Report/GetAccRedSaleReport", true ,new ServiceHandler.VolleyCallback(){
                @Override
                public void onSuccess(String response) {
                    try {
                        // The reply must carry ResponseData, ResponseCode and ResponseMessage as
                        // strings; a missing key throws JSONException and ends in the
                        // data-not-found toast.
                        JSONObject sample = new JSONObject(response.toString());
                        String a = sample.getString("ResponseData");
                        String r = sample.getString("ResponseCode");
                        String b = sample.getString("ResponseMessage");
                        // An exact text match: only a data string of exactly "[]" gives the
                        // no-transactions toast.
                        if(a.equals("[]")){
                            Toast.makeText(getActivity(), R.string.no_transaction_found_in_selected_date, Toast.LENGTH_SHORT).show();
                        }else {
                            JSONArray jsonArray = new JSONArray(sample.getString("ResponseData"));
                            Log.d("DATA:", a);
                            // Rows are shown only for code "00"; with any other code nothing
                            // further happens in this handler.
                            if (r.equals("00")) {
                                // Each array is sized to the row count, so a reply with 5 rows
                                // gives five arrays of length 5.
                                DateS = new String[jsonArray.length()];
                                Type = new String[jsonArray.length()];
                                Product = new String[jsonArray.length()];
                                Points = new String[jsonArray.length()];
                                s_SchemePromName= new String[jsonArray.length()];

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = (JSONObject) jsonArray.get(i);
                                    // Unlike the fields below, the date has no fallback: a missing
                                    // d_AccRedDate throws JSONException, which the catch below
                                    // turns into the data-not-found toast.
                                    DateS[i] = (String) json.get("d_AccRedDate");
                                    try {
                                        // Type, product and scheme name each fall back to an empty
                                        // string, so one bad field does not drop the whole row.
                                        Type[i] = (String) json.get("s_Type");
                                    } catch (Exception e) {
                                        Type[i] = "";
                                    }
                                    try {
                                        Product[i] = (String) json.get("s_skuCategoryName");
                                    } catch (Exception e) {
                                        Product[i] = "";
                                    }
                                    try {
                                        // Any value that org.json parsed as a Number gives a
                                        // number. A missing key or any other type leaves "".
                                        Points[i] = String.valueOf(((Number) json.get("d_Points")).doubleValue());
                                    } catch (Exception e) {
                                        Points[i] = "";
                                    }
                                    try {
                                        s_SchemePromName[i] = (String) json.get("s_SchemePromName");
                                    } catch (Exception e) {
                                        s_SchemePromName[i] = "";
                                    }
                                }
                                // The five arrays go to the details screen under fixed keys, which
                                // that screen must read with the same names.
                                Intent i = new Intent(getActivity(), Transaction_Details.class);
                                i.putExtra("dataDate", DateS);
                                i.putExtra("dataType", Type);
                                i.putExtra("dataProducts", Product);
                                i.putExtra("dataPoints", Points);
                                i.putExtra("sname", s_SchemePromName);
                                startActivity(i);
                            }
                        }
                    } catch (JSONException e) {
                        // Reached when the reply is not valid JSON or a required key is absent.
                        Toast.makeText(getActivity(), getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // Only putting values into the request body can fail here; the error is logged and
            // nothing is sent.
            e.printStackTrace();
        }
    }

    /**
     * Parses both dates, counts the days between them, and sends the request only when the span is
     * from 0 to 180 days.
     */
    public void getDiff(){
        Date dateOne = null;
        Date dateTwo = null;

        // Matches the MM/dd/yyyy text written by the pickers' onDateSet handlers.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        try {
            dateOne = sdf.parse(StartDate.getText().toString());
            dateTwo= sdf.parse(EndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // whole days between start and end date
        Diffdays=(dateTwo.getTime() - dateOne.getTime())/1000/60/60/24;
        // With truncating long division, a span of 2,592,000,000 ms gives 2,592,000,000 / 1000 /
        // 60 / 60 / 24 = 30 days; a partial day is dropped.
        Log.d("differnce", String.valueOf(Diffdays));

        // Spans above 180 days and negative spans, where the end date is before the start date,
        // are refused with a toast and no request.
        if(Diffdays>180) {
            Toast.makeText(getActivity(), getString(R.string.you_can_view_history), Toast.LENGTH_SHORT).show();
        } else if (Diffdays<0) {
            Toast.makeText(getActivity(), getString(R.string.end_date_start_date), Toast.LENGTH_SHORT).show();
        }else {
            // The request is sent only when the device is online again at this point; otherwise
            // nothing further happens.
            if(isNetworkConnected(getActivity())) {
                GetTransactionData();
            }
        }
    }

    private long getDateDiff(Date date1, Date date2, TimeUnit timeUnit) {
        long diffInMillies = date2.getTime() - date1.getTime();
        return timeUnit.convert(diffInMillies,TimeUnit.DAYS);
    }

    /**
     * A modal dialog that cannot be cancelled by touching outside; it closes only through its
     * single exit button.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Setting Dialog Title
        builder.setTitle(getString(R.string.error_message));
        // Setting Dialog Message
        builder.setMessage(message).setCancelable(false)
                .setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The dialog cannot be cancelled by the user, so it stays up until hideProgress dismisses it.
     */
    private void showProgress(String mess) {
        progress1 = new ProgressDialog(getActivity());
        progress1.setMessage(mess);
        progress1.setCancelable(false);
        if (progress1 != null)
            progress1.show();
    }

    private void hideProgress() {
        if (progress1.isShowing() && progress1 != null)
            progress1.dismiss();
    }

    /**
     * Opens a spinner-style picker and writes the chosen date into the start field.
     */
    void StartDate() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens 18 years before today, so the user has to scroll forward to a recent
        // date.
        calendar.add(Calendar.YEAR, -18);
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(
                getActivity(),
                android.R.style.Theme_Holo_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The picker gives a zero-based month, hence +1; a one-digit month or day
                        // gets a leading zero, so month index 2 and day 7 become "03" and "07".
                        String month = String.valueOf(monthOfYear+1);
                        String day = String.valueOf(dayOfMonth);
                        if (month.length()==1){
                            month = "0"+month;
                        }
                        if (day.length()==1){
                            day = "0"+day;
                        }


                        // Gives MM/dd/yyyy, the pattern getDiff parses, such as "03/07/" followed
                        // by the four-digit year.
                        String date=month+"/"+day+"/"+year;
                        StartDate.setText(date);
                    }
                },
                mYear, mMonth, mDay);

        // Dates after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }


    /**
     * Same as StartDate but writes the end field, and the picker opens at today rather than 18
     * years back.
     */
    void EndDate() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(
                getActivity(),
                android.R.style.Theme_Holo_Light_Dialog,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Same zero-padding as the start picker, so both fields use one format for
                        // getDiff.
                        String month = String.valueOf(monthOfYear+1);
                        String day = String.valueOf(dayOfMonth);
                        if (month.length()==1){
                            month = "0"+month;
                        }
                        if (day.length()==1){
                            day = "0"+day;
                        }



                        String date=month+"/"+day+"/"+year;
                        EndDate.setText(date);
                    }
                },
                mYear, mMonth, mDay);

        // As with the start date, today is the latest date that can be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }



}

/*
 * Screen for moving scheme points to one of the user's approved bank accounts. On open,
 * RefereshBalance pulls balances from the server, stores them in the local DB and MyPrefs, shows
 * them, and then calls GetBankAccountNos to fill the account dropdown. Picking an account shows
 * its bank and IFSC and the amount field. Transfer checks the amount against the stored scheme
 * balance and the 10 to 10000 range, then CheckImei checks the device and user before GetOTPMethod
 * asks for an OTP. A submitted OTP leads to BankTransferReedem, whose success sets isRedeem and
 * refreshes again, so the second refresh ends on the result alert instead of reloading accounts.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankTransfer extends BaseFragment {
    /**
     * Keys into the MyPrefs preferences file. This class writes only SCHEME_BALANCE, Balance and
     * SYNC_DATE_TIME, all in RefereshBalance; the other keys are never written here.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Mo_IMEI = "imei";
    public static final String Balance = "balance";
    public static final String SCHEME_NAME = "sname";
    public static final String SCHEME_BALANCE = "sbalance";
    public static final String SCHEME_CODE = "scode";
    public static final String SYNC_DATE = "synchdate";
    public static final String SYNC_DATE_TIME = "sdatetime";
    SharedPreferences sharedpreferences;
    TextView TextScheme, txtSchemeBalance, CurrentDateTime,
            txtTotalBalance;
    ProgressDialog progress = null;
    DBhelper dbh;
    String data = null;
    String balance = null;
    String balance1 = null;
    Button btnTransfer;
    ImageButton Accountbtn;
    EditText Enterotp;
    /**
     * Parallel arrays indexed by position in the server's account list. Entries for accounts that
     * are not approved stay null, so the arrays and the dropdown list do not share indexes.
     */
    String[] AccNos, BankName, IfscCOde, Status;
    /**
     * OTP countdown from GetOTPMethod. It is cancelled on submit, on expiry and when the view is
     * destroyed.
     */
    CountDownTimer sdt;
    /**
     * Redmessage holds the redemption response message, so the refresh that follows a successful
     * transfer can still show it.
     */
    String IMEI, message,Redmessage;
    /**
     * Account numbers offered in the dropdown: the approved ones only, in server order. It is
     * created in init, so each new view starts with an empty list.
     */
    ArrayList<String> AccNo1;
    ArrayAdapter<String> adapter1;
    AutoCompleteTextView txtAccNo;
    // The account number picked from the dropdown; the transfer goes to it, with its bank and IFSC.
    String pickedAccNo;
    EditText editPointRedeem;
    TextView txtBankName, txtIfsc;
    LinearLayout Lpoint, lBankName, lIfsc;
    public static final String Tab_No = "tabNo";
    public static final String Ret_Mobile = "retmob";
/**
 * Set only after a successful redemption. It decides what RefereshBalance does once balances are
 * shown: show the result alert instead of loading accounts.
 */
boolean isRedeem=false;
    public static final String USER_CODE = "usercode";
    public int counter;

    /**
     * Builds the view, starts the first balance refresh, and wires the dropdown, selection and
     * transfer handlers. Each handler works on fields that init fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_bank_transfer, container,
                false);
        HomeActivity.mlayout.setVisibility(View.VISIBLE);
        init(rootView);
        // Accounts are only loaded from the refresh's success path, so with no network the
        // dropdown stays empty.
        if (isNetworkConnected(getActivity())) {
            RefereshBalance();
        }
        Accountbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The adapter is rebuilt on every click because AccNo1 fills in asynchronously,
                // and a fresh adapter shows whatever has arrived by then.
                adapter1 = new ArrayAdapter<String>(
                        getActivity(), android.R.layout.simple_dropdown_item_1line, AccNo1);
                txtAccNo.setAdapter(adapter1);
                txtAccNo.showDropDown();
            }
        });
        btnTransfer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Dots are stripped before the length check, so "." or "..." count as blank. A
                // value such as "1.5" still passes.
                if (editPointRedeem.getText().toString().replace(".", "").length() == 0) {

                    editPointRedeem.setError(getString(R.string.can_not_be_blank));

                } else {
                    double t_point = Double.parseDouble(editPointRedeem.getText()
                            .toString());
                    // SCHEME_BALANCE is the string RefereshBalance wrote from the local DB. Before it
                    // is written, or when it joins several balances, there is none to draw on.
                    double u_point;
                    try {
                        u_point = Double.parseDouble(sharedpreferences.getString(SCHEME_BALANCE, ""));
                    } catch (NumberFormatException e) {
                        u_point = 0;
                    }

                    // Checks run in order: balance first, then the range, and the network last.
                    // With balance 50, entering 100 gives the balance error. With balance 500,
                    // entering 5 gives the range error. Both 10 and 10000 are accepted.
                    if (u_point < t_point) {
                        editPointRedeem.setError(getString(R.string.amount_should_less_scheme_balance));
                    } else if (t_point < 10) {
                        editPointRedeem.setError(getString(R.string.enter_amount_between_10_10k));
                    } else if (t_point > 10000) {
                        editPointRedeem.setError(getString(R.string.enter_amount_between_10_10k));
                    } else if (isNetworkConnected(getActivity())) {

                        CheckImei();
                    }

                }

            }
        });
        txtAccNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same dropdown rebuild as the account button, so tapping the field itself also
                // opens the current list.
                adapter1 = new ArrayAdapter<String>(
                        getActivity(), android.R.layout.simple_dropdown_item_1line, AccNo1);

                txtAccNo.setAdapter(adapter1);
                txtAccNo.showDropDown();
            }
        });
        txtAccNo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1,
                                    int arg2, long arg3) {
                // Clears any amount typed for the previously picked account.
                editPointRedeem.setText("");
                String str = (String) adapterView.getItemAtPosition(arg2);
                // The dropdown holds only approved numbers, while AccNos keeps nulls at other
                // positions. Looking the number up in AccNos gives the index that BankName and
                // IfscCOde share. For example, with statuses [Pending, Approved], AccNos is [null,
                // "X"], and picking "X" gives position 1. A number listed twice resolves to its
                // first position.
                int pos = Arrays.asList(AccNos).indexOf(str);
                // The bank, IFSC and amount rows and the transfer button appear only once an
                // account is picked, so a transfer always has a picked account.
                lIfsc.setVisibility(View.VISIBLE);
                lBankName.setVisibility(View.VISIBLE);
                Lpoint.setVisibility(View.VISIBLE);
                btnTransfer.setVisibility(View.VISIBLE);
                txtBankName.setText(String.valueOf(BankName[pos]));
                txtIfsc.setText(String.valueOf(IfscCOde[pos]));
                pickedAccNo = AccNos[pos];
            }

        });
        return rootView;
    }

    /**
     * Finds the views, opens MyPrefs and the local DB helper, and sets keyboard handling. It must
     * run before any handler or network callback, since they all use these fields.
     */
    public void init(View rootView) {
        HomeActivity.HomeImage.setVisibility(View.VISIBLE);
        HomeActivity.isOnHome = false;
        HomeActivity.isBackPrompt=true;
        dbh = new DBhelper(getActivity());
        // Fresh list per view, so accounts from an earlier view are not carried over.
        AccNo1 = new ArrayList<>();
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        txtSchemeBalance = (TextView) rootView.findViewById(R.id.txtSchemeBalance1);
        TextScheme = (TextView) rootView.findViewById(R.id.textScheme1);
        CurrentDateTime = (TextView) rootView.findViewById(R.id.textDateTime1);
        txtTotalBalance = (TextView) rootView.findViewById(R.id.txtTotalBalance1);
        txtAccNo = (AutoCompleteTextView) rootView.findViewById(R.id.dr);
        lBankName = (LinearLayout) rootView.findViewById(R.id.lnrbankName);
        lIfsc = (LinearLayout) rootView.findViewById(R.id.lnrIfsc);
        Lpoint = (LinearLayout) rootView.findViewById(R.id.liner123);
        editPointRedeem = (EditText) rootView.findViewById(R.id.editPoints);
        btnTransfer = (Button) rootView.findViewById(R.id.btnTransfer);
        Accountbtn = (ImageButton) rootView.findViewById(R.id.btnAccount);
        txtBankName = (TextView) rootView.findViewById(R.id.txtbankName);
        txtIfsc = (TextView) rootView.findViewById(R.id.txtIfsc);
        editPointRedeem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                HomeActivity.imgDrawer.setVisibility(View.GONE);
            }
        });
        // With the Done action, the listener below closes the keyboard when the user confirms the
        // amount.
        editPointRedeem.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editPointRedeem.setOnEditorActionListener(new DoneOnEditorActionListener());
        // Whenever the soft keyboard opens, HomeActivity's drawer image is hidden. Tapping the
        // amount field does the same, as set just above.
        KeyboardVisibilityEvent.setEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        if (isOpen) {
                            HomeActivity.imgDrawer.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Consumes only the Done action, hiding the keyboard, and returns true. Any other action
     * returns false, so the default handling still runs.
     */
    class DoneOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    }

    /**
     * Posts the stored user code to the bank-details service and fills the account arrays and
     * AccNo1 from the reply. It is reached only from RefereshBalance when no redemption has just
     * happened.
     */
    void GetBankAccountNos() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ActionTypes", "Select");
            jsonObject.put("UserCode",sharedpreferences.getString(USER_CODE,""));
            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(Request.Method.POST, jsonObject, "https://loyaltyservices.example/api/EmployeeUser/GetBankDetails", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The screen was left before the answer: there is nothing left to show it on.
                    if (!isAdded()) return;
                    try {
                        JSONObject jsonObject12 = new JSONObject(result.toString());
                        String responseData = jsonObject12.getString("ResponseData");
                        String responseCode = jsonObject12.getString("ResponseCode");
                        String message = jsonObject12.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        // "00" is the success code. Any other code shows the server message as a
                        // toast and leaves the dropdown unchanged.
                        if (responseCode.equalsIgnoreCase("00")) {
                            JSONArray jsonArray = new JSONArray(jsonObject12.getString("ResponseData"));
                            int size = jsonArray.length();
                            // The arrays are sized to the whole response, approved or not, so
                            // indexes match the server list.
                            AccNos = new String[size];
                            IfscCOde = new String[size];
                            BankName = new String[size];
                            Status = new String[size];
                            for (int i = 0; i < size; i++) {
                                JSONObject jo = (JSONObject) jsonArray.get(i);
                                Status[i] = (String) jo.get("s_AccountStatus");
                                // only approved accounts are offered in the dropdown
                                if (Status[i].equals("Approved")) {
                                    AccNos[i] = (String) jo.get("s_BankAccountNo");
                                    IfscCOde[i] = (String) jo.get("s_IFSCCode");
                                    BankName[i] = (String) jo.get("s_BankName");
                                }
                                // Appending in the same pass keeps AccNo1 in server order, holding
                                // only the approved numbers.
                                if (Status[i].equals("Approved")) {
                                    AccNo1.add(AccNos[i]);
                                }
                            }
                            // No approved account: the alert's OK sends the user back to
                            // HomeActivity.
                            if (AccNo1.size() == 0) {

                                showAlert1(getString(R.string.no_bank_account));

                            } else {
                                Toast.makeText(getActivity(), getString(R.string.select_account_no), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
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
     * Asks the server to send an OTP to the stored mobile number. The reply is not read:
     * GetOTPMethod opens the OTP dialog right after calling this, without waiting for it.
     */
    void GetOtp() {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MobileNo", sharedpreferences.getString(Ret_Mobile, ""));
            jsonObject.put("ISRLM", "Y");
            jsonObject.put("SOURCE", "MOV");
            jsonObject.put("Messege", "Bank Transfer through Example App");
            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(Request.Method.POST, jsonObject, "https://loyaltyservices.example/api/Authorize/GetOTP", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the redemption with the amount, picked account, bank, IFSC, scheme code and the
     * entered OTP. Enterotp must already be set, which GetOTPMethod does, so this runs only from
     * the OTP dialog.
     */
    void BankTransferReedem() {
        try {
               // Values from user input and preferences go through JSONObject.quote, which escapes
               // quotes and backslashes so the string parses as JSON. The amount is sent twice, as
               // ProductPrice and as RedemmValue. SchemeName carries the SCHEME_CODE value.
               String jsonString = "{\"reddet\":" +
                        "[{\"ProductCode\":" + "\"" + "REDP00319" + "\"" + ",\"ProductName\":\"Yes Bank\",\"ProductQuantity\": " + "\"" + "1" + "\"," + "\"ProductPrice\"" + ":" + JSONObject.quote(editPointRedeem.getText().toString()) + "}]," +
                        "\"RedeemType\":" + "\"" + "YesBankTransfer" + "\"" + "," +
                        "\"MobileNo\":" + JSONObject.quote(sharedpreferences.getString(Ret_Mobile, "")) + "," +
                        "\"SchemeName\":" + JSONObject.quote(sharedpreferences.getString(SCHEME_CODE, "")) + "," +
                        "\"OTP\":" + JSONObject.quote(Enterotp.getText().toString()) + "," +
                        "\"RedemmValue\":" + JSONObject.quote(editPointRedeem.getText().toString()) + "," +
                        "\"AccountNo\":" + JSONObject.quote(pickedAccNo) + "," +
                        "\"BankName\":" + JSONObject.quote(txtBankName.getText().toString()) + "," +
                        "\"IFSCCode\":" + JSONObject.quote(txtIfsc.getText().toString()) + "," +
                        "\"Source\":\"MOV\"," +
                        "\"CreatedBy\":" + JSONObject.quote(sharedpreferences.getString(Ret_Mobile, "")) + "}";


                ServiceHandler serviceHandler = new ServiceHandler(getActivity());
                // The string is parsed back into a JSONObject here. A parse failure lands in the
                // outer catch and sends nothing.
                serviceHandler.StringRequest(Request.Method.POST, new JSONObject(jsonString), "https://loyaltyservices.example/api/Transction/Redeemption", true, new ServiceHandler.VolleyCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // The screen was left before the answer: there is nothing left to show it on.
                        if (!isAdded()) return;
                        // Reset so that a failed parse cannot show a message left over from an
                        // earlier call.
                        message = null;
                        Log.d("DAta", result.toString());
                        try {

                            // strip escaping and surrounding quotes from the response
                            String cleaned = result.replaceAll("\\\\", "");
                            // After every backslash is removed, one leading and one trailing quote
                            // are trimmed. For example, "\"{\\\"A\\\":1}\"" becomes "{"A":1}".
                            // Backslashes inside values are removed too.
                            cleaned = cleaned.replaceAll("^\"|\"$", "");

                            JSONObject jsonObject1 = new JSONObject(cleaned);
                            // The result is discarded, but the call still throws if ResponseData
                            // is missing, which routes the reply to the catch.
                            jsonObject1.getString("ResponseData");
                            String responseCode = jsonObject1.getString("ResponseCode");
                            message = jsonObject1.getString("ResponseMessage");
                            Redmessage=jsonObject1.getString("ResponseMessage");
                            Log.d("DAta", result.toString());
                            // On success, the balances are refreshed with isRedeem set, and that
                            // refresh shows Redmessage in an alert that returns home. Offline,
                            // only the toast appears.
                            if (responseCode.equalsIgnoreCase("00")) {
                                isRedeem=true;
                                if (isNetworkConnected(getActivity())){
                                    RefereshBalance();
                                }

                                Toast.makeText(getActivity(),message,0).show();
                            } else if(responseCode.equalsIgnoreCase("01")){
                                showAlert2(message);

                            }
                        } catch (JSONException e) {
                            Log.v("Message", e.getLocalizedMessage());
                            // An alert here carries the server message only if it was read before
                            // the failure. Otherwise message is still null.
                            showAlert2(message);

                            e.printStackTrace();
                        }
                    }
                });


            } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored mobile number, IMEI, OS and app versions with action CheckIMEI. It lets the
     * transfer go on to the OTP step only for an eligible user on the registered device.
     */
    void CheckImei() {
        try {
            String jsonString = "{\"MobileNumber\":\"" + sharedpreferences.getString(Ret_Mobile, "") + "\",\"Password\":\"\",\"IMEI\":\"" + sharedpreferences.getString(Mo_IMEI, "")
                    + "\",\"OSVersion\":\"" + sharedpreferences.getString("os_version", "") + "\",\"AppVersion\":\""
                    + sharedpreferences.getString("app_version", "") + "\",\"ActionType\":\"CheckIMEI\",\"DeviceType\":\"Android\"}";

            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(Request.Method.POST, new JSONObject(jsonString), "https://loyaltyservices.example/api/Authorize/AppCredentailNEW", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The screen was left before the answer: there is nothing left to show it on.
                    if (!isAdded()) return;
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        String responseData = jsonObject.getString("ResponseData");
                        String responseCode = jsonObject.getString("ResponseCode");
                        String message = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", responseData);
                        if (responseCode.equalsIgnoreCase("00")) {
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));

                            String Usertype = null, imei = null, UserSubType = null,UserStatus=null,IsVerify=null;

                            // Each element overwrites the values, so the last user in the array
                            // decides. An empty array leaves Usertype null, which leads to the
                            // user-not-found logout.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = (JSONObject) jsonArray.get(i);
                                imei = (String) jo.get("IMEI");
                                UserSubType = String.valueOf(jo.get("UserSubType"));
                                Usertype = (String) jo.get("Usertype");
                                UserStatus=(String)jo.get("UserStatus");
                                IsVerify=String.valueOf(jo.get("IsVerify"));
                            }
                            if (Usertype == null || Usertype.equals("")) {
                                Common.showAlertLogout(getActivity(), getString(R.string.user_not_found));
                            } else {
                                // A stored IMEI that is missing compares as unequal, so this alert
                                // also covers a device with no IMEI saved. Its OK returns to
                                // HomeActivity.
                                if (!imei.equals(sharedpreferences.getString(Mo_IMEI, null))) {
                                    showAlert1(getString(R.string.you_are_not_authorized));
                                }
                                if (imei.equals(sharedpreferences.getString(Mo_IMEI, null))) {
                                    // Only UTC0002 can go on to the OTP step. Each other listed
                                    // code, and any unknown one, ends in a logout alert with its
                                    // own message.
                                    switch (Usertype) {
                                        case "UTC0003":
                                            Common.showAlertLogout(getActivity(), getString(R.string.you_are_regisered_electrician));
                                            break;
                                        case "UTC0001":
                                            Common.showAlertLogout(getActivity(), getString(R.string.you_re_registered_dealer));
                                            break;
                                        case "UTC0070":
                                            Common.showAlertLogout(getActivity(), getString(R.string.reg_office));
                                            break;
                                        case "UTC0072":
                                            Common.showAlertLogout(getActivity(), getString(R.string.reg_ware));
                                            break;
                                        case "UTC0073":
                                            Common.showAlertLogout(getActivity(), getString(R.string.reg_head_office));
                                            break;
                                        case "UTC0074":
                                            Common.showAlertLogout(getActivity(), getString(R.string.reg_rl_dist));
                                            break;
                                        case "UTC0002":
                                            // Checks run in order: the subtype must not be
                                            // UTC0076, the status must be exactly "ACTIVE"
                                            // (case-sensitive), and IsVerify must be "Y" in any
                                            // case. Only an unverified account gets the home
                                            // alert; the other failures log out.
                                            if (!UserSubType.equalsIgnoreCase("UTC0076")) {
                                                if(UserStatus.equals("ACTIVE")) {
                                                    if (IsVerify.equalsIgnoreCase("Y")) {
                                                        GetOTPMethod();
                                                    } else {
                                                        showAlertHome(getString(R.string.not_verify_acoount));
                                                    }
                                                }else {
                                                    Common.showAlertLogout(getActivity(), getString(R.string.your_current_status_inactive));

                                                }
                                            } else {
                                                Common.showAlertLogout(getActivity(), getString(R.string.your_user_subtype));
                                            }
                                            break;
                                        default:
                                            Common.showAlertLogout(getActivity(), getString(R.string.defualt));
                                            break;
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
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
     * Non-cancelable alert whose OK starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so an
     * existing HomeActivity in the task comes forward and the activities above it close. It is not
     * shown while the activity is finishing.
     */
    public void showAlert1(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(text)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(),
                                        HomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
        AlertDialog alert = builder.create();
        if (!getActivity().isFinishing()) {
            alert.show();
        }
    }

    /**
     * Behaves like showAlert1. It serves redemption results and OTP expiry.
     */
    public void showAlert2(String text1) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(text1)
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(),
                                        HomeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
        AlertDialog alert = builder.create();
        if (!getActivity().isFinishing()) {
            alert.show();
        }
    }

    /**
     * OK starts HomeActivity with NEW_TASK and CLEAR_TASK, so it becomes the root of a fresh task
     * and the old task's activities are cleared. This alert is shown without the finishing check
     * that the other two alerts use.
     */
    public void showAlertHome(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent i = new Intent(getActivity(),
                                        HomeActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);

                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Requests the OTP, then shows a non-cancelable OTP dialog with a countdown. Submitting either
     * rejects a short OTP or calls BankTransferReedem. Enterotp is set here, and the redemption
     * reads it.
     */
    public void GetOTPMethod() {
        GetOtp();
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View view = factory.inflate(R.layout.otp_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Button btnReotp = (Button) view.findViewById(R.id.btnReOtp);
        Enterotp = (EditText) view.findViewById(R.id.enterOtp);
        TextView TxtMob = (TextView) view.findViewById(R.id.txtOtpSend);
        String noo = sharedpreferences.getString(Ret_Mobile, null);
        String lastfour = "";
        // Only the last two characters of the mobile number are shown, so "9876543210" shows "10".
        // A number of two characters or fewer is shown whole.
        if (noo.length() > 2) {
            lastfour = noo.substring(noo.length() - 2);
        } else {
            lastfour = noo;
        }
        final String finalLastfour = lastfour;

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // About 90 seconds, updated every second. Whole seconds come from integer division, so
        // 45600 ms remaining shows 45.
        sdt = new CountDownTimer(91000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                TxtMob.setText(getString(R.string.otp_send_to) + finalLastfour + "\n" + getString(R.string.session_will_expired) + " " + String.valueOf(millisUntilFinished / 1000) + " " + getString(R.string.seconds));
            }

            @Override
            public void onFinish() {
                // On expiry, the dialog closes and the alert's OK returns home.
                dialog.dismiss();
                sdt.cancel();
                showAlert2(getString(R.string.sesstion_has_expired));
            }
        }.start();
        btnReotp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any OTP under five characters is rejected without a server call, and the user is
                // sent home. "1234" is rejected, while "12345" is submitted.
                if (Enterotp.getText().toString().length() == 0 || Enterotp.getText().toString().length() < 5) {
                    dialog.dismiss();
                    sdt.cancel();
                    showAlert1(getString(R.string.wrong_otp));
                } else {
                    // The timer is stopped before the request, so it cannot expire and raise the
                    // expiry alert while the redemption is in flight.
                    dialog.dismiss();
                    sdt.cancel();
                    BankTransferReedem();
                }
            }

        });

    }

    /**
     * Tears down the view. The OTP countdown is cancelled here along with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The OTP countdown goes with the screen, so it never ticks or expires on a screen that is gone.
        if (sdt != null) sdt.cancel();
    }

    /**
     * Posts the user code and stores each returned scheme balance in the local DB. It then reads
     * back the current scheme's balance and the total, saves them with a sync time in MyPrefs, and
     * shows them. The final step depends on isRedeem.
     */
    void RefereshBalance() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserCode", sharedpreferences.getString(USER_CODE, ""));

            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(Request.Method.POST, jsonObject, "https://loyaltyservices.example/api/Authorize/GetBalanceByUserCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // The screen was left before the answer: there is nothing left to show it on.
                    if (!isAdded()) return;

                    try {
                        JSONObject jsonObject1 = new JSONObject(result.toString());
                        String responseData = jsonObject1.getString("ResponseData");
                        String responseCode = jsonObject1.getString("ResponseCode");
                        String message = jsonObject1.getString("ResponseMessage");

                        Log.d("DAta", responseData);
                        if (responseCode.equalsIgnoreCase("00")) {
                            JSONArray jsonArray = new JSONArray(jsonObject1.getString("ResponseData"));
                            int size = jsonArray.length();
                            String[] SchemeName = new String[size];
                            String[] balance = new String[size];
                            String[] SCODE = new String[size];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jo = (JSONObject) jsonArray.get(i);
                                SchemeName[i] = (String) jo.get("s_SchemePromName");
                                SCODE[i] = (String) jo.get("s_SchemePromCode");
                                // A balance that is JSON null (whose string form is "null") or an
                                // empty string is stored as "0.0". A missing d_Balance key throws,
                                // and the catch below handles it.
                                if (jo.get("d_Balance") != null && !jo.get("d_Balance").equals("") && !String.valueOf(jo.get("d_Balance")).equalsIgnoreCase("null")) {
                                    balance[i] = String.valueOf(jo.get("d_Balance"));
                                } else {
                                    balance[i] = "0.0";
                                }
                                // Keyed by scheme code, so the DB lookups below see the balances
                                // just received.
                                dbh.UPDATE_Balance(SCODE[i], String.valueOf(balance[i]));

                            }

                            String balanceScheme, tot_balance;
                            // Arrays.toString with the brackets stripped turns one value ["250.0"]
                            // into "250.0". Two values give "250.0, 30.0", which the transfer
                            // check cannot parse and treats as zero.
                            balanceScheme = Arrays.toString(dbh.GetSchemesBalance(sharedpreferences.getString(SCHEME_NAME, ""))).replaceAll("\\[", "").replaceAll("\\]", "");
                            tot_balance = Arrays.toString(dbh.GetTotalBalance()).replaceAll("\\[", "").replaceAll("\\]", "");

                            sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // Sync time is stored as day-month-year with 24-hour time, such as
                            // "05-03-2024 14:07:09".
                            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            Date date = new Date();
                            editor.putString(SYNC_DATE_TIME, dateFormat.format(date));
                            editor.putString(SCHEME_BALANCE, balanceScheme);
                            editor.putString(Balance, tot_balance);
                            // apply writes to disk in the background, but the in-memory
                            // preferences already hold the new values, so the reads just below see
                            // them.
                            editor.apply();

                            TextScheme.setText(sharedpreferences.getString(SCHEME_NAME, "") + " " + getString(R.string.balance));
                            txtSchemeBalance.setText(sharedpreferences.getString(SCHEME_BALANCE, ""));
                            txtTotalBalance.setText(sharedpreferences.getString(Balance, ""));
                            CurrentDateTime.setText(sharedpreferences.getString(SYNC_DATE_TIME, ""));
                           // After a redemption, the result alert (which returns home) replaces
                           // the account reload. On the first refresh, the accounts are loaded
                           // next.
                           if(isRedeem){
                               showAlert2(Redmessage);
                           }else {
                               GetBankAccountNos();
                           }

                        } else {

                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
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
}

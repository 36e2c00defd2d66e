/*
 * Runs a screen that turns scheme points into a wallet transfer, moving through a chain of network
 * calls. The submit button checks the amount against the 10 to 10000 range and the stored scheme
 * balance. If a connection is reported, CheckImei then asks the server about this device and user.
 * Only a matching IMEI for an active, verified UTC0002 user reaches GetOTPMethod, which requests
 * an OTP, opens a timed entry dialog and on submit calls payTMTransfer. A "00" redemption reply
 * sets isRedeem and calls RefereshBalance, which saves balances to the database and shared
 * preferences, refreshes the labels and then shows the server's redemption message.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request and alert here uses getActivity(), so these methods run only while the fragment is
 * attached to its activity.
 */
public class Frg_Paytm extends BaseFragment {

    SharedPreferences sharedpreferences;
    /**
     * The preference file and keys shared with the rest of the app. Some methods read the same
     * keys as literals ("retmob", "scode", "imei"), so renaming a constant here does not change
     * those reads.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Mo_IMEI = "imei";
    public static final String Tab_No = "tabNo";
    public static final String Balance = "balance";
    public static final String SCHEME_BALANCE = "sbalance";
    public static final String SCHEME_CODE = "scode";
    public static final String SCHEME_NAME = "sname";
    public static final String Ret_Mobile = "retmob";
    public static final String USER_CODE = "usercode";
    public static final String SYNC_DATE = "synchdate";
    public static final String SYNC_DATE_TIME = "sdatetime";

    /**
     * Used only by RefereshBalance, which writes each scheme's balance into it and reads back the
     * scheme and total figures.
     */
    DBhelper dbh;
    ProgressDialog progress = null;
    String data = null, balance = null, balance1 = null;

    Button  btnTransfer;
    ImageButton Accountbtn;
    TextView txtSchemeBalance, TextScheme, CurrentDateTime, txtTotalBalance, txtBankName, txtIfsc, nameText;
    LinearLayout Lpoint, lBankName, lIfsc;
    String[] AccNos, BankName, IfscCOde, Status;

    /**
     * Enterotp is assigned only when GetOTPMethod inflates the OTP dialog, so payTMTransfer, which
     * reads it, must run after that dialog exists.
     */
    EditText editPointRedeem, Enterotp, txtMobile, txtAmount;
    AutoCompleteTextView txtAccNo;

    public int counter;
    ArrayAdapter<String> adapter1;
    ArrayList<String> AccNo1;
    /**
     * Redmessage is set by payTMTransfer from the redemption reply and shown later by
     * RefereshBalance, once the balances have been reloaded.
     */
    String IMEI, Redmessage;

    String message;
    /**
     * Becomes true after a "00" redemption reply and is never reset in this class, so every later
     * successful balance refresh on this instance shows Redmessage.
     */
    boolean isRedeem = false;

    /**
     * Kept in a field so that both the OTP button handler and the timer's own onFinish can cancel
     * it.
     */
    CountDownTimer sdt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before the view is returned, because it binds every widget that the click
        // handler and the balance callback write to.
        View view = inflater.inflate(R.layout.frg_paytm, container, false);
        init(view);
        return view;
    }

    /**
     * Loads preferences before any widget is filled, because the mobile, name and every request
     * body come from them. It then wires the submit button and starts a balance refresh, so the
     * labels fill in once the server answers.
     */
    void init(View view) {
        dbh = new DBhelper(getActivity());
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        txtMobile = view.findViewById(R.id.txtMobile);
        txtAmount = view.findViewById(R.id.txtAmount);
        btnTransfer = view.findViewById(R.id.btnSubmit);
        txtSchemeBalance = view.findViewById(R.id.txtSchemeBalance1);
        TextScheme = view.findViewById(R.id.textScheme1);
        CurrentDateTime = view.findViewById(R.id.textDateTime1);
        txtTotalBalance = view.findViewById(R.id.txtTotalBalance1);

        // The shown mobile is only a display copy: every request body reads "retmob" from
        // preferences, so editing this field changes nothing that is sent.
        txtMobile.setText((sharedpreferences.getString(Ret_Mobile, "")));
        nameText = view.findViewById(R.id.txtName);
        nameText.setText(sharedpreferences.getString("uname", ""));

        btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dots are stripped before the emptiness test, so an input of "." or ".." counts
                // as blank and gets the error instead of reaching parseDouble.
                if (txtAmount.getText().toString().replace(".", "").length() == 0) {
                    txtAmount.setError(getString(R.string.can_not_be_blank));
                } else {
                    double amt = Double.parseDouble(txtAmount.getText().toString());
                    // Both limits are inclusive: 10 and 10000 pass, while 9.99 and 10000.01 get
                    // the range error.
                    if (!(amt < 10) && !(amt > 10000)) {
                        // SCHEME_BALANCE is the string stored by RefereshBalance, e.g. "250.0". An
                        // amount of 300 would then be rejected here. Before it is stored, or when it
                        // joins several balances, there is none to draw on.
                        double balance;
                        try {
                            balance = Double.parseDouble(sharedpreferences.getString(SCHEME_BALANCE, ""));
                        } catch (NumberFormatException e) {
                            balance = 0;
                        }
                        if (balance < amt) {
                            txtAmount.setError(getString(R.string.amount_should_less_scheme_balance));
                        } else {
                            // If no connection is reported, this handler stops here and no request
                            // is sent.
                            if (isNetworkConnected(getActivity())) {
                                CheckImei();
                            }
                        }
                    } else {
                        txtAmount.setError(getString(R.string.enter_amount_between_10_10k));
                    }
                }
            }
        });

        RefereshBalance();
    }

    /**
     * Posts the stored mobile with fixed flag values to ask for an OTP. The callback ignores the
     * reply, so the OTP dialog opens whether or not this request succeeds.
     */
    void GetOtp() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MobileNo", sharedpreferences.getString("retmob", ""));
            jsonObject.put("ISRLM", "Y");
            jsonObject.put("SOURCE", "MOV");
            jsonObject.put("Messege", "Paytm Transfer through Sample App");

            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(1, jsonObject, "https://loyaltyservices.example/api/Authorize/GetOTP", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the redemption body by string concatenation. The OTP and the name pass through
     * JSONObject.quote, so quotes in them are escaped. The amount and preference values are
     * inserted as they are; the amount was already parsed as a double by the click handler. The
     * amount fills ProductPrice, RedemmValue and a trimmed "amount", and SchemeName carries the
     * "scode" preference.
     */
    void payTMTransfer() {
        try {
            JSONObject jsonObject = new JSONObject();
            String object = "{" +
                    "\"reddet\":[" +
                    "{" +
                    "\"ProductCode\":\"REDP390042\"," +
                    "\"ProductName\":\"PAY TM\"," +
                    "\"ProductQuantity\":\"1\"," +
                    "\"ProductPrice\":\"" + txtAmount.getText().toString() + "\"" +
                    "}" +
                    "]," +
                    "\"RedeemType\":\"PayTMTransfer\"," +
                    "\"MobileNo\":\"" + sharedpreferences.getString("retmob", "") + "\",\"SchemeName\":\"" + sharedpreferences.getString("scode", "") + "\"," +
                    "\"OTP\":" + JSONObject.quote(Enterotp.getText().toString()) + ",\"RedemmValue\":\"" + txtAmount.getText().toString() + "\"," +
                    "\"beneficiaryName\":" + JSONObject.quote(nameText.getText().toString()) + ",\"beneficiaryPhoneNo\":\"" + sharedpreferences.getString("retmob", "") + "\",\"amount\":\"" + txtAmount.getText().toString().trim() + "\",\"comments\":\"Testing usage Paytm\",\"Source\":\"MOV\",\"CreatedBy\":\"" + sharedpreferences.getString("retmob", "") + "\"" +
                    "}";

            // A body that is not valid JSON throws here and lands in the outer catch, which only
            // logs, so no request is made.
            jsonObject = new JSONObject(object);
            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(1, jsonObject, "https://loyaltyservices.example/api/Transction/Redeemption", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    // Cleared first so that a parse failure below cannot show the message left
                    // over from an earlier reply.
                    message = null;
                    Log.d("DAta", result.toString());
                    try {
                        // Strips every backslash and one leading and one trailing quote, so a
                        // reply that arrives as a quoted, escaped JSON string parses as an object.
                        // For example, the text "{\"ResponseCode\":\"00\"}", with its outer quotes
                        // and backslashes, becomes {"ResponseCode":"00"}.
                        JSONObject merchantObject = new JSONObject(result.toString().replaceAll("\\\\", "").replaceAll("^\"|\"$", ""));
                        // The value is discarded, but getString throws when ResponseData is
                        // missing, which sends control to the catch before the code is read.
                        merchantObject.getString("ResponseData");
                        String responseCode = merchantObject.getString("ResponseCode");
                        message = merchantObject.getString("ResponseMessage");
                        Redmessage = merchantObject.getString("ResponseMessage");
                        Log.d("DAta", result.toString());
                        // A "00" reply refreshes the balance, and RefereshBalance then shows the
                        // message. A "01" reply shows it at once. Any other code shows nothing.
                        if (responseCode.equalsIgnoreCase("00")) {
                            isRedeem = true;
                            if (isNetworkConnected(getActivity())) {
                                RefereshBalance();
                            }
                        } else if (responseCode.equalsIgnoreCase("01")) {
                            showAlert2(message);
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        // message holds whatever was read before the failure. It is null if
                        // parsing failed before ResponseMessage was reached, because it was
                        // cleared at the start of this callback.
                        showAlert2(message);
                        e.printStackTrace();
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    boolean isValidation() {
        boolean isOk = true;
        return isOk;
    }

    /**
     * Posts the stored mobile, IMEI, OS version and app version with ActionType "CheckIMEI". The
     * reply decides whether the OTP step starts or which alert ends the flow.
     */
    void CheckImei() {

        String URL = "https://loyaltyservices.example/api/Authorize/AppCredentailNEW";

        try {
            JSONObject jsonObject = new JSONObject();
            String object = "{" +
                    "\"MobileNumber\":\"" + sharedpreferences.getString("retmob", "") + "\"," +
                    "\"Password\":\"\"," +
                    "\"IMEI\":\"" + sharedpreferences.getString("imei", "") + "\"," +
                    "\"OSVersion\":\"" + sharedpreferences.getString("os_version", "") + "\"," +
                    "\"AppVersion\":\"" + sharedpreferences.getString("app_version", "") + "\"," +
                    "\"ActionType\":\"CheckIMEI\"," +
                    "\"DeviceType\":\"Android\"" +
                    "}";

            jsonObject = new JSONObject(object);
            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(1, jsonObject, URL, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // Unlike the redemption reply, this one is parsed as it arrives, without
                        // stripping escapes.
                        JSONObject merchantObject = new JSONObject(result.toString());
                        String responseData = merchantObject.getString("ResponseData");
                        String responseCode = merchantObject.getString("ResponseCode");
                        String responseMessage = merchantObject.getString("ResponseMessage");
                        Log.d("DAta", responseData.toString());
                        if (responseCode.equalsIgnoreCase("00")) {
                            JSONArray merchantData1 = new JSONArray(merchantObject.getString("ResponseData"));
                            String imei1 = null;
                            String userTypeCode = null;
                            String userAccountStatus = null, Isverify = null;
                            // Each pass overwrites the four values, so only the last array element
                            // counts. An empty array leaves userTypeCode null, which leads to the
                            // user-not-found logout alert.
                            for (int j = 0; j < merchantData1.length(); j++) {
                                JSONObject jsonObject1 = (JSONObject) merchantData1.get(j);
                                imei1 = (String) jsonObject1.get("IMEI");
                                userTypeCode = (String) jsonObject1.get("Usertype");
                                userAccountStatus = (String) jsonObject1.get("UserStatus");
                                // String.valueOf turns a non-string value into text, so a boolean
                                // true becomes "true" and fails the "Y" check below, while "Y" or
                                // "y" passes.
                                Isverify = String.valueOf(jsonObject1.get("IsVerify"));
                            }
                            if (userTypeCode == null || userTypeCode.equals("")) {
                                Common.showAlertLogout(getActivity(), getString(R.string.user_not_found));
                            } else {
                                // A server IMEI that differs from the stored one ends the flow
                                // with showAlert1, which returns to HomeActivity. The else-if is
                                // the exact complement of this test.
                                if (!imei1.equals(sharedpreferences.getString("imei", null))) {
                                    showAlert1(getString(R.string.you_are_not_authorized));
                                } else if (imei1.equals(sharedpreferences.getString("imei", null))) {

                                    // Only UTC0002 can go on to the OTP step. Every other listed
                                    // code, and any unlisted one, shows a logout alert with its
                                    // own message.
                                    switch (userTypeCode) {
                                        case "UTC0001":
                                            Common.showAlertLogout(getActivity(), getString(R.string.you_re_registered_dealer));
                                            break;
                                        case "UTC0002":
                                            // The status must equal "ACTIVE" exactly, including
                                            // case, while IsVerify is compared ignoring case.
                                            if (userAccountStatus.equals("ACTIVE")) {
                                                if (Isverify.equalsIgnoreCase("Y")) {
                                                    GetOTPMethod();
                                                } else {
                                                    showAlertHome(getString(R.string.not_verify_acoount));
                                                }
                                            } else {
                                                Common.showAlertLogout(getActivity(), getString(R.string.your_current_status_inactive));
                                            }
                                            break;
                                        case "UTC0003":
                                            Common.showAlertLogout(getActivity(), getString(R.string.you_are_regisered_electrician));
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
                                        default:
                                            Common.showAlertLogout(getActivity(), getString(R.string.defualt));
                                            break;
                                    }
                                }
                            }
                        } else {
                            // On any code other than "00", the server's message is shown as a
                            // toast and nothing further happens.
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
     * The dialog cannot be cancelled, so OK is the only way out, and OK always returns to
     * HomeActivity with CLEAR_TOP. The dialog is skipped entirely if the activity is already
     * finishing.
     */
    public void showAlert1(String msg) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                Intent i = new Intent(getActivity(), HomeActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        }
                );

        final AlertDialog alertDialog = alertDialogBuilder.create();
        if (!getActivity().isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Behaves like showAlert1 but takes the button label as a resource id. Redemption outcomes and
     * OTP expiry use it.
     */
    public void showAlert2(String msg) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                Intent i = new Intent(getActivity(), HomeActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        }
                );

        final AlertDialog alertDialog = alertDialogBuilder.create();
        if (!getActivity().isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Unlike the other two alerts, this one starts HomeActivity in a fresh task that clears the
     * existing one, does not dismiss the dialog itself, and shows without checking whether the
     * activity is finishing.
     */
    public void showAlertHome(String msg) {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                Intent i = new Intent(getActivity(), HomeActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // To clean up all activities
                                startActivity(i);
                            }
                        }
                );

        final AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    /**
     * Fires the OTP request and builds the dialog straight away without waiting for the reply,
     * then starts the expiry timer and wires the submit button.
     */
    public void GetOTPMethod() {

        GetOtp();

        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View alertView = inflater.inflate(R.layout.otp_layout, null);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        Button btnReOtp = (Button) alertView.findViewById(R.id.btnReOtp);
        Enterotp = (EditText) alertView.findViewById(R.id.enterOtp);
        TextView txtsend = (TextView) alertView.findViewById(R.id.txtOtpSend);
        String strMoNo = sharedpreferences.getString(Ret_Mobile, null);
        // Keeps the last two characters for the prompt; for example, "9876543210" gives "10".
        // Math.max keeps the index at zero, so a shorter string is used whole.
        final String lastTwo = strMoNo.substring(Math.max(strMoNo.length() - 2, 0));
        builder.setView(alertView);
        final android.app.AlertDialog dialog = builder.create();

        // Because the dialog cannot be cancelled, only the button or the timer can close it, and
        // each of them cancels the timer and moves on.
        dialog.setCancelable(false);

        dialog.show();

        // Runs for 91000 ms and ticks every second. The label shows millisUntilFinished / 1000
        // truncated, so 45500 ms shows as 45.
        sdt = new CountDownTimer(91000, 1000) {

            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                txtsend.setText(getString(R.string.otp_send_to) + lastTwo + "\n" + getString(R.string.session_will_expired) + " " + String.valueOf(millisUntilFinished / 1000) + " " + getString(R.string.seconds));
            }

            // On expiry, the OTP dialog closes and the session-expired alert sends the user back
            // to HomeActivity without any redemption being sent.
            public void onFinish() {
                dialog.dismiss();
                sdt.cancel();
                showAlert2(getString(R.string.sesstion_has_expired));

            }
        }.start();

        btnReOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any entry shorter than 5 characters, such as "1234", closes the dialog and shows
                // the wrong-OTP alert. Five or more characters go to payTMTransfer. Both branches
                // cancel the timer so that onFinish cannot fire afterwards.
                if (Enterotp.getText().toString().length() == 0 || Enterotp.getText().toString().length() < 5) {
                    dialog.dismiss();
                    sdt.cancel();
                    showAlert1(getString(R.string.wrong_otp));
                } else {
                    dialog.dismiss();
                    sdt.cancel();
                    payTMTransfer();
                }
            }
        });
    }

    /**
     * Posts the stored user code. On a "00" reply, it saves each scheme's balance to the database,
     * reads back the selected scheme's balance and the total, stores both with a sync time, and
     * refreshes the four labels.
     */
    void RefereshBalance() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserCode", sharedpreferences.getString(USER_CODE, ""));
            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(1, jsonObject, "https://loyaltyservices.example/api/Authorize/GetBalanceByUserCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject merchantObject = new JSONObject(result.toString());
                        String responseData = merchantObject.getString("ResponseData");
                        String responseCode = merchantObject.getString("ResponseCode");
                        String responseMessage = merchantObject.getString("ResponseMessage");
                        Log.d("DAta", responseData.toString());
                        if (responseCode.equalsIgnoreCase("00")) {
                            JSONArray merchantData1 = new JSONArray(merchantObject.getString("ResponseData"));
                            String[] Schemess = new String[merchantData1.length()];
                            Double[] BalanceS = new Double[merchantData1.length()];
                            String[] Schemescode = new String[merchantData1.length()];

                            for (int j = 0; j < merchantData1.length(); j++) {
                                JSONObject jsonObject1 = (JSONObject) merchantData1.get(j);
                                Schemess[j] = (String) jsonObject1.get("s_SchemePromName");
                                Schemescode[j] = (String) jsonObject1.get("s_SchemePromCode");
                                try {
                                    // org.json may return d_Balance as an Integer, and casting
                                    // that to Double throws. The catch then reads it as an int and
                                    // converts it, so 250 becomes 250.0.
                                    BalanceS[j] = (Double) jsonObject1.get("d_Balance");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("ERROR CAUGHT", e.toString());
                                    BalanceS[j] = Double.parseDouble(String.valueOf(((int) jsonObject1.get("d_Balance"))));
                                }
                                // Stores the balance as text keyed by scheme code; 250.0 is stored
                                // as "250.0".
                                dbh.UPDATE_Balance(Schemescode[j], String.valueOf(BalanceS[j]));
                            }
                            // Arrays.toString plus bracket removal turns a one-element result such
                            // as [250.0] into "250.0", and two elements into "250.0, 100.0".
                            String BalanceSS = Arrays.toString(dbh.GetSchemesBalance(sharedpreferences.getString(SCHEME_NAME, ""))).replaceAll("\\[", "").replaceAll("\\]", "");
                            String BalT = Arrays.toString(dbh.GetTotalBalance()).replaceAll("\\[", "").replaceAll("\\]", "");
                            sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                            // The sync time is written as day-month-year with 24-hour time, which
                            // the date label then shows.
                            SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            String format = s.format(new Date());
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString(SYNC_DATE_TIME, format);
                            editor.putString(SCHEME_BALANCE, BalanceSS);
                            editor.putString(Balance, BalT);
                            // apply writes to disk in the background but updates the in-memory
                            // values at once, so the reads just below already see the new strings.
                            editor.apply();

                            TextScheme.setText(sharedpreferences.getString(SCHEME_NAME, "") + " " + getString(R.string.balance));
                            txtSchemeBalance.setText(sharedpreferences.getString(SCHEME_BALANCE, ""));
                            txtTotalBalance.setText(sharedpreferences.getString(Balance, ""));
                            CurrentDateTime.setText(sharedpreferences.getString(SYNC_DATE_TIME, ""));
                            // The redemption message is shown only after the balances have been
                            // reloaded, so the alert appears over the updated figures.
                            if (isRedeem) {
                                showAlert2(Redmessage);
                            }
                        } else {
                            // On any code other than "00", the server's message is shown as a
                            // toast, and the stored balances and labels stay as they were.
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
}

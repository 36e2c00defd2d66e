/*
 * Runs the screen where the user chooses a password and registers it with the loyalty service. The
 * save button checks the password locally, checks that the confirmation matches, and checks
 * connectivity before calling SetPASSword. SetPASSword posts the stored mobile number, IMEI,
 * versions and token together with the new password. On response code "00" it saves the
 * credentials in DBhelper, sets the setPass preference flag and moves on to HomeActivity or
 * Select_Scheme, depending on the user-type codes kept in preferences.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPass extends BaseActivity {

    EditText Pass,CnfPass;
    TextView PolicyText;
    Button SavePass;
    /**
     * Every key below is read from or written to the "MyPrefs" SharedPreferences file opened in
     * onCreate, so other screens that open the same file see these values.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String Ret_Mobile = "retmob";
    public static final String Mo_IMEI = "imei";
    public static final String Balance = "balance";
    /**
     * After a successful save this key is written as "1" so other code can tell the password step
     * is done.
     */
    public static final String SetPass="setPass";
    SharedPreferences sharedpreferences;
    /**
     * OSversion holds the device API level and versionName holds a fixed string; both go only into
     * the local DBhelper row, not into the request.
     */
    int OSversion;
    String versionName;
    DBhelper dBhelper;
    ProgressDialog progress = null;
    ImageButton dropImage;
    LinearLayout SchemeLayout,PassLayout;
    AutoCompleteTextView SchemeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);

        Pass=findViewById(R.id.textPass);
        CnfPass=findViewById(R.id.textcnfPass);
        PolicyText=findViewById(R.id.textPassPolicy);
        PolicyText.setText(getResources().getText(R.string.policy_note));
        SchemeText=findViewById(R.id.textSchemes);
        SavePass=findViewById(R.id.btnSavePass);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The request sends the "app_version" preference instead, so this value and the
        // server-side app version can differ.
        versionName="4.9";
        OSversion=Build.VERSION.SDK_INT;
        dBhelper= new DBhelper(SetPass.this);

        SavePass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The checks run in a fixed order: password rules first, then the match with the
                // confirmation, then connectivity. Only the first failure is reported, either as a
                // field error or as an alert, and the request is sent only when all three pass.
                if (isValidPass(Pass.getText().toString())) {
                    if (!Pass.getText().toString().equals(CnfPass.getText().toString())) {
                        CnfPass.setError(getString(R.string.password_does_not_match));
                    } else if (isNetworkConnected(SetPass.this)) {
                        SetPASSword();
                    } else {
                        showAlertI(getString(R.string.need_internet_connectivity_save_password));
                    }
                }
            }
        });
    }
    /**
     * Builds the JSON request by string concatenation, parses it into a JSONObject and posts it
     * asynchronously. All follow-up work (DB write, flag, navigation) happens inside the callback.
     */
    void SetPASSword() {
        try {
            // Missing preferences fall back to empty strings here. The text is parsed by org.json
            // afterwards, so a password containing a quote would make the JSON invalid and end up
            // in the outer catch; isValidPass already limits passwords to letters and digits.
            String reqBody = "{\"MobileNumber\":\"" + sharedpreferences.getString(Ret_Mobile, "") + "\",\"Password\":\"" + Pass.getText().toString() + "\",\"IMEI\":\"" + sharedpreferences.getString(Mo_IMEI, "") + "\",\"OSVersion\":\"" + sharedpreferences.getString("os_version", "") + "\",\"AppVersion\":\"" + sharedpreferences.getString("app_version", "") + "\",\"ActionType\":\"SetPassword\",\"DeviceType\":\"Android\",\"AndroidDeviceToken\":\"" + sharedpreferences.getString("fcm_token", "") + "\"}";
            JSONObject jsonObject = new JSONObject(reqBody);
            ServiceHandler serviceHandler = new ServiceHandler(this);
            serviceHandler.StringRequest(Request.Method.POST, jsonObject, "https://loyalty-services.example/api/Authorize/AppCredentailNEW", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String res) {
                    try {
                        // getString throws JSONException when ResponseData, ResponseCode or
                        // ResponseMessage is absent; the catch below then shows the generic error
                        // alert.
                        JSONObject jsonObject2 = new JSONObject(res.toString());
                        String r_data = jsonObject2.getString("ResponseData");
                        String rCode = jsonObject2.getString("ResponseCode");
                        String respMsg = jsonObject2.getString("ResponseMessage");
                        Log.d("DAta", r_data);
                        // Only code "00", compared ignoring case, counts as success; any other
                        // code just shows the server's message and the user stays on this screen.
                        if (rCode.equalsIgnoreCase("00")) {
                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            // The row's date is the current day in dd/MM/yyyy form, using the
                            // device default time zone.
                            String formattedDate = df.format(c.getTime());

                            // Here the mobile number and IMEI default to null rather than "" when
                            // missing, unlike the request body.
                            dBhelper.Insertn_Details(sharedpreferences.getString(Ret_Mobile, null), Pass.getText().toString(), String.valueOf(OSversion), versionName, sharedpreferences.getString(Mo_IMEI, null), formattedDate);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString(SetPass, "1");
                            editor.apply();
                            // Either preference matching its code sends the user straight to
                            // HomeActivity; everyone else goes to scheme selection. Both branches
                            // finish this activity so Back does not return here.
                            if (sharedpreferences.getString("user_type", "").equals("UTC0074") || sharedpreferences.getString("subtype", "").equals("UTC0076")) {
                                Intent intent = new Intent(SetPass.this, HomeActivity.class);
                                startActivity(intent);
                                finish();
                            }else{
                            Intent intent = new Intent(SetPass.this, Select_Scheme.class);
                            startActivity(intent);
                            finish();
                            }

                        } else {

                            Toast.makeText(getApplicationContext(), respMsg, Toast.LENGTH_LONG).show();


                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                        showAlertI(getString(R.string.error_message));

                    }
                }
            });

        } catch (JSONException err) {
            // A failure to build the request is only printed, with no message to the user, so the
            // button simply appears to do nothing.
            err.printStackTrace();
        }

    }
    /**
     * Returns true only for passwords of 8 or more characters made solely of ASCII letters and
     * digits, with at least one of each, and marks the Pass field otherwise. For example
     * "abc12345" passes, while "abcdefgh" (no digit) and "abc 1234" (space) fail.
     */
    boolean isValidPass(String pass) {
        if (pass.length()<8)
        {
            Pass.setError(getString(R.string.password_as_per_policy));
            return false;
        }else if (!pass.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$")) {
            Pass.setError(getString(R.string.password_as_per_policy));
            return false;
        }else{
            return true;

        }
    }
    /**
     * Shows a modal alert with the error title and a single OK button; setCancelable(false) means
     * only the button closes it.
     */
    public void showAlertI(String status) {


        AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);
        builderAlert.setTitle(getString(R.string.error_message));
        builderAlert.setMessage(status).setCancelable(
                false).setNegativeButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builderAlert.create();
        alert.show();

    }
    /**
     * Back does not close the screen directly; it asks for confirmation through showAlert2.
     */
    @Override
    public void onBackPressed() {

        showAlert2(getString(R.string.want_to_exit));

    }
    public void showAlert2(String status) {


        AlertDialog.Builder builderAlert = new AlertDialog.Builder(this);

        builderAlert.setMessage(status).setCancelable(
                false).setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Confirming finishes this activity and opens the launcher home screen
                        // with a CATEGORY_HOME intent. FLAG_ACTIVITY_NEW_TASK starts it in its own
                        // task.
                        finish();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                }).setNegativeButton(getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Declining only closes the dialog and leaves the password screen as it
                        // was.
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builderAlert.create();
        alert.show();

    }
}

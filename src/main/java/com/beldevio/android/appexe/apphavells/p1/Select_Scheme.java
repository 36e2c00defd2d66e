/*
 * Greets the signed-in user by time of day, both on screen and by speech, then offers the user's
 * schemes in a drop-down. It stores the chosen scheme's name, code and balances in shared
 * preferences and finally opens either the home screen or a gift screen. When online, onCreate
 * calls UserTypeTest, which rebuilds the local scheme table from the server with zero balances and
 * then chains to UserType, which fills in the real balances. When offline, the list comes straight
 * from the local database. The Go button checks the typed text against all_Schemes and re-runs the
 * item-click handler to store the selection. It then calls GetUserDetails followed by
 * getDeafaultScheme when online, or getDeafaultScheme alone when offline.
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
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.Actvities.LoginGift;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Select_Scheme extends BaseActivity {
    /**
     * Name of the shared preferences file. The key constants below are used to read and write
     * values in it; USER_NAME, USER_CODE and Ret_Mobile must already be stored before this screen
     * opens.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String USER_CODE = "usercode";
    public static final String USER_NAME = "uname";
    public static final String USER_CATEGORY = "ucat";
    public static final String SCHEME_CODE = "scode";
    public static final String SCHEME_BALANCE = "sbalance";
    public static final String SCHEME_NAME = "sname";
    public static final String SYNC_DATE = "synchdate";
    public static final String SYNC_DATE_TIME = "sdatetime";
    public static final String Balance = "balance";
    public static final String Ret_Mobile = "retmob";

    public static final String Mo_IMEI = "imei";
    public static final String B_NAME = "bname";
    String S_code;
    TextView WishText;
    Button btnSubmit;
    AutoCompleteTextView Select_Schemes;
    ImageButton ScmButton;
    /**
     * Starts as an empty array so the drop-down and the Go check have something to work with
     * before any load finishes. While it is empty, Go always shows the "select scheme" toast.
     * Asynchronous loads reassign it later.
     */
    String[] all_Schemes = new String[0];
    String[] demoScheme = {"LOYALTY", "LOYALTY PLUS"};
    ArrayList<String> Scehems, S_Balance;

    /**
     * Filled from dbh each time a scheme is selected, then joined into the strings that go into
     * preferences.
     */
    String[] SchemesCode, SchemeBalance, TotalBalance;
    DBhelper dbh;
    TextToSpeech tts;
    ProgressDialog progress = null;
    private ImageButton btnScheme;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__scheme);

        // Sets the shared static CheckPasswordActivity.isFirst flag on every creation of this screen.
        CheckPasswordActivity.isFirst = true;
        WishText = findViewById(R.id.textWish);
        ScmButton = findViewById(R.id.btnScheme);
        ScmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter is built on every tap so the list shows whatever all_Schemes holds
                // at that moment, since the network callbacks replace the array after onCreate.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Select_Scheme.this, android.R.layout.simple_dropdown_item_1line, all_Schemes);
                Select_Schemes.setAdapter(adapter);
                Select_Schemes.showDropDown();
            }
        });
        S_Balance = new ArrayList<String>();
        Scehems = new ArrayList<String>();
        dbh = new DBhelper(Select_Scheme.this);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Select_Schemes = findViewById(R.id.textSchemes);
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so exactly one branch runs: 0–11 gives morning, 12–15
        // afternoon and 16–23 evening. For example, 15:59 is hour 15, which gives afternoon. An
        // empty name is used when none is stored.
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        if (timeOfDay >= 0 && timeOfDay < 12) {
            WishText.setText(getString(R.string.good_morning) + " \n" + sharedpreferences.getString(USER_NAME, ""));
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            WishText.setText(getString(R.string.good_afternoon) + "\n" + sharedpreferences.getString(USER_NAME, ""));
        } else if (timeOfDay >= 16 && timeOfDay < 24) {
            WishText.setText(getString(R.string.good_evening) + " \n" + sharedpreferences.getString(USER_NAME, ""));
        }
        Select_Schemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Select_Scheme.this, android.R.layout.simple_dropdown_item_1line, all_Schemes);
                Select_Schemes.setAdapter(adapter);
                Select_Schemes.showDropDown();
            }
        });
        Select_Schemes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Code and balance are looked up from the displayed text, not from position or id.
                // That is why the Go button can call this handler with a null parent and zero
                // arguments.
                SchemesCode = dbh.GetSchemesCode(Select_Schemes.getText().toString());
                SchemeBalance = dbh.GetSchemesBalance(Select_Schemes.getText().toString());
                TotalBalance = dbh.GetTotalBalance();
               // Arrays.toString wraps the values in brackets and separates them with ", ".
               // Removing the brackets turns ["S1"] into "S1", or two matches ["S1","S2"] into
               // "S1, S2".
               String s = Arrays.toString(SchemesCode).replaceAll("\\[", "").replaceAll("\\]", "");
               String b = Arrays.toString(SchemeBalance).replaceAll("\\[", "").replaceAll("\\]", "");
                String tb = Arrays.toString(TotalBalance).replaceAll("\\[","").replaceAll("\\]","");
                // Day-month-year with 24-hour time, formatted in the device's default locale.
                String currentDateTimeString = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SCHEME_NAME, Select_Schemes.getText().toString());
                editor.putString(SCHEME_CODE, s);
                editor.putString(SYNC_DATE_TIME, currentDateTimeString);
                editor.putString(SCHEME_BALANCE, b);
                editor.putString(Balance,tb);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see the new scheme.
                editor.apply();

            }
        });

        // Starts the speech engine; the spoken greeting only happens once the engine reports it is
        // ready.
        textTospeech();

        btnSubmit = (Button) findViewById(R.id.btnGO);

        // The BaseActivity connectivity check decides between refreshing from the server and
        // reading the schemes already stored locally.
        if (isNetworkConnected(Select_Scheme.this)) {
            UserTypeTest();
        } else {
            all_Schemes = dbh.GetAllSchemes();
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text must name one of the schemes. A typed name has its code and balance
                // stored as if it had been picked from the drop-down.
                if (Select_Schemes.getText().toString().length() == 0 || !Arrays.asList(all_Schemes).contains(Select_Schemes.getText().toString())) {
                    Toast.makeText(Select_Scheme.this, getString(R.string.select_scheme), Toast.LENGTH_SHORT).show();
                } else {
                    // Runs the selection handler again so a name that was typed, and not picked
                    // from the list, still has its code and balances saved before the user moves
                    // on.
                    Select_Schemes.getOnItemClickListener().onItemClick(null, v, 0, 0);
                    if (isNetworkConnected(Select_Scheme.this)) {
                        GetUserDetails();

                    } else {
                        getDeafaultScheme();
                    }

                }
            }
        });
    }

    /**
     * Posts the stored user code and, when the response code is "00", walks the ResponseData
     * array. It writes each scheme's balance to the local database, keyed by scheme code, then
     * reloads all_Schemes. Any other code shows the server's message in a toast.
     */
    void UserType() {

        try {
            JSONObject iMeiJSON = new JSONObject();
            iMeiJSON.put("UserCode", sharedpreferences.getString(USER_CODE, ""));
            ServiceHandler printlabel = new ServiceHandler(Select_Scheme.this);
            printlabel.StringRequest(Request.Method.POST, iMeiJSON, "https://loyalty.example/api/Authorize/GetBalanceByUserCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject Resultobj = new JSONObject(result.toString());
                        JSONArray arr = null;
                        String message = Resultobj.getString("ResponseData");
                        String responseCode = Resultobj.getString("ResponseCode");
                        String msg = Resultobj.getString("ResponseMessage");
                        if (responseCode.equalsIgnoreCase("00")) {
                            arr = new JSONArray(Resultobj.getString("ResponseData"));
                            String[] schemName = new String[arr.length()];
                            String[] balnce = new String[arr.length()];
                            String[] schemCode = new String[arr.length()];
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = (JSONObject) arr.get(i);
                                schemName[i] = (String) jsonObject.get("s_SchemePromName");

                                schemCode[i] = (String) jsonObject.get("s_SchemePromCode");

                                // A balance that is an empty string or a JSON null (which
                                // stringifies as "null") becomes "0.0". A missing d_Balance key
                                // makes get throw, which falls through to the catch block.
                                if (jsonObject.get("d_Balance") == null || jsonObject.get("d_Balance").equals("") || String.valueOf(jsonObject.get("d_Balance")).equalsIgnoreCase("null")) {
                                    balnce[i] = "0.0";
                                } else {
                                    balnce[i] = String.valueOf(jsonObject.get("d_Balance"));
                                }

                                // The update is keyed by scheme code, so it relies on the rows
                                // that UserTypeTest inserted just before this call.
                                dbh.UPDATE_Balance(schemCode[i], String.valueOf(balnce[i]));
                            }
                            // Reassigning the array makes the next drop-down tap show the
                            // refreshed entries.
                            all_Schemes = dbh.GetAllSchemes();

                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        Toast.makeText(Select_Scheme.this, "exception", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the stored mobile number and, when the response code is "00", replaces the local
     * scheme table with the returned schemes. It then calls UserType to fetch their balances. Any
     * other code shows the server's message.
     */
    void UserTypeTest() {

        try {
            JSONObject iMeiJSON = new JSONObject();
            iMeiJSON.put("LoginType", "Mobile");
            iMeiJSON.put("MobileNo", sharedpreferences.getString(Ret_Mobile, ""));
            ServiceHandler printlabel = new ServiceHandler(Select_Scheme.this);
            printlabel.StringRequest(Request.Method.POST, iMeiJSON, "https://loyalty.example/api/Authorize/LoginbyOTP", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    JSONArray arr = null;
                    try {
                        // response comes as a quoted string with escaped JSON inside
                        String resultToDisplay = result.substring(1, result.length() - 1).replaceAll("\\\\", "");
                        JSONObject Resultobj = new JSONObject(resultToDisplay);
                        String message = Resultobj.getString("ResponseData");
                        String responseCode = Resultobj.getString("ResponseCode");
                        String msg = Resultobj.getString("ResponseMessage");
                        if (responseCode.equalsIgnoreCase("00")) {
                            arr = new JSONArray(Resultobj.getString("ResponseData"));
                            // The table is cleared only after a success code, so a failed response
                            // leaves the earlier schemes in place. Deleting and then inserting
                            // makes the local list match the server's list.
                            dbh.deleteAllSchemes();
                            String[] schemName = new String[arr.length()];
                            String[] balnce = new String[arr.length()];
                            String[] schemCode = new String[arr.length()];
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = (JSONObject) arr.get(i);
                                schemName[i] = (String) jsonObject.get("s_SchemePromName");
                                schemCode[i] = (String) jsonObject.get("s_SchemePromCode");

                                // Every scheme is inserted with a zero balance; the real figures
                                // arrive from UserType, which is called after this loop.
                                balnce[i] = "0.0";
                                dbh.Insert_Schemes(schemName[i], String.valueOf(balnce[i]), schemCode[i]);
                            }

                            all_Schemes = dbh.GetAllSchemes();
                            // Balances are requested only after all inserts are done, because
                            // UserType updates existing rows by code.
                            if (isNetworkConnected(Select_Scheme.this)) {
                                UserType();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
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

    public void speak(String welcome) {
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 onward the four-argument speak is used with no parameters and no
            // utterance id; older versions use the three-argument form. QUEUE_FLUSH drops anything
            // still queued.
            tts.speak(welcome, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            tts.speak(welcome, TextToSpeech.QUEUE_FLUSH, null);
        }
    }


    @Override
    public void onBackPressed() {

        showAlert2(getString(R.string.want_to_exit));
    }

    public void showAlert2(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    // Opens CheckPasswordActivity with NEW_TASK and CLEAR_TASK, which removes this
                    // activity and everything below it, so no explicit finish is needed.
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Select_Scheme.this, CheckPasswordActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void textTospeech() {
        try {
            // onInit runs asynchronously after the engine is constructed. The greeting is spoken
            // there, once the engine reports success.
            tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // A missing or unsupported language is only logged, and the greeting is
                        // still attempted.
                        int result = tts.setLanguage(Locale.ENGLISH);
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "This Language is not supported");
                        }

                        speak("Welcome to sampark program " + sharedpreferences.getString(USER_NAME, ""));
                    } else {
                        Log.e("TTS", "Initilization Failed!");
                    }

                }
            });
            tts.setLanguage(Locale.US);
            tts.speak("Text to say aloud", TextToSpeech.QUEUE_ADD, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the engine created in textTospeech during onCreate.
        tts.shutdown();
    }

    /**
     * Creates a new dialog on every call and stores it in progress, so hideProgress acts only on
     * the most recent one.
     */
    private void showProgress(String msg) {
        progress = new ProgressDialog(Select_Scheme.this);
        progress.setMessage(msg);
        progress.setCancelable(false); // not dismissible by the user
        if (progress != null) {
            if (progress.isShowing()) {
            } else {
                progress.show();
            }
        }
    }

    /**
     * Intended to follow showProgress: progress starts as null, and isShowing is read before the
     * null test.
     */
    private void hideProgress() {
        if (progress.isShowing()) {
            if (progress != null) {
                progress.dismiss();
            }
        }
    }
   /**
    * Posts the stored user code with ActionTypes "Edit". When ResponseData is not "[]" and the
    * code is "00", it saves the user's category to preferences and then continues to
    * getDeafaultScheme. Every other outcome shows a toast and leaves the user on this screen.
    */
   void GetUserDetails() {

        try {
            JSONObject iMeiJSON = new JSONObject();
            iMeiJSON.put("UserCode", sharedpreferences.getString(USER_CODE, ""));
            iMeiJSON.put("ActionTypes","Edit");
            Log.d("json", iMeiJSON.toString());
            ServiceHandler printlabel = new ServiceHandler(Select_Scheme.this);
            printlabel.StringRequest(Request.Method.POST, iMeiJSON, "https://loyalty.example/api/EmployeeUser/EditUserRegistration", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject Resultobj = new JSONObject(result.toString());
                        String message = Resultobj.getString("ResponseData");
                        String responseCode = Resultobj.getString("ResponseCode");
                        String msg = Resultobj.getString("ResponseMessage");
                        // A ResponseData of "[]" is checked before the code and shows the server
                        // message, with no routing.
                        if (!message.equals("[]")) {
                            if (responseCode.equalsIgnoreCase("00")) {
                                JSONObject data = new JSONObject(Resultobj.getString("ResponseData"));
                                SharedPreferences.Editor editor = sharedpreferences.edit();

                                // A JSON null category stringifies as "null" and is saved as "NA";
                                // any other value is saved as its string form.
                                if (String.valueOf(data.get("UserCategoryName")).equalsIgnoreCase("null") || String.valueOf(data.get("UserCategoryName")) == null)
                                    editor.putString(USER_CATEGORY, "NA");
                                else
                                    editor.putString(USER_CATEGORY, String.valueOf(data.get("UserCategoryName")));
                                // Applied before getDeafaultScheme, so the category is already in
                                // memory for whichever screen opens next.
                                editor.apply();
                                getDeafaultScheme();
                            } else {
                                Toast.makeText(Select_Scheme.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Select_Scheme.this, msg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        Toast.makeText(Select_Scheme.this, "exception", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the user's gift confirmation by mobile number and routes on its status. A status of
     * "Complete" (in any case) opens HomeActivity. Any other status opens LoginGift with the rule
     * code, status, note and three flags. Both paths finish this activity.
     */
    private void getDeafaultScheme() {

        // Builds the body {"MobileNo":"<stored number>"} by string concatenation; the number is
        // empty when none is stored.
        String biling_json = "{\"" + "MobileNo" + "\":\"" + sharedpreferences.getString(Ret_Mobile, "")
                + "\"}";
        ServiceHandler serviceHandler = new ServiceHandler(Select_Scheme.this);
        try {
            serviceHandler.StringRequest(Request.Method.POST, new JSONObject(biling_json),
                    "https://loyalty.example/api/Report/GetConfirmationGiftByMobile", true,
                    new ServiceHandler.VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {
                            try {

                                JSONObject rulJson = new JSONObject(response);
                                JSONObject rulDataJson = new JSONObject(rulJson.getString("ResponseData"));
                                String rulCode = String.valueOf(rulDataJson.get("SchemePromCode"));
                                String rulNote = String.valueOf(rulDataJson.get("Notification"));
                                String rulStatus = String.valueOf(rulDataJson.get("Status"));
                                // org.json getBoolean accepts a boolean or the strings "true" and
                                // "false". A missing or different value throws into the catch
                                // block, and no screen is opened.
                                boolean isDefaultLayout = rulDataJson.getBoolean("IsDefaultLayout");
                                boolean isAfterLogin = rulDataJson.getBoolean("IsLoginDisplay");
                                boolean isMandatory = rulDataJson.getBoolean("IsMandatory");
                                if (rulStatus.equalsIgnoreCase("Complete")) {
                                    Intent in = new Intent(Select_Scheme.this, HomeActivity.class);
                                    startActivity(in);
                                    finish();
                                } else {
                                    Intent in = new Intent(Select_Scheme.this, LoginGift.class);
                                    in.putExtra("rulCode", rulCode);
                                    in.putExtra("rulStatus", rulStatus);
                                    // The flags are passed as the strings "true" or "false", so
                                    // LoginGift has to read them with getStringExtra under these
                                    // exact keys, including "isMendatory".
                                    in.putExtra("isDefaultLayout", String.valueOf(isDefaultLayout));
                                    in.putExtra("isAfterLogin", String.valueOf(isAfterLogin));
                                    in.putExtra("isMendatory", String.valueOf(isMandatory));
                                    in.putExtra("rulNote", rulNote);
                                    startActivity(in);
                                    finish();
                                }


                            } catch (JSONException e) {
                                // When parsing fails, only the stack trace is printed and the user
                                // stays on this screen.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

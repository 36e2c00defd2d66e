/*
 * Shows the redemption menu and decides which redemption tiles appear and where a tap leads, based
 * on the server's list of redemption types for the stored mobile number. onCreate fills the header
 * from MyPrefs and the local notification count, then calls GetRedemtionOptions, which shows or
 * hides the Recharge, bank transfer and voucher tiles by exact RedType text. Each tap fetches the
 * same list again in CheckRedemtionOptions before acting, so an option removed on the server is
 * refused at tap time. The btnPayTm option goes through GetBankAccountNos, whose action depends on
 * whether btnPayTm is visible when the reply arrives. Screens are opened by setting the static
 * ClassName and then starting FragmentActivity.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.models.RedeemOptions;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Redemption extends BaseActivity {


    ImageView  layBankTransfer;
    ImageView RechargeL,vouvher;
    ImageView imgSynch;
    ImageView RoundImage;
    TextView BName;
    TextView UserNo;
    ImageView HomeImage ,btnPayTm;
    /**
     * Grows by one RedeemOptions per RedType on every successful fetch, from both
     * GetRedemtionOptions and CheckRedemtionOptions. Nothing in this class clears it, so repeated
     * taps append the same types again.
     */
    List<RedeemOptions> redeemOptionsList;
    /**
     * Account numbers whose s_AccountStatus is "Approved" in any case. GetBankAccountNos rebuilds
     * it on each successful reply, and only its size is used here.
     */
    ArrayList<String> accNos = new ArrayList<>();
    String[] AccNos;
    DBhelper dbHelper1;
    /**
     * Set just before each FragmentActivity launch to "Top_Up", "Bank_Transfer", "Paytm" or
     * "Voucher". It is static, and the intents themselves carry no extras.
     */
    public static String ClassName;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String B_NAME="bname";
    public static final String USER_CATEGORY="ucat";
    public static boolean isRedeem=false;
    public static  boolean isFirst=false;
    /**
     * RedType strings from the latest reply. Each fetch replaces the list before the response code
     * is checked, so a reply with a failing code leaves it empty.
     */
    ArrayList<String> listRed = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption);
        isFirst=true;
        redeemOptionsList = new ArrayList<>();

        vouvher = findViewById(R.id.lay_vou);
        RechargeL = findViewById(R.id.layRecharge);
        layBankTransfer = findViewById(R.id.layBankTransfer);
        btnPayTm = findViewById(R.id.layPayTm);
        Toolbar toolbar = findViewById(R.id.toolbar_common);


        imgSynch = findViewById(R.id.imageNotify);
        HomeImage = findViewById(R.id.imageHome);

        RoundImage=findViewById(R.id.imageRound);

        BName=findViewById(R.id.textShopName);
        UserNo=findViewById(R.id.textUserNo);
        TextView textCount=findViewById(R.id.textCount);

        HomeImage.setVisibility(View.VISIBLE);
        RoundImage.setVisibility(View.GONE);
        // The header shows the "uname" and "retmob" entries of MyPrefs, or empty text if they are
        // absent. "retmob" is also the MobileNo sent in both option requests.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        BName.setText(sharedpreferences.getString("uname",""));
        UserNo.setText(sharedpreferences.getString("retmob",""));


        dbHelper1=new DBhelper(this);
        String sCount=dbHelper1.CountNotification();



        // The request is asynchronous. Tile visibility is set in its callback, which runs after
        // onCreate has returned and after all the listeners below are attached.
        GetRedemtionOptions();

        // CountNotification returns the count as text. Exactly "0" hides the badge; any other
        // string, such as "3", is shown as it is.
        if(sCount.equals("0"))
        {
            textCount.setVisibility(View.GONE);
        }
        else {

            textCount.setVisibility(View.VISIBLE);
            textCount.setText(sCount);


        }

        // Picks the toolbar background from the "ucat" category, compared ignoring case. "Kings"
        // gets toolbar_prince and "Prince" gets toolbar_kings. "Kings Premier" or any other value,
        // including a missing one, gets toolbar_kings_club.
        if(sharedpreferences.getString(USER_CATEGORY,"").equalsIgnoreCase("Kings")){
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        }else if(sharedpreferences.getString(USER_CATEGORY,"").equalsIgnoreCase("Prince")){
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        }else if(sharedpreferences.getString(USER_CATEGORY,"").equalsIgnoreCase("Kings Premier")){
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }else {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }


        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Redemption.this, HomeActivity.class);
                // If a HomeActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
                // activities above it, this one included. Otherwise this screen stays under the
                // new home screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Redemption.this, NotoficationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Opening notifications ends this screen, so going back from there does not return
                // here.
                finish();

            }
        });

        vouvher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The voucher tap sends the request without a connectivity check. Case "3" of
                // CheckRedemtionOptions checks the network only after the reply arrives.
                CheckRedemtionOptions("3");

            }
        });

        btnPayTm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The other three tiles need a connection before any request is sent. The codes
                // "2", "0" and "1" select the matching case in CheckRedemtionOptions.
                if (isNetworkConnected(Redemption.this)) {
                    CheckRedemtionOptions("2");

                } else {

                    showAlert("NEED INTERNET CONNECTIVITY TO DO PAYTM TRANSFER!");

                }

            }
        });

        RechargeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isNetworkConnected(Redemption.this)) {

                    CheckRedemtionOptions("0");
                } else {

                    showAlert("NEED INTERNET CONNECTIVITY TO DO MOBILE TOPUP!");

                }

            }
        });


        layBankTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                if (isNetworkConnected(Redemption.this)) {
                CheckRedemtionOptions("1");
                } else {

                showAlert("NEED INTERNET CONNECTIVITY TO PERFORM BANK TRANSFER!");

                }


            }
        });


    }

    /**
     * Modal error dialog with a single Exit button, which only dismisses the dialog; the activity
     * stays open.
     */
    public void showAlert(String str_message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Redemption.this);
        alertDialogBuilder.setTitle("Error Message");
        alertDialogBuilder.setMessage(str_message)
                .setCancelable(false)
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


    @Override
    public void onBackPressed() {

        // Back starts a fresh HomeActivity without clear-top and finishes this screen, instead of
        // returning to whatever was below it.
        startActivity(new Intent(this, HomeActivity.class));
        finish();

    }



    /**
     * Requests the user's bank details by "usercode", then acts on btnPayTm according to its
     * current visibility, which works as a mode switch. Visible means the user tapped it, so the
     * reply either warns or opens ClassName "Paytm". Hidden means the caller wants to decide
     * whether the button should be shown.
     */
    void GetBankAccountNos() {

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("ActionTypes", "Select");
            jsonObject.put("UserCode",sharedpreferences.getString("usercode",""));


            ServiceHandler service = new ServiceHandler(this);
            service.StringRequest(Request.Method.POST, jsonObject, "https://rewards-api.example/api/EmployeeUser/GetBankDetails", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    try {

                        JSONObject jobj = new JSONObject(result.toString());
                        String ResposneData = jobj.getString("ResponseData");
                        String ResponseCode = jobj.getString("ResponseCode");
                        String ResponseMessage = jobj.getString("ResponseMessage");
                        Log.d("DAta", ResponseCode);

                        // Any code other than "00" only shows ResponseMessage as a toast and
                        // leaves btnPayTm unchanged.
                        if (ResponseCode.equalsIgnoreCase("00")) {
                            JSONArray jsonArray = new JSONArray(jobj.getString("ResponseData"));
                            int length = jsonArray.length();

                            AccNos = new String[length];
                            // Cleared before filling so that a second call does not keep accounts
                            // from an earlier reply.
                            accNos.clear();


                            for (int i = 0; i < length; i++) {
                                JSONObject object = (JSONObject) jsonArray.get(i);

                                String str_status=String.valueOf(object.get("s_AccountStatus"));

                                // Only approved accounts count. For example, entries with statuses
                                // "Approved" and "Pending" leave one number in accNos.
                                if(str_status.equalsIgnoreCase("Approved"))
                                {
                                    accNos.add(String.valueOf(object.get("s_BankAccountNo")));
                                }


                            }
                            // With at least one approved account, a visible btnPayTm triggers an
                            // alert that only bank transfer is allowed, and a hidden one stays
                            // hidden.
                            if(accNos.size()>0)
                            {
                                if(btnPayTm.getVisibility()==View.VISIBLE)
                                {
                                    Common.showAlertHome(Redemption.this,"YOU ARE ELIGIBLE FOR BANK TRANSFER ONLY AS YOUR DBT IS APPROVED");
                                }else {
                                    btnPayTm.setVisibility(View.GONE);
                                }
                            }else {


                                // With no approved account, a visible btnPayTm opens
                                // FragmentActivity as "Paytm". A hidden one is made visible, and
                                // tapping it later calls this method again through case "2".
                                if (btnPayTm.getVisibility() == View.VISIBLE) {
                                    Intent intent1 = new Intent(Redemption.this, FragmentActivity.class);
                                    ClassName = "Paytm";
                                    startActivity(intent1);
                                }else {
                                    btnPayTm.setVisibility(View.VISIBLE);
                                }

                            }


                        } else {
                            Toast.makeText(Redemption.this, ResponseMessage, Toast.LENGTH_LONG).show();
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
     * Fetches the redemption types mapped to the stored mobile number, with Source "MOV", and sets
     * each tile's visibility from them. Called from onCreate and onNewIntent.
     */
    void GetRedemtionOptions() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MobileNo", sharedpreferences.getString("retmob",""));
            jsonObject.put("Source", "MOV");

            ServiceHandler service = new ServiceHandler(this);
            service.StringRequest(Request.Method.POST, jsonObject, "https://rewards-api.example/api/AdminMaster/GetSalesOfficeRedTypeMapping", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {


                    try {

                        JSONObject jobj = new JSONObject(result.toString());
                        String ResposneData = jobj.getString("ResponseData");
                        String ResponseCode = jobj.getString("ResponseCode");
                        String ResponseMessage = jobj.getString("ResponseMessage");
                        Log.d("DAta", ResposneData);
                         listRed = new ArrayList<>();
                        // A code other than "00" shows ResponseMessage and changes no tile, so the
                        // tiles keep their layout visibility.
                        if (ResponseCode.equalsIgnoreCase("00")) {

                            JSONArray jsonArray = new JSONArray(jobj.getString("ResponseData"));

                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject redOptions = (JSONObject) jsonArray.get(i);
                                    RedeemOptions redeemOptions = new RedeemOptions(String.valueOf(redOptions.get("RedType")));
                                    redeemOptionsList.add(redeemOptions);
                                    listRed.add(String.valueOf(redOptions.get("RedType")));

                                }
                                // Matching uses List.contains, so a RedType must equal "Recharge",
                                // "Payment Transfer", "PAY TM" or "Voucher" exactly, including
                                // case. For example, "recharge" hides the Recharge tile.
                                if (listRed.contains("Recharge")) {

                                    RechargeL.setVisibility(View.VISIBLE);
                                } else {
                                    RechargeL.setVisibility(View.GONE);
                                }

                                if (listRed.contains("Payment Transfer")) {
                                    layBankTransfer.setVisibility(View.VISIBLE);

                                } else {
                                    layBankTransfer.setVisibility(View.GONE);
                                }
                                // When "PAY TM" is listed, btnPayTm's visibility is left to
                                // GetBankAccountNos. With the button hidden, that method shows it
                                // only if no account is approved.
                                if (listRed.contains("PAY TM")) {


                                    GetBankAccountNos();
                                }
                                else {


                                   btnPayTm.setVisibility(View.GONE);
                                }
                                if (listRed.contains("Voucher")) {

                                    vouvher.setVisibility(View.VISIBLE);

                                } else {


                                    vouvher.setVisibility(View.GONE);
                                }


                            } else {
                                // An empty list with code "00" leaves every tile as it was and
                                // shows the no-options alert instead.
                                Common.showAlertHome(Redemption.this, ("CURRENTLY THERE ARE NO REDEMPTION OPTION AVAILABLE"));

                            }

                        } else {
                            Toast.makeText(Redemption.this, ResponseMessage, Toast.LENGTH_LONG).show();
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
     * Options is the tile code: "0" Recharge, "1" bank transfer, "2" btnPayTm, "3" voucher. The
     * method repeats the fetch from GetRedemtionOptions and checks the chosen type against the
     * fresh list before acting. Any other code matches no case and does nothing after parsing.
     */
    void CheckRedemtionOptions(String Options) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MobileNo", sharedpreferences.getString("retmob",""));
            jsonObject.put("Source", "MOV");

            ServiceHandler service = new ServiceHandler(this);
            service.StringRequest(Request.Method.POST, jsonObject, "https://rewards-api.example/api/AdminMaster/GetSalesOfficeRedTypeMapping", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {


                    try {

                        JSONObject jobj = new JSONObject(result.toString());
                        String ResposneData = jobj.getString("ResponseData");
                        String ResponseCode = jobj.getString("ResponseCode");
                        String ResponseMessage = jobj.getString("ResponseMessage");
                        Log.d("DAta", ResposneData);

                        listRed = new ArrayList<>();

                        if (ResponseCode.equalsIgnoreCase("00")) {

                            JSONArray jsonArray = new JSONArray(jobj.getString("ResponseData"));

                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject redOptions = (JSONObject) jsonArray.get(i);
                                    RedeemOptions redeemOptions = new RedeemOptions(String.valueOf(redOptions.get("RedType")));
                                    redeemOptionsList.add(redeemOptions);
                                    listRed.add(String.valueOf(redOptions.get("RedType")));

                                }
                                // An option missing from the fresh list goes to showAlertDialog,
                                // whose OK button starts a new Redemption screen.
                                switch (Options) {
                                    case "0":
                                        /*Recharge*/

                                        if (listRed.contains("Recharge")) {
                                            Intent intent1 = new Intent(Redemption.this, FragmentActivity.class);
                                            ClassName = "Top_Up";
                                            startActivity(intent1);
                                        }else {

                                            showAlertDialog("CURRENTLY THIS REDEMPTION OPTION IS NOT AVAILABLE");
                                        }
                                        break;
                                    case "1":

                                        if (listRed.contains("Payment Transfer")) {
                                            Intent intent2 = new Intent(Redemption.this, FragmentActivity.class);
                                            ClassName = "Bank_Transfer";
                                            startActivity(intent2);
                                            /*Bank Transfer*/
                                        } else {
                                            showAlertDialog("CURRENTLY THIS REDEMPTION OPTION IS NOT AVAILABLE");
                                        }
                                        break;
                                    case "2":
                                        if (listRed.contains("PAY TM")) {


                                            // The tap came from a visible btnPayTm, so unless the
                                            // button has been hidden since, GetBankAccountNos
                                            // takes the branch that acts on the tap.
                                            GetBankAccountNos();

                                        }
                                        else {


                                            showAlertDialog("CURRENTLY THIS REDEMPTION OPTION IS NOT AVAILABLE");
                                        }

                                        /*PayTM*/

                                        break;

                                    case "3":
                                        /*Voucher*/
                                        if (listRed.contains("Voucher")) {


                                            // The voucher path checks connectivity here, after the
                                            // request has already succeeded.
                                            if (isNetworkConnected(Redemption.this)) {

                                                Intent intent4 = new Intent(Redemption.this, FragmentActivity.class);
                                                ClassName = "Voucher";
                                                startActivity(intent4);

                                            }else {

                                                showAlert("NEED INTERNET CONNECTIVITY TO REDEEM VOUCHER!");

                                            }
                                        }
                                        else {


                                            showAlertDialog("CURRENTLY THIS REDEMPTION OPTION IS NOT AVAILABLE");
                                        }


                                        break;


                                }

                            } else {
                                Common.showAlertHome(Redemption.this, ("CURRENTLY THERE ARE NO REDEMPTION OPTION AVAILABLE"));
                            }

                        } else {
                            Toast.makeText(Redemption.this, ResponseMessage, Toast.LENGTH_LONG).show();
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
     * Dialog for an unavailable option. OK starts another Redemption while this instance is not
     * finished, so the fetch runs again there, or in onNewIntent if Android delivers the intent to
     * an existing instance.
     */
    public void showAlertDialog(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Redemption.this);
        alertDialogBuilder.setMessage(msg).setCancelable(false)
                .setNegativeButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent2 = new Intent(Redemption.this, Redemption.class);

                                startActivity(intent2);



                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }



    /**
     * Runs when Android delivers an intent to this existing instance. btnPayTm is hidden before
     * the refetch so that GetBankAccountNos decides its visibility instead of opening the "Paytm"
     * screen or warning.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        Toast.makeText(this, "done", Toast.LENGTH_SHORT).show();
        btnPayTm.setVisibility(View.GONE);
        GetRedemtionOptions();
    }
}

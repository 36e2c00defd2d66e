/*
 * Shows the saved order cart for review and submits it to the server as a dealer order. On create
 * it reads the cart from shared preferences as JSON, lists it, totals it, and fetches the dealers
 * the user can order through. The user must pick a dealer, then a delivery date, then a remark;
 * each step unlocks the next field. Submit validates the form, checks the device and user status
 * with one request, and only then posts every cart line in a second request. Leaving through home,
 * notifications, cancel, a failed lookup or a successful submit clears the cart and division keys
 * in the same preferences file.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.NotoficationActivity;
import com.beldevio.android.appexe.apphavells.p1.OrderForm;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.Validations;
import com.beldevio.android.appexe.apphavells.p1.adapters.SubmitAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.common.GOrder;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubOrder extends BaseActivity {

    TextView txtOrder_ID, txtDiv, txtTotal;
    EditText Date, Remark;
    AutoCompleteTextView Dealer;
    RecyclerView OrderList;
    /**
     * Set from the dealer dropdown and read when the order is built; public static, so reachable
     * without an instance of this activity.
     */
    public static String DilearCode;
    Button Submit, Cancel;
    ImageButton btnDealer;
    private Context context;
    DBhelper dBhelper;
    Toolbar mToolBar;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String TAG_ORDER = "tag_order";
    /**
     * Cart lines decoded from the preference stored under TAG_ORDER; stays an empty list when
     * nothing is saved or decoding fails.
     */
    List<GOrder> plist = new ArrayList<>();
    SubmitAdapter submitAdapter;
    /**
     * One JSON object string per cart line, filled by the build loops before posting.
     */
    ArrayList<String> MyJson;
    String S_OrderType;
    String sfCode;
    String divCode;
    /**
     * CatD, CatDCode, CatDMobile and OrderType are parallel lists filled together in GETDEALER, so
     * index i in each belongs to the same dealer; CatD holds the display names shown in the
     * dropdown.
     */
    ArrayList<String> CatD;
    ArrayList<String> OrderType;
    ArrayList<String> CatDCode;
    ArrayList<String> CatDMobile;
    int Qantity;
    ProgressDialog progress = null;
    TextView UserNo;
    TextView BName;
    public static final String USER_CODE = "usercode";
    public static final String USER_CATEGORY = "ucat";
    public static final String Ret_Mobile = "retmob";
    public static final String B_NAME = "bname";
    /**
     * Mobile number of the chosen dealer, taken from CatDMobile at the same index as DilearCode.
     */
    public static String DealerMobile;
    DatePickerDialog datePickerDialog;
    private Validations validations;
    private int mYear, mMonth, mDay;
    /**
     * Total and amt both end up as the sum of every line's total price; Total is shown in plain
     * decimal form, amt with two decimals.
     */
    Double Total = 0.0;
    Double amt = 0.0;
    boolean isValid = false;
    /**
     * Summary labels for SKU count, amount and quantity, kept public static so they can be reached
     * without an instance of this activity.
     */
    public static TextView QtyText, AmtText, SkuText;

    ImageView HomeImage, RoundImage;
    EditText OtherDealer, OtherMo;
    LinearLayout OthetL, layoutBtn;
    ScrollView relativeLayout;
    RelativeLayout newRelLay;
    ImageView imgSynch;
    TextView CountNot;
    public static boolean isOnHome = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_sub_order);

        // init must run first, because the branches below and the rest of onCreate use the
        // preferences object and views it assigns.
        init();

        // Picks the toolbar background from the user category stored under "ucat", compared
        // case-insensitively: "Kings" uses toolbar_prince, "Prince" uses toolbar_kings, and "Kings
        // Premier" and any other value use toolbar_kings_club.
        if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));

        } else {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));

        }

        context = this;
        // The order id comes from a static field on Order_Frg and is shown with every underscore
        // turned into a slash, so "AB_12" appears as "AB/12"; the shown slash form is what later
        // goes to the server.
        String b = Order_Frg.ORDER_ID;
        String a = b.replace("_", "/");

        txtOrder_ID.setText(a);
        txtDiv.setText(Order_Frg.DIV_NAME);
        // divCode and sfCode must be set before GETDEALER runs, because the dealer lookup sends
        // them.
        divCode = sharedpreferences.getString("division_code", "");
        sfCode = sharedpreferences.getString("sfcode", "");
        Log.d("dealercode", divCode);

        try {
            Gson gson = new Gson();
            String json = sharedpreferences.getString(TAG_ORDER, "");
            // An empty saved value leaves plist empty and no adapter is attached. A malformed
            // value throws inside the try and is only logged, which also leaves plist empty, so
            // all three totals below show zero.
            if (!json.equals("")) {
                Type type = new TypeToken<List<GOrder>>() {
                }.getType();
                plist = gson.fromJson(json, type);
                submitAdapter = new SubmitAdapter(this, plist);
                GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
                OrderList.setLayoutManager(mLayoutManager);
                OrderList.setItemAnimator(new DefaultItemAnimator());
                OrderList.setAdapter(submitAdapter);
                submitAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each line's total price is a numeric string parsed here; lines with "120.5" and "79.5"
        // give Total 200.0, shown as "200.0".
        for (int x = 0; x < plist.size(); x++) {
            Total = Total + Double.parseDouble(plist.get(x).getTprice());
        }

        txtTotal.setText(String.valueOf(BigDecimal.valueOf(Total).toPlainString()));
        SkuText.setText(getString(R.string.ttl_sku) + ": " + String.valueOf(plist.size()));
        for (int x = 0; x < plist.size(); x++) {
            amt = amt + Double.parseDouble(plist.get(x).getTprice());
        }
        // amt repeats the same sum but is formatted to two decimals, so the example above shows
        // "200.00".
        AmtText.setText(getString(R.string.ttl_amt) + ": " + String.format("%.2f", amt));
        // Sums the integer quantities, so lines with "3" and "2" show a quantity of 5; Qantity
        // starts at the field default of 0.
        for (int x = 0; x < plist.size(); x++) {
            Qantity = Qantity + Integer.parseInt(plist.get(x).getQuantity());
        }
        QtyText.setText(getString(R.string.ttl_qty) + ": " + String.valueOf(Qantity));

        // Starts the asynchronous dealer lookup; until it returns, CatD is empty and the dealer
        // dropdown shows nothing.
        GETDEALER();

        Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on any date picked before.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(SubOrder.this, android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month;
                                String day;
                                // The picker reports months from zero, so one is added; single
                                // digits get a leading zero, so month index 2 and day 7 become
                                // "03" and "07", giving "07/03/" followed by the year.
                                month = String.valueOf(monthOfYear + 1);
                                day = String.valueOf(dayOfMonth);
                                // date between 1 to 9
                                if (month.length() == 1) {
                                    month = "0" + month;
                                }
                                if (day.length() == 1) {
                                    day = "0" + day;
                                }
                                // The remark field unlocks only once a date has been picked,
                                // keeping the dealer, then date, then remark order.
                                Remark.setEnabled(true);
                                Date.setText(day + "/" + month + "/" + year);
                                Date.setError(null);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing goes to the server unless every local check passes; the device and
                // status check then decides whether SubmitOrder runs.
                if (validation()) {
                    CheckImei();
                }
            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });
    }

    void CheckImei() {
        try {
            // The request body is built by joining strings, so a stored value that contains a
            // double quote breaks the JSON; the parse below then throws, the error is only logged,
            // and no request is sent.
            String Sumision = "{\"MobileNumber\":\"" + sharedpreferences.getString("retmob", "") + "\",\"Password\":\"" + "" + "\",\"IMEI\":\"" + sharedpreferences.getString("imei", "") + "\",\"OSVersion\":\"" + sharedpreferences.getString("os_version", "") + "\",\"AppVersion\":\"" + sharedpreferences.getString("app_version", "") + "\",\"ActionType\":\"" + "CheckIMEI" + "\",\"DeviceType\":\"" + "Android" + "\"}";

            JSONObject jsonObject = new JSONObject(Sumision);
            ServiceHandler serviceHandler = new ServiceHandler(SubOrder.this);
            String URL = "https://loyalty-services.example/api/Authorize/AppCredentailNEW";
            // The callback runs when the server answers; only "00" in ResponseCode is treated as
            // success, and any other code shows the server's ResponseMessage as a toast.
            serviceHandler.StringRequest(Request.Method.POST, jsonObject, URL, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.toString());
                        String dataArray = jsonObject1.getString("ResponseData");
                        String ResponseMessage = jsonObject1.getString("ResponseCode");
                        String ResponseConformation = jsonObject1.getString("ResponseMessage");
                        Log.d("DAta", dataArray);

                        if (ResponseMessage.equalsIgnoreCase("00")) {

                            JSONArray arrayJson = new JSONArray(jsonObject1.getString("ResponseData"));
                            String strIMeii = null, userType = null, UserStatus = null, strIsVerify = null;
                            // If ResponseData holds several records, each pass overwrites the four
                            // values, so only the last record is used.
                            for (int Pr_i = 0; Pr_i < arrayJson.length(); Pr_i++) {
                                JSONObject object = (JSONObject) arrayJson.get(Pr_i);
                                strIMeii = (String) object.get("IMEI");
                                userType = (String) object.get("Usertype");
                                UserStatus = (String) object.get("UserStatus");
                                strIsVerify = String.valueOf(object.get("IsVerify"));
                            }

                            // An empty array leaves userType null, which is handled here with a
                            // logout alert.
                            if (userType == null || userType.equals("")) {
                                Common.showAlertLogout(SubOrder.this, getString(R.string.user_not_found));
                            } else {
                                // The IMEI the server returns must equal the one saved in
                                // preferences; otherwise the user gets an alert whose OK button
                                // returns to HomeActivity.
                                if (!strIMeii.equals(sharedpreferences.getString("imei", null))) {
                                    showAlert1(getString(R.string.you_are_not_authorized));
                                } else if (strIMeii.equals(sharedpreferences.getString("imei", null))) {
                                    // Of the user type codes listed, only UTC0002 and UTC0074 can
                                    // submit, and only while UserStatus is exactly "ACTIVE"; every
                                    // other code, listed or not, ends in a logout alert with its
                                    // own message.
                                    switch (userType) {

                                        case "UTC0002":
                                            if (UserStatus.equals("ACTIVE")) {
                                                SubmitOrder();
                                            } else {
                                                Common.showAlertLogout(SubOrder.this, getString(R.string.your_current_status_inactive));
                                            }
                                            break;
                                        case "UTC0070":
                                            Common.showAlertLogout(SubOrder.this, getString(R.string.reg_office));
                                            break;
                                        case "UTC0073":
                                            Common.showAlertLogout(SubOrder.this, getString(R.string.reg_head_office));
                                            break;
                                        case "UTC0072":
                                            Common.showAlertLogout(SubOrder.this, getString(R.string.reg_ware));
                                            break;
                                        case "UTC0001":
                                            Common.showAlertLogout(SubOrder.this, getString(R.string.you_re_registered_dealer));
                                            break;
                                        case "UTC0003":
                                            Common.showAlertLogout(SubOrder.this, getString(R.string.you_are_regisered_electrician));
                                            break;
                                        case "UTC0074":
                                            if (UserStatus.equals("ACTIVE")) {
                                                SubmitOrder();
                                            } else {
                                                Common.showAlertLogout(SubOrder.this, getString(R.string.your_current_status_inactive));
                                            }
                                            break;
                                        default:
                                            Common.showAlertLogout(SubOrder.this, getString(R.string.defualt));
                                            break;

                                    }
                                }
                            }
                        } else {
                            Toast.makeText(SubOrder.this, ResponseConformation, Toast.LENGTH_LONG).show();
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

    public void init() {
        // Finds every view, loads preferences and sets the click handlers. onCreate reads the
        // preferences object this assigns, so init must run before anything else there.
        QtyText = (TextView) findViewById(R.id.textQty);
        AmtText = (TextView) findViewById(R.id.textAmt);
        SkuText = (TextView) findViewById(R.id.textSku);
        relativeLayout = (ScrollView) findViewById(R.id.reLmain);
        dBhelper = new DBhelper(this);
        MyJson = new ArrayList<>();
        CatD = new ArrayList<>();
        OrderType = new ArrayList<>();
        CatDCode = new ArrayList<>();
        CatDMobile = new ArrayList<>();
        OtherDealer = (EditText) findViewById(R.id.otherDealer);
        OtherMo = (EditText) findViewById(R.id.otherDealerMo);
        validations = new Validations(this);
        mToolBar = (Toolbar) findViewById(R.id.toolbar_common);
        OthetL = (LinearLayout) findViewById(R.id.lnrOther);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        txtOrder_ID = (TextView) findViewById(R.id.textOrderId);
        txtDiv = (TextView) findViewById(R.id.textDivision);
        txtTotal = (TextView) findViewById(R.id.texttotalAmount);
        Date = (EditText) findViewById(R.id.textDdate);
        Remark = (EditText) findViewById(R.id.textRemark);

        Submit = (Button) findViewById(R.id.btnSubmitOrder);
        Cancel = (Button) findViewById(R.id.btnOrderCancle);
        Dealer = (AutoCompleteTextView) findViewById(R.id.textDealer);
        btnDealer = (ImageButton) findViewById(R.id.btnDealer);
        OrderList = (RecyclerView) findViewById(R.id.listOrderSubmit);
        BName = (TextView) findViewById(R.id.textShopName);
        UserNo = (TextView) findViewById(R.id.textUserNo);
        HomeImage = (ImageView) findViewById(R.id.imageHome);
        RoundImage = (ImageView) findViewById(R.id.imageRound);
        layoutBtn = (LinearLayout) findViewById(R.id.btnlayout);
        // The home icon is shown and the round image hidden.
        RoundImage.setVisibility(View.GONE);
        HomeImage.setVisibility(View.VISIBLE);
        CountNot = (TextView) findViewById(R.id.textCount);
        // CountNotification returns the unread count as text; "0" hides the badge, and any other
        // value is shown as given.
        String res = dBhelper.CountNotification();
        // Date and remark start disabled; picking a dealer enables the date, and picking a date
        // enables the remark.
        Remark.setEnabled(false);
        Date.setEnabled(false);
        if (res.equals("0")) {
            CountNot.setVisibility(View.GONE);
        } else {
            CountNot.setVisibility(View.VISIBLE);
            CountNot.setText(res);
        }

        imgSynch = (ImageView) findViewById(R.id.imageNotify);
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SubOrder.this);
                builder.setMessage(getString(R.string.want_to_exit1)).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Confirming clears the division keys and the saved cart before opening
                        // notifications. putString with null removes the key in SharedPreferences,
                        // so the next load of TAG_ORDER reads "" and finds no cart.
                        SharedPreferences.Editor spEdor = sharedpreferences.edit();
                        spEdor.putString("division_name", "");
                        spEdor.putString("div_code", "");
                        spEdor.putString("division_code", "");
                        spEdor.putString("tag_order", null);
                        spEdor.apply();
                        // This path finishes the current screen after opening notifications,
                        // unlike the home button below, which does not call finish.
                        Intent Im = new Intent(SubOrder.this, NotoficationActivity.class);
                        startActivity(Im);
                        finish();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SubOrder.this);
                builder.setMessage(getString(R.string.want_to_exit1)).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the same keys as the notification path, then returns to
                        // HomeActivity.
                        SharedPreferences.Editor spEdor = sharedpreferences.edit();
                        spEdor.putString("division_name", "");
                        spEdor.putString("div_code", "");
                        spEdor.putString("division_code", "");
                        spEdor.putString("tag_order", null);
                        spEdor.apply();
                        Intent Im = new Intent(SubOrder.this, HomeActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task,
                        // the activities above it, this one included, are closed.
                        Im.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(Im);

                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        BName.setText(sharedpreferences.getString(B_NAME, ""));
        UserNo.setText(sharedpreferences.getString(Ret_Mobile, ""));

        Dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter is built from CatD on every tap, so the dropdown reflects the
                // latest list GETDEALER filled.
                ArrayAdapter<String> Adapter = new ArrayAdapter<String>(SubOrder.this, R.layout.dropdown_item, CatD);
                Dealer.setAdapter(Adapter);
                Dealer.showDropDown();
            }
        });

        btnDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image button opens the same dealer dropdown as tapping the field.
                ArrayAdapter<String> Adapter = new ArrayAdapter<>(SubOrder.this, R.layout.dropdown_item, CatD);
                Dealer.setAdapter(Adapter);
                Dealer.showDropDown();
            }
        });
        Dealer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is found by matching the field's text against CatD, and indexOf
                // returns the first match, so two dealers with the same name both resolve to the
                // first one's code, mobile and order type.
                int itemPosition = CatD.indexOf(Dealer.getText().toString());
                try {
                    // The date field is enabled before the lookups. If the text matches no name,
                    // indexOf gives -1, get throws, and the catch only logs it, so the date
                    // unlocks while DilearCode, DealerMobile and S_OrderType keep their earlier
                    // values.
                    Date.setEnabled(true);
                    DilearCode = CatDCode.get(itemPosition);
                    DealerMobile = CatDMobile.get(itemPosition);
                    S_OrderType = OrderType.get(itemPosition);
                    Dealer.setError(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs the checks in order and stops at the first failure, showing an alert and returning
     * false: any cart line with a zero or negative quantity, then an empty dealer, date or remark.
     * An empty cart passes the quantity check.
     */
    private boolean validation() {
        int count = 0;
        for (int x = 0; x < plist.size(); x++) {
            if (Integer.parseInt(plist.get(x).getQuantity()) <= 0) {
                count++;
            }
        }
        if (count > 0) {
            Common.showAlert(SubOrder.this, getString(R.string.quan_zero));
            return false;
        }
        // The dealer text is trimmed, so spaces alone count as empty; date and remark are not
        // trimmed, so a remark of only spaces passes.
        if (Dealer.getText().toString().trim().isEmpty()) {
            Dealer.setError(getResources().getText(R.string.msg_enter_partener));
            Common.showAlert(SubOrder.this, getResources().getString(R.string.msg_enter_partener));
            return false;
        }
        if (Date.getText().toString().isEmpty()) {
            Date.setError(getResources().getText(R.string.msg_enter_valid_date));
            Common.showAlert(SubOrder.this, getString(R.string.msg_enter_valid_date));
            return false;
        }
        if (Remark.getText().toString().isEmpty()) {
            Remark.setError(getResources().getText(R.string.msg_enter_valid_remark));
            Common.showAlert(SubOrder.this, getString(R.string.msg_enter_valid_remark));
            return false;
        }
        return true;
    }

    void GETDEALER() {
        try {
            JSONObject params = new JSONObject();
            // The lookup is scoped by the division code, the sales office code and the user code
            // taken from preferences in onCreate.
            params.put("SkuCategory", divCode);
            params.put("ActionType", "GetDealerCode");
            params.put("SalesOfficeCode", sfCode);
            params.put("UserCode", sharedpreferences.getString(USER_CODE, ""));
            ServiceHandler serviceHandler = new ServiceHandler(SubOrder.this);
            String parUrl = "https://loyalty-services.example/api/Transction/GetRDDMDetailsmapping";
            serviceHandler.StringRequest(Request.Method.POST, params,
                    parUrl, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String dataArray = jsonObject.getString("ResponseData");
                        String ResponseMessage = jsonObject.getString("ResponseCode");
                        String ResponseConformation = jsonObject.getString("ResponseMessage");
                        Log.d("DAtaData", divCode + " " + dataArray);
                        // ResponseData is parsed as an array before the response code is checked,
                        // so a response whose data is not an array text throws here and is only
                        // logged.
                        JSONArray arrayJson = new JSONArray(dataArray);
                        int dealerCodeLength = 0;
                        dealerCodeLength = arrayJson.length();

                        // An empty array shows a toast and then the blocking alert that clears the
                        // cart and returns to OrderForm, whatever ResponseCode says.
                        if (dealerCodeLength == 0) {
                            Toast.makeText(SubOrder.this, "NO PERTENER LINKED", Toast.LENGTH_LONG).show();
                            showAlertHome1(getString(R.string.no_partnerlinked));
                        } else {
                            if (ResponseMessage.equalsIgnoreCase("00")) {
                                JSONArray arrayJson1 = new JSONArray(jsonObject.getString("ResponseData"));
                                System.out.println("arrayJson" + arrayJson1);
                                // The four lists are cleared together before refilling, so a
                                // repeat lookup never duplicates entries and their indexes stay
                                // aligned.
                                CatD.clear();
                                CatDCode.clear();
                                CatDMobile.clear();
                                OrderType.clear();
                                // Only the first record's FinalMsg is checked. An empty value
                                // means the records are dealers to list, and anything else is
                                // shown as a blocking message, leaving the lists empty.
                                String FinalMsg = String.valueOf(arrayJson1.getJSONObject(0).get("FinalMsg"));
                                if (FinalMsg.equals("")) {
                                    // Every record adds to all four lists in the same order, which
                                    // is what lets onItemClick use one index for all of them.
                                    for (int i = 0; i < arrayJson1.length(); i++) {
                                        JSONObject jsonObject1 = arrayJson1.getJSONObject(i);
                                        CatD.add(jsonObject1.getString("s_FullName"));
                                        CatDCode.add(jsonObject1.getString("s_RetailerSapCode"));
                                        OrderType.add(jsonObject1.getString("OrderType"));
                                        CatDMobile.add(jsonObject1.getString("MobileNo"));
                                    }
                                } else {
                                    showAlertHome1(FinalMsg);
                                }
                            } else {
                                Toast.makeText(SubOrder.this, ResponseConformation, Toast.LENGTH_LONG).show();
                            }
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

    private void SubmitOrder() {
        try {
            // Cleared first so that a second submit does not resend the lines from an earlier
            // attempt.
            MyJson.clear();
            JSONObject jsonObject = new JSONObject();
            // One JSONObject is reused, and each pass overwrites the per-line keys (skucode, QTY,
            // AMT). toString captures a snapshot at that moment, so every MyJson entry keeps its
            // own line's values, while the shared header fields are the same in all.
            for (int x = 0; x < plist.size(); x++) {
                jsonObject.put("SkuCategory", txtDiv.getText().toString());
                jsonObject.put("IsDivisinMaterial", "");
                jsonObject.put("SkuSubCategory", "");
                jsonObject.put("SearchCategory", "");
                jsonObject.put("DealerCodeName", OtherDealer.getText().toString());
                jsonObject.put("DealerMobile", DealerMobile);
                // replaceAll with this pattern strips backslash characters; a date set by the
                // picker has only slashes, so it passes through unchanged.
                jsonObject.put("ExpDeliveryDate", Date.getText().toString().replaceAll("\\\\", ""));
                jsonObject.put("skucode", plist.get(x).getCode());
                jsonObject.put("OrderType", S_OrderType);
                jsonObject.put("QTY", plist.get(x).getQuantity());
                jsonObject.put("AMT", plist.get(x).getTprice());
                jsonObject.put("MobileNo", sharedpreferences.getString("retmob", ""));
                jsonObject.put("DealerCode", DilearCode);
                jsonObject.put("Dates", Date.getText().toString().replaceAll("\\\\", ""));
                jsonObject.put("ActionType", "Insert");
                jsonObject.put("CreatedBy", sharedpreferences.getString("retmob", ""));
                // The order number is the shown id, already slash-separated, converted to upper
                // case.
                jsonObject.put("OrderNo", txtOrder_ID.getText().toString().toUpperCase());
                jsonObject.put("EmpCode", "");
                jsonObject.put("SalesOfficeCode", "");
                jsonObject.put("Source", "MOV");
                jsonObject.put("UserCode", sharedpreferences.getString(USER_CODE, ""));
                jsonObject.put("Remark", Remark.getText().toString());
                MyJson.add(jsonObject.toString());
            }
            ServiceHandler serviceHandler = new ServiceHandler(SubOrder.this);
            String URL = "https://loyalty-services.example/api/Transction/InsUpdSKUProductDetails";
            // ArrayList.toString wraps the entries in brackets and separates them with ", ", so
            // two lines become "[{...}, {...}]", a JSON array text, which is handed to
            // ServiceHandler.
            serviceHandler.StringRequest(Request.Method.POST, MyJson.toString(), URL, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {
                    try {

                        JSONObject jsonObject = new JSONObject(response.toString());
                        Log.d("Jsonresult", response.toString());
                        String dataArray = jsonObject.getString("ResponseData");
                        String ResponseMessage = jsonObject.getString("ResponseCode");
                        String ResponseConformation = jsonObject.getString("ResponseMessage");
                        Log.d("DAta", dataArray);
                        // A ResponseData of "[]" shows an empty toast and clears nothing, so the
                        // cart stays saved.
                        if (dataArray.equals("[]")) {
                            Toast.makeText(SubOrder.this, "", Toast.LENGTH_LONG).show();
                        } else {
                            // On code "00" the cart and division keys are cleared before the
                            // dialog, so whichever dialog choice is made, no later screen reloads
                            // this order.
                            if (ResponseMessage.equalsIgnoreCase("00")) {
                                SharedPreferences.Editor spEdor = sharedpreferences.edit();
                                spEdor.putString("division_name", "");
                                spEdor.putString("div_code", "");
                                spEdor.putString("division_code", "");
                                spEdor.putString("tag_order", null);
                                spEdor.apply();
                                sucessDialog(ResponseConformation);
                            } else {
                                Toast.makeText(SubOrder.this, ResponseConformation, Toast.LENGTH_LONG).show();
                            }
                        }

                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e1) {

        }
    }

    // Builds the order payload without sending it
    void submitOrder() {
        // Fills MyJson much as SubmitOrder does, with these differences: MyJson is not cleared
        // first, so entries add to whatever it already holds; AMT comes from getPrice rather than
        // getTprice; OrderType and Source are not set; and the order number is not converted to
        // upper case.
        try {
            JSONObject jsonObject = new JSONObject();
            for (int x = 0; x < plist.size(); x++) {
                jsonObject.put("SkuCategory", txtDiv.getText().toString());
                jsonObject.put("IsDivisinMaterial", "");
                jsonObject.put("SkuSubCategory", "");
                jsonObject.put("SearchCategory", "");
                jsonObject.put("DealerCodeName", OtherDealer.getText().toString());
                jsonObject.put("DealerMobile", DealerMobile);
                jsonObject.put("ExpDeliveryDate", Date.getText().toString().replaceAll("\\\\", ""));
                jsonObject.put("skucode", plist.get(x).getCode());
                jsonObject.put("QTY", plist.get(x).getQuantity());
                jsonObject.put("AMT", plist.get(x).getPrice());
                jsonObject.put("MobileNo", sharedpreferences.getString("retmob", ""));
                jsonObject.put("DealerCode", DilearCode);
                jsonObject.put("Dates", Date.getText().toString().replaceAll("\\\\", ""));
                jsonObject.put("ActionType", "Insert");
                jsonObject.put("CreatedBy", sharedpreferences.getString("retmob", ""));
                jsonObject.put("OrderNo", txtOrder_ID.getText().toString());
                jsonObject.put("EmpCode", "");
                jsonObject.put("SalesOfficeCode", "");
                jsonObject.put("UserCode", sharedpreferences.getString(USER_CODE, ""));
                jsonObject.put("Remark", Remark.getText().toString());
                MyJson.add(jsonObject.toString());
                // A ServiceHandler is constructed on each pass, but no request is made with it.
                new ServiceHandler(SubOrder.this);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Not cancelable, so the user has to choose: yes opens OrderForm and finishes this screen, no
     * opens HomeActivity without finishing it.
     */
    private void sucessDialog(String s) {
        AlertDialog.Builder alertDialogBuilder;
        // Both branches create the same builder, so the SDK version has no effect here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(SubOrder.this);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(SubOrder.this);
        }
        alertDialogBuilder.setTitle("").setCancelable(false).setMessage(s).setPositiveButton(getString(R.string.yes), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(SubOrder.this, OrderForm.class);
                        startActivity(i);
                        finish();
                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(SubOrder.this, HomeActivity.class);
                startActivity(i);
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * On Lollipop and later the builder uses the Material alert theme. Confirming clears the cart
     * and division keys and opens HomeActivity; no only closes the dialog. Unlike the other
     * dialogs, this one can be dismissed by touching outside it.
     */
    private void cancelDialog() {
        AlertDialog.Builder alertDialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(SubOrder.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            alertDialogBuilder = new AlertDialog.Builder(SubOrder.this);
        }
        alertDialogBuilder.setTitle("").setMessage(getString(R.string.cancel_order).toUpperCase()).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor spEdor = sharedpreferences.edit();
                spEdor.putString("division_name", "");
                spEdor.putString("div_code", "");
                spEdor.putString("division_code", "");
                spEdor.putString("tag_order", null);
                spEdor.apply();
                Intent i = new Intent(SubOrder.this, HomeActivity.class);
                startActivity(i);
            }
        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * The back key is replaced by a confirmation; confirming always opens OrderForm, and declining
     * only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SubOrder.this);
        builder.setMessage(getString(R.string.order_go_back)).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The cart and division keys, plus order_type itself, are cleared only when
                // order_type is "by_material" (case-insensitive); for any other value they stay
                // saved when OrderForm opens.
                if (sharedpreferences.getString("order_type", "").equalsIgnoreCase("by_material")) {
                    SharedPreferences.Editor spEdor = sharedpreferences.edit();
                    spEdor.putString("division_name", "");
                    spEdor.putString("div_code", "");
                    spEdor.putString("division_code", "");
                    spEdor.putString("tag_order", null);
                    spEdor.putString("order_type", "");
                    spEdor.apply();
                }
                Intent i = new Intent(SubOrder.this, OrderForm.class);
                startActivity(i);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //Progress Bar
    private void showProgress(String content) {
        // Builds a dialog that cannot be cancelled; hideProgress dismisses it, so show must come
        // before hide.
        progress = new ProgressDialog(SubOrder.this);
        progress.setMessage(content);
        progress.setCancelable(false);
        if (progress != null) progress.show();
    }

    private void hideProgress() {
        if (progress.isShowing() && progress != null) progress.dismiss();
    }

    /**
     * If the activity is already finishing, the alert is not shown, which avoids showing a dialog
     * for a window that is going away.
     */
    public void showAlert1(final String message) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubOrder.this);

        alertDialog
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                        getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                                Intent ProViInfo = new Intent(SubOrder.this, HomeActivity.class);
                                ProViInfo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(ProViInfo);
                            }
                        });

        final AlertDialog alert = alertDialog.create();
        if (!isFinishing()) {
            alert.show();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the whole task before
     * HomeActivity starts, so back cannot return here.
     */
    public void showAlertHome(final String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubOrder.this);
        alertDialog.setMessage(message).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                Intent activityChangeIntent = new Intent(SubOrder.this, HomeActivity.class);
                activityChangeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(activityChangeIntent);
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Used when no dealer can be offered. The screen is faded to 0.01 alpha behind an alert that
     * cannot be cancelled, so the form underneath can no longer be seen.
     */
    void showAlertHome1(final String message) {
        layoutBtn.setAlpha((float) 0.01);
        relativeLayout.setAlpha((float) 0.01);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubOrder.this);
        alertDialog.setMessage(message).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // Clears the same keys as the other exits plus "material", then opens OrderForm
                // without finishing this screen.
                SharedPreferences.Editor spEdor = sharedpreferences.edit();
                spEdor.putString("division_name", "");
                spEdor.putString("material", "");
                spEdor.putString("div_code", "");
                spEdor.putString("division_code", "");
                spEdor.putString("tag_order", null);
                spEdor.apply();
                Intent activityChangeIntent = new Intent(SubOrder.this, OrderForm.class);
                startActivity(activityChangeIntent);
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.show();
    }
}

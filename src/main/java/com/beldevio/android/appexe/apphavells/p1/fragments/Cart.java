/*
 * Shows the redemption cart that is stored as JSON in shared preferences, keeps its total current,
 * and sends a redemption request once several checks pass. onCreateView calls init first, because
 * every later step reads the sharedpreferences field it sets. It then fills the list and starts a
 * balance refresh that writes SCHEME_BALANCE. The redeem button checks the total against a fixed
 * range and against that stored balance, and builds one JSON entry per cart item. It then runs the
 * device and user check in CHECKNEWIMEI, whose success path alone calls Redemtiopn. A success
 * dialog from the redemption clears the stored cart and returns to HomeActivity.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.Redemption;
import com.beldevio.android.appexe.apphavells.p1.adapters.CartAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.models.MyCart;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cart extends BaseFragment {

    /**
     * Static so that other classes can reach the label. onDestroyView clears it only while it
     * still points at this fragment's own view.
     */
    public static TextView textEmptyCart;
    /**
     * Holds the cart items read from the TAG_CART preference. The same list object is handed to
     * the adapter, and the observer and redeem handler iterate over it.
     */
    List<MyCart> LIStnew;
    ListView CartLIst;
    /**
     * Static total label. The redeem handler parses its text with Double.parseDouble, so whatever
     * the label holds when the button is pressed must be numeric.
     */
    public static TextView Total;
    CartAdapter cAdapter;
    Button RedBtn;
    /**
     * message and Redmessage receive ResponseMessage from the redemption reply and feed the result
     * dialogs.
     */
    String pName, pQuan, pPrice, pCode, message, Redmessage;

    SharedPreferences sharedpreferences;
    /**
     * Key for the registered device id. CHECKNEWIMEI reads the same key through the literal
     * "imei".
     */
    public static final String Mo_IMEI = "imei";
    /**
     * Key for the retailer mobile number. The request bodies read it through the literal "retmob".
     */
    public static final String Ret_Mobile = "retmob";

    /**
     * Name of the private preferences file that init opens and that every key below lives in.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String USER_CODE = "usercode";
    public static final String SYNC_DATE = "sdate";
    public static final String SYNC_TIME = "stime";
    public static final String SCHEME_NAME = "sname";
    /**
     * Written by RefereshBalance and read by the redeem handler as the upper limit for the cart
     * total.
     */
    public static final String SCHEME_BALANCE = "sbalance";
    public static final String Balance = "balance";
    TextView txtScheme, sLnr, tLnr,textDateC,texttimeC;
    /**
     * sBal is the balance of the current scheme and TotalBalance the balance summed over all
     * schemes, both read back from the local database after a refresh.
     */
    String sBal = "";
    String TotalBalance = "";
    DBhelper dbh;
    ProgressDialog progress1 = null;
    /**
     * One JSON object string per cart item, rebuilt on each valid redeem click. Redemtiopn splices
     * its toString output straight into the request body.
     */
    ArrayList<String> RedArray;
    /**
     * A single object reused for every item. Each pass overwrites the same keys, and the snapshot
     * is taken with toString before the next item.
     */
    JSONObject jsonRedDe;

    /**
     * TAG_CART is the preference key whose value is the cart serialized as a JSON array of MyCart.
     */
    public static ProgressDialog progress;public static final String TAG_CART = "tag_cart";
    /**
     * init must run before the cart is read, since sharedpreferences is only assigned there.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frg_cart, container, false);
        init(view);

        Gson gson = new Gson();
        String json = sharedpreferences.getString(TAG_CART, "");
        // Gson uses the TypeToken to rebuild a typed List<MyCart> from the stored JSON array.
        LIStnew = gson.fromJson(json, new TypeToken<List<MyCart>>() {
        }.getType());
        cAdapter = new CartAdapter(getActivity(), LIStnew);
        CartLIst.setAdapter(cAdapter);

        // Starts the balance request on every view creation, so SCHEME_BALANCE is refreshed before
        // the user can redeem.
        if (cAdapter != null) {
            RefereshBalance();
        }
        // Whenever the adapter reports a change, the total is recomputed from each item's Tprice.
        // For example, items with Tprice "120.5" and "80" give 200.5.
        cAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                double subTotal = 0;
                for (int i = 0; i < LIStnew.size(); i++) {
                    subTotal = subTotal + (Double.parseDouble(LIStnew.get(i).getTprice()));
                }

                Total.setText(String.valueOf(subTotal));
            }
        });

        RedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isNetworkConnected(getActivity())) {
                    // Accepts totals from 10 to 10000 inclusive. A total of 5 or 10000.5 is
                    // rejected, while 10 and 10000 pass.
                    if ((Double.parseDouble(Total.getText().toString()) > 10000) || (Double.parseDouble(Total.getText().toString()) < 10)) {
                        Toast.makeText(getActivity(), "AMOUNT SHOULD BE BETWEEN 10 TO 10000", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty stored balance, meaning no refresh has succeeded yet, blocks
                        // redemption outright. Otherwise a total of 500 against a balance of 450
                        // is rejected, and 450 against 450 passes.
                        String schemeBalance = sharedpreferences.getString(SCHEME_BALANCE, "");
                        if (schemeBalance.isEmpty() || Double.parseDouble(Total.getText().toString()) > Double.parseDouble(schemeBalance)) {
                            Toast.makeText(getActivity(), "AMOUNT SHOULD BE LESS THAN BALANCE", Toast.LENGTH_SHORT).show();
                        } else {
                            jsonRedDe = new JSONObject();
                            // Cleared first, so a repeated click does not send items twice.
                            RedArray.clear();
                            for (int i = 0; i < LIStnew.size(); i++) {
                                try {
                                    jsonRedDe.put("ProductCode", LIStnew.get(i).getCode());
                                    jsonRedDe.put("ProductName", LIStnew.get(i).getName());
                                    // With org.json, putting a null value removes the key, so
                                    // SchemeCode does not appear in the serialized item.
                                    jsonRedDe.put("SchemeCode", null);
                                    jsonRedDe.put("ProductQuantity", LIStnew.get(i).getQuantity());
                                    jsonRedDe.put("ProductPrice", LIStnew.get(i).getPrice());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                RedArray.add(jsonRedDe.toString());
                            }
                            // Redemption is not sent from here. CHECKNEWIMEI decides whether
                            // Redemtiopn runs.
                            CHECKNEWIMEI();
                        }
                    }
                } else {
                    // Without a connection the dialog's OK button leaves the screen through a back
                    // press.
                    showAlert2(getString(R.string.voucher_internet));
                }

            }
        });

        return view;
    }

    /**
     * Looks up the views and opens the preferences. It also creates empty lists so that
     * RedArray.clear() in the click handler has an object to work on.
     */
    public void init(View view) {
        dbh = new DBhelper(getActivity());
        RedBtn = (Button) view.findViewById(R.id.btnRedeem);
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        LIStnew = new ArrayList<>();
        Total = (TextView) view.findViewById(R.id.textTotal);
        CartLIst = (ListView) view.findViewById(R.id.listCart);
        textEmptyCart = (TextView) view.findViewById(R.id.textEmptyCart);
        txtScheme = (TextView) view.findViewById(R.id.textScheme);
        sLnr = (TextView) view.findViewById(R.id.lnrS);
        tLnr = (TextView) view.findViewById(R.id.lnrT);
        textDateC = (TextView) view.findViewById(R.id.textDateC1);
        texttimeC = (TextView) view.findViewById(R.id.texttimeC1);
        RedArray = new ArrayList<>();

    }

    /**
     * The static labels are compared by identity with this view's widgets. They are nulled only if
     * they still belong to this view, so labels that another instance has since assigned are left
     * alone.
     */
    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            if (Total == view.findViewById(R.id.textTotal)) {
                Total = null;
            }
            if (textEmptyCart == view.findViewById(R.id.textEmptyCart)) {
                textEmptyCart = null;
            }
        }
        super.onDestroyView();
    }

    // Checks the registered device and user type before the redemption is sent.
    private void CHECKNEWIMEI() {
        try {
            // The body asks the server to check the stored mobile number, device id, OS version
            // and app version. The password field is sent empty.
            String outlate = "{\"MobileNumber\":\"" + sharedpreferences.getString(Ret_Mobile, "") + "\",\"Password\":\"\",\"IMEI\":\"" + sharedpreferences.getString("imei", "") + "\",\"OSVersion\":\"" + sharedpreferences.getString("os_version", "") + "\",\"AppVersion\":\"" + sharedpreferences.getString("app_version", "") + "\",\"ActionType\":\"CheckIMEI\",\"DeviceType\":\"Android\"}";

            JSONObject jsonBody = new JSONObject(outlate);
            // Only the success callback is supplied here. The response arrives as a string and is
            // parsed below.
            new ServiceHandler(getContext()).StringRequest(Request.Method.POST, jsonBody, "https://loyaltyservices.example/api/Authorize/AppCredentailNEW",  true,new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String response) {

                    try {
                        JSONObject jsonObjInner = new JSONObject(response.toString());
                        String responseData = jsonObjInner.getString("ResponseData");
                        String responseCode = jsonObjInner.getString("ResponseCode");
                        String responseMessage = jsonObjInner.getString("ResponseMessage");
                        Log.d("DAta", responseData);

                        // Response code "00" means the check succeeded. Any other code just shows
                        // the server's message as a toast, and no redemption happens.
                        if (responseCode.equalsIgnoreCase("00")) {

                            String Imi = "";
                            String UserT = "", Phone = "", UserS = "", IsVer = "", UserSub = "";

                            JSONArray loginRes = new JSONArray(jsonObjInner.getString("ResponseData"));

                            // If the array holds several records, the values from the last one are
                            // kept. An empty array leaves UserT as "", which leads to the
                            // user-not-found alert.
                            for (int j = 0; j < loginRes.length(); j++) {
                                JSONObject login = (JSONObject) loginRes.get(j);

                                Imi = String.valueOf(login.get("IMEI"));
                                Phone = (String) login.get("MobileNumber");
                                String AppV = String.valueOf(login.get("AppVersion"));
                                UserT = (String) login.get("Usertype");
                                UserS = (String) login.get("UserStatus");
                                IsVer = (String) login.get("IsVerify");
                                UserSub = String.valueOf(login.get("UserSubType"));
                            }

                            if (UserT.equals("")) {

                                Common.showAlertLogout(getActivity(), "USER NOT FOUND. CONTACT BRANCH!");

                            } else {

                                // The device id returned by the server must match the one stored
                                // on this phone. Otherwise showAlert1 sends the user back to
                                // CheckPasswordActivity.
                                if(Imi.equals(sharedpreferences.getString("imei", ""))) {


                                // Only user type UTC0002 can reach Redemtiopn. It also needs a
                                // subtype other than UTC0076, status ACTIVE and IsVerify "Y".
                                // Every other listed type, and the default case, gets a logout
                                // alert with its own message.
                                switch (UserT) {
                                    case "UTC0002":
                                        if (!UserSub.equalsIgnoreCase("UTC0076")) {
                                            if (UserS.equalsIgnoreCase("ACTIVE")) {
                                                if (IsVer.equalsIgnoreCase("Y")) {
                                                    Redemtiopn();
                                                } else {
                                                    // An unverified user is sent to HomeActivity through
                                                    // showAlertHome instead of being logged out.
                                                    showAlertHome(getString(R.string.not_verified_ret));
                                                }

                                            } else {
                                                Common.showAlertLogout(getActivity(), getString(R.string.your_current_status_inactive));
                                            }
                                        } else {
                                            Common.showAlertLogout(getActivity(), getString(R.string.your_user_subtype));

                                        }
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
                                    case "UTC0001":
                                        Common.showAlertLogout(getActivity(), getString(R.string.you_re_registered_dealer));
                                        break;
                                    case "UTC0003":
                                        Common.showAlertLogout(getActivity(), getString(R.string.you_are_regisered_electrician));
                                        break;
                                    default:
                                        Common.showAlertLogout(getActivity(), getString(R.string.defualt));
                                        break;
                                }
                            } else {
                                    if (!Imi.equals(sharedpreferences.getString("imei", ""))) {
                                        showAlert1("YOU ARE NOT AUTHORIZED TO PERFORM THIS ACTIVITY ON THIS DEVICE AS MOBILE ALREADY REGISTERED ON ANOTHER DEVICE!");
                                    }
                               }
                            }
                        } else {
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
     * A non-cancelable dialog whose OK button starts CheckPasswordActivity in a new task and
     * clears the existing one, so the user cannot go back into the cart.
     */
    public void showAlert1(String mes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mes).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getActivity(), CheckPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Posts the cart items with the retailer mobile number and the scheme code stored under
     * "scode". The result dialogs depend on the response code.
     */
    private void Redemtiopn() {
        try {
            // ArrayList.toString joins its elements with ", " inside brackets. Two item strings
            // such as {"ProductCode":"A"} and {"ProductCode":"B"} therefore become the JSON array
            // [{"ProductCode":"A"}, {"ProductCode":"B"}].
            String redPur = "{\"reddet\":" + RedArray + ",\"RedeemType\":\"Details\",\"MobileNo\":\"" + sharedpreferences.getString("retmob", "") + "\",\"SchemeName\":\"" + sharedpreferences.getString("scode", "") + "\",\"OTP\":\"\",\"RedemmValue\":\"\",\"AccountNo\":\"\",\"BankName\":\"\",\"IFSCCode\":\"\",\"Source\":\"MOV\",\"CreatedBy\":\"" + sharedpreferences.getString("retmob", "") + "\"}";
            JSONObject jsonBody = new JSONObject(redPur);
            new ServiceHandler(getContext()).StringRequest(Request.Method.POST, jsonBody, "https://loyaltyservices.example/api/Transction/Redeemption", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    // Reset before parsing. If parsing fails before ResponseMessage is read, the
                    // catch block passes null to showAlert2.
                    message = null;
                    Log.d("DAta", result.toString());

                    try {
                        // The response may come back as an escaped, quoted JSON string
                        String ss = result.toString().replaceAll("\\\\", "").replaceAll("^\"|\"$", "");
                        // Every backslash is removed first, and then one leading and one trailing
                        // quote. A reply such as "{\"ResponseCode\":\"00\"}" becomes
                        // {"ResponseCode":"00"}, which can be parsed.
                        JSONObject jsonObjInner = new JSONObject(ss);
                        String responseData = jsonObjInner.getString("ResponseData");
                        String responseCode = jsonObjInner.getString("ResponseCode");
                        message = jsonObjInner.getString("ResponseMessage");
                        Redmessage = jsonObjInner.getString("ResponseMessage");
                        Log.d("DAta", result.toString());
                        // Code "00" marks Redemption.isRedeem and shows showAlert, which clears
                        // the cart. Code "01" shows the same clearing dialog without setting the
                        // flag. Any other code shows nothing.
                        if (responseCode.equalsIgnoreCase("00")) {

                            Redemption.isRedeem = true;
                            showAlert(Redmessage);

                        } else if (responseCode.equalsIgnoreCase("01")) {
                            showAlert(message);

                        }

                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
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
     * Builds the same body as Redemtiopn but sends it through jsonRequest. Its callback does
     * nothing with the response.
     */
    private void Redemtiopn1() {
        try {
            String redPur = "{\"reddet\":" + RedArray + ",\"RedeemType\":\"Details\",\"MobileNo\":\"" + sharedpreferences.getString("retmob", "") + "\",\"SchemeName\":\"" + sharedpreferences.getString("scode", "") + "\",\"OTP\":\"\",\"RedemmValue\":\"\",\"AccountNo\":\"\",\"BankName\":\"\",\"IFSCCode\":\"\",\"Source\":\"MOV\",\"CreatedBy\":\"" + sharedpreferences.getString("retmob", "") + "\"}";
            JSONObject jsonBody = new JSONObject(redPur);
            new ServiceHandler(getContext()).jsonRequest(Request.Method.POST, jsonBody, "https://loyaltyservices.example/api/Transction/Redeemption", true, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject result) {


                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The OK button dismisses the dialog and triggers a back press. The dialog is not shown if the
     * activity is already finishing.
     */
    public void showAlert2(String mes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mes).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getActivity().onBackPressed();

            }
        });

        AlertDialog alert = builder.create();
        if (!getActivity().isFinishing())
        {
            alert.show();
        }
    }

    /**
     * Same behaviour as showAlert1, with an "Ok" label. CHECKNEWIMEI calls the static
     * Common.showAlertLogout rather than this method.
     */
    public void showAlertLogout(String mes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mes).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getActivity(), CheckPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The OK button removes the stored cart, since putString with null acts as remove. It then
     * empties the adapter's static cartList and starts HomeActivity in a cleared task, so no stale
     * items reappear.
     */
    public void showAlert(String mes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mes).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(TAG_CART, null);
                editor.apply();
                CartAdapter.cartList.clear();
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Posts the user code and gets one record per scheme. Each scheme's balance is written to the
     * local database, and the scheme and total balances are then read back from there. Both are
     * stored in preferences and shown on screen.
     */
    private void RefereshBalance() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("UserCode", sharedpreferences.getString(USER_CODE, ""));

            new ServiceHandler(getContext()).StringRequest(Request.Method.POST, jsonBody, "https://loyaltyservices.example/api/Authorize/GetBalanceByUserCode", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {

                    try {
                        JSONObject jsonObjInner = new JSONObject(result.toString());
                        String responseData = jsonObjInner.getString("ResponseData");
                        String responseCode = jsonObjInner.getString("ResponseCode");
                        String responseMessage = jsonObjInner.getString("ResponseMessage");
                        Log.d("DAta", responseData);

                        if (responseCode.equalsIgnoreCase("00")) {

                            JSONArray loginRes = new JSONArray(jsonObjInner.getString("ResponseData"));
                            // BANNERS holds scheme names, BANNERS1 their balances and BANNERS2
                            // their codes, one slot per returned record.
                            String[] BANNERS = new String[loginRes.length()];
                            String[] BANNERS1 = new String[loginRes.length()];
                            String[] BANNERS2 = new String[loginRes.length()];
                            for (int j = 0; j < loginRes.length(); j++) {
                                JSONObject login = (JSONObject) loginRes.get(j);

                                BANNERS[j] = (String) login.get("s_SchemePromName");
                                BANNERS2[j] = (String) login.get("s_SchemePromCode");

                                // org.json returns JSONObject.NULL for a JSON null, and that
                                // object prints as "null". The third test catches that case, the
                                // second catches an empty string, and either case stores "0.0".
                                if ((login.get("d_Balance") != null) && (!login.get("d_Balance").equals("")) && (!(String.valueOf(login.get("d_Balance"))).equalsIgnoreCase("null"))) {
                                    BANNERS1[j] = String.valueOf(login.get("d_Balance"));
                                } else {
                                    BANNERS1[j] = "0.0";
                                }

                                // The local balance row is updated by scheme code, one call per
                                // record.
                                dbh.UPDATE_Balance(BANNERS2[j], String.valueOf(BANNERS1[j]));
                            }
                            // Arrays.toString wraps the values in brackets, and these are
                            // stripped. A single value gives "[1500.0]", which becomes "1500.0".
                            sBal = Arrays.toString(dbh.GetSchemesBalance(sharedpreferences.getString(SCHEME_NAME, ""))).replaceAll("\\[", "")
                                    .replaceAll("\\]", "");
                            TotalBalance = Arrays.toString(dbh.GetTotalBalance()).replaceAll("\\[", "")
                                    .replaceAll("\\]", "");

                            tLnr.setText(TotalBalance);
                            sLnr.setText(sBal);
                            SharedPreferences.Editor editor = sharedpreferences.edit();

                            // Three timestamps are taken: a combined date and time, a date with a
                            // short month name, and a 24-hour time. They record when the balance
                            // was last synced.
                            String currentDateNTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
                            String currentDate = new SimpleDateFormat("dd MMM yyyy").format(new Date());
                            String currentTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
                            editor.putString("sdatetime", currentDateNTime);
                            editor.putString(SYNC_DATE, currentDate);
                            editor.putString(SYNC_TIME, String.valueOf(currentTime));
                            // This is the value the redeem handler compares the cart total
                            // against.
                            editor.putString(SCHEME_BALANCE, sBal);
                            editor.putString(Balance, TotalBalance);
                            editor.apply();

                            // apply() updates the in-memory preferences at once, so these reads
                            // already return the values just written.
                            texttimeC.setText(sharedpreferences.getString(SYNC_TIME, ""));
                            textDateC.setText(sharedpreferences.getString(SYNC_DATE, ""));
                            txtScheme.setText(sharedpreferences.getString(SCHEME_NAME, ""));

                        } else {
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
     * The OK button returns to HomeActivity with CLEAR_TOP, removing activities above an existing
     * HomeActivity. The dialog is skipped if the activity is finishing.
     */
    public void showAlertHome(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent=new Intent(getActivity(),HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
                        startActivity(intent);

                    }
                });
        AlertDialog alert = builder.create();
        if (!getActivity().isFinishing())
        {
            alert.show();
        }
    }
}

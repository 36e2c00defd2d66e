/*
 * Shows an order cart that spans several divisions, lets the user add a date and a remark, checks
 * it, and posts it as JSON to a remote service. init reads two Gson-encoded lists (dealers and
 * orders) from the "MyPrefs" preferences, gives them to MultiOrderAdapter, and wires every button.
 * It shows first totals from the separate "tag_order" list; the adapter later overwrites them
 * through its GetTotal callback. isValids checks only quantities and guards the return to
 * OrderActivity. isValid also requires a delivery partner on every item and a remark before
 * SubmitOrder runs. The cancel, home, notification and post-success paths all clear the same
 * preference keys before starting the next screen.
 */
package com.beldevio.android.appexe.apphavells.p1.Actvities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.NotoficationActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.ItemAdapter;
import com.beldevio.android.appexe.apphavells.p1.adapters.MultiOrderAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.interfaces.GetTotal;
import com.beldevio.android.appexe.apphavells.p1.models.Dealer;
import com.beldevio.android.appexe.apphavells.p1.models.Order;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubmit extends Activity {
    Button btnAdd, btnCancel;
    EditText txtRemark, txtDate;
    TextView txtTotalsku, txtTotalamt, txtTotalqty, UserNo, BName, CountNot;
    RecyclerView recyclerView;
    MultiOrderAdapter multiOrderAdapter;
    List<Dealer> dealerList;
    List<Order> orderItemsList;
    DatePickerDialog datePickerDialog;
    private int mYear, mMonth, mDay;
    /**
     * Running totals for the summary views, reset and recomputed in init from the "tag_order"
     * list; ttlAmt is boxed and must be assigned before its first use.
     */
    int ttlQty = 0;
    int ttlsku;
    Double ttlAmt;
    Button subBtn;
    ArrayList<String> myJson;
    SharedPreferences sharedPreferences;
    DBhelper dBhelper;
    Toolbar mToolBar;
    ItemAdapter itemAdapter;
    ImageView HomeImage, imgSynch;
    /**
     * Both tag keys hold Gson JSON arrays that init reads and that the exit paths reset to an
     * empty string, which init then treats as no data.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String TAG_DEALER_LIST = "tag_dealer_list";
    public static final String TAG_MULTI_ORDER = "tag_multi_order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_submit);

        // init must run before the toolbar check because it loads sharedPreferences and looks up
        // mToolBar.
        init();

        // The background depends on the stored user_type first and then on ucat, compared
        // case-insensitively; for example, ucat "Prince" gets toolbar_kings, and any other ucat,
        // including an empty one, gets toolbar_kings_club.
        if (sharedPreferences.getString("user_type", "").equalsIgnoreCase("UTC0074")) {
            mToolBar.setBackground(this.getResources().getDrawable(R.drawable.toolbar));
        } else {

            if (sharedPreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
                mToolBar.setBackground(this.getResources().getDrawable(R.drawable.toolbar_prince));
            } else {
                if (sharedPreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
                    mToolBar.setBackground(this.getResources().getDrawable(R.drawable.toolbar_kings));
                } else if (sharedPreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
                    mToolBar.setBackground(this.getResources().getDrawable(R.drawable.toolbar_kings_club));
                } else {
                    mToolBar.setBackground(this.getResources().getDrawable(R.drawable.toolbar_kings_club));
                }
            }
        }

    }

    /**
     * The steps run in a set order: preferences are decoded before the adapter is built because it
     * takes both lists, and views are looked up before any listener or total is set on them.
     */
    private void init() {

        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        orderItemsList = new ArrayList<>();
        dealerList = new ArrayList<>();

        dBhelper = new DBhelper(this);

        // getting the json Data
        Gson gson = new Gson();

        String Jsondealer = sharedPreferences.getString(TAG_DEALER_LIST, "");

        // A missing key, an empty string or the literal text "null" keeps the empty list made
        // above, so the adapter never receives a null list from this step.
        if (Jsondealer == null || Jsondealer.equals("") || Jsondealer.equalsIgnoreCase("null")) {

        } else {
            Type type = new TypeToken<List<Dealer>>() {
            }.getType();
            dealerList = gson.fromJson(Jsondealer, type);

        }

        //  Retriving orderitem data
        String timeItems = sharedPreferences.getString(TAG_MULTI_ORDER, "");

        if (timeItems == null || timeItems.equals("") || timeItems.equalsIgnoreCase("null")) {

        } else {
            Type type = new TypeToken<List<Order>>() {
            }.getType();
            orderItemsList = gson.fromJson(timeItems, type);
        }
        // Prints the raw stored JSON of the orders, not the decoded list.
        System.out.println("orderitem list" + timeItems);


        btnCancel = (Button) findViewById(R.id.btnOrderCancle);
        btnAdd = (Button) findViewById(R.id.btnAddMore);
        txtRemark = (EditText) findViewById(R.id.editRemark);
        txtDate = (EditText) findViewById(R.id.editDate);
        txtTotalamt = (TextView) findViewById(R.id.ttlAmt);
        txtTotalqty = (TextView) findViewById(R.id.ttlQty);
        txtTotalsku = (TextView) findViewById(R.id.ttlSku);
        subBtn = (Button) findViewById(R.id.btnSubmitOrder);
        HomeImage = (ImageView) findViewById(R.id.imageHome);
        imgSynch = (ImageView) findViewById(R.id.imageNotify);
        mToolBar = (Toolbar) findViewById(R.id.toolbar_common);
        CountNot = (TextView) findViewById(R.id.textCount);
        BName = (TextView) findViewById(R.id.textShopName);
        UserNo = (TextView) findViewById(R.id.textUserNo);
        recyclerView = (RecyclerView) findViewById(R.id.recy_list);
        // The adapter gets the same list objects that isValid, isValids and SubmitOrder later
        // walk, so item fields read there are those held by the adapter's lists. A span count of 1
        // makes the grid a single column.
        multiOrderAdapter = new MultiOrderAdapter(this, orderItemsList, dealerList);
        GridLayoutManager lLayout = new GridLayoutManager(OrderSubmit.this, 1);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(multiOrderAdapter);
        multiOrderAdapter.notifyDataSetChanged();


        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar cldr = Calendar.getInstance();
                // The picker is re-seeded from today's date on each tap, so it never opens on a
                // date chosen earlier.
                mYear = cldr.get(Calendar.YEAR);
                mMonth = cldr.get(Calendar.MONTH);
                mDay = cldr.get(Calendar.DAY_OF_MONTH);
                datePickerDialog = new DatePickerDialog(OrderSubmit.this,
                        android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear starts at zero, so one is added, and single digits are
                        // zero-padded; monthOfYear 2 and dayOfMonth 5 become "03" and "05", giving
                        // the text 05/03/ followed by the year.
                        String st = String.valueOf(monthOfYear + 1), day = String.valueOf(dayOfMonth);
                        if (st.length() == 1) {
                            st = "0" + st;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }

                        // The remark field is enabled once a date is picked, and any error shown
                        // on the date field is cleared.
                        txtRemark.setEnabled(true);
                        txtDate.setText(day + "/" + st + "/" + year);
                        txtDate.setError(null);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to add more items needs only positive quantities; the stored cart
                // keys are left as they are, so the next screen can still read them.
                if (isValids()) {
                    Intent i = new Intent(OrderSubmit.this, OrderActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertCancel(getString(R.string.sure_cancel));
            }
        });


        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderSubmit.this);
                // Confirming resets the stored order keys. Passing null for "tag_order" removes
                // that key, while the others become empty strings, which init treats as empty.
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing NotoficationActivity in the back
                // stack, and finish closes this screen.
                builder.setMessage(getString(R.string.want_to_exit1)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("division_name", "");
                        editor.putString("div_code", "");
                        editor.putString("material", "");
                        editor.putString("tag_order", null);
                        editor.putString(TAG_DEALER_LIST, "");
                        editor.putString(TAG_MULTI_ORDER, "");
                        editor.apply();

                        Intent i = new Intent(OrderSubmit.this, NotoficationActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();

                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderSubmit.this);
                // Same reset as the notification icon, but it leads to HomeActivity.
                builder.setMessage(getString(R.string.want_to_exit1)).setCancelable(false).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("division_name", "");
                        editor.putString("div_code", "");
                        editor.putString("material", "");
                        editor.putString("tag_order", null);
                        editor.putString(TAG_DEALER_LIST, "");
                        editor.putString(TAG_MULTI_ORDER, "");
                        editor.apply();

                        Intent i = new Intent(OrderSubmit.this, HomeActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();

                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isValid()) {

                    // The single remark typed on this screen is copied onto every item of every
                    // order, so it goes out with each line of the submitted JSON.
                    for (int i = 0; i < orderItemsList.size(); i++) {
                        List<OrderItems> condatils = orderItemsList.get(i).getOrderItemsList();
                        for (int j = 0; j < condatils.size(); j++) {
                            condatils.get(j).setRemark(txtRemark.getText().toString());
                        }

                    }

                    // Built from each Order's toString output: every '[' and ']' is removed, then
                    // one outer pair is added back. For example, "[{a}, {b}]" becomes "{a}, {b}"
                    // and then "[{a}, {b}]". A bracket inside any item text is removed as well.
                    // This copy is only printed; SubmitOrder builds its own after the remarks are
                    // set.
                    String jsonCartList = "" + orderItemsList;
                    jsonCartList = jsonCartList.replaceAll("\\[", "").replaceAll("\\]", "");
                    jsonCartList = "[" + jsonCartList + "]";
                    System.out.println("final Json " + jsonCartList);

                    // The toast appears before the request is sent, so it does not reflect the
                    // server's answer.
                    Toast.makeText(OrderSubmit.this, "submited", Toast.LENGTH_SHORT).show();
                    SubmitOrder();
                }

            }
        });


        // The count is compared as text, so only the exact string "0" hides the badge; any other
        // value is shown as it is.
        String count = dBhelper.CountNotification();

        if (count.equals("0")) {
            CountNot.setVisibility(View.GONE);
        } else {
            CountNot.setVisibility(View.VISIBLE);
            CountNot.setText(count);
        }

        BName.setText(sharedPreferences.getString("bname", ""));
        UserNo.setText(sharedPreferences.getString("retmob", ""));


        // Retrived data of order Items
        Gson gson1 = new Gson();
        Type type = new TypeToken<List<OrderItems>>() {
        }.getType();
        // A missing "tag_order" key yields an empty string, and Gson returns null for empty input,
        // so the list is replaced by an empty one and all totals stay zero.
        List<OrderItems> inputToCheck = gson1.fromJson(sharedPreferences.getString("tag_order", ""), type);
        if (inputToCheck == null) {
            inputToCheck = new ArrayList<>();
        }

        ttlAmt = 0.0;
        ttlQty = 0;
        ttlsku = 0;
        // A price that is missing or cannot be parsed is skipped and adds nothing to the amount.
        for (int i = 0; i < inputToCheck.size(); i++) {
            try {
                ttlAmt = ttlAmt + Double.parseDouble(inputToCheck.get(i).gettPrice());
            } catch (Exception e) {

            }
        }

        for (int i = 0; i < inputToCheck.size(); i++) {
            // The quantity is parsed without a catch, so a value that is not numeric throws out of
            // init.
            ttlQty = ttlQty + Integer.parseInt(inputToCheck.get(i).getQuanity());
        }

        // The SKU total is simply the number of entries; three entries give 3.
        for (int i = 0; i < inputToCheck.size(); i++) {
            ttlsku = ttlsku + 1;
        }

        txtTotalsku.setText(getString(R.string.ttl_sku) + "\n" + String.valueOf(ttlsku));
        txtTotalqty.setText(getString(R.string.ttl_qty) + "\n" + String.valueOf(ttlQty));
        // toPlainString keeps the amount out of exponent form before it is read as a Double and
        // printed with two decimals, so 1234.5 shows as 1234.50.
        txtTotalamt.setText(getString(R.string.ttl_amt) + "\n" + String.format("%.2f", Double.valueOf(BigDecimal.valueOf(ttlAmt).toPlainString())));

        // Once registered, the adapter's callback replaces all three summary values. The amt value
        // it passes must parse as a double before it is formatted to two decimals.
        multiOrderAdapter.GetTotal(new GetTotal() {
            @Override
            public void GetTotal(String sku, String amt, String qty) {

                txtTotalsku.setText(getString(R.string.ttl_sku) + "\n" + sku);
                txtTotalqty.setText(getString(R.string.ttl_qty) + "\n" + qty);
                txtTotalamt.setText(getString(R.string.ttl_amt) + "\n" + String.format("%.2f", Double.valueOf(BigDecimal.valueOf(Double.parseDouble(amt)).toPlainString())));

            }
        });
        
    }

    /**
     * Counts items whose quantity is null, empty, "null", "0" or not positive, and fails if there
     * is at least one. The text checks come before parseInt, so "" and "null" never reach it; "-2"
     * parses to -2 and is counted, while text that is not numeric throws from parseInt.
     */
    private boolean isValids() {

        String cartList = "" + orderItemsList;
        System.out.println(orderItemsList);
        int i, j;

        int qtyVal = 0;

        for (i = 0; i < orderItemsList.size(); i++) {
            List<OrderItems> condatils = orderItemsList.get(i).getOrderItemsList();

            for (j = 0; j < condatils.size(); j++) {

                //If blank or not greater than zero
                if (condatils.get(j).getQuanity() == null || condatils.get(j).getQuanity().equalsIgnoreCase("") || condatils.get(j).getQuanity().equalsIgnoreCase("null") || condatils.get(j).getQuanity().equalsIgnoreCase("0") || Integer.parseInt(condatils.get(j).getQuanity()) <= 0) {
                    qtyVal = qtyVal + 1;
                }

                if (condatils.get(j).getDealerName() != null && !condatils.get(j).getDealerName().equalsIgnoreCase("null")) {
                    condatils.get(j).getDealerName().equalsIgnoreCase("");
                }
            }
        }

        // One shared alert is shown however many items failed.
        if (qtyVal > 0) {
            Common.showAlert(this, "PLEASE ENTER PRODUCT QUANTITY GREATER THAN ZERO");
            return false;
        }


        return true;
    }


    /**
     * Checks three things in a fixed order and reports only the first failure: any bad quantity,
     * then any item without a delivery partner (null, "null" or empty dealer name), then an empty
     * remark. A remark made only of spaces passes, since only its length is tested.
     */
    private boolean isValid() {

        String cartList = "" + orderItemsList;
        System.out.println(orderItemsList);
        int i, j;

        int qtyVal = 0;
        int deList = 0;

        for (i = 0; i < orderItemsList.size(); i++) {
            List<OrderItems> condatils = orderItemsList.get(i).getOrderItemsList();

            for (j = 0; j < condatils.size(); j++) {

                //If blank or not greater than zero
                if (condatils.get(j).getQuanity() == null || condatils.get(j).getQuanity().equalsIgnoreCase("") || condatils.get(j).getQuanity().equalsIgnoreCase("null") || condatils.get(j).getQuanity().equalsIgnoreCase("0") || Integer.parseInt(condatils.get(j).getQuanity()) <= 0) {
                    qtyVal = qtyVal + 1;
                }

                if (condatils.get(j).getDealerName() == null || condatils.get(j).getDealerName().equalsIgnoreCase("null") || condatils.get(j).getDealerName().equalsIgnoreCase("")) {
                    deList = deList + 1;
                }
            }
        }


        if (qtyVal > 0) {
            Common.showAlert(this, "PLEASE ENTER PRODUCT QUANTITY GREATER THAN ZERO");
            return false;
        } else if (deList > 0) {
            Common.showAlert(this, "PLEASE SELECT ORDER DELIVERY PARTNER FOR NON SELECTED DIVISION");
            return false;
        } else if (txtRemark.getText().toString().length() <= 0) {
            txtRemark.setError("PLEASE ENTER REMARK");
            Common.showAlert(this, "PLEASE ENTER REMARK");
            return false;
        }

        return true;
    }

    /**
     * Builds the JSON array the same way as the submit handler and POSTs it through
     * ServiceHandler. The outcome is handled only in the onSuccess callback.
     */
    private void SubmitOrder() {
        try {

            // By the time this runs, the remarks have already been copied onto the items in the
            // submit click handler.
            String jsonCartList = "" + orderItemsList;

            jsonCartList = jsonCartList.replaceAll("\\[", "").replaceAll("\\]", "");

            jsonCartList = "[" + jsonCartList + "]";
            System.out.println("final Json " + jsonCartList);

            ServiceHandler sh = new ServiceHandler(this);

            sh.StringRequest(Request.Method.POST,
                    jsonCartList,
                    "https://loyalty.example/api/Transction/InsUpdSKUProductDetails", true, new ServiceHandler.VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {

                            try {
                                JSONObject jsonRootObject = null;
                                // The response must have the ResponseData, ResponseCode and
                                // ResponseMessage keys. If any is missing, getString throws a
                                // JSONException, which is logged, and no dialog or message is
                                // shown.
                                jsonRootObject = new JSONObject(response.toString());
                                Log.d("Jsonresult", response.toString());
                                String Data = jsonRootObject.getString("ResponseData");
                                String Code = jsonRootObject.getString("ResponseCode");
                                String Message = jsonRootObject.getString("ResponseMessage");
                                Log.d("DAta", Data);

                                // The empty-data check comes before the code check, so a "00" code
                                // paired with "[]" data does not open the success dialog; any
                                // other code shows the server message as a long toast.
                                if (Data.equals("[]")) {

                                    Toast.makeText(OrderSubmit.this, "", Toast.LENGTH_LONG).show();

                                } else if (Code.equalsIgnoreCase("00")) {
                                    sucessDialog(Message);
                                } else {
                                    Toast.makeText(OrderSubmit.this, Message, Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                Log.v("Message", e.getLocalizedMessage());
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }


    }


    /**
     * Shows the server's success message in a dialog that cannot be dismissed without a choice.
     * Both buttons clear the same stored order keys; yes opens OrderActivity and no opens
     * HomeActivity, and either way this screen is finished.
     */
    private void sucessDialog(String msg) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(OrderSubmit.this);
        } else {
            builder = new AlertDialog.Builder(OrderSubmit.this);
        }
        // The title is set to an empty string, so only the message, the icon and the two buttons
        // are visible.
        builder.setTitle("")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("division_name", "");
                        editor.putString("div_code", "");
                        editor.putString("material", "");
                        editor.putString("tag_order", null);
                        editor.putString(TAG_DEALER_LIST, "");
                        editor.putString(TAG_MULTI_ORDER, "");
                        editor.apply();
                        Intent i = new Intent(OrderSubmit.this, OrderActivity.class);
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("division_name", "");
                        editor.putString("div_code", "");
                        editor.putString("material", "");
                        editor.putString("tag_order", null);
                        editor.putString(TAG_DEALER_LIST, "");
                        editor.putString(TAG_MULTI_ORDER, "");
                        editor.apply();
                        Intent i = new Intent(OrderSubmit.this, HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * super.onBackPressed is never called, so back never closes this screen directly. With valid
     * quantities it asks before returning to OrderActivity; otherwise isValids shows its alert and
     * the user stays here.
     */
    @Override
    public void onBackPressed() {

        if (isValids()) {

            showAlert(getString(R.string.go_previous));

        }
    }

    /**
     * Yes moves to OrderActivity and finishes this screen without touching the stored cart keys;
     * no only closes the dialog.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent i = new Intent(OrderSubmit.this, OrderActivity.class);
                        startActivity(i);
                        finish();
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

    /**
     * Yes clears the stored order keys and opens HomeActivity; unlike the home icon, it sets no
     * FLAG_ACTIVITY_CLEAR_TOP and does not call finish on this screen.
     */
    public void showAlertCancel(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        editor.putString("division_name", "");
                        editor.putString("div_code", "");
                        editor.putString("material", "");
                        editor.putString("tag_order", null);
                        editor.putString(TAG_DEALER_LIST, "");
                        editor.putString(TAG_MULTI_ORDER, "");
                        editor.apply();

                        Intent i = new Intent(OrderSubmit.this, HomeActivity.class);
                        startActivity(i);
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

}

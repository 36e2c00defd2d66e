/*
 * Shows the saved cart and turns it into one order per division. The cart is a JSON list of
 * OrderItems kept in SharedPreferences under TAG_ORDER. init and onResume both read it and bind it
 * to the RecyclerView, and onResume also recomputes SKU, quantity and amount totals into three
 * static TextViews. The Next button groups items by division id, rebuilds them as Order objects,
 * then asks the server for the last order number. On a "00" response each order gets an id made
 * from mdmCode, the current time and a running number, the list is saved under TAG_MULTI_ORDER,
 * and OrderSubmit is started.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderActivity;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderSubmit;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.OrderAdapter;
import com.beldevio.android.appexe.apphavells.p1.models.Dealer;
import com.beldevio.android.appexe.apphavells.p1.models.Order;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frg_Order_Cart extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    OrderAdapter orderAdapter;
    Button add, next;
    /**
     * Name of the preferences file that holds the cart under TAG_ORDER and the built orders under
     * TAG_MULTI_ORDER.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    List<OrderItems> mylist = null;
    public static final String TAG_ORDER = "tag_order";
    String className = "";
    public static final String TAG_MULTI_ORDER = "tag_multi_order";
    public static final String TAG_DEALER_LIST = "tag_dealer_list";
    String sfCode = "";
    List<Dealer> dealerList;
    List<Order> mOrderList;
    /**
     * Last order number from the server response; the first division's order reuses it and the
     * rest count upward.
     */
    String orderNo;
    /**
     * First segment of every order id built in GETORDER_ID; only the two-argument constructor sets
     * it.
     */
    String mdmCode;

    public Frg_Order_Cart() {


    }

    public Frg_Order_Cart(String className) {
        this.className = className;

    }

    public Frg_Order_Cart(String mdmCode, String sfCode) {
        this.mdmCode = mdmCode;
        this.sfCode = sfCode;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getView() is null on first creation, so the layout is inflated; init runs on every call
        // either way.
        rootView = (getView() == null) ? inflater.inflate(R.layout.fragment_dialog, container, false) : getView();
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the fragment returns to the front, so the totals restart at zero
        // rather than adding onto the previous sums.
        ttlAmt = 0.0;
        ttlsku = 0;
        ttlQty = 0;
        mylist = new ArrayList<>();

        Gson gson = new Gson();
        String str_order = sharedpreferences.getString(TAG_ORDER, "");
        Type type2 = new TypeToken<List<OrderItems>>() {
        }.getType();
        // Gson returns null for the empty string stored when there is no cart yet, which the check
        // below turns into an empty list.
        mylist = gson.fromJson(str_order, type2);
        if (mylist == null) {
            mylist = new ArrayList<>();
        }
        orderAdapter = new OrderAdapter(mylist, getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(orderAdapter);
        for (int i = 0; i < mylist.size(); i++) {
            // tPrice and quanity must be numeric strings, or the parse throws; e.g. items priced
            // "120.5" and "80" with quantities "2" and "3" give 200.50 and 5.
            ttlAmt = ttlAmt + Double.parseDouble(mylist.get(i).gettPrice());
        }
        for (int i = 0; i < mylist.size(); i++) {
            ttlQty = ttlQty + Integer.parseInt(mylist.get(i).getQuanity());
        }

        // ttlsku ends equal to mylist.size(): it counts cart lines, not units.
        for (int i = 0; i < mylist.size(); i++) {
            ttlsku = ttlsku + 1;
        }
        TTLSKU.setText(getString(R.string.ttl_sku) + " " + String.valueOf(ttlsku));
        TTLQTY.setText(getString(R.string.ttl_qty) + String.valueOf(ttlQty));
        TTLAMT.setText(getString(R.string.ttl_amt) + String.format("%.2f", ttlAmt));
    }

    int ttlsku;
    Double ttlAmt = 0.0;
    int ttlQty = 0;
    /**
     * Held statically and cleared in onDestroyView.
     */
    public static TextView TTLSKU, TTLQTY, TTLAMT;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only while the statics still point at this view's TextViews, so a newer view
        // that has already stored its own is left alone.
        if (TTLAMT == rootView.findViewById(R.id.ttlAmt)) {
            TTLAMT = null;
            TTLQTY = null;
            TTLSKU = null;
        }
    }

    private void init() {
        Toast.makeText(getActivity(), "done1", Toast.LENGTH_SHORT).show();
        OrderActivity.className = "Frg_Cart";
        dealerList = new ArrayList<>();
        mOrderList = new ArrayList<>();
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        TTLAMT = rootView.findViewById(R.id.ttlAmt);
        TTLQTY = rootView.findViewById(R.id.ttlQty);
        TTLSKU = rootView.findViewById(R.id.ttlSku);

        recyclerView = rootView.findViewById(R.id.recyDialogue);
        add = (Button) rootView.findViewById(R.id.btnAdd);
        next = (Button) rootView.findViewById(R.id.btnNext);

        Gson gson = new Gson();
        String str_order = sharedpreferences.getString(TAG_ORDER, "");
        Type type2 = new TypeToken<List<OrderItems>>() {
        }.getType();
        // onResume runs after onCreateView and rebinds the list, so the adapter set here is
        // replaced at once.
        mylist = gson.fromJson(str_order, type2);
        orderAdapter = new OrderAdapter(mylist, getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(orderAdapter);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add returns to the previous screen through the back action.
                getActivity().onBackPressed();
            }
        });





        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Group the cart items by division
                ArrayList<String> divList = new ArrayList<String>();
                // divList and sdivList run parallel in first-seen order; e.g. items in divisions
                // A, B, A give ids [A, B], their names in the same positions, and a map of A to
                // two items and B to one.
                ArrayList<String> sdivList = new ArrayList<String>();
                Map<String, List<OrderItems>> groupedHashMap = new HashMap<String, List<OrderItems>>();
                for (OrderItems order : mylist) {
                    if (!groupedHashMap.containsKey(order.getDivId())) {
                        groupedHashMap.put(order.getDivId(), new ArrayList<OrderItems>());
                        divList.add(order.getDivId());
                        sdivList.add(order.getDivName());

                    }
                    groupedHashMap.get(order.getDivId()).add(order);
                }

                // The grouped map is serialized and read back with org.json to build fresh
                // OrderItems per division. getString throws JSONException if any of the eleven
                // fields is absent, and Gson leaves out null fields by default. One item with a
                // null field therefore stops the whole order, and a toast tells the user.
                String orderJsonMap = new GsonBuilder().create().toJson(groupedHashMap);
                System.out.println("orderJsonnew" + orderJsonMap);

                // Cleared so that tapping Next again rebuilds the orders instead of appending
                // duplicates.
                mOrderList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(orderJsonMap);
                    for (int i = 0; i < divList.size(); i++) {
                        Order mOrder = new Order();
                        mOrder.setDivID(divList.get(i));
                        mOrder.setDivName(sdivList.get(i));
                        ArrayList<OrderItems> orderItemsList = new ArrayList<>();
                        // getString on an array value returns its JSON text, which is parsed again
                        // into an array.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString(divList.get(i)));

                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject finalObject = jsonArray.getJSONObject(j);
                            OrderItems mOrderItems;
                            mOrderItems = new OrderItems(finalObject.getString("name"), finalObject.getString
                                    ("quanity"), finalObject.getString("tPrice"), finalObject.getString("prCode"),
                                    finalObject.getString("price"), finalObject.getString("discount"), finalObject.getString
                                    ("unit"), finalObject.getString("divName"), finalObject.getString("divId"),
                                    finalObject.getString("subDivName"), finalObject.getString("subDivCode"));
                            orderItemsList.add(mOrderItems);
                        }
                        mOrder.setOrderItemsList(orderItemsList);
                        mOrderList.add(mOrder);
                    }

                    // An empty cart yields no divisions, so no order number is requested.
                    if (mOrderList.size() > 0)
                        GETORDER_ID();
                    else
                        Toast.makeText(getActivity(), "PLEASE ADD ITEM TO CART", Toast.LENGTH_SHORT).show();

                    System.out.println("orderitemlist" + mOrderList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Order could not be prepared", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends a GetOrderNo request; the callback below turns the reply into order ids.
     */
    private void GETORDER_ID() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ActionType", "GetOrderNo");
            ServiceHandler serviceHandler = new ServiceHandler(getActivity());
            serviceHandler.StringRequest(1, jsonObject, "https://services.example/api/Transction/GetLastOrderNo", true,
                    new ServiceHandler.VolleyCallback() {
                        @Override
                        public void onSuccess(String response) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.toString());
                                String DATA = jsonObject.getString("ResponseData");
                                String responsecode = jsonObject.getString("ResponseCode");
                                String responsedMessage = jsonObject.getString("ResponseMessage");
                                Log.d("DAta", DATA);
                                // A ResponseData of "[]" means the server returned no number.
                                if (DATA.equals("[]")) {
                                    Toast.makeText(getActivity(), "OrderID Not GENERATED", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (responsecode.equalsIgnoreCase("00")) {
                                        // ResponseData arrives as a string that itself holds a
                                        // JSON object with LastOrderNo.
                                        JSONObject jsonArray = new JSONObject((String) jsonObject.get("ResponseData"));
                                        orderNo = (String) jsonArray.get("LastOrderNo");

                                        // Day, month abbreviation, two-digit year and a 12-hour
                                        // time, with month names in the en-IN locale.
                                        String pattern = "ddMMMyy/hh:mm";
                                        SimpleDateFormat df = new SimpleDateFormat(pattern, new Locale("en", "IN"));
                                        String date = df.format(new Date());

                                        // Starting one below the last number makes the first order
                                        // reuse it: with LastOrderNo "41" and two divisions the
                                        // ids end in /41 and /42.
                                        int n = Integer.parseInt(orderNo) - 1;
                                        for (int i = 0; i < mOrderList.size(); i++) {
                                            n = n + 1;
                                            String OrderId = mdmCode + "/" + date + "/" + String.valueOf(n);
                                            mOrderList.get(i).setOrderId(OrderId);
                                        }

                                        // The orders with their ids are stored under
                                        // TAG_MULTI_ORDER before OrderSubmit starts.
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString(TAG_MULTI_ORDER, new Gson().toJson(mOrderList));
                                        editor.apply();

                                        Intent intent = new Intent(getActivity(), OrderSubmit.class);
                                        startActivity(intent);

                                    } else {
                                        // Any code other than "00" shows the server's message
                                        // instead of moving on.
                                        Toast.makeText(getActivity(), responsedMessage, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply is only logged; the user gets no message.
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

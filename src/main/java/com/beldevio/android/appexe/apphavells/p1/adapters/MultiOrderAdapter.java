/*
 * Shows one card per order in a cart, each with its own nested list of order items, and copies the
 * date, remark and dealer entered on a card into every item of that order. onBindViewHolder fills
 * a card's totals from the in-memory items, wires the date picker, dealer search and remark field,
 * and builds a fresh ItemAdapter for the card. That nested adapter calls back for three events: a
 * quantity change (grand totals are rebuilt from the cart JSON kept under "tag_order" in
 * SharedPreferences and sent to the GetTotal listener), a data change (every card is redrawn and
 * this card's totals are recomputed), and an item delete (the order for that division is removed).
 * GetTotal(...) must be called before any quantity change fires, because the callback uses
 * getTotal without a null check.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.GetTotal;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnDataChanges;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemDelete;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnQuantityChange;
import com.beldevio.android.appexe.apphavells.p1.models.Dealer;
import com.beldevio.android.appexe.apphavells.p1.models.Distributors;
import com.beldevio.android.appexe.apphavells.p1.models.Order;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Orders come from orderItemsList and dealer choices from dealerList, matched to an order by
 * comparing the dealer's division code with the order's division id, ignoring case.
 */
public class MultiOrderAdapter extends RecyclerView.Adapter<MultiOrderAdapter.ItemViewHolder> {

    Activity context;
    List<Order> orderItemsList;
    List<Dealer> dealerList;
    AutoCompleteAdapter autoCompleteAdapter;
    /**
     * Index into dealerList shared by all cards and overwritten by every division lookup; when no
     * division matches, it keeps its earlier value, starting at 0.
     */
    int newPos = 0 ;
    /**
     * ttlAmt, ttlsku and ttlQty hold the cart-wide totals sent to GetTotal, while ttPAmt and
     * ttPquan are scratch sums for the card being bound or refreshed.
     */
    Double ttlAmt;
    Double ttPAmt;
    int ttlsku;
    int ttlQty=0;
    int ttPquan=0;
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    String orderID;
    private int mYear, mMonth, mDay;

    private InputMethodManager imm;
    DatePickerDialog datePickerDialog;
    /**
     * Suggestion list rebuilt on each search keystroke; one instance is shared by all cards.
     */
    List<Distributors> distributorsList ;
    /**
     * Distributors of the division whose dealer field was clicked last; the search watcher filters
     * this list.
     */
    List<Distributors> searchDealers;
    /**
     * Kept so that each new match toast cancels the previous one rather than queueing behind it.
     */
    Toast searchToast;
    GetTotal getTotal;
    public MultiOrderAdapter(Activity context,List<Order> orderItemsList,List<Dealer> dealerList ){
        this.context = context;
        this.orderItemsList = orderItemsList;
        this.dealerList = dealerList;
    }

    /**
     * Registers the receiver of cart totals; it needs to be set before any quantity change, since
     * the callback calls it directly.
     */
    public void GetTotal(GetTotal getTotal){
        this.getTotal = getTotal;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.order_layout, viewGroup, false);
        return new ItemViewHolder(view);
     }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
      // These fields are adapter-wide, so they are created once and kept across binds. searchDealers
      // stays empty until the dealer field is clicked and filled from the division's distributors.
      sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
       if (distributorsList == null) {
           distributorsList = new ArrayList<>();
       }
       if (searchDealers == null) {
           searchDealers = new ArrayList<>();
       }
        // Cards are filled from the order at this position, so every listener below captures this
        // position.
        holder.txtOrderNo.setText("ORDER NO: "+orderItemsList.get(position).getOrderId());


         // Sums the price strings of the order's items; parseDouble throws on a null or
         // non-numeric price. For example, prices "100.5" and "200" give 300.5, shown as 300.50.
         List<OrderItems>  orderItemsLl = orderItemsList.get(position).getOrderItemsList();
        ttPquan = 0;
        ttPAmt = 0.0;

        for (int j = 0; j < orderItemsLl.size(); j++) {
            ttPAmt=ttPAmt+Double.parseDouble(orderItemsLl.get(j).gettPrice());
        }
        for (int j = 0; j < orderItemsLl.size(); j++) {
            // The compound assignment converts each running sum back to int, so quantities "2" and
            // "3" give 5.
            ttPquan += Double.parseDouble(orderItemsLl.get(j).getQuanity());
        }

        // The SKU count is just the number of item rows in this order.
        holder.ttlSku.setText(String.valueOf(orderItemsList.get(position).getOrderItemsList().size()));
        // Goes through BigDecimal so large sums don't print in exponent
        // form. For example, 1234.5 shows as "1234.50", with the decimal separator of the default
        // locale.
        holder.ttlAmt.setText(String.format("%.2f", BigDecimal.valueOf(ttPAmt)));
        holder.ttlQuan.setText(String.valueOf(ttPquan));


        holder.editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                datePickerDialog = new DatePickerDialog(context,android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so 1 is added, and single digits get
                                // a leading zero. For day 5, month index 2 and year Y the field
                                // shows "05/03/Y".
                                String month =
                                        String.valueOf(monthOfYear+1);
                                String date =
                                        String.valueOf(dayOfMonth);
                                if (month.length() == 1)
                                {
                                    month = "0" + month;
                                }
                                if (date.length() == 1)
                                {
                                    date = "0" + date;
                                }
                                // The remark field is enabled once a delivery date has been
                                // chosen.
                                holder.editRemark.setEnabled(true);
                                holder.editDate.setText(date+"/"+month+"/"+year);
                                holder.editDate.setError(null);

                                // The formatted date is read back from the field and stored on
                                // every item of this order.
                                for (int j = 0; j < orderItemsList.get(position).getOrderItemsList().size(); j++) {
                                    orderItemsList.get(position).getOrderItemsList().get(j).setDelDate(holder.editDate.getText().toString());
                                }
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        holder.txtDivName.setText(orderItemsList.get(position).getDivName());


        // Searches only once the text is at least two characters long. A distributor matches when
        // its name contains the text, ignoring case, or its code contains the upper-cased text, so
        // codes are compared in their stored case.
        holder.autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 1) {
                    distributorsList.clear();
                    for (int j = 0; j < searchDealers.size(); j++) {
                        if (searchDealers.get(j).getDisName().toUpperCase().contains(s.toString().toUpperCase()) ||
                                searchDealers.get(j).getDisCode().contains(s.toString().toUpperCase())) {
                            // A toast showing the upper-cased query is shown once per match, each
                            // one replacing the last.
                            if (searchToast != null) {
                                searchToast.cancel();
                            }
                            searchToast = Toast.makeText(context, String.valueOf(s.toString().toUpperCase()), Toast.LENGTH_SHORT);
                            searchToast.show();
                            Distributors distributor = new Distributors(searchDealers.get(j).getDisName(), searchDealers.get(j).getDisCode(),
                                    searchDealers.get(j).getDisMobile(), searchDealers.get(j).getOrderType());
                            // contains() relies on Distributors.equals to drop duplicates, so a
                            // second copy of the same distributor is only skipped if equals treats
                            // them as equal.
                            if (!distributorsList.contains(distributor)) {
                                distributorsList.add(distributor);
                            }
                        }
                    }
                    try {
                        // A new adapter over the shared suggestion list is attached on every
                        // qualifying keystroke and the dropdown is forced open.
                        ArrayAdapter arrayAdapter = new ArrayAdapter<Distributors>(context,
                                R.layout.dropdown_item, distributorsList);
                        holder.autoCompleteTextView.setAdapter(arrayAdapter);
                        holder.autoCompleteTextView.showDropDown();

                    } catch (Exception ex) {
                        Toast.makeText(context, ex.toString(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On click, finds this card's division, makes its distributors the search source and
        // attaches them as suggestions. The list only drops down when there are two or more,
        // because a lone distributor is filled in automatically during binding.
        holder.autoCompleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < dealerList.size(); i++) {
                    if (dealerList.get(i).getDivCode().equalsIgnoreCase(orderItemsList.get(position).getDivID())) {
                        newPos = i;
                    }
                }
                searchDealers = dealerList.get(newPos).getDistributorsList();
                ArrayAdapter arrayAdapter=new ArrayAdapter<Distributors>(context,R.layout.dropdown_item,
                        dealerList.get(newPos).getDistributorsList());
                holder.autoCompleteTextView.setAdapter(arrayAdapter);
                if (dealerList.get(newPos).getDistributorsList().size() > 1) {
                    holder.autoCompleteTextView.setFocusable(true);
                    holder.autoCompleteTextView.setFocusableInTouchMode(true);
                    holder.autoCompleteTextView.showDropDown();
                }

            }
        });

        // The previous order's remark watcher is detached first; otherwise restoring the remark
        // below would write this order's remark onto the items of whichever order was bound to
        // this card before.
        if (holder.remarkWatcher != null) {
            holder.editRemark.removeTextChangedListener(holder.remarkWatcher);
        }
        // A reused card shows this order's own date, remark and dealer, which its items hold. The
        // dealer is set only when it differs, since setting it runs the dealer search.
        holder.editDate.setText(orderItemsLl.get(0).getDelDate());
        holder.editRemark.setText(orderItemsLl.get(0).getRemark());
        if (!TextUtils.equals(holder.autoCompleteTextView.getText().toString(), orderItemsLl.get(0).getDealerName()))
            holder.autoCompleteTextView.setText(orderItemsLl.get(0).getDealerName());
        // The watcher is kept on the holder so the next bind can detach it; each change copies the
        // full remark text onto every item of this order.
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                for (int j = 0; j < orderItemsList.get(position).getOrderItemsList().size(); j++) {
                    orderItemsList.get(position).getOrderItemsList().get(j).setRemark(holder.editRemark.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.editRemark.addTextChangedListener(holder.remarkWatcher);


        // When the order's division has exactly one distributor, the dealer is filled in without
        // user input and its name, mobile, order type, code, the order number, and the user code
        // and retailer mobile from preferences (empty if absent) are written to every item.
        for (int i = 0; i < dealerList.size(); i++) {
            if (dealerList.get(i).getDivCode().equalsIgnoreCase(orderItemsList.get(position).getDivID())) {
                newPos = i;
                if (dealerList.get(newPos).getDistributorsList().size() == 1) {
                    holder.autoCompleteTextView.setText(dealerList.get(newPos).getDistributorsList().get(0).getDisName());

                    for(int j =0 ; j<orderItemsList.get(position).getOrderItemsList().size();j++){
                        orderItemsList.get(position).getOrderItemsList().get(j).setDealerName(holder.autoCompleteTextView.getText().toString().trim());
                        orderItemsList.get(position).getOrderItemsList().get(j).setDealerNO(dealerList.get(newPos).getDistributorsList().get(0).getDisMobile());
                        orderItemsList.get(position).getOrderItemsList().get(j).setOrderType(dealerList.get(newPos).getDistributorsList().get(0).getOrderType());
                        orderItemsList.get(position).getOrderItemsList().get(j).setDealerCode(dealerList.get(newPos).getDistributorsList().get(0).getDisCode());
                        orderItemsList.get(position).getOrderItemsList().get(j).setOrderNO(orderItemsList.get(position).getOrderId());
                        orderItemsList.get(position).getOrderItemsList().get(j).setUserCode(sharedPreferences.getString("usercode", ""));
                        orderItemsList.get(position).getOrderItemsList().get(j).setRetMobile(sharedPreferences.getString("retmob", ""));

                    }

                }
            }
        }

        holder.autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // Looks up newPos for this card's division at click time. The pick is resolved by matching the
                // displayed name: when no name matches, code, mobile and order type stay empty,
                // and with repeated names the last one wins.
                for (int i = 0; i < dealerList.size(); i++) {
                    if (dealerList.get(i).getDivCode().equalsIgnoreCase(orderItemsList.get(position).getDivID())) {
                        newPos = i;
                    }
                }
                // The name is taken from the field after the pick, so the lookup goes by the text
                // now shown.
                List<Distributors> distributors = dealerList.get(newPos).getDistributorsList();
                String dealerCode = "";
                String dealerMob = "";
                String orderType = "";
                for (int j = 0; j < distributors.size(); j++) {
                    if (distributors.get(j).getDisName().equalsIgnoreCase(holder.autoCompleteTextView.getText().toString().trim())) {
                        orderType = distributors.get(j).getOrderType();
                        dealerCode = distributors.get(j).getDisCode();
                        dealerMob = distributors.get(j).getDisMobile();
                    }
                }
                System.out.println("Selected "+dealerCode +" "+ holder.autoCompleteTextView.getText().toString().trim());

                // Stamps the picked dealer and the same identity fields as the single-distributor
                // case onto every item of this order.
                for (int j = 0; j < orderItemsList.get(position).getOrderItemsList().size(); j++) {
                    orderItemsList.get(position).getOrderItemsList().get(j).setDealerName(holder.autoCompleteTextView.getText().toString().trim());
                    orderItemsList.get(position).getOrderItemsList().get(j).setDealerNO(dealerMob);
                    orderItemsList.get(position).getOrderItemsList().get(j).setOrderType(orderType);
                    orderItemsList.get(position).getOrderItemsList().get(j).setDealerCode(dealerCode);
                    orderItemsList.get(position).getOrderItemsList().get(j).setOrderNO(orderItemsList.get(position).getOrderId());
                    orderItemsList.get(position).getOrderItemsList().get(j).setUserCode(sharedPreferences.getString("usercode", ""));
                    orderItemsList.get(position).getOrderItemsList().get(j).setRetMobile(sharedPreferences.getString("retmob", ""));

                }
                // Once a dealer is picked the field stops taking focus; the click listener turns
                // focus back on when the division has two or more distributors.
                holder.autoCompleteTextView.setFocusable(false);
            }
        });




         // The shared itemAdapter field ends up pointing at the adapter of the card bound last;
         // the listeners below are attached to the one just made, before the next bind replaces
         // it.
         itemAdapter = new ItemAdapter(context, orderItemsList.get(position).getOrderItemsList());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(itemAdapter);



        itemAdapter.OnQuantityChange(new OnQuantityChange() {
            @Override
            public void OnQuantityChange() {

                // Totals here cover the whole cart stored as JSON, not just this card. If nothing
                // is stored, fromJson gives null and the size() call throws.
                String json_obj = sharedPreferences.getString("tag_order", "");
                Gson gSon = new Gson();
                java.lang.reflect.Type type = new TypeToken<List<OrderItems>>() {
              }.getType();
                List<OrderItems> orderItemsLl = gSon.fromJson(json_obj, type);

                ttlAmt = 0.0;
                ttlQty = 0;
                ttlsku = 0;

                // Unparsable prices are skipped, but quantities go through parseInt without a
                // catch, so a decimal or empty quantity throws. For example, prices "50" and "abc"
                // with quantities "2" and "1" give amount 50.0, quantity 3 and 2 SKUs.
                for (int j = 0; j < orderItemsLl.size(); j++) {
                    try {
                        ttlAmt=ttlAmt+Double.parseDouble(orderItemsLl.get(j).gettPrice());
                    } catch (Exception e) {

                    }
                }
                for (int j = 0; j < orderItemsLl.size(); j++) {
                    ttlQty += Integer.parseInt(orderItemsLl.get(j).getQuanity());
                }
                for (int j = 0; j < orderItemsLl.size(); j++) {
                    ttlsku+=1;
                }
                // Totals are passed as strings: SKU count, amount in Double.toString form, then
                // quantity.
                getTotal.GetTotal(String.valueOf(ttlsku), String.valueOf(ttlAmt) ,String.valueOf(ttlQty));
                getTotal.GetTotal(String.valueOf(ttlsku), String.valueOf(ttlAmt) ,String.valueOf(ttlQty));



            }
        });

        itemAdapter.setOnDataChanges(new OnDataChanges() {
            @Override
            public void onDataChanges() {
                // Redraws every card first, then refreshes this card's three totals the same way
                // binding does.
                notifyDataSetChanged();
                List<OrderItems>  orderItemsLl = orderItemsList.get(position).getOrderItemsList();
               ttPquan = 0;
               ttPAmt = 0.0;

                for (int j = 0; j < orderItemsLl.size(); j++) {
                    ttPAmt=ttPAmt+Double.parseDouble(orderItemsLl.get(j).gettPrice());
                }
                for (int j = 0; j < orderItemsLl.size(); j++) {
                    ttPquan += Double.parseDouble(orderItemsLl.get(j).getQuanity());
                }

                holder.ttlSku.setText(String.valueOf(orderItemsList.get(position).getOrderItemsList().size()));
                holder.ttlQuan.setText(String.valueOf(ttPquan));
                holder.ttlAmt.setText(String.format("%.2f", BigDecimal.valueOf(ttPAmt)));

            }
        });

        itemAdapter.OnItemDelete(new OnItemDelete() {
            @Override
            public void OnItemDelete(String divCode) {

                Toast.makeText(context, divCode, Toast.LENGTH_SHORT).show();
                // Finds the last order whose division id matches divCode, ignoring case; if none
                // matches, delPos stays 0 and the first order is removed.
                int delPos = 0 ;
                for (int i = 0; i < orderItemsList.size(); i++) {
                    if (orderItemsList.get(i).getDivID().equalsIgnoreCase(divCode)) {
                        delPos = i;

                    }
                }
                orderItemsList.remove(delPos);
                notifyDataSetChanged();
                // Once the last order is gone, an alert leads back to the order screen.
                if(orderItemsList.size() == 0){
                    showAlert(context,context.getString(R.string.no_item_in_cart));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
         // One card per order.
         return orderItemsList.size();
    }



    /**
     * The dialog can only be closed with its OK button, which dismisses it and starts
     * OrderActivity from the given context.
     */
    public static  void showAlert(final Context cont , String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cont);
        builder.setMessage(msg).setCancelable(false)
        .setPositiveButton(cont.getString(R.string.ok), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            Intent i = new Intent(cont, OrderActivity.class);
            cont.startActivity(i);
        }});
        AlertDialog alert = builder.create();
        alert.show();
    }

    ItemAdapter itemAdapter;



    /**
     * Holds the card's views so binds don't look them up again, plus the remark watcher attached
     * by the last bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView ttlSku,ttlQuan,ttlAmt,txtDivName,txtOrderNo;
        RecyclerView recyclerView;
        AutoCompleteTextView autoCompleteTextView;
        EditText editDate,editRemark;
        TextWatcher remarkWatcher;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ttlSku = (TextView)itemView.findViewById(R.id.ttlSku);
            ttlQuan = (TextView)itemView.findViewById(R.id.ttlQty);
            ttlAmt = (TextView)itemView.findViewById(R.id.ttlAmt);
            txtDivName = (TextView)itemView.findViewById(R.id.txtDivCOde);
            txtOrderNo = (TextView)itemView.findViewById(R.id.txtOrderNo);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyItems);
            autoCompleteTextView = (AutoCompleteTextView)itemView.findViewById(R.id.textDealer);
            editDate = (EditText)itemView.findViewById(R.id.textDdate);
            editRemark = (EditText)itemView.findViewById(R.id.textRemark);
        }
    }

    /**
     * Finds the dealer entry for the order's division, attaches an AutoCompleteAdapter over its
     * distributors, and sets suggestions to start after two typed characters.
     */
    private void setAdapter(int position,AutoCompleteTextView autoCompleteTextView){
        for(int i = 0 ;i<dealerList.size();i++){
            if(dealerList.get(i).getDivCode().equalsIgnoreCase(orderItemsList.get(position).getDivID())){
                newPos = i;
            }
        }
        // An empty dealerList makes this get throw, since newPos is at least 0.
        System.out.println("dealerlist "+ dealerList.get(newPos).getDistributorsList());

        autoCompleteAdapter = new AutoCompleteAdapter(context,
                R.id.lbl_name, dealerList.get(newPos).getDistributorsList());
        autoCompleteTextView.setAdapter(autoCompleteAdapter);
        autoCompleteTextView.setThreshold(2);

    }


}

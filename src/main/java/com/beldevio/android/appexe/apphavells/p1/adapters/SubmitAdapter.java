/*
 * Shows the order cart as a list of GOrder rows, each with a styled title, a line total and an
 * editable quantity. Editing a quantity stores it on the row and sets the row's total to quantity
 * times unit price. It then recomputes total quantity, SKU count and amount into SubOrder's static
 * labels. Long-pressing a row offers to remove it; on confirmation the row is dropped, the same
 * totals are recomputed, and the list is saved as JSON under TAG_ORDER in the "MyPrefs"
 * preferences. Once the cart is empty, a dialog clears the saved division and order and starts
 * OrderForm.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.beldevio.android.appexe.apphavells.p1.OrderForm;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.common.GOrder;
import com.beldevio.android.appexe.apphavells.p1.fragments.SubOrder;

import java.math.BigDecimal;
import java.util.List;

public class SubmitAdapter extends RecyclerView.Adapter<SubmitAdapter.MyViewHolder> {
    Context context;
    List<GOrder> CatList;
    /**
     * Preferences key that holds the cart list as JSON. showAlert2 writes null under it to clear
     * the cart.
     */
    public static final String TAG_ORDER = "tag_order";
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Assigned on every bind, so it is set before any remove dialog or showAlert2 can use it.
     */
    SharedPreferences sharedpreferences;

    public SubmitAdapter(Context context, List<GOrder> contactList) {
        this.context = context;
        this.CatList = contactList;

    }

    @NonNull
    @Override
    public SubmitAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_items, parent, false);

        return new SubmitAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubmitAdapter.MyViewHolder myViewHolder, int position) {

        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Builds the title from four fields. For example, name "Fan", code "F1", discount "5" and
        // unit "PCS" read as "Fan-F1-5-(PCS)", with the name in blue and the unit in red.
        myViewHolder.title.setText(Html.fromHtml("<font color=blue>" + CatList.get(position).getName() + "</font>"+
                "-<font color=#000000>" + CatList.get(position).getCode() + "</font>" +
                "-<font color=#000000>" + CatList.get(position).getDiscount() + "<font/>" +
                "-<font color=#ed1c24>" + "(" + CatList.get(position).getUNIT() + ")<font/>"));
        myViewHolder.Tprice.setText(CatList.get(position).getTprice());
        // Detaches the previous row's watcher before setText. Otherwise, setting this quantity on
        // a recycled holder would fire that watcher and write the value into the other row.
        if (myViewHolder.qtyWatcher != null) {
            myViewHolder.txtqty.removeTextChangedListener(myViewHolder.qtyWatcher);
        }
        // The new watcher is attached only at the end of binding, so this setText does not start a
        // recalculation.
        myViewHolder.txtqty.setText(String.valueOf(CatList.get(position).getQuantity()));
        myViewHolder.Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        context);

                builder.setMessage("DO YOU REALLY WANT TO REMOVE THIS ITEM FROM CART ?")
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        Log.d("position deleted",String.valueOf(position));
                                        dialog.dismiss();
                                        // Removes the row at the index captured when it was bound.
                                        // notifyDataSetChanged then rebinds every row, so the
                                        // remaining rows capture fresh positions.
                                        CatList.remove(position);
                                        Toast.makeText(context,"Removed Succesfully "+ position,Toast.LENGTH_SHORT).show();
                                        notifyDataSetChanged();
                                        // Counts rows whose quantity string is not empty.
                                        // Quantities "2", "" and "0" give a count of 2, because
                                        // "0" is not empty.
                                        int count = 0;

                                        Double dhh = 0.0;

                                        for (int i = 0; i < CatList.size(); i++) {

                                            if (!CatList.get(i).getQuantity().isEmpty()) {
                                                count++;
                                            }

                                        }


                                        // Sums the line totals of the counted rows. Each Tprice
                                        // must parse as a double.
                                        for (int i = 0; i < CatList.size(); i++) {
                                            if (!CatList.get(i).getQuantity().isEmpty()) {
                                                dhh += Double.parseDouble(CatList.get(i).getTprice());
                                            }

                                        }
                                        // Adds the quantities as integers, so "2" and "3" give 5.
                                        // A quantity such as "1.5" makes Integer.parseInt throw
                                        // NumberFormatException here.
                                        int qtttl = 0;
                                        for (int i = 0; i < CatList.size(); i++) {

                                            if (!CatList.get(i).getQuantity().isEmpty()){
                                                qtttl += Integer.parseInt(CatList.get(i).getQuantity());
                                            }


                                        }
                                        SubOrder.QtyText.setText(context.getString(R.string.ttl_qty) + ": " + String.valueOf(qtttl));
                                        SubOrder.SkuText.setText(context.getString(R.string.ttl_sku) + ": " + String.valueOf(count));
                                        // Amount is formatted with "%.2f", so 1234.5 shows as
                                        // "1234.50".
                                        SubOrder.AmtText.setText(context.getString(R.string.ttl_amt) + ": " + String.format("%.2f", dhh));
                                        // Saves the shortened list so the removal lasts beyond
                                        // this screen. apply writes in the background.
                                        SharedPreferences.Editor editor = sharedpreferences.edit();
                                        editor.putString(TAG_ORDER, new Gson().toJson(CatList));
                                        editor.apply();
                                        // Checked after saving, so an empty list is stored first
                                        // and then the reset dialog appears.
                                        if (CatList.size() <= 0) {
                                            showAlert2(context.getString(R.string.empty_item));
                                        }
                                    }
                                }).

                                setNegativeButton(context.getString(R.string.cancel),
                                        new DialogInterface.OnClickListener()

                                        {

                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.dismiss();
                                            }
                                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });

        // A new watcher is made on each bind and holds this bind's position and holder. It is
        // stored on the holder so the next bind can detach it.
        myViewHolder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                try {


                    // An emptied field is stored as "0". That keeps the row in the counts and
                    // makes the quantity parse to zero.
                    if (s.toString().equalsIgnoreCase("")) {

                        CatList.get(position).setQuantity("0");
                    } else {
                        CatList.get(position).setQuantity(s.toString());
                    }


                    int count1 = 0;
                    String sprice = "0.0";
                    // The line total is quantity times unit price. For example, "3" with price
                    // "12.5" stores "37.5", while an empty or "0" entry stores "0.0".
                    if (!s.toString().equals("") && !s.toString().equals("0")) {

                        double total = (Double.parseDouble(s.toString()) * Double.parseDouble(CatList.get(position).getPrice()));
                        sprice = String.valueOf(total);
                    }

                    for (int i = 0; i < CatList.size(); i++) {
                        if (!CatList.get(i).getQuantity().isEmpty()) {
                            count1++;
                        }

                    }

                    // Stored before the sums below, so the summary includes this row's new line
                    // total.
                    CatList.get(position).setTprice(sprice);
                    // Summed after this row's Tprice is replaced, so the amount uses this
                    // row's new line total.
                    Double total = 0.0;
                    for (int i = 0; i < CatList.size(); i++) {
                        if (!CatList.get(i).getQuantity().isEmpty()) {
                            total += Double.parseDouble(CatList.get(i).getTprice());
                        }

                    }
                    int qtttl = 0;
                    for (int i = 0; i < CatList.size(); i++) {

                        if (!CatList.get(i).getQuantity().isEmpty()){
                            qtttl += Integer.parseInt(CatList.get(i).getQuantity());
                        }


                    }
                    SubOrder.QtyText.setText(context.getString(R.string.ttl_qty) + ": " + String.valueOf(qtttl));
                    SubOrder.SkuText.setText(context.getString(R.string.ttl_sku) + ": " + String.valueOf(count1));
                    SubOrder.AmtText.setText(context.getString(R.string.ttl_amt) + ": " + String.format("%.2f", total));

                    // BigDecimal.toPlainString prints without exponent notation. For example, a
                    // total of 1.0E7 shows as "10000000" rather than "1.0E7".
                    myViewHolder.Tprice.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(CatList.get(position).getTprice()
                    )).toPlainString()));

                } catch (Exception e) {
                    // A non-integer entry such as "1.5" fails Integer.parseInt. The quantity and
                    // this row's Tprice are already stored, but its label is not updated and the
                    // summary labels keep their old values.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        myViewHolder.txtqty.addTextChangedListener(myViewHolder.qtyWatcher);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return CatList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView Tprice, title;
        EditText txtqty;
        LinearLayout Layout;
        /**
         * Tracks the watcher currently attached to txtqty, so onBindViewHolder can remove it
         * before rebinding.
         */
        TextWatcher qtyWatcher;

        public MyViewHolder(View view) {
            super(view);
            Tprice = view.findViewById(R.id.textSprice);
            title = view.findViewById(R.id.textScode);
            txtqty = view.findViewById(R.id.textSquan);
            Layout = view.findViewById(R.id.lnrItems);

        }
    }

    /**
     * The OK button clears division_name, div_code and the saved order, then starts OrderForm. The
     * context must be an Activity for the isFinishing check, and the dialog is shown only while
     * that activity is not finishing.
     */
    void showAlert2(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                context);

        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.dismiss();
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("division_name","");
                                editor.putString("div_code","");
                                editor.putString(TAG_ORDER, null);
                                editor.apply();
                                Intent i=new Intent(context,OrderForm.class);
                                context.startActivity(i);

                            }
                        });
        AlertDialog alert = builder.create();
        if(!((Activity) context).isFinishing())
        {
            //show dialog
            alert.show();
        }

    }
}

/*
 * Binds cart entries of OrderItems to RecyclerView rows with a title, a line total and an editable
 * quantity. Each bind swaps a fresh TextWatcher onto the holder. A quantity edit updates that
 * entry's quantity and line total and recomputes the item count, total quantity and total amount
 * over the whole list into static views on Frg_Order_Cart. It then saves the full list as JSON
 * through Gson under TAG_ORDER in the MyPrefs SharedPreferences. A long press asks for
 * confirmation, removes the entry, and runs the same recount and save, so the stored JSON follows
 * the list after each change made here.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_Order_Cart;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;

import java.math.BigDecimal;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ItemViewHolder> {
    /**
     * Name of the private SharedPreferences file that holds the saved cart.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Key under which the whole cart list is stored as one JSON string.
     */
    public static final String TAG_ORDER = "tag_order";
    List<OrderItems> CatList;
    SharedPreferences sharedpreferences;
    Context context;

    public OrderAdapter(List<OrderItems> CatList, Context context) {
        this.CatList = CatList;

        this.context = context;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from((parent.getContext())).inflate(R.layout.sub_items, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder myViewHolder, final int position) {
        // Looked up again on every bind, and the same field is used by both the removal dialog and
        // the quantity watcher.
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        myViewHolder.title.setText(Html.fromHtml("<font color=blue>" + CatList.get(position).getName() + "</font>" + "-" + "<font color=#000000>" + CatList.get(position).getPrCode() + "</font>" + "-" + "<font color=#000000>" + CatList.get(position).getDiscount() + "<font/>" + "-" + "<font color=#ed1c24>" + "(" + CatList.get(position).getUnit() + ")" + "<font/>"));
         myViewHolder.Tprice.setText(CatList.get(position).gettPrice());
        // A recycled holder still carries the watcher from the row it showed before. Removing it
        // before setText stops that old watcher from firing and writing this row's quantity into
        // another entry.
        if (myViewHolder.watcher != null) {
            myViewHolder.txtqty.removeTextChangedListener(myViewHolder.watcher);
        }
        // Set while no watcher is attached, so filling the box during binding changes no data and
        // saves nothing.
        myViewHolder.txtqty.setText(String.valueOf(CatList.get(position).getQuanity()));
        myViewHolder.Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("DO YOU REALLY WANT TO REMOVE THIS ITEM FROM CART ?")
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {


                                Log.d("position deleted",String.valueOf(position));
                                dialog.dismiss();
                                // The list changes before the totals loops run, so the recount and
                                // the saved JSON leave out the removed entry.
                                CatList.remove(position);
                                Toast.makeText(context, "Removed Succesfully " + position, Toast.LENGTH_SHORT).show();
                                notifyDataSetChanged();

                                /* STARTING OF LOGIC OF UPDATE TOTAL 4 PRICE */
                                int count = 0;
                                for (int position = 0; position < CatList.size(); position++) {

                                    if (! CatList.get(position).getQuanity().isEmpty()) {
                                        count++;
                                    }

                                }
                                Double amt = 0.0;
                                for (int i = 0; i < CatList.size(); i++) {
                                    if (!  CatList.get(i).getQuanity().isEmpty()) {

                                        Double newamt = Double.parseDouble(  CatList.get(i).gettPrice());
                                        amt += newamt;

                                    }
                                }
                                int qty = 0;
                                for (int i = 0; i < CatList.size(); i++) {
                                    if (!  CatList.get(i).getQuanity().isEmpty()) {

                                        int newamt = Integer.parseInt(  CatList.get(i).getQuanity());
                                        qty += newamt;

                                    }
                                }

                                // Here the label and value are joined by a space rather than a
                                // newline.
                                Frg_Order_Cart.TTLQTY.setText(context.getString(R.string.ttl_qty) + " " + String.valueOf(qty));
                                Frg_Order_Cart.TTLSKU.setText(context.getString(R.string.ttl_sku) + " " + String.valueOf(count));
                                Frg_Order_Cart.TTLAMT.setText(context.getString(R.string.ttl_amt) + " " + String.format("%.2f", BigDecimal.valueOf(amt)));

                                // Persist the updated cart
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                Gson gson = new Gson();
                                editor.putString(TAG_ORDER, gson.toJson(CatList));
                                editor.apply();

                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Action for "Cancel".
                                dialog.dismiss();
                            }
                        });
                final android.app.AlertDialog alert = builder.create();
                alert.show();
                // Returning false leaves the long click unconsumed, so other handlers of the event
                // still run.
                return false;
            }
        });
        myViewHolder.watcher = new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.toString().equalsIgnoreCase("")) {
                        // A cleared box is stored as "0", so edits made here never leave an empty
                        // quantity; such an entry is still counted among the items.
                        CatList.get(position).setQuanity("0");
                    } else {
                        CatList.get(position).setQuanity(s.toString());
                    }
                    String Tempprice;
                    if (s.toString().equals("") || s.toString().equals("0")) {
                        Tempprice = "0.0";
                    } else {
                        // Multiplies the typed quantity by the entry's stored unit price; for
                        // example "4" at "250.0" gives a line total of "1000.0".
                        Tempprice = String.valueOf(Double.parseDouble(s.toString()) * Double.parseDouble(CatList.get(position).getPrice()));
                    }
                    // The new line total is stored before the totals, and before it is shown and saved.
                    CatList.get(position).settPrice(Tempprice);

                    /* STARTING OF LOGIC OF UPDATE TOTAL 4 PRICE */
                    int count1 = 0;
                    for (int position = 0; position < CatList.size(); position++) {

                        if (! CatList.get(position).getQuanity().isEmpty()) {
                            count1++;
                        }

                    }
                    Double amt = 0.0;
                    for (int i = 0; i < CatList.size(); i++) {
                        if (!  CatList.get(i).getQuanity().isEmpty()) {

                            // This row's tPrice is replaced before the totals, so the amount
                            // sum uses its new line total.
                            Double newamt = Double.parseDouble(  CatList.get(i).gettPrice());
                            amt += newamt;

                        }
                    }
                    int qty = 0;
                    for (int i = 0; i < CatList.size(); i++) {
                        if (!  CatList.get(i).getQuanity().isEmpty()) {

                            // Integer.parseInt takes only whole numbers; a decimal quantity throws
                            // here and the catch skips the totals, the line total display and the
                            // save, while the new quantity stays set.
                            int newamt = Integer.parseInt(  CatList.get(i).getQuanity());
                            qty += newamt;

                        }
                    }

                    Frg_Order_Cart.TTLQTY.setText(context.getString(R.string.ttl_qty) + " " + String.valueOf(qty));
                    Frg_Order_Cart.TTLSKU.setText(context.getString(R.string.ttl_sku) + " " + String.valueOf(count1));
                    Frg_Order_Cart.TTLAMT.setText(context.getString(R.string.ttl_amt) + " " + String.format("%.2f", BigDecimal.valueOf(amt)));
                    // toPlainString keeps large totals out of exponent notation; for example 1.0E7
                    // is shown as "10000000".
                    myViewHolder.Tprice.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(CatList.get(position).gettPrice())).toPlainString()));

                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Gson gson = new Gson();
                    editor.putString(TAG_ORDER, gson.toJson(CatList));
                    editor.apply();

                } catch (Exception e) {
                    // Any parse failure above lands here, so a bad keystroke leaves the list
                    // partly updated and unsaved.
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Attached only after the quantity is set, so from now on only user edits reach the
        // watcher.
        myViewHolder.txtqty.addTextChangedListener(myViewHolder.watcher);


    }

    @Override
    public int getItemCount() {
        return CatList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title, Tprice;
        LinearLayout Layout;
        EditText txtqty;
        /**
         * Kept on the holder so the next bind can detach it before reusing the view.
         */
        TextWatcher watcher;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            Tprice = itemView.findViewById(R.id.textSprice);
            title = itemView.findViewById(R.id.textScode);
            txtqty = itemView.findViewById(R.id.textSquan);

            Layout = itemView.findViewById(R.id.lnrItems);
        }
    }
}

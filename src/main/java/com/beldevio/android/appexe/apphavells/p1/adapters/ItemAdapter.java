/*
 * Shows the cart lines of an order: each row has a colored label, a line total and an editable
 * quantity. Editing a quantity updates the in-memory OrderItems and recomputes the total as
 * quantity times unit price. It then writes quantity, price and total onto the matching entry,
 * found by product code, of the JSON list kept under "tag_order" in the "MyPrefs" preferences.
 * Deleting a row, by its icon or a long press after confirming, removes it from that stored list
 * and from the shown list. Once the list is empty, the division id goes out through OnItemDelete.
 * All three callbacks must be set before the user edits or deletes.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.OrderForm;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnDataChanges;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemDelete;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnQuantityChange;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    OnDataChanges onDataChanges;
    OnQuantityChange onQuantityChange;
    OnItemDelete onItemDelete;
    List<OrderItems> orderItemsList;
    Activity context;
    /**
     * Division id of the row being removed, kept so it can be reported when that removal empties
     * the cart.
     */
    String divID;
    SharedPreferences sharedPreferences;
    Unregistrar keyboardListener;
    /**
     * Name of the preferences file that holds the stored cart JSON.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    public void setOnDataChanges(OnDataChanges onDataChanges) {
        this.onDataChanges = onDataChanges;
    }

    /**
     * Setter named after the interface; the callback fires after every stored quantity change or
     * removal.
     */
    public void OnQuantityChange(com.beldevio.android.appexe.apphavells.p1.interfaces.OnQuantityChange onQuantityChange) {
        this.onQuantityChange = onQuantityChange;
    }

    public void OnItemDelete(com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    public ItemAdapter(Activity context, List<OrderItems> orderItemsList) {
        this.context = context;
        this.orderItemsList = orderItemsList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // Fetched on each bind, so the field is set before any click or text handler of this row
        // reads it.
        sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Name in blue, product code and discount in black, and unit in red inside parentheses,
        // joined by hyphens.
        myViewHolder.title.setText(Html.fromHtml("<font color=blue>" + orderItemsList.get(position).getName() + "</font>-<font color=#000000>" + orderItemsList.get(position).getPrCode() + "</font>-<font color=#000000>" + orderItemsList.get(position).getDiscount() + "<font/>-<font color=#ed1c24>(" + orderItemsList.get(position).getUnit() + ")<font/>"));
        myViewHolder.Tprice.setText(orderItemsList.get(position).gettPrice());
        // The old watcher is tied to the position of this holder's previous bind. Detaching it
        // before setText keeps the programmatic change from overwriting another item's quantity
        // and stored entry.
        if (myViewHolder.qtyWatcher != null) {
            myViewHolder.txtqty.removeTextChangedListener(myViewHolder.qtyWatcher);
        }
        myViewHolder.txtqty.setText(String.valueOf(orderItemsList.get(position).getQuanity()));

        myViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Delete icon path: after confirmation it removes the item from storage and from
                // the list, notifies both OnQuantityChange and OnDataChanges, and refreshes the
                // rows.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("DUE YOU REALLY WANT TO REMOVE PRODUCT FROM THE CART?").setCancelable(false).setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Gson gson = new Gson();
                        String json = sharedPreferences.getString("tag_order", "");
                        Type type = new TypeToken<List<OrderItems>>() {
                        }.getType();
                        // Reads the stored cart fresh, so the removal starts from what is
                        // persisted now rather than from the shown list.
                        List<OrderItems> list = gson.fromJson(json, type);
                        dialog.dismiss();
                        // Read before the remove below, while position still points at this item.
                        divID = orderItemsList.get(position).getDivId();
                        // Finds the stored entry by product code, ignoring case; with several
                        // matches the last one wins. Example: stored codes A, B, A and a row code
                        // of "a" give index 2.
                        int tag = 0;
                        for (int n = 0; n < list.size(); n++) {
                            if (list.get(n).getPrCode().equalsIgnoreCase(orderItemsList.get(position).getPrCode())) {
                                tag = n;
                            }
                        }
                        // Both lists lose the item before saving, keeping the stored cart and the
                        // shown rows in step.
                        list.remove(tag);
                        orderItemsList.remove(position);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("tag_order", new Gson().toJson(list));
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();
                        onQuantityChange.OnQuantityChange();
                        onDataChanges.onDataChanges();
                        Toast.makeText(context, context.getString(R.string.product_removed), Toast.LENGTH_SHORT).show();
                        // A full rebind rather than notifyItemRemoved: every listener captured its
                        // position at bind time. After the removal the rows below shift up one, so
                        // all rows must rebind to pick up their new positions.
                        notifyDataSetChanged();

                        for (int m = 0; m < orderItemsList.size(); m++) {
                            String val = orderItemsList.get(m).getQuanity();
                            if (val.isEmpty()) {
                            }
                        }
                        Double sum = 0.0;
                        for (int i = 0; i < orderItemsList.size(); i++) {
                            String val = orderItemsList.get(i).getQuanity();
                            if (!val.isEmpty()) {
                                sum = sum + (Double.parseDouble(orderItemsList.get(i).gettPrice()));
                            }
                        }
                        for (int i = 0; i < orderItemsList.size(); i++) {
                            String val = orderItemsList.get(i).getQuanity();
                            if (!val.isEmpty()) {
                                Integer x = Integer.parseInt(orderItemsList.get(i).getQuanity());
                            }
                        }

                        // When this removal leaves the cart empty, OnItemDelete receives the
                        // division id of the removed item.
                        if (orderItemsList.size() <= 0) {
                            onItemDelete.OnItemDelete(divID);

                        }


                    }
                }).setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // Long press path: the same removal as the delete icon, but it calls only
        // OnQuantityChange, not OnDataChanges, and shows a different toast.
        myViewHolder.Layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("DO YOU REALLY WANT TO REMOVE THIS ITEM FROM CART?").setCancelable(false).setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Gson gson = new Gson();
                        String json = sharedPreferences.getString("tag_order", "");
                        Type type = new TypeToken<List<OrderItems>>() {
                        }.getType();
                        List<OrderItems> list = gson.fromJson(json, type);
                        dialog.dismiss();
                        divID = orderItemsList.get(position).getDivId();
                        int tag = 0;
                        for (int n = 0; n < list.size(); n++) {
                            if (list.get(n).getPrCode().equalsIgnoreCase(orderItemsList.get(position).getPrCode())) {
                                tag = n;
                            }
                        }
                        list.remove(tag);
                        orderItemsList.remove(position);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("tag_order", new Gson().toJson(list));
                        editor.apply();
                        onQuantityChange.OnQuantityChange();
                        Toast.makeText(context, context.getString(R.string.removed), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();

                        for (int m = 0; m < orderItemsList.size(); m++) {
                            String val = orderItemsList.get(m).getQuanity();
                            if (val.isEmpty()) {
                            }
                        }
                        Double sum = 0.0;
                        for (int i = 0; i < orderItemsList.size(); i++) {
                            String val = orderItemsList.get(i).getQuanity();
                            if (!val.isEmpty()) {
                                sum = sum + (Double.parseDouble(orderItemsList.get(i).gettPrice()));
                            }
                        }
                        for (int i = 0; i < orderItemsList.size(); i++) {
                            String val = orderItemsList.get(i).getQuanity();
                            if (!val.isEmpty()) {
                                Integer x = Integer.parseInt(orderItemsList.get(i).getQuanity());
                            }
                        }

                        if (orderItemsList.size() <= 0) {
                            onItemDelete.OnItemDelete(divID);

                        }
                    }
                }).setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // A new watcher for each bind, closing over this bind's position; it is stored on the
        // holder so the next bind can detach it.
        myViewHolder.qtyWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // An emptied field is stored as quantity "0" rather than as an empty string.
                    if (s.toString().equalsIgnoreCase("")) {
                        orderItemsList.get(position).setQuanity("0");
                    } else
                        orderItemsList.get(position).setQuanity(s.toString());
                    String multi = "0.0";
                    // Line total: empty or "0" gives 0.0; otherwise it is quantity times unit
                    // price, e.g. "2" at price "12.5" gives 25.0. Text or a price that isn't
                    // numeric throws NumberFormatException, caught below. By then the in-memory
                    // quantity has already changed, but the total and stored cart have not been
                    // updated.
                    if (s.toString().equals("") || s.toString().equals("0")) {
                        multi = "0.0";
                    } else {
                        multi = String.valueOf((Double.parseDouble(s.toString()) * Double.parseDouble(orderItemsList.get(position).getPrice())));
                        multi = String.valueOf((Double.parseDouble(s.toString()) * Double.parseDouble(orderItemsList.get(position).getPrice())));

                    }

                    for (int m = 0; m < orderItemsList.size(); m++) {
                        String val = orderItemsList.get(m).getQuanity();
                        if (val.isEmpty()) {
                        }
                    }
                    Double sum = 0.0;
                    for (int i = 0; i < orderItemsList.size(); i++) {
                        String val = orderItemsList.get(i).getQuanity();
                        if (!val.isEmpty()) {
                            sum = sum + (Double.parseDouble(orderItemsList.get(i).gettPrice()));
                        }
                    }
                    for (int i = 0; i < orderItemsList.size(); i++) {
                        String val = orderItemsList.get(i).getQuanity();
                        if (!val.isEmpty()) {
                            Integer x = Integer.parseInt(orderItemsList.get(i).getQuanity());
                        }
                    }
                    // Stored rounded to two decimals. For example, 37.5 becomes
                    // "37.50".
                    orderItemsList.get(position).settPrice(BigDecimal.valueOf(Double.parseDouble(multi)).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    // Shows the rounded total reparsed as a double, so a stored "25.00" is
                    // displayed as "25.0".
                    myViewHolder.Tprice.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(orderItemsList.get(position).gettPrice())).toPlainString()));

                    Gson gson = new Gson();
                    String json = sharedPreferences.getString("tag_order", "");
                    Type type = new TypeToken<List<OrderItems>>() {
                    }.getType();
                    // Reloads the stored cart and locates the same product by code, with the last
                    // match winning, as the delete paths do.
                    List<OrderItems> list = gson.fromJson(json, type);
                    int tag = 0;
                    for (int n = 0; n < list.size(); n++) {
                        if (list.get(n).getPrCode().equalsIgnoreCase(orderItemsList.get(position).getPrCode())) {
                            tag = n;
                        }
                    }
                    // Copies quantity, unit price and line total onto the stored entry, so the
                    // persisted cart mirrors the edit.
                    list.get(tag).setQuanity(orderItemsList.get(position).getQuanity());
                    list.get(tag).setPrice(orderItemsList.get(position).getPrice());
                    list.get(tag).settPrice(orderItemsList.get(position).gettPrice());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("tag_order", new Gson().toJson(list));
                    editor.apply();
                    // Runs on every text change that gets this far, not only when editing ends.
                    onQuantityChange.OnQuantityChange();
                } catch (Exception e) {
                    // Any failure in the steps above, such as a parse error, is printed, and the
                    // remaining steps of this change are skipped.
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        myViewHolder.txtqty.addTextChangedListener(myViewHolder.qtyWatcher);

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // When the soft keyboard closes, OnDataChanges runs so totals can refresh after quantity
        // edits. The listener lives while a list shows this adapter.
        keyboardListener = KeyboardVisibilityEvent.INSTANCE.registerEventListener(context, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {

                    onDataChanges.onDataChanges();

                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Pairs with the registration in onAttachedToRecyclerView; the field holds only the latest
        // registration.
        keyboardListener.unregister();
    }

    @Override
    public int getItemCount() {
        return orderItemsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, Tprice;
        EditText txtqty;
        /**
         * The watcher currently on txtqty, kept so a rebind can remove it before changing the
         * text.
         */
        TextWatcher qtyWatcher;
        ImageView deleteImage;
        LinearLayout Layout;


        public MyViewHolder(View view) {
            super(view);
            Tprice = view.findViewById(R.id.textSprice);
            title = view.findViewById(R.id.textScode);
            txtqty = view.findViewById(R.id.textSquan);
            deleteImage = view.findViewById(R.id.imgDelete);
            Layout = view.findViewById(R.id.lnrItems);


        }
    }

    /**
     * Shows the message in a non-cancelable dialog whose OK button opens OrderForm. Nothing is
     * shown while the activity is finishing, so no dialog is attached to a closing window.
     */
    void showAlert2(String s) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(s).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent i = new Intent(context, OrderForm.class);
                context.startActivity(i);
            }
        });
        AlertDialog alert = builder.create();
        if (!context.isFinishing()) {
            alert.show();
        }
    }
}

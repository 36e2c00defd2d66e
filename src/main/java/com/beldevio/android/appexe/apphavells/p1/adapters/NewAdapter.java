/*
 * Fills a list with one order row per Category, showing the item's name, code, discount and unit,
 * its unit price, its line total and an editable quantity. getView builds every row from scratch
 * and attaches a TextWatcher to that row's quantity box. Each edit writes the new quantity and
 * line total back into the shared Category list. It then rescans the whole list to count the rows
 * with a quantity, add up the quantities and sum the line totals, and writes these into the static
 * total views on Gen_Order, which must already exist when a quantity is typed.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.common.Category;
import com.beldevio.android.appexe.apphavells.p1.fragments.Gen_Order;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnDataChanges;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnTotalChanged;

import java.math.BigDecimal;
import java.util.List;

/**
 * The list passed to the constructor is read and changed in place, so the caller sees every
 * quantity and line total typed into a row.
 */
public class NewAdapter extends BaseAdapter {
    Context context;
    List<Category> CatList;
    OnTotalChanged onTotalChanged;
    OnDataChanges onDataChanges;
    boolean isAdded;
    /**
     * Overwritten by every getView call, so after a redraw it refers to the quantity box of the
     * last row built, not to any particular item.
     */
    EditText txtqty;
Gen_Order gen_order;
    public NewAdapter(Context context, List<Category> CatList) {
        this.context = context;
        this.CatList = CatList;
    }

    /**
     * Only stores the callback; the row watchers below write the totals straight into Gen_Order's
     * views.
     */
    public void getTotalChanged(OnTotalChanged onTotalChanged) {
        this.onTotalChanged=onTotalChanged;
    }

    @Override
    public int getCount() {
        return CatList.size();
    }

    @Override
    public Object getItem(int i) {
        return CatList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view is ignored, so each row gets
        // its own EditText and its own new TextWatcher.
        view = mInflater.inflate(R.layout.order_items, null);
        final TextView title = view.findViewById(R.id.textMcode);
        final TextView qty = view.findViewById(R.id.textMcode1);
         LinearLayout linearLayout = view.findViewById(R.id.lnr_qty);
       txtqty = view.findViewById(R.id.textMquan);
        final TextView price = view.findViewById(R.id.textPriceO);
        final TextView Tprice = view.findViewById(R.id.textMprice);
   final Category Cat = CatList.get(position);
        // A green border marks items flagged as added; all others get the plain edit border.
        if (Cat.isAdded()){
txtqty.setBackground(context.getResources().getDrawable(R.drawable.button_border_green));
        }else {
  txtqty.setBackground(context.getResources().getDrawable(R.drawable.edit_border));
        }

        // Rendered as coloured HTML in the form name-code-discount-(unit), with the unit in red
        // inside parentheses.
        title.setText(Html.fromHtml("<font color=blue>" + Cat.getName() + "</font>" + "-" + "<font color=#000000>" + Cat.getCode() + "</font>" + "-" + "<font color=#000000>" + Cat.getDiscount() + "<font/>" + "-" + "<font color=#ed1c24>" + "(" + Cat.getUNIT() + ")" + "<font/>"));

        // The quantity is filled in before the watcher is attached, so showing the stored value
        // does not trigger a recalculation.
        txtqty.setText(String.valueOf(Cat.getQuantity()));
         price.setText(Cat.getPrice());

        Tprice.setText(Cat.getTprice());
        txtqty.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The raw text is stored as the quantity, including an empty string when the box
                // is cleared.
                Cat.setQuantity(s.toString());
                String Tempprice;

                // An empty box and a typed zero both give a line total of "0.0", so no number is
                // parsed for them.
                if (s.toString().equals("") || s.toString().equals("0")) {
                    Tempprice = "0.0";
                    Cat.setTprice(Tempprice);

                    /* STARTING OF LOGIC OF UPDATE TOTAL 4 PRICE */
                    int count1 = 0;
                    // Counts every row whose quantity text is non-empty; a row holding "0" is
                    // still counted.
                    for (int position = 0; position < CatList.size(); position++) {

                        if (! CatList.get(position).getQuanity().isEmpty()) {
                            count1++;
                        }

                    }
                    Double amt = 0.0;
                    for (int i = 0; i < CatList.size(); i++) {
                        if (!  CatList.get(i).getQuanity().isEmpty()) {

                            // The edited row's Tprice is replaced before these totals, so this
                            // sum uses its new line total.
                            Double newamt = Double.parseDouble(  CatList.get(i).getTprice());
                            amt += newamt;

                        }
                    }
                    int qty = 0;
                    for (int i = 0; i < CatList.size(); i++) {
                        if (!  CatList.get(i).getQuanity().isEmpty()) {

                            // Integer.parseInt takes only whole numbers, so every non-empty
                            // quantity in the list must be an integer string or this throws, and
                            // the watcher has no catch.
                            int newamt = Integer.parseInt(  CatList.get(i).getQuanity());
                            qty += newamt;

                        }
                    }

                    // The label and the value are separated by a newline, so each total shows on
                    // two lines.
                    Gen_Order.TTLQTY.setText(context.getString(R.string.ttl_qty) + "\n" + String.valueOf(qty));
                    Gen_Order.TTLSKU.setText(context.getString(R.string.ttl_sku) + "\n" + String.valueOf(count1));
                    // The sum is printed to two decimals through a BigDecimal, for example 1234.5 as
                    // "1234.50".
                    Gen_Order.TTLAMT.setText(context.getString(R.string.ttl_amt) + "\n" + String.format("%.2f", BigDecimal.valueOf(amt)));

                    /* END of LOGIC of update pric 2 totalprice*/
                } else {
                    // Line total is quantity times the unit price read back from the row's price
                    // view; for example "3" at "12.5" gives "37.5".
                    Tempprice = String.valueOf(Double.parseDouble(s.toString()) * Double.parseDouble(price.getText().toString()));
                    Cat.setTprice(Tempprice);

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

                            Double newamt = Double.parseDouble(  CatList.get(i).getTprice());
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

                    Gen_Order.TTLQTY.setText(context.getString(R.string.ttl_qty) + "\n" + String.valueOf(qty));
                    Gen_Order.TTLSKU.setText(context.getString(R.string.ttl_sku) + "\n" + String.valueOf(count1));
                    Gen_Order.TTLAMT.setText(context.getString(R.string.ttl_amt) + "\n" + String.format("%.2f", BigDecimal.valueOf(amt)));


                    /* END of LOGIC of update price 2 tota*/

                }

                Cat.setTprice(Tempprice);
                // toPlainString avoids exponent notation; for example a line total of 1.0E7 is
                // shown as "10000000".
                Tprice.setText(String.valueOf(BigDecimal.valueOf(Double.parseDouble(Cat.getTprice())).toPlainString()));

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;

    }
}

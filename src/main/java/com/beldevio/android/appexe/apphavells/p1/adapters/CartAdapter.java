/*
 * Shows the shopping cart in a ListView: each row has an image, name, price, quantity and line
 * total, plus minus, plus and remove buttons. The cart lives in the static cartList, so creating
 * an adapter replaces the list that every reader of CartAdapter.cartList sees. Every change
 * rewrites the whole list as JSON under "tag_cart" in the "MyPrefs" preferences. The quantity
 * buttons also recompute the grand total and write it into the static Cart.Total view, so that
 * view must already exist. Removing the last item brings up an alert that cannot be cancelled, and
 * its OK button navigates back.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.fragments.Cart;
import com.beldevio.android.appexe.apphavells.p1.models.MyCart;

import java.util.List;

public class CartAdapter extends BaseAdapter {
    public static List<MyCart> cartList;
    private Context mContext;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String TAG_CART = "tag_cart";

    public CartAdapter(Context mContext, List<MyCart> cartList) {
        this.mContext = mContext;
        CartAdapter.cartList = cartList;
    }

    @Override
    public int getCount() {
        return cartList.size();
    }

    @Override
    public Object getItem(int position) {
        return cartList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent, and the lint warning about that is suppressed
            // on the method.
            convertView = li.inflate(R.layout.cart_items, null);
        }

        ImageView ProImage = convertView.findViewById(R.id.proimage);
        TextView proName = convertView.findViewById(R.id.proTitle);
        TextView price = convertView.findViewById(R.id.txtprice);
        ImageView ImagePlus = convertView.findViewById(R.id.imagePlus);
        ImageView Minus = convertView.findViewById(R.id.imageMinus);
        ImageView remove = convertView.findViewById(R.id.imageView1);
        // The listeners are set again on every getView and capture this row's item, so a recycled
        // row's buttons act on the item it now shows.
        final MyCart cartItem = cartList.get(position);
        Glide.with(mContext).load(cartItem.getThumbnail()).into(ProImage);
        proName.setText(cartItem.getName());
        price.setText(cartItem.getPrice());
        final TextView txtqty = (TextView) convertView.findViewById(R.id.textqty);
        txtqty.setText(cartItem.getQuantity());
        final TextView TotalPrice = (TextView) convertView.findViewById(R.id.textTotalP);
        TotalPrice.setText(cartItem.getTprice());
        // The preferences are fetched again on each getView and shared by all three listeners
        // below.
        sharedpreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current quantity is read back from the displayed text, so that text must
                // hold a whole number.
                int qty = Integer.parseInt(txtqty.getText().toString());
                // The quantity never goes below 1. Pressing minus at 1 changes nothing, but the
                // total is still recomputed and saved.
                if (qty > 1) {
                    qty--;
                    cartItem.setQuantity(String.valueOf(qty));
                    txtqty.setText(cartItem.getQuantity());
                    // The line total is redrawn from getTprice after setQuantity, so the row shows
                    // whatever the item reports for its new quantity.
                    TotalPrice.setText(cartItem.getTprice());
                }
                // The grand total adds up each item's Tprice parsed as a double. For example,
                // "100" and "250.5" give 350.5, which is shown as "350.5".
                double total = 0;
                for (int i = 0; i < cartList.size(); i++) {
                    total = total + Double.parseDouble(cartList.get(i).getTprice());
                }
                Cart.Total.setText(String.valueOf(total));
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // Gson serialises the whole list, and apply() writes it to disk in the background.
                editor.putString(TAG_CART, new Gson().toJson(cartList));
                editor.apply();
            }
        });
        ImagePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = Integer.parseInt(txtqty.getText().toString());
                qty++;
                cartItem.setQuantity(String.valueOf(qty));
                txtqty.setText(cartItem.getQuantity());
                TotalPrice.setText(cartItem.getTprice());
                double total = 0;
                for (int i = 0; i < cartList.size(); i++) {
                    total = total + Double.parseDouble(cartList.get(i).getTprice());
                }
                Cart.Total.setText(String.valueOf(total));
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(TAG_CART, new Gson().toJson(cartList));
                editor.apply();
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This removes by the position captured when the row was bound.
                // notifyDataSetChanged then rebinds every row, so each row picks up its new index.
                cartList.remove(position);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(TAG_CART, new Gson().toJson(cartList));
                editor.apply();
                Toast.makeText(mContext, "Removed Succesfully", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                // Once the last item is gone, the empty-cart message comes from resources and is
                // shown in the alert.
                if (cartList.size() <= 0) {
                    final String message = mContext.getString(R.string.empty_cart);
                    showAlert2(message);
                }
            }
        });
        return convertView;
    }

    /**
     * mContext must be an Activity, because it is cast for both the back navigation and the
     * finishing check. setCancelable(false) means only OK closes the dialog. The dialog is not
     * shown while the activity is finishing, which would otherwise put it on a window that is
     * going away.
     */
    public void showAlert2(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                ((Activity) mContext).onBackPressed();
            }
        });
        AlertDialog alert = builder.create();
        if (!((Activity) mContext).isFinishing()) {
            alert.show();
        }
    }
}

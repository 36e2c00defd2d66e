/*
 * Lists Product entries with name, price, code and thumbnail, and lets each row's Add button put
 * one unit into a cart. The cart is stored as a Gson-serialised List<MyCart> under TAG_CART in the
 * MyPrefs SharedPreferences. On each tap the stored cart is read back, and any entry with the same
 * code is taken out and its quantity added to the new unit. The line amount is then recomputed as
 * price times quantity, and the list is written back with apply(). The cart size also goes to the
 * static Vouchers.cartCount view, so that view must be set before any Add tap.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.fragments.Vouchers;
import com.beldevio.android.appexe.apphavells.p1.models.MyCart;
import com.beldevio.android.appexe.apphavells.p1.models.Product;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    /**
     * Public, so the same preferences file name and cart key can be reached from other classes.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String TAG_CART = "tag_cart";

    private Context mContext;
    private List<Product> albumList;
    /**
     * Working copy of the cart, rebuilt from preferences on every Add tap before it is changed and
     * saved.
     */
    private List<MyCart> Mylist;
    SharedPreferences sharedpreferences;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, Tprice,count,code;
        public ImageView thumbnail;
        Button Add;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title1);
            count = (TextView) view.findViewById(R.id.count);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            code = (TextView) view.findViewById(R.id.code);
            Add = (Button) view.findViewById(R.id.btnAdd);

        }
    }
    public ProductAdapter(Context mContext, List<Product> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pr_items, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Reset on every bind. The click handler also starts from an empty list when nothing is
        // stored yet.
        Mylist = new ArrayList<>();
        final Product product = albumList.get(position);
        holder.title.setText(product.getName());
        // The handler parses this text back with Double.parseDouble, so getPrice must produce
        // numeric text.
        holder.count.setText(String.valueOf(product.getPrice()));
        holder.code.setText(product.getCode());
        holder.code.setText(product.getCode());
        // Captured as final so the click handler can store it in the cart entry as the item's
        // image.
        final String thumbnail = product.getThumbnail();

       Glide.with(mContext)
                .load(product.getThumbnail())
                .into(holder.thumbnail);


        // Tapping the row itself does nothing; only the Add button changes the cart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cart values are read from the row's views rather than from product, so they are
                // exactly the text currently displayed.
                String Pname = holder.title.getText().toString();
                String price = holder.count.getText().toString();
                String code = holder.code.getText().toString();

                // Each tap adds a single unit; merging below raises it when the code is already in
                // the cart.
                String quantiy = "1";
                double real_amt = Double.parseDouble(price) * Double.parseDouble(quantiy);
                String cart_amt = String.valueOf(real_amt);

                sharedpreferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                Gson gson = new Gson();

                String json = sharedpreferences.getString(TAG_CART, null);
                // A missing or empty stored value starts an empty cart instead of parsing.
                if(json!=null && !json.equals("")) {
                    Type type = new TypeToken<List<MyCart>>() {
                    }.getType();
                    Mylist = gson.fromJson(json, type);
                } else {
                    Mylist = new ArrayList<>();
                }
                // An item already in the cart is replaced by one with the summed quantity
                for(int i = 0; i < Mylist.size(); i++){
                    // Example: a stored entry with quantity "2" and the same code gives quantiy
                    // "3". Stored quantities must be integer text for Integer.parseInt.
                    MyCart my = Mylist.get(i);
                    if(my.getCode().equals(code)){
                        quantiy = String.valueOf(Integer.parseInt(my.getQuantity()) + Integer.parseInt(quantiy));
                        Mylist.remove(i);
                    }
                }

                // The amount is recomputed for the merged quantity.
                cart_amt = String.valueOf(Double.parseDouble(price) * Double.parseDouble(quantiy));
                // Example: price "150.0" with merged quantity "3" gives cart_amt "450.0", and this
                // single entry replaces the removed one.
                MyCart newP = new MyCart(Pname, price, code,thumbnail,quantiy,cart_amt );
                Mylist.add(newP);
                Toast.makeText(mContext, "ADDED SUCCESFULLY", Toast.LENGTH_SHORT).show();
                // Shows the number of distinct entries in the cart, not the summed quantity.
                Vouchers.cartCount.setText(String.valueOf(Mylist.size()));
                SharedPreferences.Editor prefsEditor = sharedpreferences.edit();
                String json1 = gson.toJson(Mylist);
                prefsEditor.putString(TAG_CART, json1);
                // apply() saves in the background, and the next read from these preferences
                // already sees the new cart.
                prefsEditor.apply();
            }


        });

    }
    @Override
    public int getItemCount() {
        return albumList.size();
    }


}

/*
 * Shows the cart grouped by division. Each outer row holds the division name, an inner product
 * list run by CartChildAdapter, the product count, the quantity and price totals, and a dealer
 * picker. When a quantity is edited, the child adapter calls back through OnQtyChanged and the row
 * recomputes its totals from the same product list. Picking a dealer writes that dealer's retailer
 * SAP code and order type into the division model. A division with a single dealer is filled in
 * and locked at bind time.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutProductCartItemBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.OnQtyChanged;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel.OrderViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * Outer adapter with one row per division; every nested product list shares a single view pool.
 */
public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    private final Context context;

    /**
     * Division rows. Click handlers and the quantity callback read this list by the position
     * captured at bind time, not at creation.
     */
    ArrayList<DataModel.ProductCartModel> list;

    private final OrderViewModel viewModel;

    /**
     * Handed to every inner RecyclerView, so product rows scrolled out of one division can be
     * reused in another.
     */
    private final RecyclerView.RecycledViewPool viewPool;

    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private final LayoutProductCartItemBinding binding;

        public MyViewHolder(LayoutProductCartItemBinding layoutProductCartItemBinding) {
            super(layoutProductCartItemBinding.getRoot());
            this.binding = layoutProductCartItemBinding;
        }

        public final LayoutProductCartItemBinding getBinding() {
            return this.binding;
        }
    }

    public CartAdapter(Context context, ArrayList<DataModel.ProductCartModel> list, OrderViewModel orderViewModel) {
        this.context = context;
        this.list = list;
        this.viewModel = orderViewModel;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Click entry point that opens the dealer drop-down for the row at position i. It does the
     * same as onDealerTextClick.
     */
    public static void onDealerImageClick(CartAdapter cartAdapter, MyViewHolder myViewHolder, int i, View view) {
        showDealerListForImage(cartAdapter, myViewHolder, i, view);
    }

    public static void onDealerTextClick(CartAdapter cartAdapter, MyViewHolder myViewHolder, int i, View view) {
        showDealerListForText(cartAdapter, myViewHolder, i, view);
    }

    /**
     * Reads the dealer list at click time, so the drop-down shows the division's current dealers.
     */
    private static final void showDealerListForImage(CartAdapter cartAdapter, MyViewHolder myViewHolder, int i, View view) {
        AutoCompleteTextView dealerAutoText = myViewHolder.getBinding().dealerAutoText;
        cartAdapter.showDealerDropDown(dealerAutoText, cartAdapter.list.get(i).getDealerList());
    }

    private static final void showDealerListForText(CartAdapter cartAdapter, MyViewHolder myViewHolder, int i, View view) {
        AutoCompleteTextView dealerAutoText = myViewHolder.getBinding().dealerAutoText;
        cartAdapter.showDealerDropDown(dealerAutoText, cartAdapter.list.get(i).getDealerList());
    }

    /**
     * Adds line totals as BigDecimal, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004. An
     * empty list gives 0.0.
     */
    final double getTotalPrice(ArrayList<DataModel.ProductModel> arrayList) {
        BigDecimal price = BigDecimal.ZERO;
        Iterator<DataModel.ProductModel> it = arrayList.iterator();
        while (it.hasNext()) {
            DataModel.ProductModel model = it.next();
            price = price.add(BigDecimal.valueOf(model.getTotalPrice()));
        }
        return price.doubleValue();
    }

    /**
     * Only positive quantities count: quantities 2, 0 and 5 give 7, and a negative quantity never
     * lowers the total. An empty list gives 0.
     */
    final int getTotalQty(ArrayList<DataModel.ProductModel> arrayList) {
        int qty = 0;
        Iterator<DataModel.ProductModel> it = arrayList.iterator();
        while (it.hasNext()) {
            DataModel.ProductModel model = it.next();
            if (model.getQty() > 0) {
                qty = qty + model.getQty();
            }
        }
        return qty;
    }

    /**
     * A new adapter is built on each open, so the suggestions always reflect the list passed in.
     * showDropDown opens it without waiting for typed text.
     */
    private final void showDealerDropDown(AutoCompleteTextView autoCompleteTextView, ArrayList<DataModel.DealerModel> arrayList) {
        autoCompleteTextView.setAdapter(new DealerAutoTextAdapter(this.context, R.layout.layout_division_auto_text_view, arrayList));
        autoCompleteTextView.showDropDown();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.list.size();
    }

    public final OrderViewModel getViewModel() {
        return this.viewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        // Locale.ROOT keeps the uppercasing the same whatever the device language is.
        myViewHolder.getBinding().divisionName.setText(this.list.get(i).getDivisionName().toUpperCase(Locale.ROOT));
        // A new child adapter is created on every bind. Its callback re-reads this division's
        // product list at position i and rewrites the three total fields of this holder.
        CartChildAdapter cartChildAdapter = new CartChildAdapter(this.context, this.list.get(i).getProductList(), this.viewModel, new OnQtyChanged() {
            @Override // com.beldevio.android.appexe.apphavells.p1.interface_.OnQtyChanged
            public final void onQtyChanged() {
                // Refresh the division totals after a child quantity changed
                ArrayList<DataModel.ProductModel> productList = CartAdapter.this.list.get(i).getProductList();
                myViewHolder.getBinding().totalProductText.setText(String.valueOf(productList.size()));
                myViewHolder.getBinding().qtyText.setText(String.valueOf(CartAdapter.this.getTotalQty(CartAdapter.this.list.get(i).getProductList())));
                // Rounding mode 2 is ceiling, so a total of 10.001 shows as "10.01" and 37.5 shows
                // as "37.50".
                myViewHolder.getBinding().priceText.setText(BigDecimal.valueOf(CartAdapter.this.getTotalPrice(CartAdapter.this.list.get(i).getProductList())).setScale(2, 2).toString());
            }
        });
        myViewHolder.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Lets the inner list skip re-measuring itself when its items change.
        myViewHolder.getBinding().recyclerView.setHasFixedSize(true);
        myViewHolder.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        myViewHolder.getBinding().recyclerView.setAdapter(cartChildAdapter);
        myViewHolder.getBinding().recyclerView.setRecycledViewPool(this.viewPool);
        // These initial totals match what the quantity callback writes later, so a row looks the
        // same before and after its first edit.
        myViewHolder.getBinding().totalProductText.setText(String.valueOf(this.list.get(i).getProductList().size()));
        myViewHolder.getBinding().qtyText.setText(String.valueOf(getTotalQty(this.list.get(i).getProductList())));
        myViewHolder.getBinding().priceText.setText(BigDecimal.valueOf(getTotalPrice(this.list.get(i).getProductList())).setScale(2, 2).toString());
        // Both listeners capture position i; the 0 and 1 values choose CartClickListener's branch.
        myViewHolder.getBinding().dealerAutoText.setOnClickListener(new CartClickListener(this, myViewHolder, i, 0));
        myViewHolder.getBinding().dealerImageBtn.setOnClickListener(new CartClickListener(this, myViewHolder, i, 1));
        // A suggestion pick is matched back to a dealer by the text it leaves in the field.
        myViewHolder.getBinding().dealerAutoText.setOnItemClickListener((adapterView, view, i2, j) -> {
            onDealerSelected(this, myViewHolder, i);
        });
        // With exactly one dealer, the name is shown, both controls are disabled, and that
        // dealer's code and order type are written into the model. The division is therefore ready
        // to order without any user choice.
        if (this.list.get(i).getDealerList().size() == 1) {
            myViewHolder.getBinding().dealerAutoText.setText(this.list.get(i).getDealerList().get(0).getFullName());
            myViewHolder.getBinding().dealerAutoText.setEnabled(false);
            myViewHolder.getBinding().dealerImageBtn.setClickable(false);
            this.list.get(i).setRetailerSapCode(this.list.get(i).getDealerList().get(0).getRetailerSapCode());
            this.list.get(i).setOrderType(this.list.get(i).getDealerList().get(0).getOrderType());
        } else {
            // A dealer already picked for this division is shown again; otherwise the field is
            // cleared of the name a recycled row left in it.
            String dealerName = "";
            // Null-safe match on retailer SAP code. If several dealers share the code, the last
            // one's name wins. With no match the name stays "", which clears the field.
            for (DataModel.DealerModel dealerModel : this.list.get(i).getDealerList()) {
                if (Objects.equals(dealerModel.getRetailerSapCode(), this.list.get(i).getRetailerSapCode())) {
                    dealerName = dealerModel.getFullName();
                }
            }
            myViewHolder.getBinding().dealerAutoText.setText(dealerName);
            // Re-enables a field that a recycled single-dealer row may have disabled.
            myViewHolder.getBinding().dealerAutoText.setEnabled(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToParent is false because RecyclerView attaches the row itself.
        LayoutProductCartItemBinding layoutProductCartItemBindingInflate = LayoutProductCartItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(layoutProductCartItemBindingInflate);
    }

    /**
     * The first dealer whose full name equals the field text supplies the code and order type. If
     * two dealers share a name, the first is used. If nothing matches, the model is left
     * unchanged.
     */
    private static final void onDealerSelected(CartAdapter cartAdapter, MyViewHolder myViewHolder, int i) {
        String text = myViewHolder.getBinding().dealerAutoText.getText().toString();
        for (DataModel.DealerModel dealerModel : cartAdapter.list.get(i).getDealerList()) {
            if (Objects.equals(dealerModel.getFullName(), text)) {
                cartAdapter.list.get(i).setRetailerSapCode(dealerModel.getRetailerSapCode());
                cartAdapter.list.get(i).setOrderType(dealerModel.getOrderType());
                return;
            }
        }
    }
}

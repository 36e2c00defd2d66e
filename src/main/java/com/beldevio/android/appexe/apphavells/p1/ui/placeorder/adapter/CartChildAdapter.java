/*
 * Lists the products of one cart division. Each row shows a name label, an editable quantity, a
 * line price and a delete button. Each view holder owns one TextWatcher that is pointed at the
 * row's model on every bind. On each edit it recomputes the model's quantity and line total, and
 * after its first change it also pushes the model to OrderViewModel and notifies the parent
 * through OnQtyChanged. Delete asks for confirmation in a MyDialog, then hands the item and the
 * list size to the view model. The context must be an AppCompatActivity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutProductCartChildItemBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.OnQtyChanged;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel.OrderViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Inner adapter for one division's products, created by CartAdapter with that division's list and
 * quantity callback.
 */
public final class CartChildAdapter extends RecyclerView.Adapter<CartChildAdapter.MyViewHolder> {

    private final Context context;

    private final OnQtyChanged listener;

    /**
     * The division's product list, shared with the parent row that computes totals from it.
     */
    ArrayList<DataModel.ProductModel> list;

    private final OrderViewModel viewModel;

    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private final LayoutProductCartChildItemBinding binding;

        /**
         * Created once per holder in onCreateViewHolder and re-pointed at each bind, so one
         * watcher follows the holder through recycling.
         */
        private final CartChildAdapter.CustomEditTextListener textListener;

        public MyViewHolder(LayoutProductCartChildItemBinding layoutProductCartChildItemBinding, CartChildAdapter.CustomEditTextListener customEditTextListener) {
            super(layoutProductCartChildItemBinding.getRoot());
            this.binding = layoutProductCartChildItemBinding;
            this.textListener = customEditTextListener;
        }

        public final LayoutProductCartChildItemBinding getBinding() {
            return this.binding;
        }

        public final CartChildAdapter.CustomEditTextListener getTextListener() {
            return this.textListener;
        }
    }

    public CartChildAdapter(Context context, ArrayList<DataModel.ProductModel> arrayList, OrderViewModel orderViewModel, OnQtyChanged onQtyChanged) {
        this.context = context;
        this.list = arrayList;
        this.viewModel = orderViewModel;
        this.listener = onQtyChanged;
    }

    /**
     * Entry point for the delete button of the row at position i; it opens the confirmation
     * dialog.
     */
    public static void onDeleteItemClick(CartChildAdapter cartChildAdapter, int i, View view) {
        showDeleteItemDialog(cartChildAdapter, i, view);
    }

    /** The name AdapterClickRouter (case 12) calls. */
    public static void onDeleteClick(CartChildAdapter cartChildAdapter, int i, View view) {
        onDeleteItemClick(cartChildAdapter, i, view);
    }

    private static final void showDeleteItemDialog(CartChildAdapter cartChildAdapter, int i, View view) {
        MyDialog myDialog = new MyDialog(false);
        myDialog.setTitleHeaderVisibility(true);
        String string = cartChildAdapter.context.getString(R.string.do_you_really_want_to_remove_this_item_from_cart);
        myDialog.setTitleHint(string);
        String string2 = cartChildAdapter.context.getString(R.string.cancel_text);
        String string3 = cartChildAdapter.context.getString(R.string.ok);
        myDialog.setButtonText(string2, string3);
        // Requires the context to be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        FragmentManager supportFragmentManager = ((AppCompatActivity) cartChildAdapter.context).getSupportFragmentManager();
        // The class name serves as the fragment tag for the dialog.
        myDialog.openAlertDialog2(supportFragmentManager, CartChildAdapter.class.getName(), new MyDialog.AlertDialogCallback1() {
            @Override // com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog.AlertDialogCallback1
            public void OnCancelClick() {
                myDialog.dismiss();
            }

            @Override
            public void onSubmitClick() {
                // The dialog is closed before the delete request. The item is read at position i
                // when OK is pressed, not when the dialog opened, and the current product count is
                // sent with it.
                myDialog.dismiss();
                OrderViewModel viewModel = cartChildAdapter.getViewModel();
                ArrayList<DataModel.ProductModel> arrayList = cartChildAdapter.list;
                viewModel.deleteProductItem(arrayList.get(i), cartChildAdapter.list.size());
            }
        });
    }

    public final Context getContext() {
        return this.context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.list.size();
    }

    public final OnQtyChanged getListener() {
        return this.listener;
    }

    public final OrderViewModel getViewModel() {
        return this.viewModel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        // A non-empty discount is added to the label. For example, names "Fan", codes "F1",
        // discount "10" and unit "Nos" give "Fan-F1-10-(Nos)"; without a discount the label is
        // "Fan-F1-(Nos)".
        if (this.list.get(i).getDiscount().length() > 0) {
            myViewHolder.getBinding().productNameText.setText(this.list.get(i).getNames() + "-" + this.list.get(i).getCodes() + "-" + this.list.get(i).getDiscount() + "-(" + this.list.get(i).getUnit() + ')');
        } else {
            myViewHolder.getBinding().productNameText.setText(this.list.get(i).getNames() + "-" + this.list.get(i).getCodes() + "-(" + this.list.get(i).getUnit() + ')');
        }
        // Removing the watcher before adding it keeps it attached exactly once, even though the
        // same holder is bound many times.
        myViewHolder.getBinding().qtyText.removeTextChangedListener(myViewHolder.getTextListener());
        myViewHolder.getBinding().qtyText.addTextChangedListener(myViewHolder.getTextListener());
        CustomEditTextListener textListener = myViewHolder.getTextListener();
        ArrayList<DataModel.ProductModel> arrayList = this.list;
        DataModel.ProductModel productModel = (DataModel.ProductModel) arrayList.get(i);
        TextView priceText = myViewHolder.getBinding().priceText;
        // The watcher must point at this row's model before the text is set below. Otherwise the
        // setText would write this quantity into whatever product the holder showed last.
        textListener.updatePosition(productModel, priceText, this.viewModel, this.listener);
        // A quantity of 0 or less shows an empty field. The watcher reads "" as quantity 0, so the
        // model ends with 0 either way.
        if (this.list.get(i).getQty() > 0) {
            myViewHolder.getBinding().qtyText.setText(String.valueOf(this.list.get(i).getQty()));
        } else {
            myViewHolder.getBinding().qtyText.setText("");
        }
        // Ceiling to two decimals, so 37.5 shows as "37.50" and 12.341 shows as "12.35".
        myViewHolder.getBinding().priceText.setText(BigDecimal.valueOf(this.list.get(i).getTotalPrice()).setScale(2, 2).toString());
        // Case 12 of AdapterClickRouter leads to onDeleteClick with this position.
        myViewHolder.getBinding().deleteItem.setOnClickListener(new AdapterClickRouter(i, 12, this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutProductCartChildItemBinding layoutProductCartChildItemBindingInflate = LayoutProductCartChildItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        // Each holder gets its own watcher, so edits in one row never update another row's model.
        return new MyViewHolder(layoutProductCartChildItemBindingInflate, new CustomEditTextListener());
    }

    public static final class CustomEditTextListener implements TextWatcher {
        /**
         * Starts false and is only ever set to true. Only the first change this watcher sees is
         * skipped; text set when the recycled holder is bound again does reach the view model and
         * the parent.
         */
        private boolean isFirstTime;

        /**
         * Set by updatePosition. It is null until the first bind, so the watcher must not fire
         * before updatePosition runs.
         */
        private DataModel.ProductModel model;

        private TextView priceText;

        private OnQtyChanged onQtyChanged;

        private OrderViewModel viewModel;

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
            // The first change comes from binding the initial value and is skipped
            if (this.isFirstTime) {
                OrderViewModel orderViewModel = this.viewModel;
                DataModel.ProductModel productModel = this.model;
                orderViewModel.updateProductToCart(productModel);
                // Runs after the view model update, so the parent recomputes its totals from the
                // updated quantities.
                this.onQtyChanged.onQtyChanged();
                return;
            }
            this.isFirstTime = true;
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override // android.text.TextWatcher
        @SuppressLint({"SetTextI18n"})
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // With no text there is nothing to parse, and the model keeps its quantity and total.
            if (charSequence == null) {
                return;
            }
            // Empty text and exactly "0" mean quantity 0. Anything else goes to parseInt; "00"
            // parses to 0, and non-digits or values beyond int range also give quantity 0.
            if (charSequence.length() == 0 || Objects.equals(charSequence, "0")) {
                DataModel.ProductModel productModel = this.model;
                productModel.setQty(0);
            } else {
                DataModel.ProductModel productModel2 = this.model;
                try {
                    productModel2.setQty(Integer.parseInt(charSequence.toString()));
                } catch (NumberFormatException e) {
                    productModel2.setQty(0);
                }
            }
            DataModel.ProductModel productModel3 = this.model;
            // The quantity is widened to double, so BigDecimal.valueOf(3) becomes 3.0 for the
            // multiplication.
            double qty = productModel3.getQty();
            DataModel.ProductModel productModel4 = this.model;
            // The line total is qty × unit price, e.g. 3 × 12.5 = 37.5, shown as "37.50". It is
            // multiplied as decimals, so 3 × 99.9 is 299.7 and not 299.70000000000005, which the
            // ceiling rounding below would show as "299.71".
            productModel3.setTotalPrice(BigDecimal.valueOf(qty).multiply(BigDecimal.valueOf(productModel4.getPrice())).doubleValue());
            TextView textView = this.priceText;
            DataModel.ProductModel productModel5 = this.model;
            // Writes the new line total into the row's own price view, using the same ceiling
            // rounding as the bind.
            textView.setText(BigDecimal.valueOf(productModel5.getTotalPrice()).setScale(2, 2).toString());
        }

        /**
         * Points the watcher at the row now bound to its holder. Every field it uses in its
         * callbacks comes from here.
         */
        public final void updatePosition(DataModel.ProductModel productModel, TextView textView, OrderViewModel orderViewModel, OnQtyChanged onQtyChanged) {
            this.model = productModel;
            this.priceText = textView;
            this.viewModel = orderViewModel;
            this.onQtyChanged = onQtyChanged;
        }
    }
}

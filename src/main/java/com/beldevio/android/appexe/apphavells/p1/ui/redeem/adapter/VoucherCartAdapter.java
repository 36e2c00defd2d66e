/*
 * Displays the voucher cart as a RecyclerView where each row shows a voucher's image, description,
 * unit points, quantity and line total, with plus, minus and delete buttons. Plus and minus reach
 * increaseQty and decreaseQty through VoucherCartClickListener, using the position captured at
 * bind time. Each of these changes the VoucherModel in vouchersList and reports it to
 * VoucherViewModel. Clicks start from the on-screen quantity text, so bind must write that text
 * first.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutVoucherCartItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.VoucherViewModel;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class VoucherCartAdapter extends RecyclerView.Adapter<VoucherCartAdapter.VoucherCartViewHolder> {
    private final Context context;
    /**
     * Shared with the caller by reference; quantity edits and removals below change this same
     * list.
     */
    private final ArrayList<DataModel.VoucherModel> vouchersList;
    private final VoucherViewModel viewModel;

    public VoucherCartAdapter(Context context, ArrayList<DataModel.VoucherModel> vouchersList, VoucherViewModel voucherViewModel) {
        this.context = context;
        this.vouchersList = vouchersList;
        this.viewModel = voucherViewModel;
    }

    // Entry points used by the shared click listener classes.
    public static void onLessClick(VoucherCartViewHolder voucherCartViewHolder, VoucherCartAdapter voucherCartAdapter, int i, View view) {
        decreaseQty(voucherCartViewHolder, voucherCartAdapter, i, view);
    }

    public static void onDeleteClick(VoucherCartAdapter voucherCartAdapter, int i, View view) {
        removeVoucher(voucherCartAdapter, i, view);
    }

    public static void onPlusClick(VoucherCartViewHolder voucherCartViewHolder, VoucherCartAdapter voucherCartAdapter, int i, View view) {
        increaseQty(voucherCartViewHolder, voucherCartAdapter, i, view);
    }

    private static final void increaseQty(VoucherCartViewHolder voucherCartViewHolder, VoucherCartAdapter voucherCartAdapter, int i, View view) {
        // The new quantity comes from the displayed text, not the model, and is then written to
        // the model; text "2" gives 3. Text that is not an integer makes parseInt throw
        // NumberFormatException.
        int iParseInt = Integer.parseInt(voucherCartViewHolder.getBinding().qtyText.getText().toString()) + 1;
        voucherCartAdapter.vouchersList.get(i).setQty(iParseInt);
        voucherCartViewHolder.getBinding().qtyText.setText(String.valueOf(voucherCartAdapter.vouchersList.get(i).getQty()));
        // The quantity is widened to long so the product is computed in 64-bit arithmetic; 250
        // points at quantity 3 shows 750.
        voucherCartViewHolder.getBinding().totalPoints.setText(String.valueOf(voucherCartAdapter.vouchersList.get(i).getPoints() * (long) voucherCartAdapter.vouchersList.get(i).getQty()));
        VoucherViewModel voucherViewModel = voucherCartAdapter.viewModel;
        DataModel.VoucherModel voucherModel = voucherCartAdapter.vouchersList.get(i);
        // The same addVoucherToCart call reports both increases and decreases, passing the model
        // that now holds the new quantity.
        voucherViewModel.addVoucherToCart(voucherModel);
    }

    private static final void decreaseQty(VoucherCartViewHolder voucherCartViewHolder, VoucherCartAdapter voucherCartAdapter, int i, View view) {
        int iParseInt = Integer.parseInt(voucherCartViewHolder.getBinding().qtyText.getText().toString());
        // Quantity cannot drop below 1 here: at 1 the click does nothing, and only the delete
        // button takes the row away. Text "3" becomes 2.
        if (iParseInt > 1) {
            int i2 = iParseInt - 1;
            voucherCartAdapter.vouchersList.get(i).setQty(i2);
            voucherCartViewHolder.getBinding().qtyText.setText(String.valueOf(voucherCartAdapter.vouchersList.get(i).getQty()));
            voucherCartViewHolder.getBinding().totalPoints.setText(String.valueOf(voucherCartAdapter.vouchersList.get(i).getPoints() * (long) voucherCartAdapter.vouchersList.get(i).getQty()));
            VoucherViewModel voucherViewModel = voucherCartAdapter.viewModel;
            DataModel.VoucherModel voucherModel = voucherCartAdapter.vouchersList.get(i);
            voucherViewModel.addVoucherToCart(voucherModel);
        }
    }

    private static final void removeVoucher(VoucherCartAdapter voucherCartAdapter, int i, View view) {
        VoucherViewModel voucherViewModel = voucherCartAdapter.viewModel;
        DataModel.VoucherModel voucherModel = voucherCartAdapter.vouchersList.get(i);
        // The view model is told first, while the lookup by i still finds the item in the list.
        voucherViewModel.deleteVoucher(voucherModel);
        ArrayList<DataModel.VoucherModel> arrayList = voucherCartAdapter.vouchersList;
        // remove(Object) drops the first element equal to the item at i, shifting every later row
        // up by one.
        arrayList.remove(arrayList.get(i));
        // A full refresh is needed because each listener holds the position it was bound with;
        // rebinding all rows gives the shifted rows their new positions.
        voucherCartAdapter.notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.vouchersList.size();
    }

    @Override
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public void onBindViewHolder(VoucherCartViewHolder voucherCartViewHolder, int i) {
        Glide.with(this.context).load(this.vouchersList.get(i).getProductImage()).transform(new CenterCrop()).into(voucherCartViewHolder.getBinding().image);
        voucherCartViewHolder.getBinding().titleText.setText(this.vouchersList.get(i).getRedProductDescription());
        voucherCartViewHolder.getBinding().pointsText.setText("POINTS: " + this.vouchersList.get(i).getPoints());
        voucherCartViewHolder.getBinding().qtyText.setText(String.valueOf(this.vouchersList.get(i).getQty()));
        // Uses the same points-times-quantity formula as the click handlers, so a freshly bound
        // row and a just-clicked row show the same total.
        voucherCartViewHolder.getBinding().totalPoints.setText(String.valueOf(this.vouchersList.get(i).getPoints() * (long) this.vouchersList.get(i).getQty()));
        // Listeners are rebuilt on every bind with the current position; kind 0 selects the plus
        // action and 1 the minus action.
        voucherCartViewHolder.getBinding().plusImage.setOnClickListener(new VoucherCartClickListener(voucherCartViewHolder, this, i, 0));
        voucherCartViewHolder.getBinding().lessImage.setOnClickListener(new VoucherCartClickListener(voucherCartViewHolder, this, i, 1));
        // The delete button gets an AdapterClickRouter built with this row's position, the code 14
        // and this adapter.
        voucherCartViewHolder.getBinding().deleteImage.setOnClickListener(new AdapterClickRouter(i, 14, this));
    }

    @Override
    public VoucherCartViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutVoucherCartItemBinding layoutVoucherCartItemBindingInflate = LayoutVoucherCartItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VoucherCartViewHolder(layoutVoucherCartItemBindingInflate);
    }

    public final class VoucherCartViewHolder extends RecyclerView.ViewHolder {
        private final LayoutVoucherCartItemBinding binding;

        public VoucherCartViewHolder(LayoutVoucherCartItemBinding layoutVoucherCartItemBinding) {
            super(layoutVoucherCartItemBinding.getRoot());
            this.binding = layoutVoucherCartItemBinding;
        }

        public final LayoutVoucherCartItemBinding getBinding() {
            return this.binding;
        }
    }
}

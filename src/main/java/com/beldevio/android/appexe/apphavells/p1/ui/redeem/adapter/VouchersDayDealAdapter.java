/*
 * Lists day-deal vouchers, each row showing an image, a description, unit points and an add
 * button, using a layout and holder type of its own. A click reports only the row position to the
 * OnVoucherAddClick callback given by the caller, which must look that position up in the same
 * list it passed in. onCreateViewHolder inflates the row through view binding, and
 * onBindViewHolder fills it by position.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutVoucherDayDealItemBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.OnVoucherAddClick;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class VouchersDayDealAdapter extends RecyclerView.Adapter<VouchersDayDealAdapter.VoucherViewHolder> {
    private final Context context;
    private final OnVoucherAddClick onVoucherAddClick;
    private final List<DataModel.VoucherModel> vouchersList;

    /**
     * The list is stored by reference; callback positions index into it, so any change to that
     * list needs a notify call on this adapter before positions match the rows again.
     */
    public VouchersDayDealAdapter(Context context, List<DataModel.VoucherModel> list, OnVoucherAddClick onVoucherAddClick) {
        this.context = context;
        this.vouchersList = list;
        this.onVoucherAddClick = onVoucherAddClick;
    }

    // Entry point used by the shared click listener class.
    public static void onAddClick(VouchersDayDealAdapter vouchersDayDealAdapter, int i, View view) {
        reportAddClick(vouchersDayDealAdapter, i, view);
    }

    /**
     * Only the index reaches the callback, not the VoucherModel, so the position must still point
     * at the same voucher when the click arrives.
     */
    private static final void reportAddClick(VouchersDayDealAdapter vouchersDayDealAdapter, int i, View view) {
        vouchersDayDealAdapter.onVoucherAddClick.onVoucherAddClick(i);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.vouchersList.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(VoucherViewHolder voucherViewHolder, int i) {
        // CenterCrop scales the image to fill the ImageView and trims the overflow; Glide also
        // replaces any pending load for this ImageView, so a recycled row does not show another
        // deal's picture.
        Glide.with(this.context).load(this.vouchersList.get(i).getProductImage()).transform(new CenterCrop()).into(voucherViewHolder.getBinding().image);
        voucherViewHolder.getBinding().titleText.setText(this.vouchersList.get(i).getRedProductDescription());
        voucherViewHolder.getBinding().pointsText.setText("POINTS: " + this.vouchersList.get(i).getPoints());
        // The add button's listener is an AdapterClickRouter built with the row position, the code
        // 16 and this adapter, and it is replaced on each bind so it carries the current position.
        voucherViewHolder.getBinding().addBtn.setOnClickListener(new AdapterClickRouter(i, 16, this));
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutVoucherDayDealItemBinding layoutVoucherDayDealItemBindingInflate = LayoutVoucherDayDealItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VoucherViewHolder(layoutVoucherDayDealItemBindingInflate);
    }

    /**
     * Holds the generated day-deal binding so bind code reaches image, titleText, pointsText and
     * addBtn without looking views up on each bind.
     */
    public final class VoucherViewHolder extends RecyclerView.ViewHolder {
        private final LayoutVoucherDayDealItemBinding binding;

        public VoucherViewHolder(LayoutVoucherDayDealItemBinding layoutVoucherDayDealItemBinding) {
            super(layoutVoucherDayDealItemBinding.getRoot());
            this.binding = layoutVoucherDayDealItemBinding;
        }

        public final LayoutVoucherDayDealItemBinding getBinding() {
            return this.binding;
        }
    }
}

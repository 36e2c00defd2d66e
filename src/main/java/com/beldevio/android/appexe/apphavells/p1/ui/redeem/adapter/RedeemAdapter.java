/*
 * Shows redeem options in a RecyclerView, one row per RedeemOptionModel with an image loaded by
 * Glide and the option's type as its title. onCreateViewHolder inflates a view-binding row and
 * wraps it in RedeemViewHolder, and onBindViewHolder then fills it by position. No click listeners
 * are set on the rows here.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutRedeemItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.RedeemViewHolder> {
    private final Context context;
    private final ArrayList<DataModel.RedeemOptionModel> optionList;

    /**
     * The list is held by reference; adding or removing items in it needs a notify call on this
     * adapter before the RecyclerView shows the change.
     */
    public RedeemAdapter(Context context, ArrayList<DataModel.RedeemOptionModel> arrayList) {
        this.context = context;
        this.optionList = arrayList;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.optionList.size();
    }

    @Override
    public void onBindViewHolder(RedeemViewHolder redeemViewHolder, int i) {
        // Glide loads asynchronously and replaces any pending load into the same ImageView, so a
        // recycled row does not keep showing the previous option's image.
        Glide.with(this.context).load(this.optionList.get(i).getMobileImage()).into(redeemViewHolder.getBinding().image);
        redeemViewHolder.getBinding().titleText.setText(this.optionList.get(i).getRedType());
    }

    @Override
    public RedeemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutRedeemItemBinding inflate = LayoutRedeemItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new RedeemViewHolder(inflate);
    }

    /**
     * Holds the generated binding so bind code reaches image and titleText without looking views
     * up on each bind.
     */
    public final class RedeemViewHolder extends RecyclerView.ViewHolder {
        private final LayoutRedeemItemBinding binding;

        public RedeemViewHolder(LayoutRedeemItemBinding layoutRedeemItemBinding) {
            super(layoutRedeemItemBinding.getRoot());
            this.binding = layoutRedeemItemBinding;
        }

        public final LayoutRedeemItemBinding getBinding() {
            return this.binding;
        }
    }
}

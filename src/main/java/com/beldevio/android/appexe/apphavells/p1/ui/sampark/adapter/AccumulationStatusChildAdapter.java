/*
 * Lists the pins of one scanned pin group inside an expanded row of AccumulationStatusAdapter, one
 * row per entry of the pin list it is built with. Each row shows the pin text and its actual
 * points followed by the word POINTS.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutScannedPinStatusChildItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class AccumulationStatusChildAdapter extends RecyclerView.Adapter<AccumulationStatusChildAdapter.MyViewHolder> {
    /**
     * Held by reference, so the rows follow the same list object that the parent row's model
     * holds.
     */
    private ArrayList<DataModel.AccumulationPinModel> pinList;

    public AccumulationStatusChildAdapter(ArrayList<DataModel.AccumulationPinModel> pinList) {
        super();
        this.pinList = pinList;
    }

    @Override
    public int getItemCount() {
        return this.pinList.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(
            MyViewHolder holder,
            int i) {
        holder.getBinding().pinText.setText(this.pinList.get(i)
                .getPins());
        // The points value becomes text through string concatenation, so it appears in its default
        // string form with " POINTS" appended and no rounding, unlike the two-decimal totals in
        // the other adapters.
        holder.getBinding().pointsText.setText(this.pinList.get(i)
                .getActualPoints() + " POINTS");
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        LayoutScannedPinStatusChildItemBinding inflate = LayoutScannedPinStatusChildItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false);
        return new MyViewHolder(inflate);
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutScannedPinStatusChildItemBinding binding;

        public MyViewHolder(LayoutScannedPinStatusChildItemBinding layoutScannedPinStatusChildItemBinding) {
            super(layoutScannedPinStatusChildItemBinding.getRoot());
            this.binding = layoutScannedPinStatusChildItemBinding;

        }

        public final LayoutScannedPinStatusChildItemBinding getBinding() {
            return binding;
        }
    }
}

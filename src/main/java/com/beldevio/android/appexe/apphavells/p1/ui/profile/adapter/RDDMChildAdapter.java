/*
 * Shows a list of dealer strings, one text row per entry, as the inner list of each RDDMAdapter
 * row. The adapter keeps the list passed in by reference, so the item count and the text follow
 * that list as it stands at each call.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutRddmChildItemBinding;

import java.util.ArrayList;

public final class RDDMChildAdapter extends RecyclerView.Adapter {
    private ArrayList<String> dealerList;

    /**
     * Static because it needs no reference to the adapter; it only holds the row binding.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutRddmChildItemBinding binding;

        public MyViewHolder(LayoutRddmChildItemBinding layoutRddmChildItemBinding) {
            super(layoutRddmChildItemBinding.getRoot());
            this.binding = layoutRddmChildItemBinding;
        }

        public final LayoutRddmChildItemBinding getBinding() {
            return this.binding;
        }
    }

    public RDDMChildAdapter(ArrayList<String> dealerList) {
        this.dealerList = dealerList;
    }

    @Override
    public int getItemCount() {
        return this.dealerList.size();
    }

    /**
     * RecyclerView calls this raw-typed override, which casts to this adapter's holder, the only
     * type onCreateViewHolder returns.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((MyViewHolder) viewHolder, position);
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Each row shows its dealer string unchanged, with no formatting.
        myViewHolder.getBinding().dealerText.setText(this.dealerList.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutRddmChildItemBinding inflate = LayoutRddmChildItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}

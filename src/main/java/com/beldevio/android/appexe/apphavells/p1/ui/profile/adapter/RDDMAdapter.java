/*
 * Lists RDDM groups, each row showing the division name in upper case, a two-digit dealer count
 * and a nested vertical list of that group's dealers. Every bind builds a new RDDMChildAdapter and
 * layout manager for the row's inner RecyclerView. One RecycledViewPool, created with this
 * adapter, is shared by all inner lists, so dealer rows can be reused across groups.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutRddmItemRowBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;
import java.util.Locale;

public final class RDDMAdapter extends RecyclerView.Adapter {
    private final Context context;
    private ArrayList<DataModel.RDDMModel> list;
    /**
     * Shared by every nested list this adapter binds, and lives as long as the adapter.
     */
    private final RecyclerView.RecycledViewPool viewPool;

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutRddmItemRowBinding binding;

        public MyViewHolder(LayoutRddmItemRowBinding layoutRddmItemRowBinding) {
            super(layoutRddmItemRowBinding.getRoot());
            this.binding = layoutRddmItemRowBinding;
        }

        public final LayoutRddmItemRowBinding getBinding() {
            return this.binding;
        }
    }

    public RDDMAdapter(Context context, ArrayList<DataModel.RDDMModel> list) {
        this.context = context;
        this.list = list;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((MyViewHolder) viewHolder, position);
    }

    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        TextView textView = myViewHolder.getBinding().divisionText;
        String div = this.list.get(position).getDiv();
        // Upper-casing uses the device's default locale, so the result can differ by language, as
        // with the letter i under a Turkish locale.
        Locale locale = Locale.getDefault();
        String upperCase = div.toUpperCase(locale);
        textView.setText(upperCase);
        // Counts below 10 get a leading zero: 0 shows "00" and 7 shows "07", while 12 shows "12".
        if (this.list.get(position).getDealers().size() < 10) {
            myViewHolder.getBinding().totalDealer.setText("0" + this.list.get(position).getDealers().size());
        } else {
            myViewHolder.getBinding().totalDealer.setText(String.valueOf(this.list.get(position).getDealers().size()));
        }
        // An empty dealer list hides the whole dealer section with GONE instead of showing an
        // empty list.
        if (this.list.get(position).getDealers().size() > 0) {
            myViewHolder.getBinding().dealerLayout.setVisibility(0);
        } else {
            myViewHolder.getBinding().dealerLayout.setVisibility(8);
        }
        // A fresh adapter and layout manager on each bind replace whatever the recycled holder
        // showed for its previous group. Orientation 1 is vertical, and false means not reversed.
        RDDMChildAdapter rDDMChildAdapter = new RDDMChildAdapter(this.list.get(position).getDealers());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, 1, false);
        myViewHolder.getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        // Fixed size lets the inner list skip re-measuring itself when its items change.
        myViewHolder.getBinding().recyclerView.setHasFixedSize(true);
        myViewHolder.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        myViewHolder.getBinding().recyclerView.setAdapter(rDDMChildAdapter);
        myViewHolder.getBinding().recyclerView.setRecycledViewPool(this.viewPool);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutRddmItemRowBinding inflate = LayoutRddmItemRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}

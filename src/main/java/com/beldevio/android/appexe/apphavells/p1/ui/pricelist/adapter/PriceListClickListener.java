/*
 * Forwards a row tap to the adapter method chosen by listenerType, passing the position and holder
 * captured at bind time. Only type 0 is handled: it casts to PriceListAdapter and its holder. Any
 * other type makes the click do nothing.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.pricelist.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


// Row click listener shared by several adapters; listenerType selects the adapter.
public final class PriceListClickListener implements View.OnClickListener {
    public final int listenerType;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is built, so it is the position from the adapter's latest bind of
     * that holder.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                PriceListAdapter.onItemClick((PriceListAdapter) this.adapter, this.position, (PriceListAdapter.MyViewHolder) this.holder, view);
                return;
        }
    }

    public PriceListClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int listenerType) {
        this.listenerType = listenerType;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}

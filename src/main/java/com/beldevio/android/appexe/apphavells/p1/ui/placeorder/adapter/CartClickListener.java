package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter;

import android.view.View;

// Click listener shared by the cart rows; listenerType selects the CartAdapter handler.
public final class CartClickListener implements View.OnClickListener {
    public final int listenerType;
    public final CartAdapter adapter;
    public final CartAdapter.MyViewHolder holder;
    /**
     * Position is fixed when the listener is made, so it is the position at bind time.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Type 0 is the dealer name field; every other value is the dealer picker button.
        switch (this.listenerType) {
            case 0:
                CartAdapter.onDealerTextClick(this.adapter, this.holder, this.position, view);
                return;
            default:
                CartAdapter.onDealerImageClick(this.adapter, this.holder, this.position, view);
                return;
        }
    }

    public CartClickListener(CartAdapter cartAdapter, CartAdapter.MyViewHolder myViewHolder, int i, int listenerType) {
        this.listenerType = listenerType;
        this.adapter = cartAdapter;
        this.holder = myViewHolder;
        this.position = i;
    }
}

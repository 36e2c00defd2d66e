/*
 * Sends an item click, with its view, position and row id, to PlaceOrderActivity's division or
 * sub-division selection handler, passing the activity along.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.view.View;
import android.widget.AdapterView;

// Routes an item click to the PlaceOrderActivity handler chosen by branch.
public final class PlaceOrderItemClickListener implements AdapterView.OnItemClickListener {
    public final int branch;
    public final PlaceOrderActivity _this;

    public PlaceOrderItemClickListener(PlaceOrderActivity placeOrderActivity, int i) {
        this.branch = i;
        this._this = placeOrderActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Branch 0 selects a division; every other value, not only 1, goes to the sub-division
        // handler.
        switch (branch) {
            case 0:
                PlaceOrderActivity.onDivisionSelected(_this, adapterView, view, i, j);
                return;
            default:
                PlaceOrderActivity.onSubDivisionSelected(_this, adapterView, view, i, j);
                return;
        }
    }
}

/*
 * Sends a click to ProductCartActivity's submit or cancel handler, together with the activity and
 * the clicked view.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.view.View;

// Routes a click to the ProductCartActivity handler chosen by branch.
public final class ProductCartClickListener implements View.OnClickListener {
    public final int branch;
    public final ProductCartActivity _this;

    public ProductCartClickListener(ProductCartActivity productCartActivity, int i) {
        this.branch = i;
        this._this = productCartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Branch 0 submits; any other value cancels, so only an explicit 0 triggers submission.
        switch (branch) {
            case 0:
                ProductCartActivity.handleSubmitClick(_this, view);
                return;
            default:
                ProductCartActivity.handleCancelClick(_this, view);
                return;
        }
    }
}

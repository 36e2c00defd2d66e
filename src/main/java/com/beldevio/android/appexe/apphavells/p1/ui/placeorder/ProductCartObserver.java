/*
 * Receives lifecycle Observer updates and passes each value to one of three ProductCartActivity
 * handlers: the submit-order response, the cart list, or the quantity and amount totals. Each
 * value is cast to the type its branch expects.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

// Routes an observed value to the ProductCartActivity handler chosen by branch.
public final class ProductCartObserver implements Observer {
    public final int branch;
    public final ProductCartActivity _this;

    public ProductCartObserver(ProductCartActivity productCartActivity, int i) {
        this.branch = i;
        this._this = productCartActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each observer must watch a source whose values match its branch, or the cast throws
        // ClassCastException; branches other than 0 and 1 reach the totals handler.
        switch (branch) {
            case 0:
                ProductCartActivity.handleSubmitOrderResponse(_this, (DataModel.SubmitOrderResponseModel) obj);
                return;
            case 1:
                ProductCartActivity.handleCartList(_this, (ArrayList) obj);
                return;
            default:
                ProductCartActivity.handleTotalQtyAmount(_this, (DataModel.ProductTotalQtyAmount) obj);
                return;
        }
    }
}

/*
 * Routes clicks from many PlaceOrderActivity views to that activity's static handlers through one
 * listener class. The index fixed at construction picks the handler: values 0 to 10 each have
 * their own case, and every other value falls through to onSubDivisionTextClick. The clicked view
 * is passed on unchanged, along with the activity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.view.View;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final int index;
    public final PlaceOrderActivity activity;

    public PlaceOrderClickListener(PlaceOrderActivity placeOrderActivity, int i) {
        this.index = i;
        this.activity = placeOrderActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                PlaceOrderActivity.onDivisionClick(this.activity, view);
                return;
            case 1:
                PlaceOrderActivity.onMicClick(this.activity, view);
                return;
            case 2:
                PlaceOrderActivity.onSpeakClick(this.activity, view);
                return;
            case 3:
                PlaceOrderActivity.onCancelSpeechClick(this.activity, view);
                return;
            case 4:
                PlaceOrderActivity.onClearClick(this.activity, view);
                return;
            case 5:
                PlaceOrderActivity.onAddToCartClick(this.activity, view);
                return;
            case 6:
                PlaceOrderActivity.onViewCartClick(this.activity, view);
                return;
            case 7:
                PlaceOrderActivity.onDivisionTextClick(this.activity, view);
                return;
            case 8:
                PlaceOrderActivity.onDivisionImageClick(this.activity, view);
                return;
            case 9:
                PlaceOrderActivity.onSubDivisionClick(this.activity, view);
                return;
            case 10:
                PlaceOrderActivity.onSubDivisionImageClick(this.activity, view);
                return;
            // Catch-all branch: an index of 11, a negative index or an out-of-range value such as
            // 42 all reach the sub-division text handler.
            default:
                PlaceOrderActivity.onSubDivisionTextClick(this.activity, view);
                return;
        }
    }
}

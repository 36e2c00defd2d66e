/*
 * Sends a TextView editor action, with its view, action id and key event, to one of two static
 * PlaceOrderActivity handlers. The handler's boolean is returned as is, telling the framework
 * whether the action was consumed.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.view.KeyEvent;
import android.widget.TextView;

// Routes an editor action to the PlaceOrderActivity handler chosen by branch.
public final class PlaceOrderEditorActionListener implements TextView.OnEditorActionListener {
    public final int branch;
    public final PlaceOrderActivity _this;

    public PlaceOrderEditorActionListener(PlaceOrderActivity placeOrderActivity, int i) {
        this.branch = i;
        this._this = placeOrderActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only 0 picks the filter handler; any other branch value goes to search.
        switch (branch) {
            case 0:
                return PlaceOrderActivity.onFilterEditorAction(_this, textView, i, keyEvent);
            default:
                return PlaceOrderActivity.onSearchEditorAction(_this, textView, i, keyEvent);
        }
    }
}

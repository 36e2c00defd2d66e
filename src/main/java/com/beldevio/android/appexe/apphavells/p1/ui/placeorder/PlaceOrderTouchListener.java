/*
 * One touch listener serves two screens. Branch 0 treats the held object as a PlaceOrderActivity
 * and calls its search touch handler; any other branch treats it as a ScaleGestureDetector and
 * calls AccumulateActivity's preview handler. The handler's boolean is returned as the consumed
 * flag.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivity;

// Routes a touch event to the handler chosen by branch; _this is the handler's target.
public final class PlaceOrderTouchListener implements View.OnTouchListener {
    public final int branch;
    /**
     * Its runtime type must match branch, or the cast in onTouch throws ClassCastException.
     */
    public final Object _this;

    public PlaceOrderTouchListener(int i, Object obj) {
        this.branch = i;
        this._this = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = branch;
        Object obj = _this;
        switch (i) {
            case 0:
                return PlaceOrderActivity.onSearchTouch((PlaceOrderActivity) obj, view, motionEvent);
            default:
                return AccumulateActivity.onPreviewTouch((ScaleGestureDetector) obj, view, motionEvent);
        }
    }
}

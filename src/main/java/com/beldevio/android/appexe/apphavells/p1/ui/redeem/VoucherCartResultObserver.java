/*
 * Dispatches LiveData updates for the voucher cart screen to static handlers on
 * VoucherCartActivity, so one observer class serves seven different handlers. The kind fixed at
 * construction picks the branch, and the observed value is cast to the type that branch expects.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;

import java.util.ArrayList;

// Routes each observed value to the matching VoucherCartActivity handler, chosen by kind.
public final class VoucherCartResultObserver implements Observer<Object> {
    /**
     * Values 0 to 5 each select one handler; every other value, including negatives, falls through
     * to the credential handler.
     */
    public final int kind;
    public final VoucherCartActivity activity;

    public VoucherCartResultObserver(VoucherCartActivity voucherCartActivity, int i) {
        this.kind = i;
        this.activity = voucherCartActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast in each branch throws ClassCastException if this observer is attached to
        // LiveData of another type, so kind must match the stream it observes.
        switch (this.kind) {
            case 0:
                VoucherCartActivity.handleRedeemResponse(this.activity, (DataModel.CommonResponseModel) obj);
                return;
            case 1:
                VoucherCartActivity.applySchemeData(this.activity, (SelectSchemeData) obj);
                return;
            case 2:
                VoucherCartActivity.showVoucherList(this.activity, (ArrayList) obj);
                return;
            case 3:
                VoucherCartActivity.showEmptyCartIfZero(this.activity, (Integer) obj);
                return;
            case 4:
                VoucherCartActivity.showTotalPoints(this.activity, (Long) obj);
                return;
            case 5:
                VoucherCartActivity.handleSchemeResponse(this.activity, (DataModel.SchemeResponseModel) obj);
                return;
            default:
                VoucherCartActivity.handleCredentialResponse(this.activity, (DataModel.AppCredentialResponseModel) obj);
                return;
        }
    }
}

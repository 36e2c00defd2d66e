/*
 * Forwards LiveData updates to VoucherFragment along with a position fixed when the observer was
 * made; kind 0 carries a voucher list response and any other kind a single voucher.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

// Routes each observed value to the matching VoucherFragment handler, chosen by kind.
public final class VoucherFragmentObserver implements Observer<Object> {
    public final int kind;
    public final VoucherFragment fragment;
    public final int index;

    /**
     * Arguments come as position then kind; swapping them sends values to the wrong handler and
     * fails the cast.
     */
    public VoucherFragmentObserver(VoucherFragment voucherFragment, int i, int i2) {
        this.kind = i2;
        this.fragment = voucherFragment;
        this.index = i;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.fragment.onVoucherListResponse((DataModel.VoucherResponseModel) obj, this.index);
                return;
            default:
                this.fragment.onVoucherAddClickHandler(this.index, (DataModel.VoucherModel) obj);
                return;
        }
    }
}

/*
 * Click listener for a voucher cart row's quantity buttons: it keeps the holder, adapter and row
 * position given at bind time and hands them to VoucherCartAdapter's static entry points.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter;

import android.view.View;

// Handles the plus (kind 0) and minus (other kinds) buttons of a cart row.
public final class VoucherCartClickListener implements View.OnClickListener {
    public final int kind;
    public final VoucherCartAdapter.VoucherCartViewHolder holder;
    public final VoucherCartAdapter adapter;
    public final int position;

    public VoucherCartClickListener(VoucherCartAdapter.VoucherCartViewHolder voucherCartViewHolder, VoucherCartAdapter voucherCartAdapter, int i, int i2) {
        this.kind = i2;
        this.holder = voucherCartViewHolder;
        this.adapter = voucherCartAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the increase; every other kind, not only 1, runs the decrease.
        switch (this.kind) {
            case 0:
                VoucherCartAdapter.onPlusClick(this.holder, this.adapter, this.position, view);
                return;
            default:
                VoucherCartAdapter.onLessClick(this.holder, this.adapter, this.position, view);
                return;
        }
    }
}

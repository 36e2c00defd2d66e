/*
 * Callback for a voucher add click at a given position.
 */
package com.beldevio.android.appexe.apphavells.p1.interface_;

public interface OnVoucherAddClick {
    void onVoucherAddClick(int position);
}

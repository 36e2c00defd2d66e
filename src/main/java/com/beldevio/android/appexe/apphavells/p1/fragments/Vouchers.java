package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.widget.TextView;

/**
 * Cart badge of the older voucher grid ({@code ProductAdapter}); the voucher catalogue and cart
 * are p1.ui.redeem.VoucherActivity's.
 */
public class Vouchers {
    public static TextView cartCount;
}

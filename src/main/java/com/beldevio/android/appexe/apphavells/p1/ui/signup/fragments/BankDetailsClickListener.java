/*
 * Routes a view click to one of two BankDetailsFragment static handlers, chosen by the index fixed
 * at construction: 0 calls onViewCreated$lambda$6 and any other value calls
 * onViewCreated$lambda$7, each receiving the fragment and the clicked view.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import android.view.View;

public final class BankDetailsClickListener implements View.OnClickListener {
    public final int index;
    public final BankDetailsFragment fragment;

    public BankDetailsClickListener(BankDetailsFragment bankDetailsFragment, int i) {
        this.index = i;
        this.fragment = bankDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                BankDetailsFragment.onViewCreated$lambda$6(this.fragment, view);
                break;
            default:
                BankDetailsFragment.onViewCreated$lambda$7(this.fragment, view);
                break;
        }
    }
}

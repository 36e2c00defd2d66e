/*
 * Forwards an item click from an AdapterView to BusinessDetailFragment, passing the fragment plus
 * the adapter view, clicked view, position and id unchanged. The construction index selects the
 * handler: 0 calls initializeUI$lambda$12 and every other value calls initializeUI$lambda$13.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class BusinessDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final BusinessDetailFragment fragment;

    public BusinessDetailItemClickListener(BusinessDetailFragment businessDetailFragment, int i) {
        this.index = i;
        this.fragment = businessDetailFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.index) {
            case 0:
                BusinessDetailFragment.initializeUI$lambda$12(this.fragment, adapterView, view, i, j);
                break;
            default:
                BusinessDetailFragment.initializeUI$lambda$13(this.fragment, adapterView, view, i, j);
                break;
        }
    }
}

/*
 * Relays name verification responses to either the profile or the signup business detail fragment,
 * passing along three strings and an input field captured when the observer was created. The index
 * chooses the target type: 0 casts the stored BaseFragment to ProfileBusinessDetailFragment,
 * anything else to BusinessDetailFragment.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BusinessDetailFragment;

/** Forwards name verification responses to the profile or signup business detail fragment. */
public final class ProfileBusinessVerificationObserver implements Observer {
    public final int index;
    public final BaseFragment fragment;
    /**
     * The three strings and the EditText are fixed for the observer's life and reach the handler
     * in constructor order, first to third, then the field.
     */
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final EditText editText;

    public ProfileBusinessVerificationObserver(
            BaseFragment fragment,
            String firstValue,
            String secondValue,
            String thirdValue,
            EditText editText,
            int index) {
        this.index = index;
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.editText = editText;
    }

    @Override
    public final void onChanged(Object response) {
        int i = this.index;
        BaseFragment fragment = this.fragment;
        String first = this.firstValue;
        String second = this.secondValue;
        String third = this.thirdValue;
        EditText editText = this.editText;
        switch (i) {
            case 0:
                // A fragment whose type does not match the index makes the fragment cast throw
                // ClassCastException before the handler runs.
                ProfileBusinessDetailFragment.onNameVerificationResponse((ProfileBusinessDetailFragment) fragment, first, second, third, editText, (DataModel.NameVerificationResponseModel) response);
                return;
            default:
                BusinessDetailFragment.onNameVerificationResponse((BusinessDetailFragment) fragment, first, second, third, editText, (DataModel.NameVerificationResponseModel) response);
        }
    }
}

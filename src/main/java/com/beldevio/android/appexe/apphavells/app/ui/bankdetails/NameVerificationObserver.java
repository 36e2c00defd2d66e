/*
 * Forwards each name verification result emitted by a LiveData to one of three screens chosen by
 * kind. It also passes the flag and three strings captured at construction. These values are fixed
 * per observer, so every emission reaches the same handler with the same extra arguments, and only
 * the emitted object changes.
 */
package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.main.ui.profile.ProfileBankDetailsFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BankDetailsFragment;

// Routes a name verification result to the screen selected by kind
public final class NameVerificationObserver implements Observer {
    /**
     * 0 selects AddBankDetailsActivity and 1 selects ProfileBankDetailsFragment. Any other value
     * falls to BankDetailsFragment, so no kind is ignored.
     */
    public final int kind;
    /**
     * Cast on each change to the class that matches kind; a mismatched pairing throws
     * ClassCastException.
     */
    public final Object target;
    public final boolean flag;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public NameVerificationObserver(int kind, Object target, String firstValue, String secondValue, String thirdValue, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void onChanged(Object obj) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                AddBankDetailsActivity.onNameVerificationResponse((AddBankDetailsActivity) target, flag, firstValue, secondValue, thirdValue, (DataModel.NameVerificationResponseModel) obj);
                break;
            case 1:
                ProfileBankDetailsFragment.onNameVerificationResult((ProfileBankDetailsFragment) target, flag, firstValue, secondValue, thirdValue, (DataModel.NameVerificationResponseModel) obj);
                break;
            default:
                BankDetailsFragment.onNameVerificationResult((BankDetailsFragment) target, flag, firstValue, secondValue, thirdValue, (DataModel.NameVerificationResponseModel) obj);
                break;
        }
    }
}

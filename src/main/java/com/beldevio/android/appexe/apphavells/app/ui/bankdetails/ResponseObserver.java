/*
 * Lets one Observer class deliver three different LiveData results to AddBankDetailsActivity. The
 * kind selects both the static handler and the model type the emitted object is cast to.
 */
package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

// Routes a response to the AddBankDetailsActivity handler selected by kind
public final class ResponseObserver implements Observer {
    public final int kind;
    public final AddBankDetailsActivity activity;

    public ResponseObserver(AddBankDetailsActivity addBankDetailsActivity, int kind) {
        this.kind = kind;
        activity = addBankDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 handles an app credential response, 1 a bank verification response, and any other kind
        // an add bank detail response. The emitted object must be of that case's model type.
        switch (kind) {
            case 0:
                AddBankDetailsActivity.onAppCredentialResponse(activity, (DataModel.AppCredentialResponseModel) obj);
                break;
            case 1:
                AddBankDetailsActivity.onBankVerificationResponse(activity, (DataModel.BankVerificationResponseModel) obj);
                break;
            default:
                AddBankDetailsActivity.onAddBankDetailsResponse(activity, (DataModel.AddBankDetailResponse) obj);
                break;
        }
    }
}

/*
 * Returns LiveData results for adding bank details, listing bank details and fetching app
 * credentials. Each method creates a new API helper and hands it the stored Application along with
 * the caller's arguments, so two calls give two separate LiveData objects.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AppCredentialApiHelper;
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.BankApiHelper;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class BankViewModel extends ViewModel {
    private final Application context;

    /**
     * There is no no-argument constructor, so the default ViewModelProvider factory cannot build
     * this class; a factory that supplies the Application is required.
     */
    public BankViewModel(Application context) {
        this.context = context;
    }

    /**
     * Arguments are passed on in the same order they are received, so callers must keep that
     * order.
     */
    public final LiveData<DataModel.AddBankDetailResponse> addBankDetails(String bankAccNo, String IFSCCode, String bankName, String bankAddress, String nameOfAccHolder, String userCode) {
        return new BankApiHelper().addBankDetails(this.context, bankAccNo, IFSCCode, bankName, bankAddress, nameOfAccHolder, userCode);
    }

    public final LiveData<DataModel.AppCredentialResponseModel> getAppCredential(String mobileNo, String actionType, String password, String imei, String authToken) {
        return new AppCredentialApiHelper().getAppCredentail(this.context, mobileNo, actionType, password, imei, authToken);
    }

    public final LiveData<DataModel.GetBankDetailsListResponse> getBankDetails(String userCode) {
        return new BankApiHelper().getBankDetails(this.context, userCode);
    }
}

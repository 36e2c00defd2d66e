package com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AppCredentialApiHelper;
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.RedeemApiHelper;
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.RequestOTPApiHelper;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/**
 * RedeemViewModel
 *
 * This ViewModel is responsible for managing the data and business logic related
 * to redeem points functionality within the application. It interacts with various
 * API helpers to perform operations such as retrieving available redeem options,
 * redeeming points and fetching app credentials.
 */
public final class RedeemViewModel extends ViewModel {
    /**
     * Holds the Application rather than an activity, so this ViewModel, which outlives
     * configuration changes, never keeps a destroyed screen alive.
     */
    private final Application context;

    public RedeemViewModel(Application context) {
        this.context = context;
    }

    /**
     * Get redeem options.
     */
    public final LiveData getRedeemOptions(String mobileNo) {
        // Each call builds a new helper and returns a new observable result, so a repeated call
        // issues a separate request instead of reusing an earlier one.
        return new RedeemApiHelper().getRedeemOptions(context, mobileNo);
    }

    /**
     * Get mobile operator list.
     */
    public final LiveData<DataModel.MobileOperatorResponseModel> getMobileOperators() {
        return new RedeemApiHelper().getMobileOperator(context);
    }

    /**
     * Get OTP.
     */
    public final LiveData<DataModel.CommonResponseModel> getOTP(String mobileNo, String otpType) {
        // The only request here that is made without the application context.
        return new RequestOTPApiHelper().requestOTP(mobileNo, otpType);
    }

    /**
     * Redeem as mobile top-up.
     */
    public final LiveData<DataModel.CommonResponseModel> getTopUp(String mobileNo, String redeemType, String rechargeType, String operatorName, String schemeCode, String redeemValue) {
        return new RedeemApiHelper().getTopUp(context, mobileNo, redeemType, rechargeType, operatorName, schemeCode, redeemValue);
    }

    /**
     * Redeem PayTm.
     */
    public final LiveData<DataModel.CommonResponseModel> getPayTmTransfer(String mobileNo, String redeemType, String schemeCode, String beneficiaryName, String beneficiaryMobileNo, String otp, String redeemValue) {
        return new RedeemApiHelper().payTmTransfer(context, mobileNo, redeemType, schemeCode, beneficiaryName, beneficiaryMobileNo, otp, redeemValue);
    }

    /**
     * Redeem Bank Transfer.
     */
    public final LiveData<DataModel.CommonResponseModel> getBankTransfer(String mobileNo, String redeemType, String schemeCode, String otp, String redeemValue, String accountNo, String ifsc) {
        return new RedeemApiHelper().getBankTransfer(context, mobileNo, redeemType, schemeCode, otp, redeemValue, accountNo, ifsc);
    }

    /**
     * Passes the credentials straight through; nothing is checked or trimmed here.
     */
    public final LiveData<DataModel.AppCredentialResponseModel> getAppCredential(String mobileNo, String actionType, String password, String imei, String authToken) {
        return new AppCredentialApiHelper().getAppCredentail(context, mobileNo, actionType, password, imei, authToken);
    }
}

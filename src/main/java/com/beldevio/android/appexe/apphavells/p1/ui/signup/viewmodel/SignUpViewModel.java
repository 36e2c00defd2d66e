/*
 * Gives the sign-up screens one object for requesting server data: firm types, registration
 * fields, duplicate checks, location and pincode lookups, OTP request and check, and KYC checks
 * for PAN, GST, bank account, name and Aadhaar. Every method builds a fresh helper of the matching
 * kind and returns that helper's LiveData directly. The ViewModel keeps no results between calls,
 * so the caller must observe each returned LiveData itself. Its only state is the Application
 * passed in at construction, which most of the KYC calls hand on to their helper.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.KycApiHelper;
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.RequestOTPApiHelper;
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.SignupApiHelper;
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.SubmitOTPApiHelper;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class SignUpViewModel extends ViewModel {
    /**
     * Held for the ViewModel's whole lifetime. Every KYC method except getNameVerification passes
     * it to the KYC helper; the other methods never use it.
     */
    private final Application context;

    public SignUpViewModel(Application context) {
        super();
        this.context = context;
    }

    public final LiveData<DataModel.FirmResponseModel> getFirmType() {
        // A new helper is created on every call, here and in every method below, so no helper
        // instance is shared between requests.
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.getFirmType();
    }

    public final LiveData<DataModel.RegistrationFieldResponseModel> getRegistrationFields(String userTypeCode) {
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.getRegistrationFields(userTypeCode);
    }

    public final LiveData<DataModel.CommonResponseModel> registerProfile(DataModel.RegisterRequestModel registerRequestModel) {
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.registerProfile(registerRequestModel);
    }

    /**
     * The value to check, its type and the user code pass through unchanged, and the answer
     * arrives as the common response model.
     */
    public final LiveData<DataModel.CommonResponseModel> checkDuplicate(String duplicate, String type, String userCode) {
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.checkDuplicate(duplicate, type, userCode);
    }

    public final LiveData<DataModel.GeoLocationResponseModel> getGeoLocation(String actionType, String code) {
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.getGeoLocation(actionType, code);
    }

    public final LiveData<DataModel.AreaByPinResponseModel> getAreaByPincode(String pincode) {
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.getAreaByPincode(pincode);
    }

    public final LiveData<DataModel.PincodeByAreaResponseModel> getPincodeByArea(String state, String district, String city, String area) {
        SignupApiHelper signupApiHelper = new SignupApiHelper();
        return signupApiHelper.getPincodeByArea(state, district, city, area);
    }

    /**
     * getOTP and getOTPVerify pair up for the same mobile number and otpType. The first goes to
     * the request helper, and the second sends the entered otp to the submit helper.
     */
    public final LiveData<DataModel.CommonResponseModel> getOTP(String mobileNo, String otpType) {
        RequestOTPApiHelper requestOTPApiHelper = new RequestOTPApiHelper();
        return requestOTPApiHelper.requestOTP(mobileNo, otpType);
    }

    public final LiveData<DataModel.OTPVerifyResponseModel> getOTPVerify(String mobileNo, String otp, String otpType) {
        SubmitOTPApiHelper submitOTPApiHelper = new SubmitOTPApiHelper();
        return submitOTPApiHelper.submitOTP(mobileNo, otp, otpType);
    }

    public final LiveData<DataModel.PanVerificationResponseModel> panVerification(String mobileNo, String docNumber) {
        KycApiHelper kycApiHelper = new KycApiHelper();
        // The Application context goes to the helper along with the mobile number and document
        // number. GSTVerification below has the same shape with a GST result type.
        return kycApiHelper.getPANVerification(this.context, mobileNo, docNumber);
    }

    public final LiveData<DataModel.GSTVerificationResponseModel> GSTVerification(String mobileNo, String docNumber) {
        KycApiHelper kycApiHelper = new KycApiHelper();
        return kycApiHelper.getGSTVerification(this.context, mobileNo, docNumber);
    }

    public final LiveData<DataModel.BankVerificationResponseModel> bankVerification(String mobileNo, String bankAccount, String ifsc) {
        KycApiHelper kycApiHelper = new KycApiHelper();
        return kycApiHelper.getBankVerification(this.context, mobileNo, bankAccount, ifsc);
    }

    public final LiveData<DataModel.NameVerificationResponseModel> getNameVerification(String mobileNo, String firstName, String secondName) {
        KycApiHelper kycApiHelper = new KycApiHelper();
        // Unlike the other KYC calls, the name check is made without the Application context.
        return kycApiHelper.getNameVerification(mobileNo, firstName, secondName);
    }

    public final LiveData<DataModel.AadhaarOtpResponseModel> getAadhaarOtp(String mobileNo, String aadhaarNumber) {
        KycApiHelper kycApiHelper = new KycApiHelper();
        return kycApiHelper.getAadhaarOtp(this.context, mobileNo, aadhaarNumber);
    }

    /**
     * Needs the OTP and a transaction id in addition to the Aadhaar number, making it the second
     * step after getAadhaarOtp.
     */
    public final LiveData<DataModel.AadhaarVerificationResponseModel> getAadhaarVerification(String mobileNo, String aadhaarNumber, String transId, String otp) {
        KycApiHelper kycApiHelper = new KycApiHelper();
        return kycApiHelper.getAadhaarVerification(this.context, mobileNo, aadhaarNumber, transId, otp);
    }
}

package unnamed;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.network.d_2;

import t9.a_2;
import t9.k_2;
import t9.o_2;

public interface ApiService {

    @o_2("api/geo/getotherdetailsbyarea")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getOtherDetailsByArea(@a_2 DataModel.ApiRequest request);

    /**
     * redeemPoints, redeemVoucher, redeemCashback and redeemGift all use this same path. Only the
     * request contents can tell these calls apart, so changing the string here alone splits this
     * call from the other three. Every path under api/transction keeps that spelling as part of
     * its text.
     */
    @o_2("api/transction/redeemption")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> redeemPoints(@a_2 DataModel.ApiRequest request);

    @o_2("api/geo/getgeolocation")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getGeoLocation(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getuserdetailsbymobileno")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getUserDetailsByMobile(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getuserrddm")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getUserRddm(@a_2 DataModel.ApiRequest request);

    @o_2("api/auth/getotp")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getOtp(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/createaddress")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> createAddress(@a_2 DataModel.ApiRequest request);

    /**
     * Shares the redeemption path with redeemPoints, redeemCashback and redeemGift. Keep all four
     * in step.
     */
    @o_2("api/transction/redeemption")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> redeemVoucher(@a_2 DataModel.ApiRequest request);

    @o_2("api/adminmaster/getchannellist")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getChannelList(@a_2 DataModel.ApiRequest request);

    /**
     * The segment "Logout" is capitalised, unlike the other api/auth paths. Keep the case as
     * written.
     */
    @o_2("api/auth/Logout")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> logout(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/gethelp")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getHelp(@a_2 DataModel.ApiRequest request);

    /**
     * This is the only method using the FunZoneAuthentication request and response types, and the
     * only path under api/v2. "loginwithUID" keeps its mixed case.
     */
    @o_2("api/v2/consumer/loginwithUID")
    @k_2("Content-Type: application/json")
    d_2<DataModel.FunZoneAuthenticationResponse> loginWithUid(@a_2 DataModel.FunZoneAuthenticationRequest request);

    @o_2("api/user/producthierarchy")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getProductHierarchy(@a_2 DataModel.ApiRequest request);

    /**
     * Same path as redeemPoints, redeemVoucher and redeemGift.
     */
    @o_2("api/transction/redeemption")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> redeemCashback(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/insertupdateusersfaregistration")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> upsertFareRegistration(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getdmssalesreport")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getDmsSalesReport(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getgallerybytype")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getGalleryByType(@a_2 DataModel.ApiRequest request);

    /**
     * This and the other KYC paths start with "/" while the rest do not. Keep each form as given
     * when editing.
     */
    @o_2("/api/KYC/NAMEVerification")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> verifyName(@a_2 DataModel.ApiRequest request);

    /**
     * "InsertUpdatedocumentConsent" keeps its mixed case as written.
     */
    @o_2("api/user/InsertUpdatedocumentConsent")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> upsertDocumentConsent(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getconsents")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getConsents(@a_2 DataModel.ApiRequest request);

    @o_2("api/adminmaster/getbrandpricelistbrouchercatalog")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getBrandPriceListCatalog(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getconfirmationgiftbymobile")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getConfirmationGiftByMobile(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/getlastorderno")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getLastOrderNo(@a_2 DataModel.ApiRequest request);

    @o_2("api/adminmaster/getchannelcategory")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getChannelCategory(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getschemedetailsbymobile")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getSchemeDetailsByMobile(@a_2 DataModel.ApiRequest request);

    /**
     * Leading "/" as with the other KYC paths.
     */
    @o_2("/api/KYC/PANVerification")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> verifyPan(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/accumulation")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> accumulatePoints(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getwalkthroughscreen")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getWalkthroughScreen(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/getproductbycatsubcat")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getProductByCategory(@a_2 DataModel.ApiRequest request);

    @o_2("api/auth/appcredential")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getAppCredential(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getservicestatusbymobile")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getServiceStatusByMobile(@a_2 DataModel.ApiRequest request);

    @o_2("api/geo/getdetailsbypincode")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getDetailsByPincode(@a_2 DataModel.ApiRequest request);

    /**
     * This is the only method with no parameter, so no request object is passed for this path.
     */
    @o_2("api/user/getfeedbackcategory")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getFeedbackCategory();

    @o_2("api/base/getfirmtype")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getFirmType(@a_2 DataModel.ApiRequest request);

    /**
     * registerConsumer and submitConsumerRegistration both map to this path. Changing one without
     * the other makes them diverge.
     */
    @o_2("api/user/registerconsumer")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> registerConsumer(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getuserswbdivision")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getUsersByDivision(@a_2 DataModel.ApiRequest request);

    /**
     * "BlockUserStatus" keeps its mixed case as written.
     */
    @o_2("api/transction/BlockUserStatus")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> blockUserStatus(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/natureofcomplaintbyprodsubcategory")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getComplaintNatureByProduct(@a_2 DataModel.ApiRequest request);

    /**
     * Leading "/" as with the other KYC paths.
     */
    @o_2("/api/KYC/AadhaarSendOTP")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> sendAadhaarOtp(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getallnotifications")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getAllNotifications(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/registeredproducts")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getRegisteredProducts(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/getrddmdetailsmapping")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getRddmDetailsMapping(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/getmobileoperator")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getMobileOperator(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/insertupdategiftslabuser")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> upsertGiftSlabUser(@a_2 DataModel.ApiRequest request);

    /**
     * Same path as redeemPoints, redeemVoucher and redeemCashback.
     */
    @o_2("api/transction/redeemption")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> redeemGift(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/insertupdateuserbankdetails")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> upsertBankDetails(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/insertupdatedmsgiftuser")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> upsertDmsGiftUser(@a_2 DataModel.ApiRequest request);

    @o_2("api/base/getuserdrpcode")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getUserDrpCode(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getusernotificationscount")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getUserNotificationCount(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getlanguagelist")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getLanguageList(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getflashmessage")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getFlashMessage(@a_2 DataModel.ApiRequest request);

    /**
     * Leading "/" as with the other KYC paths.
     */
    @o_2("/api/KYC/BankAccountVerification")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> verifyBankAccount(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/getmaterialcode")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getMaterialCode(@a_2 DataModel.ApiRequest request);

    @o_2("api/auth/appversion")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getAppVersion(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getservicestatusbyjobid")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getServiceStatusByJobId(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/getvouchers")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getVouchers(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getdmsproducts")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getDmsProducts(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getdmsslab")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getDmsSlab(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/saveconsentuseroption")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> saveConsentOption(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/deactivateuser")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> deactivateUser(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getschemegiftslabuser")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getSchemeGiftSlabUser(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getmobilemodule")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getMobileModule(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getbanner")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getBanner(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getregistrationfields")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getRegistrationFields(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/edituserregistration")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> editUserRegistration(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getschemebyusercode")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getSchemeByUserCode(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/getdashboardgallerybrandoffers")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getDashboardBrandOffers(@a_2 DataModel.ApiRequest request);

    @o_2("api/auth/generatetoken")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> generateToken(@a_2 DataModel.ApiRequest request);

    @o_2("api/adminmaster/getsalesofficeredtypemapping")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getSalesOfficeRedTypeMapping(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getaddressbook")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getAddressBook(@a_2 DataModel.ApiRequest request);

    /**
     * Same path as registerConsumer.
     */
    @o_2("api/user/registerconsumer")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> submitConsumerRegistration(@a_2 DataModel.ApiRequest request);

    @o_2("api/dashboard/setnotificationstatusread")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> markNotificationRead(@a_2 DataModel.ApiRequest request);

    @o_2("api/auth/verifyotp")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> verifyOtp(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/validatepincode")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> validatePincode(@a_2 DataModel.ApiRequest request);

    @o_2("api/transction/insupdskuproductdetails")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> upsertSkuProductDetails(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/savefeedback")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> saveFeedback(@a_2 DataModel.ApiRequest request);

    /**
     * The annotation order is reversed here. "Dashboard" is capitalised, unlike the other
     * api/dashboard paths, so keep the case as written.
     */
    @k_2("Content-Type: application/json")
    @o_2("api/Dashboard/getdashboarddataforapi")
    d_2<DataModel.ApiResponse> getDashboardData(@a_2 DataModel.ApiRequest request);

    /**
     * Leading "/" as with the other KYC paths.
     */
    @o_2("/api/KYC/AadhaarVerification")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> verifyAadhaar(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/getbankdetails")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getBankDetails(@a_2 DataModel.ApiRequest request);

    @o_2("api/user/checkduplicate")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> checkDuplicate(@a_2 DataModel.ApiRequest request);

    @o_2("api/report/getaccredsalereport")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> getAccreditedSalesReport(@a_2 DataModel.ApiRequest request);


    /**
     * Leading "/" as with the other KYC paths.
     */
    @o_2("/api/KYC/GSTINVerification")
    @k_2("Content-Type: application/json")
    d_2<DataModel.ApiResponse> verifyGstin(@a_2 DataModel.ApiRequest request);

}

/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface in which every method
 * issues a POST with a Content-Type: application/json header to a path resolved against the
 * Retrofit base URL. Nearly all methods send a DataModel.ApiRequest as the body and read a
 * DataModel.ApiResponse. loginWithUid uses its own request and response types, and
 * getFeedbackCategory sends no request object. Each method returns an unstarted Call that
 * transmits nothing until execute or enqueue runs it, and the Retrofit instance that creates this
 * interface must carry a converter able to write and read these DataModel types.
 */
package unnamed;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * A path without a leading slash, like this one, is resolved relative to the base URL, so any
     * path segments of the base URL stay in front of it. Retrofit requires that base URL to end in
     * a slash.
     */
    @POST("api/geo/getotherdetailsbyarea")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getOtherDetailsByArea(@Body DataModel.ApiRequest request);

    /**
     * redeemPoints, redeemVoucher, redeemCashback and redeemGift all post to this same path with
     * the same header and types, so the HTTP requests they produce differ only in the request body
     * the caller builds.
     */
    @POST("api/transction/redeemption")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> redeemPoints(@Body DataModel.ApiRequest request);

    @POST("api/geo/getgeolocation")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getGeoLocation(@Body DataModel.ApiRequest request);

    /**
     * A returned Call can be executed only once. To repeat this lookup, for example after a
     * failure, call clone on it and run the copy.
     */
    @POST("api/user/getuserdetailsbymobileno")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getUserDetailsByMobile(@Body DataModel.ApiRequest request);

    @POST("api/user/getuserrddm")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getUserRddm(@Body DataModel.ApiRequest request);

    /**
     * Each invocation yields a fresh Call, so two OTP requests need two invocations or a clone.
     * execute blocks the calling thread, while enqueue runs the request in the background and
     * reports the result to a callback.
     */
    @POST("api/auth/getotp")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getOtp(@Body DataModel.ApiRequest request);

    @POST("api/user/createaddress")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> createAddress(@Body DataModel.ApiRequest request);

    /**
     * Same path, header and types as redeemPoints, so the method name chosen has no effect on the
     * HTTP request that goes out.
     */
    @POST("api/transction/redeemption")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> redeemVoucher(@Body DataModel.ApiRequest request);

    @POST("api/adminmaster/getchannellist")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getChannelList(@Body DataModel.ApiRequest request);

    /**
     * The capital L in Logout is sent exactly as written, because Retrofit does not change the
     * case of a path.
     */
    @POST("api/auth/Logout")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> logout(@Body DataModel.ApiRequest request);

    @POST("api/user/gethelp")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getHelp(@Body DataModel.ApiRequest request);

    /**
     * The only method typed with the FunZone request and response models, and its path carries a
     * v2 segment. The converter must be able to read DataModel.FunZoneAuthenticationResponse.
     */
    @POST("api/v2/consumer/loginwithUID")
    @Headers("Content-Type: application/json")
    Call<DataModel.FunZoneAuthenticationResponse> loginWithUid(@Body DataModel.FunZoneAuthenticationRequest request);

    @POST("api/user/producthierarchy")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getProductHierarchy(@Body DataModel.ApiRequest request);

    /**
     * A third method on the redeemption path with identical types.
     */
    @POST("api/transction/redeemption")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> redeemCashback(@Body DataModel.ApiRequest request);

    @POST("api/user/insertupdateusersfaregistration")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> upsertFareRegistration(@Body DataModel.ApiRequest request);

    @POST("api/report/getdmssalesreport")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getDmsSalesReport(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getgallerybytype")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getGalleryByType(@Body DataModel.ApiRequest request);

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL. The six KYC methods use this form, and they are the only methods
     * here that do.
     */
    @POST("/api/KYC/NAMEVerification")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> verifyName(@Body DataModel.ApiRequest request);

    @POST("api/user/InsertUpdatedocumentConsent")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> upsertDocumentConsent(@Body DataModel.ApiRequest request);

    /**
     * When the server answers with a non-2xx status, the Response has a null body() and the raw
     * content is available from errorBody() rather than being converted to ApiResponse.
     */
    @POST("api/dashboard/getconsents")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getConsents(@Body DataModel.ApiRequest request);

    @POST("api/adminmaster/getbrandpricelistbrouchercatalog")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getBrandPriceListCatalog(@Body DataModel.ApiRequest request);

    @POST("api/report/getconfirmationgiftbymobile")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getConfirmationGiftByMobile(@Body DataModel.ApiRequest request);

    /**
     * On Android, Retrofit by default delivers enqueue callbacks on the main thread, so a callback
     * may update views directly but should not do heavy work.
     */
    @POST("api/transction/getlastorderno")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getLastOrderNo(@Body DataModel.ApiRequest request);

    @POST("api/adminmaster/getchannelcategory")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getChannelCategory(@Body DataModel.ApiRequest request);

    @POST("api/report/getschemedetailsbymobile")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getSchemeDetailsByMobile(@Body DataModel.ApiRequest request);

    /**
     * Like verifyName, this path is resolved from the host root because of its leading slash.
     */
    @POST("/api/KYC/PANVerification")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> verifyPan(@Body DataModel.ApiRequest request);

    @POST("api/transction/accumulation")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> accumulatePoints(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getwalkthroughscreen")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getWalkthroughScreen(@Body DataModel.ApiRequest request);

    @POST("api/transction/getproductbycatsubcat")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getProductByCategory(@Body DataModel.ApiRequest request);

    @POST("api/auth/appcredential")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getAppCredential(@Body DataModel.ApiRequest request);

    @POST("api/user/getservicestatusbymobile")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getServiceStatusByMobile(@Body DataModel.ApiRequest request);

    @POST("api/geo/getdetailsbypincode")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getDetailsByPincode(@Body DataModel.ApiRequest request);

    @POST("api/user/getfeedbackcategory")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getFeedbackCategory();

    @POST("api/base/getfirmtype")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getFirmType(@Body DataModel.ApiRequest request);

    /**
     * registerConsumer and submitConsumerRegistration post to this same path with identical types,
     * so either one produces the same HTTP request for the same body.
     */
    @POST("api/user/registerconsumer")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> registerConsumer(@Body DataModel.ApiRequest request);

    @POST("api/report/getuserswbdivision")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getUsersByDivision(@Body DataModel.ApiRequest request);

    @POST("api/transction/BlockUserStatus")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> blockUserStatus(@Body DataModel.ApiRequest request);

    @POST("api/user/natureofcomplaintbyprodsubcategory")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getComplaintNatureByProduct(@Body DataModel.ApiRequest request);

    /**
     * Resolved from the host root like the other KYC paths.
     */
    @POST("/api/KYC/AadhaarSendOTP")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> sendAadhaarOtp(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getallnotifications")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getAllNotifications(@Body DataModel.ApiRequest request);

    @POST("api/user/registeredproducts")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getRegisteredProducts(@Body DataModel.ApiRequest request);

    @POST("api/transction/getrddmdetailsmapping")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getRddmDetailsMapping(@Body DataModel.ApiRequest request);

    @POST("api/transction/getmobileoperator")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getMobileOperator(@Body DataModel.ApiRequest request);

    @POST("api/report/insertupdategiftslabuser")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> upsertGiftSlabUser(@Body DataModel.ApiRequest request);

    @POST("api/transction/redeemption")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> redeemGift(@Body DataModel.ApiRequest request);

    @POST("api/user/insertupdateuserbankdetails")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> upsertBankDetails(@Body DataModel.ApiRequest request);

    @POST("api/report/insertupdatedmsgiftuser")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> upsertDmsGiftUser(@Body DataModel.ApiRequest request);

    @POST("api/base/getuserdrpcode")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getUserDrpCode(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getusernotificationscount")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getUserNotificationCount(@Body DataModel.ApiRequest request);

    @POST("api/user/getlanguagelist")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getLanguageList(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getflashmessage")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getFlashMessage(@Body DataModel.ApiRequest request);

    /**
     * Another KYC path resolved from the host root.
     */
    @POST("/api/KYC/BankAccountVerification")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> verifyBankAccount(@Body DataModel.ApiRequest request);

    @POST("api/transction/getmaterialcode")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getMaterialCode(@Body DataModel.ApiRequest request);

    @POST("api/auth/appversion")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getAppVersion(@Body DataModel.ApiRequest request);

    @POST("api/user/getservicestatusbyjobid")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getServiceStatusByJobId(@Body DataModel.ApiRequest request);

    @POST("api/transction/getvouchers")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getVouchers(@Body DataModel.ApiRequest request);

    @POST("api/report/getdmsproducts")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getDmsProducts(@Body DataModel.ApiRequest request);

    @POST("api/report/getdmsslab")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getDmsSlab(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/saveconsentuseroption")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> saveConsentOption(@Body DataModel.ApiRequest request);

    @POST("api/user/deactivateuser")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> deactivateUser(@Body DataModel.ApiRequest request);

    @POST("api/report/getschemegiftslabuser")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getSchemeGiftSlabUser(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getmobilemodule")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getMobileModule(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getbanner")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getBanner(@Body DataModel.ApiRequest request);

    @POST("api/user/getregistrationfields")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getRegistrationFields(@Body DataModel.ApiRequest request);

    @POST("api/user/edituserregistration")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> editUserRegistration(@Body DataModel.ApiRequest request);

    @POST("api/user/getschemebyusercode")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getSchemeByUserCode(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/getdashboardgallerybrandoffers")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getDashboardBrandOffers(@Body DataModel.ApiRequest request);

    @POST("api/auth/generatetoken")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> generateToken(@Body DataModel.ApiRequest request);

    @POST("api/adminmaster/getsalesofficeredtypemapping")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getSalesOfficeRedTypeMapping(@Body DataModel.ApiRequest request);

    @POST("api/user/getaddressbook")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getAddressBook(@Body DataModel.ApiRequest request);

    /**
     * At the HTTP level this matches registerConsumer, with the same path and the same request and
     * response types.
     */
    @POST("api/user/registerconsumer")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> submitConsumerRegistration(@Body DataModel.ApiRequest request);

    @POST("api/dashboard/setnotificationstatusread")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> markNotificationRead(@Body DataModel.ApiRequest request);

    @POST("api/auth/verifyotp")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> verifyOtp(@Body DataModel.ApiRequest request);

    @POST("api/user/validatepincode")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> validatePincode(@Body DataModel.ApiRequest request);

    @POST("api/transction/insupdskuproductdetails")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> upsertSkuProductDetails(@Body DataModel.ApiRequest request);

    @POST("api/user/savefeedback")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> saveFeedback(@Body DataModel.ApiRequest request);

    @Headers("Content-Type: application/json")
    @POST("api/Dashboard/getdashboarddataforapi")
    Call<DataModel.ApiResponse> getDashboardData(@Body DataModel.ApiRequest request);

    /**
     * Resolved from the host root because of its leading slash, like the other KYC methods.
     */
    @POST("/api/KYC/AadhaarVerification")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> verifyAadhaar(@Body DataModel.ApiRequest request);

    @POST("api/user/getbankdetails")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getBankDetails(@Body DataModel.ApiRequest request);

    @POST("api/user/checkduplicate")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> checkDuplicate(@Body DataModel.ApiRequest request);

    @POST("api/report/getaccredsalereport")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> getAccreditedSalesReport(@Body DataModel.ApiRequest request);


    /**
     * The last KYC method, which its leading slash also resolves from the host root rather than
     * relative to the base URL path.
     */
    @POST("/api/KYC/GSTINVerification")
    @Headers("Content-Type: application/json")
    Call<DataModel.ApiResponse> verifyGstin(@Body DataModel.ApiRequest request);

}

/*
 * Holds the server endpoint paths as compile-time String constants. They are grouped loosely by
 * their first segments: auth, dashboard, user, KYC, report, geo, transction, adminmaster and base.
 * Most are relative paths without a leading slash, meant to be joined to a base URL by the client
 * that uses them. The class holds no behavior: its nested Companion has a private constructor and
 * no members, and the static Companion field is its only instance.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.networking;

public final class ApiUrls {

    /**
     * Created once when ApiUrls is initialized. Companion declares nothing, so this field carries
     * no state or behavior.
     */
    public static final Companion Companion = new Companion();

    /**
     * Each value is a static final String set from a literal, so javac copies the text into the
     * classes that use it. After editing a path, every class that uses it must be recompiled, or
     * it keeps the old text.
     */
    public static final String GET_APP_VERSION = "api/auth/appversion";
    public static final String GET_ACCESSTOKEN = "api/auth/generatetoken";
    public static final String GET_OTP = "api/auth/getotp";
    public static final String VERIFY_OTP = "api/auth/verifyotp";
    public static final String GET_BANNER_LIST = "api/dashboard/getbanner";
    public static final String APP_CREDENTIAL = "api/auth/appcredential";
    public static final String LOGOUT_ACCOUNT = "api/auth/Logout";
    public static final String DELETE_ACCOUNT = "api/user/deactivateuser";
    /**
     * These six KYC paths begin with "/", unlike the rest. When Retrofit or OkHttp resolves a path
     * with a leading slash against a base URL, the slash replaces the base URL's whole path. For
     * example, a base whose path is /svc/ yields /api/KYC/PANVerification, not
     * /svc/api/KYC/PANVerification. Adding or removing the slash changes the URL that is called.
     */
    public static final String BANK_ACCOUNT_VERIFICATION = "/api/KYC/BankAccountVerification";
    public static final String AADHAAR_VERIFICATION = "/api/KYC/AadhaarVerification";
    public static final String AADHAAR_SEND_OTP = "/api/KYC/AadhaarSendOTP";
    public static final String PAN_VERIFICATION = "/api/KYC/PANVerification";
    public static final String GST_VERIFICATION = "/api/KYC/GSTINVerification";
    public static final String NAME_VERIFICATION = "/api/KYC/NAMEVerification";
    public static final String GET_USER_RDDM = "api/user/getuserrddm";
    public static final String GET_DRAWER_MENU_ITEM = "api/dashboard/getmobilemodule";

    /**
     * Segment case is kept as written: Dashboard here, dashboard elsewhere, plus Logout, KYC and
     * BlockUserStatus. URL paths are case-sensitive unless the server folds case, so normalizing
     * the case could send a call to a path the server does not match.
     */
    public static final String DASHBOARD_DETAIL = "api/Dashboard/getdashboarddataforapi";
    public static final String GET_FLASH_MESSAGE = "api/dashboard/getflashmessage";
    public static final String GET_DASHBOARD_DATA = "api/dashboard/getdashboardgallerybrandoffers";
    public static final String GET_WALKTHROUGH = "api/dashboard/getwalkthroughscreen";
    public static final String GET_CONSENT = "api/dashboard/getconsents";
    public static final String GET_GALLERY_ITEM = "api/dashboard/getgallerybytype";
    public static final String PRICE_LIST = "api/adminmaster/getbrandpricelistbrouchercatalog";
    public static final String GET_FIRM_TYPE = "api/base/getfirmtype";
    public static final String GET_HELP_DETAILS = "api/user/gethelp";
    public static final String GET_REGISTRATION_FIELDS = "api/user/getregistrationfields";
    public static final String GET_DIV = "api/base/getuserdrpcode";
    public static final String GET_NOTIFICATION = "api/dashboard/getallnotifications";
    public static final String GET_SCHEMES = "api/user/getschemebyusercode";
    /**
     * The transction segment is spelled the same way in this path and in every path from
     * PIN_ACCUMULATION to GET_MOBILE_OPERATOR. A path text must match the server route character
     * for character.
     */
    public static final String GET_DEALER = "api/transction/getrddmdetailsmapping";
    public static final String SERVICE_VALIDATE_PINCODE = "api/user/validatepincode";
    public static final String SERVICE_ADDRESS = "api/user/getaddressbook";
    public static final String SERVICE_ADD_ADDRESS = "api/user/createaddress";
    public static final String GET_PROFILE_EDIT_DETAILS = "api/user/edituserregistration";
    public static final String ADD_BANK_DETAILS = "api/user/insertupdateuserbankdetails";
    public static final String GET_BANK_DETAILS = "api/user/getbankdetails";
    public static final String FEEDBACK_CATEGORY = "api/user/getfeedbackcategory";
    public static final String SERVICE_STATUS_BY_MOBILE = "api/user/getservicestatusbymobile";
    public static final String SERVICE_STATUS_BY_JOBID = "api/user/getservicestatusbyjobid";
    public static final String GET_GEO_LOCATION = "api/geo/getgeolocation";
    public static final String SUBMIT_DMS_SLAB = "api/report/insertupdatedmsgiftuser";
    public static final String GET_DMS_GIFT_SLAB = "api/report/getdmsslab";
    public static final String GET_DMS_GIFT = "api/report/getdmsproducts";
    public static final String GET_GIFT_CONFIRMATION = "api/report/getconfirmationgiftbymobile";
    public static final String NOTIFICATION_COUNT = "api/dashboard/getusernotificationscount";
    public static final String NOTIFICATION_STATUS_UPDATE = "api/dashboard/setnotificationstatusread";
    public static final String LANGUAGE_LIST = "api/user/getlanguagelist";
    public static final String GET_PROFILE_DETAILS = "api/user/getuserdetailsbymobileno";
    public static final String CHANNEL_CATEGORY = "api/adminmaster/getchannelcategory";
    public static final String CHANNEL_LIST = "api/adminmaster/getchannellist";
    public static final String SAVE_FEEDBACK = "api/user/savefeedback";

    public static final String REGISTER_CONSUMER = "api/user/registerconsumer";

    public static final String PRODUCT_HIERARCHY = "api/user/producthierarchy";

    public static final String GET_PINCODE_BY_AREA = "api/geo/getotherdetailsbyarea";

    public static final String GET_DETAILS_BY_PINCODE = "api/geo/getdetailsbypincode";

    public static final String REGISTRATION_PROFILE = "api/user/insertupdateusersfaregistration";

    public static final String SUBMIT_CONSENT = "api/dashboard/saveconsentuseroption";

    public static final String SUBMIT_SCHEME_SLAB = "api/report/insertupdategiftslabuser";

    public static final String GET_SCHEME_GIFT_SLAB = "api/report/getschemegiftslabuser";

    public static final String GET_SCHEME_DETAILS = "api/report/getschemedetailsbymobile";

    public static final String GET_DISTRIBUTION_BILLING = "api/report/getdmssalesreport";

    public static final String GET_SCHEME_RESULT = "api/report/getuserswbdivision";

    public static final String CHECK_DUPLIICATE = "api/user/checkduplicate";

    /**
     * The constant name and the path text differ here: getaccredsalereport sits under api/report.
     * When tracing the transaction history call, search for both the constant and the path.
     */
    public static final String TRANSACTION_HISTORY = "api/report/getaccredsalereport";

    public static final String PIN_ACCUMULATION = "api/transction/accumulation";

    public static final String GET_REDEEM_OPTIONS = "api/adminmaster/getsalesofficeredtypemapping";

    public static final String CHECK_ACCUMULATION_STATUS = "api/transction/BlockUserStatus";

    public static final String GET_MATRIAL_CODES = "api/transction/getmaterialcode";

    public static final String GET_PRODUCTS = "api/transction/getproductbycatsubcat";

    public static final String GET_REDEEM = "api/transction/redeemption";

    public static final String GET_VOUCHER_LIST = "api/transction/getvouchers";

    public static final String SUB_ORDER = "api/transction/insupdskuproductdetails";

    public static final String GET_ORDER_ID = "api/transction/getlastorderno";

    public static final String GET_MOBILE_OPERATOR = "api/transction/getmobileoperator";

    public static final String REGISTERED_PRODUCTS = "api/user/registeredproducts";

    public static final String NATURE_COMPLAINT = "api/user/natureofcomplaintbyprodsubcategory";

    /**
     * This is the only path with a version segment and a deeper structure (api/v2/consumer/...).
     * Every other path sits directly under api/<area>/, so a base URL change that assumes that
     * shape must treat this one separately.
     */
    public static final String FUNZONE_AUTHENTICATION = "api/v2/consumer/loginwithUID";

    public static final String UPDATE_DOCUMENT_CONSENT = "api/user/InsertUpdatedocumentConsent";


    /**
     * The private constructor blocks instances from outside, and no member is declared. Nothing is
     * reached through ApiUrls.Companion; callers read the constants directly from ApiUrls.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

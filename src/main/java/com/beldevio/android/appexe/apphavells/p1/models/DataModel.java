/*
 * Holds plain classes that Gson writes to and reads from JSON for the API, along with four Room
 * entities that also serve as API items. Most request classes extend Req and take its five shared
 * values first, as a to e, forwarding them to super before setting their own fields. Envelope
 * replies extend Res for the code and message, and most add a typed responseData through Data<T>.
 * The channel and language callbacks decrypt ApiResponse.data and parse it into the response class
 * they pass to Gson, so that class fixes the shape read.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The app's API models (Gson keys are the field names), list items and the Room rows of the order and voucher tables. */
public final class DataModel {
    /** The five values every request starts with. */
    public static class Req {
        /**
         * These fields are package-private and have no getters, so only reflective serialization
         * such as Gson reads them. Gson emits them as keys alongside each subclass's own fields.
         */
        String language, appType, source, platform, osVersion;
        /**
         * Package-private, so it is reached through the nested subclasses. All five parameters are
         * Strings, so the compiler cannot catch a swapped order; callers must pass language,
         * appType, source, platform and osVersion in this order.
         */
        Req(String language, String appType, String source, String platform, String osVersion) {
            this.language = language; this.appType = appType; this.source = source; this.platform = platform; this.osVersion = osVersion;
        }
    }
    /**
     * Both values are Strings, so callers compare responseCode as text, not as a number. A key
     * missing from the JSON leaves the field null.
     */
    public static class Res {
        public String responseCode, responseMessage;
        public String getResponseCode() { return responseCode; }
        public String getResponseMessage() { return responseMessage; }
    }
    /**
     * Gson cannot see T on a raw Data. Each reply subclass fixes T in its extends clause, so
     * parsing with that subclass's class lets Gson build typed lists and objects for responseData
     * instead of generic maps.
     */
    public static class Data<T> extends Res {
        /**
         * Null when the reply has no responseData key or the key holds JSON null. List replies
         * then give null, not an empty list.
         */
        public T responseData;
        public T getResponseData() { return responseData; }
    }
    /**
     * Shows the shape shared by the Req subclasses: five shared values passed straight to super,
     * then this request's own fields in constructor order.
     */
    public static class AadhaarOtpRequestModel extends Req {
        String mobileNo, docNumber;
        public AadhaarOtpRequestModel(String a, String b, String c, String d, String e, String mobileNo, String docNumber) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.docNumber = docNumber;
        }
    }
    /**
     * The nested ResponseData is its own class. Several models here declare nested classes with
     * the same simple names, ResponseData and Msg, so code outside refers to them through the
     * outer class.
     */
    public static class AadhaarOtpResponseModel extends Data<AadhaarOtpResponseModel.ResponseData> {
        public static class ResponseData {
            public int status;
            public String tsTransID, msg;
        }
    }
    public static class AadhaarVerificationRequestModel extends Req {
        String mobileNo, docNumber, transId, otp;
        public AadhaarVerificationRequestModel(String a, String b, String c, String d, String e, String mobileNo, String docNumber, String transId, String otp) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.docNumber = docNumber; this.transId = transId; this.otp = otp;
        }
    }
    /**
     * Unlike the OTP reply, msg here is an object (the nested Msg) rather than a String. The JSON
     * must carry an object under that key for Gson to parse it.
     */
    public static class AadhaarVerificationResponseModel extends Data<AadhaarVerificationResponseModel.ResponseData> {
        public static class ResponseData {
            public int status;
            public Msg msg;
        }
        public static class Msg {
            public String name;
        }
    }
    public static class AccessTokenRequestModel extends Req {
        String userCode;
        public AccessTokenRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    /**
     * Both values are Strings under a single ResponseData object, not a list.
     */
    public static class AccessTokenResponseModel extends Data<AccessTokenResponseModel.ResponseData> {
        public static class ResponseData {
            public String accessToken, serviceUrl;
        }
    }
    /**
     * Serializable, so instances and lists of them can go into a Bundle or Intent extra. Points
     * are doubles; a missing key gives 0.0.
     */
    public static class AccumulationPinModel implements Serializable {
        public double actualPoints, bonusPoints;
        public String pins, statuss, transNo;
        public double getActualPoints() { return actualPoints; }
        public String getPins() { return pins; }
    }
    public static class AccumulationSalesSummaryModel {
        public String s_SchemePromName, s_SchemePromCode, s_skuCategoryName;
        /**
         * A boxed Double, so it can be null. Unboxing a null into a double throws a
         * NullPointerException.
         */
        public Double d_Points;
        public AccumulationSalesSummaryModel(String s_SchemePromName, String s_SchemePromCode, String s_skuCategoryName, Double d_Points) {
            this.s_SchemePromName = s_SchemePromName; this.s_SchemePromCode = s_SchemePromCode; this.s_skuCategoryName = s_skuCategoryName; this.d_Points = d_Points;
        }
        public String getS_SchemePromName() { return s_SchemePromName; }
        public String getS_SchemePromCode() { return s_SchemePromCode; }
        public String getS_skuCategoryName() { return s_skuCategoryName; }
        public Double getD_Points() { return d_Points; }
    }
    /**
     * Adds no fields to Res, so only responseCode and responseMessage are read. Any responseData
     * in the reply is skipped, since Gson ignores unknown keys.
     */
    public static class AddBankDetailResponse extends Res {}
    public static class AddBankDetailsRequest extends Req {
        /**
         * Gson uses the field name IFSCCode as the key, capitals included.
         */
        String actionType, bankAccNo, IFSCCode, bankName, bankAddress, nameOfAccHolder;
        boolean isActive;
        String createdBy, updatedBy, docCode, userType, userCode, status;
        int fileSize;
        String remark;
        int parentId, sortOrder;
        boolean isEVerify;
        /**
         * Takes 23 arguments: the five shared values, then the bank fields, flags and ints in this
         * exact order. fileSize, parentId and sortOrder are ints and serialize as JSON numbers.
         */
        public AddBankDetailsRequest(String a, String b, String c, String d, String e, String actionType, String bankAccNo, String IFSCCode, String bankName, String bankAddress, String nameOfAccHolder, boolean isActive, String createdBy, String updatedBy, String docCode, String userType, String userCode, String status, int fileSize, String remark, int parentId, int sortOrder, boolean isEVerify) {
            super(a, b, c, d, e); this.actionType = actionType; this.bankAccNo = bankAccNo; this.IFSCCode = IFSCCode; this.bankName = bankName; this.bankAddress = bankAddress; this.nameOfAccHolder = nameOfAccHolder; this.isActive = isActive; this.createdBy = createdBy; this.updatedBy = updatedBy; this.docCode = docCode; this.userType = userType; this.userCode = userCode; this.status = status; this.fileSize = fileSize; this.remark = remark; this.parentId = parentId; this.sortOrder = sortOrder; this.isEVerify = isEVerify;
        }
    }
    public static class AddServiceAddressRequestModel extends Req {
        String adddressLine1, adddressLine2, adddressLine3, addressTypeEnum, customerGuid, pinCodeGuid;
        public AddServiceAddressRequestModel(String a, String b, String c, String d, String e, String adddressLine1, String adddressLine2, String adddressLine3, String addressTypeEnum, String customerGuid, String pinCodeGuid) {
            super(a, b, c, d, e); this.adddressLine1 = adddressLine1; this.adddressLine2 = adddressLine2; this.adddressLine3 = adddressLine3; this.addressTypeEnum = addressTypeEnum; this.customerGuid = customerGuid; this.pinCodeGuid = pinCodeGuid;
        }
    }
    /**
     * Carries a single addressGuid String in ResponseData.
     */
    public static class AddServiceAddressResponseModel extends Data<AddServiceAddressResponseModel.ResponseData> {
        public static class ResponseData {
            public String addressGuid;
        }
    }
    /**
     * Wraps one String as the whole request body under the key data. It does not extend Req, so
     * the five shared values are not added here.
     */
    public static class ApiRequest {
        String data;
        public ApiRequest(String data) {
            this.data = data;
        }
    }
    /**
     * The outer reply for every callback shown. data is the String that EncryptionUtility decrypts
     * before Gson parses the result into a specific response model.
     */
    public static class ApiResponse {
        public String data;
        public String getData() { return data; }
    }
    public static class AppCredentialRequestModel extends Req {
        String mobileNo, actionType, imei, password, authToken;
        public AppCredentialRequestModel(String a, String b, String c, String d, String e, String mobileNo, String actionType, String imei, String password, String authToken) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.actionType = actionType; this.imei = imei; this.password = password; this.authToken = authToken;
        }
    }
    public static class AppCredentialResponseModel extends Data<AppCredentialResponseModel.ResponseData> {
        public static class ResponseData {
            public String authToken, businessName, fullName, status, userCode, userSubType, imei;
            public boolean isRegistrationEnable;
            /**
             * isVerify is a String field, not a boolean.
             */
            public String isVerify;
            /**
             * Stays null, not empty, when the reply has no registerUsers key.
             */
            public ArrayList<UserTypeRegisterModel> registerUsers;
            public String userStatus, usertype;
            public String getImei() { return imei; }
            /**
             * Despite the is prefix, this returns the raw String, so callers must compare its text
             * rather than test it as a boolean.
             */
            public String isVerify() { return isVerify; }
            public String getUserStatus() { return userStatus; }
            public String getUsertype() { return usertype; }
        }
    }
    /**
     * Has no declared constructor, so Gson uses the implicit no-argument one and fills the public
     * fields. Every value, including the codes, is a String.
     */
    public static class AreaByPinModel {
        public String areaCode, areaName, cityCode, cityName, districtCode, districtName, gstStateCode, stateCode, stateName;
        public String getAreaCode() { return areaCode; }
        public String getAreaName() { return areaName; }
        public String getCityCode() { return cityCode; }
        public String getCityName() { return cityName; }
        public String getDistrictCode() { return districtCode; }
        public String getDistrictName() { return districtName; }
        public String getGstStateCode() { return gstStateCode; }
        public String getStateCode() { return stateCode; }
        public String getStateName() { return stateName; }
    }
    public static class AreaByPinRequestModel extends Req {
        String pincode;
        public AreaByPinRequestModel(String a, String b, String c, String d, String e, String pincode) {
            super(a, b, c, d, e); this.pincode = pincode;
        }
    }
    /**
     * responseData is a list of AreaByPinModel, which can be empty or null as well as holding
     * several entries.
     */
    public static class AreaByPinResponseModel extends Data<ArrayList<AreaByPinModel>> {}
    public static class BankDetailsModel {
        public boolean iseVerify;
        public String sAccountStatus, sBankAccountNo, sIFSCCode;
        /**
         * Reads the field iseVerify under a getter named getIseVerify; the JSON key is iseVerify.
         */
        public boolean getIseVerify() { return iseVerify; }
        public String getSAccountStatus() { return sAccountStatus; }
        public String getSBankAccountNo() { return sBankAccountNo; }
        public String getSIFSCCode() { return sIFSCCode; }
        /**
         * bankName is declared after the getters; declaration order does not change how Gson
         * matches keys.
         */
        public String bankName;
        public String getBankName() { return bankName; }
    }
    public static class BankTransferRequestModel extends Req {
        String mobileNo, redeemType, schemeCode, otp, redeemValue, accountNo, ifsc;
        /**
         * redeemValue, accountNo and ifsc are sent as Strings, so any number formatting is up to
         * the caller.
         */
        public BankTransferRequestModel(String a, String b, String c, String d, String e, String mobileNo, String redeemType, String schemeCode, String otp, String redeemValue, String accountNo, String ifsc) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.redeemType = redeemType; this.schemeCode = schemeCode; this.otp = otp; this.redeemValue = redeemValue; this.accountNo = accountNo; this.ifsc = ifsc;
        }
    }
    public static class BankVerificationRequest extends Req {
        String mobileNo, bankAccount, ifscCode;
        public BankVerificationRequest(String a, String b, String c, String d, String e, String mobileNo, String bankAccount, String ifscCode) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.bankAccount = bankAccount; this.ifscCode = ifscCode;
        }
    }
    /**
     * status is an int here, while the nested Msg.status is a String. Both are read from keys
     * named status at different levels of the JSON.
     */
    public static class BankVerificationResponseModel extends Data<BankVerificationResponseModel.ResponseData> {
        public static class ResponseData {
            public Msg msg;
            public int status;
            public Msg getMsg() { return msg; }
            public int getStatus() { return status; }
        }
        public static class Msg {
            public String name, status;
            public String getName() { return name; }
            public String getStatus() { return status; }
        }
    }
    public static class BannerRequestModel extends Req {
        String userTypeCode;
        public BannerRequestModel(String a, String b, String c, String d, String e, String userTypeCode) {
            super(a, b, c, d, e); this.userTypeCode = userTypeCode;
        }
    }
    /**
     * responseData is a list of HomeBannerModel, whose fields have no getters and are read
     * directly.
     */
    public static class BannerResponseModel extends Data<ArrayList<HomeBannerModel>> {}
    public static class BrandsModel {
        public String fileAttachmentUrl, linkUrl;
        public String getFileAttachmentUrl() { return fileAttachmentUrl; }
        public String getLinkUrl() { return linkUrl; }
    }
    public static class BrochureModel {
        public String priceListBroucherThumb, priceListBroucherTitle, priceListBroucherURL;
        public String getPriceListBroucherThumb() { return priceListBroucherThumb; }
        public String getPriceListBroucherTitle() { return priceListBroucherTitle; }
        public String getPriceListBroucherURL() { return priceListBroucherURL; }
    }
    public static class CalendarDataModel {
        public String title, date;
        public double totalPoints;
        public String summaryTitle, summaryType;
        /**
         * Built in code rather than parsed; totalPoints is the only value that can change
         * afterwards, through setTotalPoints.
         */
        public CalendarDataModel(String title, String date, double totalPoints, String summaryTitle, String summaryType) {
            this.title = title; this.date = date; this.totalPoints = totalPoints; this.summaryTitle = summaryTitle; this.summaryType = summaryType;
        }
        public String getTitle() { return title; }
        public String getDate() { return date; }
        public double getTotalPoints() { return totalPoints; }
        public void setTotalPoints(double totalPoints) { this.totalPoints = totalPoints; }
        public String getSummaryTitle() { return summaryTitle; }
        public String getSummaryType() { return summaryType; }
    }
    /**
     * Serializable, so a chosen category can be passed in a Bundle. rSSFeedURL and wEBViewURL are
     * matched to JSON keys spelled exactly like this, mixed capitals included.
     */
    public static class ChannelCategoryModel implements Serializable {
        public String catImagePath, channelCatName;
        /**
         * Public and set by Gson only when the reply has an isSelected key; otherwise it starts
         * false.
         */
        public boolean isSelected;
        public String channelCatCode, rSSFeedURL, wEBViewURL;
        public String getCatImagePath() { return catImagePath; }
        public String getChannelCatName() { return channelCatName; }
        public boolean isSelected() { return isSelected; }
    }
    public static class ChannelCategoryRequestModel extends Req {
        String channelCode;
        public ChannelCategoryRequestModel(String a, String b, String c, String d, String e, String channelCode) {
            super(a, b, c, d, e); this.channelCode = channelCode;
        }
    }
    /**
     * This is the class ChannelCategoryCallback parses the decrypted reply into before setting it
     * on its LiveData.
     */
    public static class ChannelCategoryResponseModel extends Data<ArrayList<ChannelCategoryModel>> {}
    /**
     * Has no constructor, so Gson fills it through the implicit one. isSelected starts false
     * unless the JSON carries it.
     */
    public static class ChannelModel {
        public String channelImagePath, channelName;
        public boolean isSelected;
        public String channelCode;
        public String getChannelImagePath() { return channelImagePath; }
        public String getChannelName() { return channelName; }
        public boolean isSelected() { return isSelected; }
    }
    public static class ChannelRequestModel extends Req {
        String actionType;
        public ChannelRequestModel(String a, String b, String c, String d, String e, String actionType) {
            super(a, b, c, d, e); this.actionType = actionType;
        }
    }
    /**
     * This is the class ChannelListCallback parses the decrypted reply into.
     */
    public static class ChannelResponseModel extends Data<ArrayList<ChannelModel>> {}
    public static class CheckAccumulationStatusRequestModel extends Req {
        String mobileNo;
        public CheckAccumulationStatusRequestModel(String a, String b, String c, String d, String e, String mobileNo) {
            super(a, b, c, d, e); this.mobileNo = mobileNo;
        }
    }
    /**
     * responseData is a boxed Integer, so it is null when absent. Unboxing it to int then throws.
     */
    public static class CheckAccumulationStatusResponseModel extends Data<Integer> {}
    public static class CheckConsumerRequestModel extends Req {
        String mobileNumber, sourceOfCreation;
        public CheckConsumerRequestModel(String a, String b, String c, String d, String e, String mobileNumber, String sourceOfCreation) {
            super(a, b, c, d, e); this.mobileNumber = mobileNumber; this.sourceOfCreation = sourceOfCreation;
        }
    }
    public static class CheckDuplicateRequestModel extends Req {
        String userCode, type, duplicate;
        public CheckDuplicateRequestModel(String a, String b, String c, String d, String e, String userCode, String type, String duplicate) {
            super(a, b, c, d, e); this.userCode = userCode; this.type = type; this.duplicate = duplicate;
        }
    }
    /**
     * Carries only the five shared values, for calls that need nothing else.
     */
    public static class CommonRequestModel extends Req {
        public CommonRequestModel(String a, String b, String c, String d, String e) {
            super(a, b, c, d, e);
        }
    }
    /**
     * Only the code and message are read.
     */
    public static class CommonResponseModel extends Res {}
    public static class ComplaintNatureRequestModel extends Req {
        String productSubCategoryId;
        public ComplaintNatureRequestModel(String a, String b, String c, String d, String e, String productSubCategoryId) {
            super(a, b, c, d, e); this.productSubCategoryId = productSubCategoryId;
        }
    }
    /**
     * Extends Res, not Data, so whatever the reply holds beyond code and message is dropped during
     * parsing.
     */
    public static class ComplaintNatureResponseModel extends Res {}
    /**
     * Serializable, so consent entries can travel in a Bundle. pkId is an int, and the booleans
     * default to false when their keys are missing.
     */
    public static class ConsentModel implements Serializable {
        public String acceptMessage, pageURL, rejectMessage, toBeLaterMessage;
        public boolean isMandatory, showApproveRejectButton;
        public int pkId;
    }
    public static class ConsentRequestModel extends Req {
        String userCode, schemeCode;
        public ConsentRequestModel(String a, String b, String c, String d, String e, String userCode, String schemeCode) {
            super(a, b, c, d, e); this.userCode = userCode; this.schemeCode = schemeCode;
        }
    }
    /**
     * responseData is a list of ConsentModel.
     */
    public static class ConsentResponseModel extends Data<ArrayList<ConsentModel>> {}
    public static class DMSGiftSlabRequestModel extends Req {
        String mobileNo, ruleCode;
        public DMSGiftSlabRequestModel(String a, String b, String c, String d, String e, String mobileNo, String ruleCode) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.ruleCode = ruleCode;
        }
    }
    /**
     * fromAmount and toAmount are Strings, so comparing them as numbers needs parsing first.
     */
    public static class DMSGiftSlabResponseModel extends Data<ArrayList<DMSGiftSlabResponseModel.ResponseData>> {
        public static class ResponseData {
            public String fromAmount, toAmount;
        }
    }
    /**
     * ResponseData holds a mode String and a list of ProductCouponModel under the key
     * productCoupoun, spelled as the field.
     */
    public static class DMSGiftsResponseModel extends Data<DMSGiftsResponseModel.ResponseData> {
        public static class ResponseData {
            public String mode;
            public ArrayList<ProductCouponModel> productCoupoun;
        }
    }
    public static class DashboardDataRequestModel extends Req {
        String userTypeCode, userCode;
        public DashboardDataRequestModel(String a, String b, String c, String d, String e, String userTypeCode, String userCode) {
            super(a, b, c, d, e); this.userTypeCode = userTypeCode; this.userCode = userCode;
        }
    }
    public static class DashboardRequestModel extends Req {
        String mobileNo, fromDate;
        public DashboardRequestModel(String a, String b, String c, String d, String e, String mobileNo, String fromDate) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.fromDate = fromDate;
        }
    }
    /**
     * Rows arrive directly as DashboardEntity, the database entity type, so the parsed list can be
     * used as entity objects without conversion.
     */
    public static class DashboardResponseModel extends Data<DashboardResponseModel.ResponseData> {
        public static class ResponseData {
            public ArrayList<DashboardEntity> listaccredtempdata;
            public ArrayList<DashboardEntity> getListaccredtempdata() { return listaccredtempdata; }
        }
    }
    /**
     * Groups dealers by divisionCode. Each DealerModel also carries its own DivisionCode.
     */
    public static class DealerListModel {
        public ArrayList<DealerModel> data;
        public String divisionCode;
    }
    /**
     * Stored in the dealers table, and also parsed from the dealer reply through
     * DealerListModel.data.
     */
    @Entity(tableName = "dealers")
    public static class DealerModel {
        /**
         * A String primary key must be non-null for Room. The table holds at most one row per
         * RetailerSapCode.
         */
        @PrimaryKey @NonNull public String RetailerSapCode;
        @NonNull public String DivisionCode;
        @NonNull public String FullName;
        public int TotalCount;
        @NonNull public String MobileNo;
        @NonNull public String OrderType;
        @NonNull public String FinalMsg;
        public DealerModel(String RetailerSapCode, String DivisionCode, String FullName, int TotalCount, String MobileNo, String OrderType, String FinalMsg) {
            this.RetailerSapCode = RetailerSapCode; this.DivisionCode = DivisionCode; this.FullName = FullName; this.TotalCount = TotalCount; this.MobileNo = MobileNo; this.OrderType = OrderType; this.FinalMsg = FinalMsg;
        }
        public String getRetailerSapCode() { return RetailerSapCode; }
        public String getDivisionCode() { return DivisionCode; }
        public String getFullName() { return FullName; }
        public int getTotalCount() { return TotalCount; }
        public String getMobileNo() { return MobileNo; }
        public String getOrderType() { return OrderType; }
        public String getFinalMsg() { return FinalMsg; }
        // The text a drop-down pick leaves in the dealer box, which CartAdapter matches against getFullName()
        @Override public String toString() { return FullName; }
    }
    public static class DealerRequestModel extends Req {
        String userCode, actionType, salesOfficeCode;
        /**
         * Serialized as a JSON array of objects, each with a divisionCode key.
         */
        ArrayList<DivisionCodeModel> divisionList;
        public DealerRequestModel(String a, String b, String c, String d, String e, String userCode, String actionType, String salesOfficeCode, ArrayList<DivisionCodeModel> divisionList) {
            super(a, b, c, d, e); this.userCode = userCode; this.actionType = actionType; this.salesOfficeCode = salesOfficeCode; this.divisionList = divisionList;
        }
    }
    /**
     * responseData is a list of DealerListModel, each holding its own list of DealerModel.
     */
    public static class DealerResponseModel extends Data<ArrayList<DealerListModel>> {}
    public static class DefaultSchemeRequestModel extends Req {
        String mobileNo;
        public DefaultSchemeRequestModel(String a, String b, String c, String d, String e, String mobileNo) {
            super(a, b, c, d, e); this.mobileNo = mobileNo;
        }
    }
    public static class DefaultSchemeResponseModel extends Data<DefaultSchemeResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * Three booleans that default to false when their keys are missing.
             */
            public boolean isDefaultLayout, isLoginDisplay, isMandatory;
            public String notification, schemePromCode, status;
        }
    }
    public static class DeleteAccountRequestModel extends Req {
        String userCode;
        public DeleteAccountRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    public static class DistributionBillingModel {
        public String distrCode, divisionName;
        /**
         * grossAmount is a double, while invoiceQty and invoicedate are Strings.
         */
        public double grossAmount;
        public String invoiceQty, invoicedate;
        public String getDistrCode() { return distrCode; }
        public String getDivisionName() { return divisionName; }
        public double getGrossAmount() { return grossAmount; }
        public String getInvoiceQty() { return invoiceQty; }
        public String getInvoicedate() { return invoicedate; }
    }
    public static class DistributionBillingRequestModel extends Req {
        String userCode, fromDate, toDate;
        public DistributionBillingRequestModel(String a, String b, String c, String d, String e, String userCode, String fromDate, String toDate) {
            super(a, b, c, d, e); this.userCode = userCode; this.fromDate = fromDate; this.toDate = toDate;
        }
    }
    public static class DistributionBillingResponseModel extends Data<ArrayList<DistributionBillingModel>> {}
    /**
     * Wraps a single division code so the request sends an object per division rather than a bare
     * string.
     */
    public static class DivisionCodeModel {
        public String divisionCode;
        public DivisionCodeModel(String divisionCode) {
            this.divisionCode = divisionCode;
        }
    }
    /**
     * Stored in the division table. It has no constructor, so both Room and Gson use the implicit
     * one and set the public fields.
     */
    @Entity(tableName = "division")
    public static class DivisionModel {
        @PrimaryKey @NonNull public String codes;
        @NonNull public String names;
        public String getCodes() { return codes; }
        public String getNames() { return names; }
        /**
         * Adapters that show items through toString, such as ArrayAdapter, display the division
         * name.
         */
        @Override public String toString() { return names; }
    }
    public static class DocumentConsentRequestModel extends Req {
        String userCode, consent;
        public DocumentConsentRequestModel(String a, String b, String c, String d, String e, String userCode, String consent) {
            super(a, b, c, d, e); this.userCode = userCode; this.consent = consent;
        }
    }
    public static class DrawerMenuItemModel {
        public String code, mobileImage, name;
        public String getCode() { return code; }
        public String getMobileImage() { return mobileImage; }
        public String getName() { return name; }
    }
    public static class DrawerMenuRequestModel extends Req {
        String userTypeCode;
        public DrawerMenuRequestModel(String a, String b, String c, String d, String e, String userTypeCode) {
            super(a, b, c, d, e); this.userTypeCode = userTypeCode;
        }
    }
    public static class DrawerMenuResponseModel extends Data<ArrayList<DrawerMenuItemModel>> {}
    /**
     * The key for ID is the field name in capitals.
     */
    public static class FeedbackCategoryModel {
        public String categoryName, ID;
        public String getCategoryName() { return categoryName; }
        public String getID() { return ID; }
        /**
         * Makes a drop-down built from these items show the category name.
         */
        @Override public String toString() { return categoryName; }
    }
    public static class FeedbackCategoryResponseModel extends Data<ArrayList<FeedbackCategoryModel>> {}
    /**
     * size is a String, so any unit or formatting is part of the text.
     */
    public static class FileNameSizeModel {
        public String fileName, size;
        public FileNameSizeModel(String fileName, String size) {
            this.fileName = fileName; this.size = size;
        }
        public String getFileName() { return fileName; }
        public String getSize() { return size; }
    }
    /**
     * Sends one document as its code plus the file content encoded as Base64 text. The whole
     * encoded file ends up in the request body.
     */
    public static class FilesModel {
        String documentCode, base64Image;
        public FilesModel(String documentCode, String base64Image) {
            this.documentCode = documentCode; this.base64Image = base64Image;
        }
    }
    public static class FirmModel {
        public String codes, names;
        /**
         * Built in code with a code and name pair. When parsed, Gson creates it without calling
         * this constructor.
         */
        public FirmModel(String codes, String names) {
            this.codes = codes; this.names = names;
        }
        public String getNames() { return names; }
        @Override public String toString() { return names; } // the text a drop-down pick writes
    }
    public static class FirmRequestModel extends Req {
        public FirmRequestModel(String a, String b, String c, String d, String e) {
            super(a, b, c, d, e);
        }
    }
    public static class FirmResponseModel extends Data<ArrayList<FirmModel>> {}
    public static class FlashMessage {
        /**
         * Fields keep their mixed prefixes (dFromdate, sTitile) as JSON keys. isAutoPopup defaults
         * to false.
         */
        public String dFromdate, sTitile;
        public boolean isAutoPopup;
        public String sAttachementPath, sAttachmentType, sTextMessage;
        public String getDFromdate() { return dFromdate; }
        public String getSTitile() { return sTitile; }
        public boolean isAutoPopup() { return isAutoPopup; }
    }
    public static class FlashMessageRequestModel extends Req {
        String userCode;
        public FlashMessageRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    public static class FlashMessageResponseModel extends Data<ArrayList<FlashMessage>> {}
    public static class ForceUpdateRequestModel extends Req {
        public ForceUpdateRequestModel(String a, String b, String c, String d) {
            // Takes only four shared values and passes null for the fifth, osVersion.
            super(a, b, c, d, null);
        }
    }
    public static class ForceUpdateResponseModel extends Data<ForceUpdateResponseModel.ResponseData> {
        public static class ResponseData {
            public String appVersion, isForceUpdate;
            public String getAppVersion() { return appVersion; }
            /**
             * Returns the String field, not a boolean; callers compare its text.
             */
            public String isForceUpdate() { return isForceUpdate; }
        }
    }
    /**
     * Does not extend Req, so the body is only the mobile number, without the five shared values.
     */
    public static class FunZoneAuthenticationRequest {
        String mobileNo;
        public FunZoneAuthenticationRequest(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
    /**
     * Not wrapped in Res or Data; the token is read from the top level of the JSON.
     */
    public static class FunZoneAuthenticationResponse {
        public String token;
    }
    public static class GSTVerificationResponseModel extends Data<GSTVerificationResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * msg is an object holding the registration status, trade name and number as Strings.
             */
            public Msg msg;
        }
        public static class Msg {
            public String gstinuinStatus, tradeName, gstinuin;
        }
    }
    public static class GalleryItemRequestModel extends Req {
        String userTypeCode, galleryType, pageNumber;
        /**
         * pageNumber is a String, so paging values are formatted by the caller.
         */
        public GalleryItemRequestModel(String a, String b, String c, String d, String e, String userTypeCode, String galleryType, String pageNumber) {
            super(a, b, c, d, e); this.userTypeCode = userTypeCode; this.galleryType = galleryType; this.pageNumber = pageNumber;
        }
    }
    public static class GalleryItemResponseModel extends Data<ArrayList<GalleryModel>> {}
    public static class GalleryModel {
        public String attachmentType, fileAttachmentUrl, fromDate, title;
        public String getAttachmentType() { return attachmentType; }
        public String getFileAttachmentUrl() { return fileAttachmentUrl; }
        public String getFromDate() { return fromDate; }
        public String getTitle() { return title; }
    }
    public static class GeoLocationModel {
        public String codes, gstStateCode, names;
        /**
         * Holds codes, gstStateCode and names. Parsed instances skip this constructor, and
         * toString makes drop-downs show names.
         */
        public GeoLocationModel(String codes, String gstStateCode, String names) {
            this.codes = codes; this.gstStateCode = gstStateCode; this.names = names;
        }
        public String getCodes() { return codes; }
        public String getGstStateCode() { return gstStateCode; }
        public String getNames() { return names; }
        @Override public String toString() { return names; }
    }
    public static class GeoLocationRequestModel extends Req {
        String actionType, code;
        /**
         * actionType and code are both free Strings; which list comes back depends on the values
         * sent.
         */
        public GeoLocationRequestModel(String a, String b, String c, String d, String e, String actionType, String code) {
            super(a, b, c, d, e); this.actionType = actionType; this.code = code;
        }
    }
    public static class GeoLocationResponseModel extends Data<ArrayList<GeoLocationModel>> {}
    /**
     * responseData is a list of BankDetailsModel.
     */
    public static class GetBankDetailsListResponse extends Data<ArrayList<BankDetailsModel>> {}
    public static class GetBankRequest extends Req {
        String actionType, userCode;
        public GetBankRequest(String a, String b, String c, String d, String e, String actionType, String userCode) {
            super(a, b, c, d, e); this.actionType = actionType; this.userCode = userCode;
        }
    }
    public static class GetDivisionRequestModel extends Req {
        /**
         * The field and key SKUCode keep their capitals.
         */
        String mobileNo, actionType, SKUCode;
        public GetDivisionRequestModel(String a, String b, String c, String d, String e, String mobileNo, String actionType, String SKUCode) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.actionType = actionType; this.SKUCode = SKUCode;
        }
    }
    public static class GetDivisionResponseModel extends Data<ArrayList<DivisionModel>> {}
    public static class GiftSlabModel {
        /**
         * eligibleGift is public and has a setter, so it can be changed after parsing.
         */
        public boolean eligibleGift;
        public String fromDate, sFilePath, sGift, sGiftSlabPoints, toDate;
        /**
         * slabId is an int; SubmitSchemeGiftSlabRequestModel also takes an int slabId.
         */
        public int slabId;
        public boolean isActive;
        public boolean getEligibleGift() { return eligibleGift; }
        public void setEligibleGift(boolean eligibleGift) { this.eligibleGift = eligibleGift; }
        public String getFromDate() { return fromDate; }
        public String getSFilePath() { return sFilePath; }
        public String getSGift() { return sGift; }
        public String getSGiftSlabPoints() { return sGiftSlabPoints; }
        public String getToDate() { return toDate; }
        public int getSlabId() { return slabId; }
        public boolean isActive() { return isActive; }
    }
    public static class HelpRequestModel extends Req {
        String userCode;
        public HelpRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    public static class HelpResponseModel extends Data<HelpResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * Every value in this reply, including isProfileVerified, is a String.
             */
            public String helpLineEmail, helpLineNumber, isProfileVerified, kamName;
        }
    }
    public static class HomeBannerModel {
        /**
         * Has no getters; callers read linkUrl and sImagePath directly.
         */
        public String linkUrl, sImagePath;
    }
    public static class HomeDashboardResponseModel extends Data<HomeDashboardResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * Lists stay null when their keys are missing; isProfileEverify defaults to false.
             */
            public ArrayList<BrandsModel> brandList;
            public String documentConsent;
            public ArrayList<GalleryModel> galleryList;
            public boolean isProfileEverify;
            public ArrayList<OffersModel> offerList;
        }
    }
    public static class Intervals {}
    public static class LanguageModel {
        public String sLanguage, sLanguageCode;
        public String getSLanguage() { return sLanguage; }
        public String getSLanguageCode() { return sLanguageCode; }
    }
    /**
     * This is the class LanguageListCallback parses the decrypted reply into.
     */
    public static class LanguageResponseModel extends Data<ArrayList<LanguageModel>> {}
    public static class LogoutAccountRequestModel extends Req {
        String mobileNo;
        public LogoutAccountRequestModel(String a, String b, String c, String d, String e, String mobileNo) {
            super(a, b, c, d, e); this.mobileNo = mobileNo;
        }
    }
    public static class MaterialRequestModel extends Req {
        String actionType, materialCode;
        public MaterialRequestModel(String a, String b, String c, String d, String e, String actionType, String materialCode) {
            super(a, b, c, d, e); this.actionType = actionType; this.materialCode = materialCode;
        }
    }
    /**
     * Extends Res, so only code and message survive parsing.
     */
    public static class MaterialResponseModel extends Res {}
    public static class MobileOperatorModel {
        public String operatorName;
        public String getOperatorName() { return operatorName; }
        // The operator list's drop-down writes this into the field.
        @Override public String toString() { return operatorName; }
    }
    public static class MobileOperatorRequestModel extends Req {
        public MobileOperatorRequestModel(String a, String b, String c, String d, String e) {
            super(a, b, c, d, e);
        }
    }
    public static class MobileOperatorResponseModel extends Data<ArrayList<MobileOperatorModel>> {}
    public static class NameVerificationRequestModel extends Req {
        String mobileNo, firstName, secondName;
        public NameVerificationRequestModel(String a, String b, String c, String d, String e, String mobileNo, String firstName, String secondName) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.firstName = firstName; this.secondName = secondName;
        }
    }
    public static class NameVerificationResponseModel extends Data<NameVerificationResponseModel.ResponseData> {
        public static class ResponseData {
            public boolean isMatch;
            /**
             * The field and its accessor share the name isMatch; the JSON key is isMatch.
             */
            public boolean isMatch() { return isMatch; }
        }
    }
    public static class NewsListModel {
        public String date, link, newsTitle;
        public String getDate() { return date; }
        public String getLink() { return link; }
        public String getNewsTitle() { return newsTitle; }
    }
    public static class NotificationCountResponseModel extends Data<NotificationCountResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * An int, so a missing key reads as 0.
             */
            public int unreadNotificationCount;
        }
    }
    public static class NotificationCountRquestModel extends Req {
        String userCode, type;
        /**
         * Both userCode and type are Strings sent alongside the shared values.
         */
        public NotificationCountRquestModel(String a, String b, String c, String d, String e, String userCode, String type) {
            super(a, b, c, d, e); this.userCode = userCode; this.type = type;
        }
    }
    /**
     * Serializable so a notification can be passed on. setRead changes the parsed copy only.
     */
    public static class NotificationModel implements Serializable {
        public String notificationDate, notificationMsg;
        public boolean isRead;
        public String fileUpload, notificationCode, sattachmenttype;
        public String getNotificationDate() { return notificationDate; }
        public String getNotificationMsg() { return notificationMsg; }
        public boolean isRead() { return isRead; }
        public void setRead(boolean isRead) { this.isRead = isRead; }
    }
    public static class NotificationRequestModel extends Req {
        /**
         * startDate and limit are Strings.
         */
        String userCode, type, startDate, limit;
        public NotificationRequestModel(String a, String b, String c, String d, String e, String userCode, String type, String startDate, String limit) {
            super(a, b, c, d, e); this.userCode = userCode; this.type = type; this.startDate = startDate; this.limit = limit;
        }
    }
    public static class NotificationResponseModel extends Data<NotificationResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * Holds two separate lists, latestNotifications and notifications, and either may be
             * null when its key is absent.
             */
            public ArrayList<NotificationModel> latestNotifications, notifications;
        }
    }
    public static class NotificationStatusRequestModel extends Req {
        String userCode, notificationCode;
        public NotificationStatusRequestModel(String a, String b, String c, String d, String e, String userCode, String notificationCode) {
            super(a, b, c, d, e); this.userCode = userCode; this.notificationCode = notificationCode;
        }
    }
    public static class OTPRequestModel extends Req {
        String mobileNo, type;
        public OTPRequestModel(String a, String b, String c, String d, String e, String mobileNo, String type) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.type = type;
        }
    }
    public static class OTPVerifyRequestModel extends Req {
        String mobileNo, otp, otpType;
        /**
         * otp and otpType are sent as Strings next to the mobile number.
         */
        public OTPVerifyRequestModel(String a, String b, String c, String d, String e, String mobileNo, String otp, String otpType) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.otp = otp; this.otpType = otpType;
        }
    }
    public static class OTPVerifyResponseModel extends Data<OTPVerifyResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * The token is read from the key s_AuthToken, underscore included.
             */
            public String s_AuthToken;
        }
    }
    public static class OffersModel {
        public String fileAttachmentUrl, linkUrl, title, toDate;
        public String getFileAttachmentUrl() { return fileAttachmentUrl; }
        public String getLinkUrl() { return linkUrl; }
        public String getTitle() { return title; }
        public String getToDate() { return toDate; }
    }
    public static class OrderNoRequestModel extends Req {
        String actionType;
        public OrderNoRequestModel(String a, String b, String c, String d, String e, String actionType) {
            super(a, b, c, d, e); this.actionType = actionType;
        }
    }
    /**
     * responseData is a plain String.
     */
    public static class OrderNoResponseModel extends Data<String> {}
    public static class PanGSTVerificationRequest extends Req {
        /**
         * Carries a mobile number and a document number only.
         */
        String mobileNo, docNumber;
        public PanGSTVerificationRequest(String a, String b, String c, String d, String e, String mobileNo, String docNumber) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.docNumber = docNumber;
        }
    }
    public static class PanVerificationResponseModel extends Data<PanVerificationResponseModel.ResponseData> {
        public static class ResponseData {
            public int status;
            public Msg msg;
        }
        public static class Msg {
            /**
             * Every Msg value is a String, including status, while the outer status is an int.
             */
            public String status, aadharSeedingStatus, nameOnTheCard, panNumber, statusDescription;
        }
    }
    public static class ParentChildStatusModel {
        public String codes, names;
        /**
         * Built in code; toString makes drop-downs show names.
         */
        public ParentChildStatusModel(String codes, String names) {
            this.codes = codes; this.names = names;
        }
        public String getNames() { return names; }
        @Override public String toString() { return names; }
    }
    public static class PayTmTransferRequestModel extends Req {
        String mobileNo, redeemType, schemeCode, beneficiaryName, beneficiaryMobileNo, otp, redeemValue;
        public PayTmTransferRequestModel(String a, String b, String c, String d, String e, String mobileNo, String redeemType, String schemeCode, String beneficiaryName, String beneficiaryMobileNo, String otp, String redeemValue) {
            // redeemValue is a String like the other fields.
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.redeemType = redeemType; this.schemeCode = schemeCode; this.beneficiaryName = beneficiaryName; this.beneficiaryMobileNo = beneficiaryMobileNo; this.otp = otp; this.redeemValue = redeemValue;
        }
    }
    public static class PinAccumulationRequestModel extends Req {
        String mobileNo, supportMobileNo, elecMobileNo, retailerMobileNo, schemePromoCode, schemePromoName, createdBy;
        /**
         * A List of PinModel, serialized as an array of objects each with a pinNo key.
         */
        List<PinModel> pinlist;
        public PinAccumulationRequestModel(String a, String b, String c, String d, String e, String mobileNo, String supportMobileNo, String elecMobileNo, String retailerMobileNo, String schemePromoCode, String schemePromoName, String createdBy, List<PinModel> pinlist) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.supportMobileNo = supportMobileNo; this.elecMobileNo = elecMobileNo; this.retailerMobileNo = retailerMobileNo; this.schemePromoCode = schemePromoCode; this.schemePromoName = schemePromoName; this.createdBy = createdBy; this.pinlist = pinlist;
        }
    }
    /**
     * responseData is a list of AccumulationPinModel, one per returned pin entry.
     */
    public static class PinAccumulationResponseModel extends Data<ArrayList<AccumulationPinModel>> {}
    public static class PinModel {
        /**
         * Wraps one pin so the request sends objects rather than bare strings.
         */
        String pinNo;
        public PinModel(String pinNo) {
            this.pinNo = pinNo;
        }
    }
    public static class PincodeAreaModel {
        public String pinCode;
        public String getPinCode() { return pinCode; }
        /**
         * toString returns the pin code, so a drop-down of these shows the code itself.
         */
        @Override public String toString() { return pinCode; }
    }
    public static class PincodeByAreaRequestModel extends Req {
        String state, district, city, area;
        public PincodeByAreaRequestModel(String a, String b, String c, String d, String e, String state, String district, String city, String area) {
            super(a, b, c, d, e); this.state = state; this.district = district; this.city = city; this.area = area;
        }
    }
    public static class PincodeByAreaResponseModel extends Data<ArrayList<PincodeAreaModel>> {}
    public static class PriceListModel {
        public String brandImage, brandName;
        public ArrayList<BrochureModel> brandPriceListBroucher;
        /**
         * Public and matched to the isExpanded key; it starts false when the reply lacks that key.
         * setExpanded flips it afterwards.
         */
        public boolean isExpanded;
        public String getBrandImage() { return brandImage; }
        public String getBrandName() { return brandName; }
        public ArrayList<BrochureModel> getBrandPriceListBroucher() { return brandPriceListBroucher; }
        public boolean isExpanded() { return isExpanded; }
        public void setExpanded(boolean isExpanded) { this.isExpanded = isExpanded; }
    }
    public static class PriceListResponseModel extends Data<ArrayList<PriceListModel>> {}
    public static class ProductCartModel {
        public String divisionCode, orderNo, divisionName, retailerSapCode, orderType;
        public ArrayList<ProductModel> productList;
        public ArrayList<DealerModel> dealerList;
        /**
         * The parameter order differs from the field order: divisionName comes second and orderNo
         * third, so callers must follow the constructor, not the fields.
         */
        public ProductCartModel(String divisionCode, String divisionName, String orderNo, String retailerSapCode, String orderType, ArrayList<ProductModel> productList, ArrayList<DealerModel> dealerList) {
            this.divisionCode = divisionCode; this.divisionName = divisionName; this.orderNo = orderNo; this.retailerSapCode = retailerSapCode; this.orderType = orderType; this.productList = productList; this.dealerList = dealerList;
        }
        public String getDivisionName() { return divisionName; }
        public String getRetailerSapCode() { return retailerSapCode; }
        public void setRetailerSapCode(String retailerSapCode) { this.retailerSapCode = retailerSapCode; }
        public String getOrderType() { return orderType; }
        public void setOrderType(String orderType) { this.orderType = orderType; }
        public ArrayList<ProductModel> getProductList() { return productList; }
        public ArrayList<DealerModel> getDealerList() { return dealerList; }
    }
    public static class ProductCouponModel {
        public String productImagePath, productName, status, branch, category, productCode;
        public String getProductImagePath() { return productImagePath; }
        public String getProductName() { return productName; }
        public String getStatus() { return status; }
    }
    public static class ProductHierarchyResponseModel extends Res {}
    @Entity(tableName = "product")
    public static class ProductModel {
        @PrimaryKey @NonNull public String codes;
        @NonNull public String names;
        public double price;
        @NonNull public String discount;
        public String unit;
        @NonNull public String categoryCode;
        @NonNull public String categoryName;
        @NonNull public String subCategoryCode;
        @NonNull public String subCategoryName;
        /**
         * qty, isAdded and totalPrice sit next to the catalogue values; qty and totalPrice have
         * setters.
         */
        public int qty;
        public boolean isAdded;
        public double totalPrice;
        /**
         * The parameter names match the fields, which lets Room use this constructor. Gson skips
         * it when parsing, since there is no no-argument constructor.
         */
        public ProductModel(String codes, String names, double price, String discount, String unit, String categoryCode, String categoryName, String subCategoryCode, String subCategoryName, int qty, boolean isAdded, double totalPrice) {
            this.codes = codes; this.names = names; this.price = price; this.discount = discount; this.unit = unit; this.categoryCode = categoryCode; this.categoryName = categoryName; this.subCategoryCode = subCategoryCode; this.subCategoryName = subCategoryName; this.qty = qty; this.isAdded = isAdded; this.totalPrice = totalPrice;
        }
        public String getCodes() { return codes; }
        public String getNames() { return names; }
        public double getPrice() { return price; }
        public String getDiscount() { return discount; }
        public String getUnit() { return unit; }
        public String getCategoryCode() { return categoryCode; }
        public String getCategoryName() { return categoryName; }
        public String getSubCategoryCode() { return subCategoryCode; }
        public String getSubCategoryName() { return subCategoryName; }
        public int getQty() { return qty; }
        public void setQty(int qty) { this.qty = qty; }
        public boolean isAdded() { return isAdded; }
        public double getTotalPrice() { return totalPrice; }
        public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
    }
    public static class ProductRequestModel extends Req {
        /**
         * drpMaterialCode is sent next to materialCode, and both are Strings.
         */
        String userCode, actionType, materialCode, skuCategory, skuSubCategory, drpMaterialCode;
        public ProductRequestModel(String a, String b, String c, String d, String e, String userCode, String actionType, String materialCode, String skuCategory, String skuSubCategory, String drpMaterialCode) {
            super(a, b, c, d, e); this.userCode = userCode; this.actionType = actionType; this.materialCode = materialCode; this.skuCategory = skuCategory; this.skuSubCategory = skuSubCategory; this.drpMaterialCode = drpMaterialCode;
        }
    }
    public static class ProductResponseModel extends Data<ArrayList<ProductModel>> {}
    public static class ProductTotalQtyAmount {
        public double totalPrice;
        /**
         * totalProductCount and totalQty are ints, and totalPrice is a double.
         */
        public int totalProductCount, totalQty;
        public boolean productQtyZero;
        public double getTotalPrice() { return totalPrice; }
        public int getTotalProductCount() { return totalProductCount; }
        public int getTotalQty() { return totalQty; }
        public boolean isProductQtyZero() { return productQtyZero; }
    }
    public static class ProfileDetailsModel {
        /**
         * isVerified is a String, while isActive is a boolean.
         */
        public String firmName, fullName, isVerified, mdmCode, mobileNo, sSalesOfficeCode, shopName, userCategoryName, userTypeCode;
        public boolean isActive;
    }
    public static class ProfileDetailsRequestModel extends Req {
        String mobileNo;
        public ProfileDetailsRequestModel(String a, String b, String c, String d, String e, String mobileNo) {
            super(a, b, c, d, e); this.mobileNo = mobileNo;
        }
    }
    public static class ProfileDetailsResponseModel extends Data<ProfileDetailsModel> {}
    public static class ProfileFieldModel {
        public String field, value;
        public boolean isEVerify;
        public String isEditable;
        public boolean isMandatory;
        public String getField() { return field; }
        public String getValue() { return value; }
        public boolean isEVerify() { return isEVerify; }
        /**
         * Returns the String field isEditable, not a boolean.
         */
        public String isEditable() { return isEditable; }
        public boolean isMandatory() { return isMandatory; }
    }
    public static class ProfileFieldRequestModel extends Req {
        String userCode;
        public ProfileFieldRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    public static class ProfileFieldResponse {
        public String registrationCategory, registrationCategoryCode;
        /**
         * Stays null when the key is missing.
         */
        public ArrayList<ProfileFieldModel> registrationEditFields;
        public String getRegistrationCategory() { return registrationCategory; }
        public String getRegistrationCategoryCode() { return registrationCategoryCode; }
        public ArrayList<ProfileFieldModel> getRegistrationEditFields() { return registrationEditFields; }
    }
    /**
     * responseData is a single ProfileResponseData object, not a list.
     */
    public static class ProfileFieldResponseModel extends Data<ProfileResponseData> {}
    public static class ProfileResponseData {
        public ArrayList<ProfileFieldResponse> profileData;
        public ArrayList<ProfileUploadDocumentModel> profileUploadData;
        public String userCurrentStatus, isEditEnable, isProfileVerified, kamName;
        public ArrayList<ProfileFieldResponse> getProfileData() { return profileData; }
        public ArrayList<ProfileUploadDocumentModel> getProfileUploadData() { return profileUploadData; }
        public String getUserCurrentStatus() { return userCurrentStatus; }
        /**
         * A String accessor; setEditEnable replaces the parsed text.
         */
        public String isEditEnable() { return isEditEnable; }
        public void setEditEnable(String isEditEnable) { this.isEditEnable = isEditEnable; }
    }
    public static class ProfileUploadDocumentModel {
        /**
         * Marked transient, so Gson neither writes nor reads it; the bitmap exists only in memory.
         */
        public transient Bitmap bitmap;
        public String documentName, fileName, documnetMasterCode, fileExtn;
        public boolean isEditable, isMandatory;
        public Bitmap getBitmap() { return bitmap; }
        public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
        public String getDocumentName() { return documentName; }
        public String getFileName() { return fileName; }
    }
    public static class RDDMModel {
        /**
         * Dealers come as a list of plain Strings under one division String.
         */
        public ArrayList<String> dealers;
        public String div;
        public ArrayList<String> getDealers() { return dealers; }
        public String getDiv() { return div; }
    }
    public static class RDDMRequestModel extends Req {
        String userCode;
        public RDDMRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    public static class RDDMResponseModel extends Data<ArrayList<RDDMModel>> {}
    /**
     * Every value is a String, including redTypeCode.
     */
    public static class RedeemOptionModel {
        public String mobileImage, redType, redTypeCode;
        public String getMobileImage() { return mobileImage; }
        public String getRedType() { return redType; }
        public String getRedTypeCode() { return redTypeCode; }
    }
    public static class RedeemOptionRequestModel extends Req {
        String mobileNo;
        public RedeemOptionRequestModel(String a, String b, String c, String d, String e, String mobileNo) {
            super(a, b, c, d, e); this.mobileNo = mobileNo;
        }
    }
    public static class RedeemOptionResponseModel extends Data<ArrayList<RedeemOptionModel>> {}
    public static class RegisterConsumerRequestModel extends Req {
        String mobileNumber, email, firstName, sourceOfCreation;
        public RegisterConsumerRequestModel(String a, String b, String c, String d, String e, String mobileNumber, String email, String firstName, String sourceOfCreation) {
            super(a, b, c, d, e); this.mobileNumber = mobileNumber; this.email = email; this.firstName = firstName; this.sourceOfCreation = sourceOfCreation;
        }
    }
    public static class RegisterConsumerResponseModel extends Data<RegisterConsumerResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * statusCode is a String alongside the customer values.
             */
            public String customerGuid, customerName, emailId, statusCode;
        }
    }
    public static class RegisterRequestModel extends Req {
        /**
         * These fields are package-private and only reachable through the constructor, yet Gson
         * still serializes them.
         */
        String actionType, userType, status, branch, remarks, userCode, createdSource, stage;
        /**
         * Public fields that can be set directly or through the setters below.
         */
        public String adhar, bankAddress, bankName, city, dateOfBirth, district, emailId, firmType, panNo, parentChildStatus, parentMobileNo, state, userSubType, userTypeCode, mobileNo, address1, address2, area, bankAccNo, firmName, fullName, GSTNo, GSTOption, IFSCCode, NomeOf_AccHolder, pincode;
        /**
         * Set only by the constructor; it has no setter.
         */
        boolean isActive;
        public ArrayList<FilesModel> files;
        public boolean IsGsteVerify, IsAccounteVerify, IsAadhaareVerify, IsPaneVerify, IsProfileEverify;
        /**
         * Takes the five shared values and then 41 fields in an order that differs from the field
         * declarations. Several adjacent parameters are Strings, so a swapped argument still
         * compiles.
         */
        public RegisterRequestModel(String a, String b, String c, String d, String e, String actionType, String userTypeCode, String userSubType, String userType, String firmType, String firmName, String fullName, String emailId, String adhar, String panNo, String address1, String address2, String state, String district, String city, String area, String pincode, String GSTOption, String GSTNo, String parentChildStatus, String status, boolean isActive, String branch, String parentMobileNo, String dateOfBirth, String remarks, String userCode, String mobileNo, String createdSource, ArrayList<FilesModel> files, String bankAccNo, String IFSCCode, String bankName, String bankAddress, String NomeOf_AccHolder, String stage, boolean IsGsteVerify, boolean IsAccounteVerify, boolean IsAadhaareVerify, boolean IsPaneVerify, boolean IsProfileEverify) {
            super(a, b, c, d, e); this.actionType = actionType; this.userTypeCode = userTypeCode; this.userSubType = userSubType; this.userType = userType; this.firmType = firmType; this.firmName = firmName; this.fullName = fullName; this.emailId = emailId; this.adhar = adhar; this.panNo = panNo; this.address1 = address1; this.address2 = address2; this.state = state; this.district = district; this.city = city; this.area = area; this.pincode = pincode; this.GSTOption = GSTOption; this.GSTNo = GSTNo; this.parentChildStatus = parentChildStatus; this.status = status; this.isActive = isActive; this.branch = branch; this.parentMobileNo = parentMobileNo; this.dateOfBirth = dateOfBirth; this.remarks = remarks; this.userCode = userCode; this.mobileNo = mobileNo; this.createdSource = createdSource; this.files = files; this.bankAccNo = bankAccNo; this.IFSCCode = IFSCCode; this.bankName = bankName; this.bankAddress = bankAddress; this.NomeOf_AccHolder = NomeOf_AccHolder; this.stage = stage; this.IsGsteVerify = IsGsteVerify; this.IsAccounteVerify = IsAccounteVerify; this.IsAadhaareVerify = IsAadhaareVerify; this.IsPaneVerify = IsPaneVerify; this.IsProfileEverify = IsProfileEverify;
        }
        public void setAdhar(String adhar) { this.adhar = adhar; }
        public void setBankAddress(String bankAddress) { this.bankAddress = bankAddress; }
        public void setBankName(String bankName) { this.bankName = bankName; }
        public void setCity(String city) { this.city = city; }
        public void setDateOfBirth(String dateOfBirth) { this.dateOfBirth = dateOfBirth; }
        public void setDistrict(String district) { this.district = district; }
        public void setEmailId(String emailId) { this.emailId = emailId; }
        public void setFirmType(String firmType) { this.firmType = firmType; }
        public void setPanNo(String panNo) { this.panNo = panNo; }
        public void setParentChildStatus(String parentChildStatus) { this.parentChildStatus = parentChildStatus; }
        public void setParentMobileNo(String parentMobileNo) { this.parentMobileNo = parentMobileNo; }
        public void setState(String state) { this.state = state; }
        public void setUserSubType(String userSubType) { this.userSubType = userSubType; }
        public void setUserTypeCode(String userTypeCode) { this.userTypeCode = userTypeCode; }
        public String getAddress1() { return address1; }
        public void setAddress1(String address1) { this.address1 = address1; }
        public String getAddress2() { return address2; }
        public void setAddress2(String address2) { this.address2 = address2; }
        public String getArea() { return area; }
        public void setArea(String area) { this.area = area; }
        public String getBankAccNo() { return bankAccNo; }
        public void setBankAccNo(String bankAccNo) { this.bankAccNo = bankAccNo; }
        public String getFirmName() { return firmName; }
        public void setFirmName(String firmName) { this.firmName = firmName; }
        public String getFullName() { return fullName; }
        public void setFullName(String fullName) { this.fullName = fullName; }
        public String getGSTNo() { return GSTNo; }
        public void setGSTNo(String GSTNo) { this.GSTNo = GSTNo; }
        public String getGSTOption() { return GSTOption; }
        public void setGSTOption(String GSTOption) { this.GSTOption = GSTOption; }
        public String getIFSCCode() { return IFSCCode; }
        public void setIFSCCode(String IFSCCode) { this.IFSCCode = IFSCCode; }
        public String getNomeOf_AccHolder() { return NomeOf_AccHolder; }
        public void setNomeOf_AccHolder(String NomeOf_AccHolder) { this.NomeOf_AccHolder = NomeOf_AccHolder; }
        public String getPincode() { return pincode; }
        public void setPincode(String pincode) { this.pincode = pincode; }
        public void setFiles(ArrayList<FilesModel> files) { this.files = files; }
        public boolean getIsGsteVerify() { return IsGsteVerify; }
        public void setIsGsteVerify(boolean IsGsteVerify) { this.IsGsteVerify = IsGsteVerify; }
        public boolean getIsAccounteVerify() { return IsAccounteVerify; }
        public void setIsAccounteVerify(boolean IsAccounteVerify) { this.IsAccounteVerify = IsAccounteVerify; }
        public boolean getIsAadhaareVerify() { return IsAadhaareVerify; }
        public void setIsAadhaareVerify(boolean IsAadhaareVerify) { this.IsAadhaareVerify = IsAadhaareVerify; }
        public boolean getIsPaneVerify() { return IsPaneVerify; }
        public void setIsPaneVerify(boolean IsPaneVerify) { this.IsPaneVerify = IsPaneVerify; }
        public void setIsProfileEverify(boolean IsProfileEverify) { this.IsProfileEverify = IsProfileEverify; }
    }
    public static class RegisteredProductRequestModel extends Req {
        String customerGuid;
        public RegisteredProductRequestModel(String a, String b, String c, String d, String e, String customerGuid) {
            super(a, b, c, d, e); this.customerGuid = customerGuid;
        }
    }
    public static class RegisteredProductResponseModel extends Res {}
    public static class RegistrationFieldModel {
        public String registrationCategory, registrationCategoryCode;
        public boolean isCatMandatory;
        /**
         * The field shares its name with the class RegistrationFields; the JSON key begins with a
         * capital R.
         */
        public ArrayList<RegistrationFields> RegistrationFields;
        public String getRegistrationCategory() { return registrationCategory; }
        public String getRegistrationCategoryCode() { return registrationCategoryCode; }
        public boolean isCatMandatory() { return isCatMandatory; }
        public ArrayList<RegistrationFields> getRegistrationFields() { return RegistrationFields; }
    }
    public static class RegistrationFieldRequestModel extends Req {
        String userTypeCode;
        public RegistrationFieldRequestModel(String a, String b, String c, String d, String e, String userTypeCode) {
            super(a, b, c, d, e); this.userTypeCode = userTypeCode;
        }
    }
    public static class RegistrationFieldResponseModel extends Data<ArrayList<RegistrationFieldModel>> {}
    public static class RegistrationFields {
        /**
         * transient keeps the bitmap out of Gson; it has a getter but is set through the public
         * field.
         */
        public transient Bitmap bitmap;
        public String name, code, documentCode, fileExtn;
        public boolean isMandatory, isVisiable;
        public Bitmap getBitmap() { return bitmap; }
        public String getName() { return name; }
    }
    public static class SaveConsentRequestModel extends Req {
        String userCode, actionType;
        /**
         * consentOption is an int.
         */
        int consentOption;
        public SaveConsentRequestModel(String a, String b, String c, String d, String e, String userCode, String actionType, int consentOption) {
            super(a, b, c, d, e); this.userCode = userCode; this.actionType = actionType; this.consentOption = consentOption;
        }
    }
    public static class SaveFeedbackRequestModel extends Req {
        /**
         * fileAttachment and fileExtn are Strings sent with the feedback text.
         */
        String userCode, feedback, feedbackCateID, fileAttachment, fileExtn;
        public SaveFeedbackRequestModel(String a, String b, String c, String d, String e, String userCode, String feedback, String feedbackCateID, String fileAttachment, String fileExtn) {
            super(a, b, c, d, e); this.userCode = userCode; this.feedback = feedback; this.feedbackCateID = feedbackCateID; this.fileAttachment = fileAttachment; this.fileExtn = fileExtn;
        }
    }
    public static class ScannedPinModel {
        public String pinTitle;
        public boolean isExpanded;
        public ArrayList<AccumulationPinModel> pinList;
        /**
         * Built in code to group pin entries under a title; isExpanded can be toggled with
         * setExpanded.
         */
        public ScannedPinModel(String pinTitle, boolean isExpanded, ArrayList<AccumulationPinModel> pinList) {
            this.pinTitle = pinTitle; this.isExpanded = isExpanded; this.pinList = pinList;
        }
        public String getPinTitle() { return pinTitle; }
        public boolean isExpanded() { return isExpanded; }
        public void setExpanded(boolean isExpanded) { this.isExpanded = isExpanded; }
        public ArrayList<AccumulationPinModel> getPinList() { return pinList; }
    }
    public static class SchemeDetailList {
        public String attachmentPath, fromDate, head, notification, ruleCode, ruleName, toDate;
        /**
         * A double, while the dates and names are Strings.
         */
        public double netSamparkPointUnderSTBScheme;
        public boolean isDefaultLayout;
        public String getAttachmentPath() { return attachmentPath; }
        public String getFromDate() { return fromDate; }
        public String getHead() { return head; }
        public String getNotification() { return notification; }
        public String getRuleCode() { return ruleCode; }
        public String getRuleName() { return ruleName; }
        public String getToDate() { return toDate; }
        public double getNetSamparkPointUnderSTBScheme() { return netSamparkPointUnderSTBScheme; }
        public boolean isDefaultLayout() { return isDefaultLayout; }
    }
    public static class SchemeDetailsRequestModel extends Req {
        String mobileNo, actionType, ruleCode, categoryCode;
        public SchemeDetailsRequestModel(String a, String b, String c, String d, String e, String mobileNo, String actionType, String ruleCode, String categoryCode) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.actionType = actionType; this.ruleCode = ruleCode; this.categoryCode = categoryCode;
        }
    }
    public static class SchemeDetailsResponseModel extends Data<ArrayList<SchemeDetailList>> {}
    public static class SchemeGiftSlabRequestModel extends Req {
        String mobileNo, actionType, ruleCode;
        /**
         * amount is a double and goes out as a JSON number.
         */
        double amount;
        public SchemeGiftSlabRequestModel(String a, String b, String c, String d, String e, String mobileNo, String actionType, String ruleCode, double amount) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.actionType = actionType; this.ruleCode = ruleCode; this.amount = amount;
        }
    }
    public static class SchemeGiftSlabResponseModel extends Data<ArrayList<GiftSlabModel>> {}
    public static class SchemeRequestModel extends Req {
        String userCode;
        public SchemeRequestModel(String a, String b, String c, String d, String e, String userCode) {
            super(a, b, c, d, e); this.userCode = userCode;
        }
    }
    /**
     * Rows arrive directly as Scheme, the database entity type.
     */
    public static class SchemeResponseModel extends Data<ArrayList<Scheme>> {}
    public static class SchemeResultModel {
        public ArrayList<ClsChildGiftSlab> clsChildGiftSlab;
        /**
         * Both bonuses are longs, so a missing key reads as 0.
         */
        public long confirmationBonus, newRetailerBonus;
        public ArrayList<ClsChildGiftSlab> getClsChildGiftSlab() { return clsChildGiftSlab; }
        public long getConfirmationBonus() { return confirmationBonus; }
        public long getNewRetailerBonus() { return newRetailerBonus; }
        public static class ClsChildGiftSlab {
            public String divisionName;
            /**
             * ST20Flag and swbFlag default to false when their keys are missing.
             */
            public boolean ST20Flag, swbFlag;
            public String getDivisionName() { return divisionName; }
            public boolean getST20Flag() { return ST20Flag; }
            public boolean getSwbFlag() { return swbFlag; }
        }
    }
    public static class SchemeResultRequest extends Req {
        String mobileNo;
        public SchemeResultRequest(String a, String b, String c, String d, String e, String mobileNo) {
            super(a, b, c, d, e); this.mobileNo = mobileNo;
        }
    }
    public static class SchemeResultResponseModel extends Data<SchemeResultModel> {}
    public static class ServiceAddressRequestModel extends Req {
        String customerGuid;
        public ServiceAddressRequestModel(String a, String b, String c, String d, String e, String customerGuid) {
            super(a, b, c, d, e); this.customerGuid = customerGuid;
        }
    }
    /**
     * Extends Res, so only code and message are kept.
     */
    public static class ServiceAddressResponseModel extends Res {}
    public static class ServiceStatusByJobIDRequestModel extends Req {
        String jobID;
        public ServiceStatusByJobIDRequestModel(String a, String b, String c, String d, String e, String jobID) {
            super(a, b, c, d, e); this.jobID = jobID;
        }
    }
    public static class ServiceStatusByMobileRequestModel extends Req {
        String mobileNumber;
        public ServiceStatusByMobileRequestModel(String a, String b, String c, String d, String e, String mobileNumber) {
            super(a, b, c, d, e); this.mobileNumber = mobileNumber;
        }
    }
    public static class ServiceStatusModel {
        /**
         * Keys keep their underscores and mixed case exactly as the field names.
         */
        public String customer_Address, customer_name, job_Asset, job_AssignedTo, job_Category, job_ClosedOn, job_ID, job_Loggedon, job_NOC, job_Status, mobileNumber;
        public String getCustomer_Address() { return customer_Address; }
        public String getCustomer_name() { return customer_name; }
        public String getJob_Asset() { return job_Asset; }
        public String getJob_AssignedTo() { return job_AssignedTo; }
        public String getJob_Category() { return job_Category; }
        public String getJob_ClosedOn() { return job_ClosedOn; }
        public String getJob_ID() { return job_ID; }
        public String getJob_Loggedon() { return job_Loggedon; }
        public String getJob_NOC() { return job_NOC; }
        public String getJob_Status() { return job_Status; }
        public String getMobileNumber() { return mobileNumber; }
    }
    public static class ServiceStatusResponseModel extends Data<ArrayList<ServiceStatusModel>> {}
    public static class ServiceValidatePincodeRequestModel extends Req {
        String pincode;
        public ServiceValidatePincodeRequestModel(String a, String b, String c, String d, String e, String pincode) {
            super(a, b, c, d, e); this.pincode = pincode;
        }
    }
    public static class ServiceValidatePincodeResponseModel extends Data<ServiceValidatePincodeResponseModel.ResponseData> {
        public static class ResponseData {
            /**
             * Holds a single pinCodeGuid String.
             */
            public String pinCodeGuid;
        }
    }
    public static class SubmitDMSSlabRequestModel extends Req {
        /**
         * itemQty is a String.
         */
        String mobileNo, ruleCode, category, productCode, itemQty, branchName;
        public SubmitDMSSlabRequestModel(String a, String b, String c, String d, String e, String mobileNo, String ruleCode, String category, String productCode, String itemQty, String branchName) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.ruleCode = ruleCode; this.category = category; this.productCode = productCode; this.itemQty = itemQty; this.branchName = branchName;
        }
    }
    public static class SubmitDMSSlabResponseModel extends Data<ArrayList<SubmitDMSSlabResponseModel.ResponseData>> {
        public static class ResponseData {
            public String productImagePath, productName;
        }
    }
    public static class SubmitOrderRequestModel extends Req {
        /**
         * Carries one product code, quantity and total per request; qty is a String and totalPrice
         * a double.
         */
        String actionType, categoryCode, retailerSapCode, orderType, remarks, mobileNo, productCode, qty;
        double totalPrice;
        public SubmitOrderRequestModel(String a, String b, String c, String d, String e, String actionType, String categoryCode, String retailerSapCode, String orderType, String remarks, String mobileNo, String productCode, String qty, double totalPrice) {
            super(a, b, c, d, e); this.actionType = actionType; this.categoryCode = categoryCode; this.retailerSapCode = retailerSapCode; this.orderType = orderType; this.remarks = remarks; this.mobileNo = mobileNo; this.productCode = productCode; this.qty = qty; this.totalPrice = totalPrice;
        }
    }
    public static class SubmitOrderResponseModel extends Res {}
    public static class SubmitSchemeGiftSlabRequestModel extends Req {
        String mobileNo, actionType, ruleCode;
        /**
         * slabId is an int.
         */
        int slabId;
        public SubmitSchemeGiftSlabRequestModel(String a, String b, String c, String d, String e, String mobileNo, String actionType, String ruleCode, int slabId) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.actionType = actionType; this.ruleCode = ruleCode; this.slabId = slabId;
        }
    }
    public static class TopUpRequestModel extends Req {
        /**
         * rechargeType and operatorName are sent next to the redeem values, all as Strings.
         */
        String mobileNo, redeemType, rechargeType, operatorName, schemeCode, redeemValue;
        public TopUpRequestModel(String a, String b, String c, String d, String e, String mobileNo, String redeemType, String rechargeType, String operatorName, String schemeCode, String redeemValue) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.redeemType = redeemType; this.rechargeType = rechargeType; this.operatorName = operatorName; this.schemeCode = schemeCode; this.redeemValue = redeemValue;
        }
    }
    public static class TransactionHistoryModel {
        public String dAccRedDate;
        /**
         * dPoints is a double, while dAccRedDate stays a String.
         */
        public double dPoints;
        public String sSchemePromName, sType, sskuCategoryName;
        public String getDAccRedDate() { return dAccRedDate; }
        public double getDPoints() { return dPoints; }
        public String getSSchemePromName() { return sSchemePromName; }
        public String getSType() { return sType; }
        public String getSskuCategoryName() { return sskuCategoryName; }
    }
    public static class TransactionHistoryRequestModel extends Req {
        String actionType, mobileNo, schemeCode, fromDate, toDate;
        public TransactionHistoryRequestModel(String a, String b, String c, String d, String e, String actionType, String mobileNo, String schemeCode, String fromDate, String toDate) {
            super(a, b, c, d, e); this.actionType = actionType; this.mobileNo = mobileNo; this.schemeCode = schemeCode; this.fromDate = fromDate; this.toDate = toDate;
        }
    }
    public static class TransactionHistoryResponseModel extends Data<ArrayList<TransactionHistoryModel>> {}
    public static class UserTypeRegisterModel {
        public String userTypeCode, userTypeName;
    }
    /**
     * Stored in the voucher table, one row per redProductCode.
     */
    @Entity(tableName = "voucher")
    public static class VoucherModel {
        @PrimaryKey @NonNull public String redProductCode;
        public int redProductID;
        @NonNull public String parentCategoryCode;
        @NonNull public String parentCategory;
        @NonNull public String subCategory;
        @NonNull public String redCatSubCatCode;
        @NonNull public String redProductName;
        @NonNull public String redProductDescription;
        @NonNull public String productImage;
        /**
         * points and totalPoints are longs; qty has a setter, but totalPoints does not.
         */
        public long points;
        @NonNull public String dealOfTheDay;
        public int qty;
        public long totalPoints;
        public VoucherModel(String redProductCode, int redProductID, String parentCategoryCode, String parentCategory, String subCategory, String redCatSubCatCode, String redProductName, String redProductDescription, String productImage, long points, String dealOfTheDay, int qty, long totalPoints) {
            this.redProductCode = redProductCode; this.redProductID = redProductID; this.parentCategoryCode = parentCategoryCode; this.parentCategory = parentCategory; this.subCategory = subCategory; this.redCatSubCatCode = redCatSubCatCode; this.redProductName = redProductName; this.redProductDescription = redProductDescription; this.productImage = productImage; this.points = points; this.dealOfTheDay = dealOfTheDay; this.qty = qty; this.totalPoints = totalPoints;
        }
        public String getRedProductCode() { return redProductCode; }
        public int getRedProductID() { return redProductID; }
        public String getParentCategoryCode() { return parentCategoryCode; }
        public String getParentCategory() { return parentCategory; }
        public String getSubCategory() { return subCategory; }
        public String getRedCatSubCatCode() { return redCatSubCatCode; }
        public String getRedProductName() { return redProductName; }
        public String getRedProductDescription() { return redProductDescription; }
        public String getProductImage() { return productImage; }
        public long getPoints() { return points; }
        public String getDealOfTheDay() { return dealOfTheDay; }
        public int getQty() { return qty; }
        public void setQty(int qty) { this.qty = qty; }
        public long getTotalPoints() { return totalPoints; }
    }
    public static class VoucherRedeemRequestModel extends Req {
        String mobileNo, redeemType, schemeCode;
        /**
         * Serialized as an array of VoucherRequest objects under the key reddt.
         */
        ArrayList<VoucherRequest> reddt;
        public VoucherRedeemRequestModel(String a, String b, String c, String d, String e, String mobileNo, String redeemType, String schemeCode, ArrayList<VoucherRequest> reddt) {
            super(a, b, c, d, e); this.mobileNo = mobileNo; this.redeemType = redeemType; this.schemeCode = schemeCode; this.reddt = reddt;
        }
    }
    public static class VoucherRequest {
        /**
         * qty and points are Strings here, though VoucherModel holds them as numbers, so callers
         * convert them when building a request.
         */
        String redProductCode, redProductName, schemeCode, qty, points;
        public VoucherRequest(String redProductCode, String redProductName, String schemeCode, String qty, String points) {
            this.redProductCode = redProductCode; this.redProductName = redProductName; this.schemeCode = schemeCode; this.qty = qty; this.points = points;
        }
    }
    public static class VoucherRequestModel extends Req {
        /**
         * type and pageNumber are both Strings.
         */
        String type, pageNumber;
        public VoucherRequestModel(String a, String b, String c, String d, String e, String type, String pageNumber) {
            super(a, b, c, d, e); this.type = type; this.pageNumber = pageNumber;
        }
    }
    public static class VoucherResponseModel extends Data<ArrayList<VoucherModel>> {}
    public static class WalkThroughModel {
        /**
         * Has no getters; the fields are read directly.
         */
        public String description, imageUrl, title;
    }
    /**
     * responseData is a list of WalkThroughModel, null when the key is absent.
     */
    public static class WalkThroughResponseModel extends Data<ArrayList<WalkThroughModel>> {}
}

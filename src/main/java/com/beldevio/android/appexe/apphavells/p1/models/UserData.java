/*
 * Holds a user profile as private string fields, each exposed by a getter and setter that copy the
 * value unchanged, and the class can go through Java serialization. There is no explicit
 * constructor, so every field starts null until set, and toString renders all of them. Dates,
 * flags and verification status are kept as text, so any parsing or comparison is left to callers.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.io.Serializable;

/**
 * All fields are Strings, so default Java serialization writes the whole object without custom
 * code.
 */
public class UserData implements Serializable {
   private  String PinCode;

    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        // The parameter name differs from the field only by case, so the bare PinCode on the left
        // already names the field and no this. is needed.
        PinCode = pinCode;
    }

    public String getS_StatusParentChild() {
        return s_StatusParentChild;
    }

    public void setS_StatusParentChild(String s_StatusParentChild) {
        this.s_StatusParentChild = s_StatusParentChild;
    }

    /**
     * Declared after the methods that use it, which Java allows for instance fields read from
     * methods.
     */
    private String s_StatusParentChild;

    private String s_MobileNo;

    private String SalesOfficeName;

    private String s_ShopAddress1;

    private String s_EmailID;

    private String KAMName;

    /**
     * Held as text, like RegistrationDate, and no date format is checked on set.
     */
    private String d_DOB;

    private String s_UserCurrentStatus;

    private String StateCode;

    private String s_Education;

    private String s_ResdAddress1;

    private String BranchName;

    private String s_ResdAddress2;

    /**
     * s_IsVerified and b_IsActive are strings, so a caller comparing them must match the exact
     * text that was stored, not a boolean.
     */
    private String s_IsVerified;

    private String EmpName;

    private String SalesOfficeCode;

    private String b_IsActive;

    private String DistrictCode;

    private String s_FirmCode;

    private String s_RetailerParentCode;

    private String s_UserCode;

    private String s_UserSubTypeCode;

    private String s_RetailerSapCode;

    private String s_AccountStatus;

    private String s_UserTypeCode;

    private String s_ShopName;

    private String CityCode;

    private String s_EmployeeCode;

    private String s_GSTType;

    private String VerifiedBy;

    private String s_FullName;

    private String AreaCode;

    private String RegistrationDate;

    private String s_CreatedSource;

    /**
     * A single string, unlike the list of Files used by User; any structure inside it is not
     * interpreted here.
     */
    private String Documents;

    private String s_MdmCode;

    private String s_ShopAddress2;

    private String RegionCode;

    private String s_ShopAddress3;

    public String getS_MobileNo() {
        return s_MobileNo;
    }

    public void setS_MobileNo(String s_MobileNo) {
        // The parameter has the same name as the field, so this. is required. Without it the
        // parameter would be assigned to itself and the field would stay null.
        this.s_MobileNo = s_MobileNo;
    }

    public String getSalesOfficeName() {
        return SalesOfficeName;
    }

    public void setSalesOfficeName(String salesOfficeName) {
        SalesOfficeName = salesOfficeName;
    }

    public String getS_ShopAddress1() {
        return s_ShopAddress1;
    }

    public void setS_ShopAddress1(String s_ShopAddress1) {
        this.s_ShopAddress1 = s_ShopAddress1;
    }

    public String getS_EmailID() {
        return s_EmailID;
    }

    public void setS_EmailID(String s_EmailID) {
        this.s_EmailID = s_EmailID;
    }

    public String getKAMName() {
        return KAMName;
    }

    public void setKAMName(String KAMName) {
        this.KAMName = KAMName;
    }

    public String getD_DOB() {
        return d_DOB;
    }

    public void setD_DOB(String d_DOB) {
        this.d_DOB = d_DOB;
    }

    public String getS_UserCurrentStatus() {
        return s_UserCurrentStatus;
    }

    public void setS_UserCurrentStatus(String s_UserCurrentStatus) {
        // s_UserCurrentStatus, s_AccountStatus and s_StatusParentChild are three separate fields;
        // setting one leaves the others unchanged.
        this.s_UserCurrentStatus = s_UserCurrentStatus;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public String getS_Education() {
        return s_Education;
    }

    public void setS_Education(String s_Education) {
        this.s_Education = s_Education;
    }

    public String getS_ResdAddress1() {
        return s_ResdAddress1;
    }

    public void setS_ResdAddress1(String s_ResdAddress1) {
        this.s_ResdAddress1 = s_ResdAddress1;
    }

    public String getBranchName() {
        return BranchName;
    }

    /**
     * BranchName and SalesOfficeName sit beside code fields such as SalesOfficeCode. Setting a
     * name does not update its code, and setting a code does not update its name.
     */
    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getS_ResdAddress2() {
        return s_ResdAddress2;
    }

    public void setS_ResdAddress2(String s_ResdAddress2) {
        this.s_ResdAddress2 = s_ResdAddress2;
    }

    public String getS_IsVerified() {
        return s_IsVerified;
    }

    public void setS_IsVerified(String s_IsVerified) {
        this.s_IsVerified = s_IsVerified;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public String getSalesOfficeCode() {
        return SalesOfficeCode;
    }

    public void setSalesOfficeCode(String salesOfficeCode) {
        SalesOfficeCode = salesOfficeCode;
    }

    public String getB_IsActive() {
        return b_IsActive;
    }

    public void setB_IsActive(String b_IsActive) {
        this.b_IsActive = b_IsActive;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getS_FirmCode() {
        return s_FirmCode;
    }

    public void setS_FirmCode(String s_FirmCode) {
        this.s_FirmCode = s_FirmCode;
    }

    public String getS_RetailerParentCode() {
        return s_RetailerParentCode;
    }

    public void setS_RetailerParentCode(String s_RetailerParentCode) {
        // s_RetailerParentCode, s_RetailerSapCode and s_MdmCode are independent values, and this
        // class keeps no link between them.
        this.s_RetailerParentCode = s_RetailerParentCode;
    }

    public String getS_UserCode() {
        return s_UserCode;
    }

    public void setS_UserCode(String s_UserCode) {
        // Stored as given; nothing here checks for empty or duplicate codes.
        this.s_UserCode = s_UserCode;
    }

    public String getS_UserSubTypeCode() {
        return s_UserSubTypeCode;
    }

    public void setS_UserSubTypeCode(String s_UserSubTypeCode) {
        this.s_UserSubTypeCode = s_UserSubTypeCode;
    }

    public String getS_RetailerSapCode() {
        return s_RetailerSapCode;
    }

    public void setS_RetailerSapCode(String s_RetailerSapCode) {
        this.s_RetailerSapCode = s_RetailerSapCode;
    }

    public String getS_AccountStatus() {
        return s_AccountStatus;
    }

    public void setS_AccountStatus(String s_AccountStatus) {
        this.s_AccountStatus = s_AccountStatus;
    }

    public String getS_UserTypeCode() {
        return s_UserTypeCode;
    }

    public void setS_UserTypeCode(String s_UserTypeCode) {
        // s_UserTypeCode and s_UserSubTypeCode are set separately, and no check ties a subtype to
        // its type.
        this.s_UserTypeCode = s_UserTypeCode;
    }

    public String getS_ShopName() {
        return s_ShopName;
    }

    public void setS_ShopName(String s_ShopName) {
        this.s_ShopName = s_ShopName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getS_EmployeeCode() {
        return s_EmployeeCode;
    }

    public void setS_EmployeeCode(String s_EmployeeCode) {
        this.s_EmployeeCode = s_EmployeeCode;
    }

    public String getS_GSTType() {
        return s_GSTType;
    }

    public void setS_GSTType(String s_GSTType) {
        // Stored as free text, with no list of allowed values applied.
        this.s_GSTType = s_GSTType;
    }

    public String getVerifiedBy() {
        return VerifiedBy;
    }

    public void setVerifiedBy(String verifiedBy) {
        VerifiedBy = verifiedBy;
    }

    public String getS_FullName() {
        return s_FullName;
    }

    public void setS_FullName(String s_FullName) {
        // s_FullName and EmpName are separate fields; setting one does not fill the other.
        this.s_FullName = s_FullName;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        // Kept as a string, so sorting or comparing these values as text depends on the format
        // used by whoever set them.
        RegistrationDate = registrationDate;
    }

    public String getS_CreatedSource() {
        return s_CreatedSource;
    }

    public void setS_CreatedSource(String s_CreatedSource) {
        this.s_CreatedSource = s_CreatedSource;
    }

    public String getDocuments() {
        return Documents;
    }

    public void setDocuments(String documents) {
        Documents = documents;
    }

    public String getS_MdmCode() {
        return s_MdmCode;
    }

    public void setS_MdmCode(String s_MdmCode) {
        this.s_MdmCode = s_MdmCode;
    }

    public String getS_ShopAddress2() {
        return s_ShopAddress2;
    }

    public void setS_ShopAddress2(String s_ShopAddress2) {
        this.s_ShopAddress2 = s_ShopAddress2;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getS_ShopAddress3() {
        return s_ShopAddress3;
    }

    public void setS_ShopAddress3(String s_ShopAddress3) {
        // Like every setter here, this one accepts null, and toString will then print "null" for
        // this field.
        this.s_ShopAddress3 = s_ShopAddress3;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order after a fixed "ClassPojo" prefix, printing
        // unset fields as "null". For example, after only setPinCode("123456") on a new instance,
        // the text starts "ClassPojo [PinCode = 123456, s_StatusParentChild = null, s_MobileNo =
        // null" and continues the same way.
        return "ClassPojo [PinCode = "+PinCode+", s_StatusParentChild = "+s_StatusParentChild+", s_MobileNo = "+s_MobileNo+", SalesOfficeName = "+SalesOfficeName+", s_ShopAddress1 = "+s_ShopAddress1+", s_EmailID = "+s_EmailID+", KAMName = "+KAMName+", d_DOB = "+d_DOB+", s_UserCurrentStatus = "+s_UserCurrentStatus+", StateCode = "+StateCode+", s_Education = "+s_Education+", s_ResdAddress1 = "+s_ResdAddress1+", BranchName = "+BranchName+", s_ResdAddress2 = "+s_ResdAddress2+", s_IsVerified = "+s_IsVerified+", EmpName = "+EmpName+", SalesOfficeCode = "+SalesOfficeCode+", b_IsActive = "+b_IsActive+", DistrictCode = "+DistrictCode+", s_FirmCode = "+s_FirmCode+", s_RetailerParentCode = "+s_RetailerParentCode+", s_UserCode = "+s_UserCode+", s_UserSubTypeCode = "+s_UserSubTypeCode+", s_RetailerSapCode = "+s_RetailerSapCode+", s_AccountStatus = "+s_AccountStatus+", s_UserTypeCode = "+s_UserTypeCode+", s_ShopName = "+s_ShopName+", CityCode = "+CityCode+", s_EmployeeCode = "+s_EmployeeCode+", s_GSTType = "+s_GSTType+", VerifiedBy = "+VerifiedBy+", s_FullName = "+s_FullName+", AreaCode = "+AreaCode+", RegistrationDate = "+RegistrationDate+", s_CreatedSource = "+s_CreatedSource+", Documents = "+Documents+", s_MdmCode = "+s_MdmCode+", s_ShopAddress2 = "+s_ShopAddress2+", RegionCode = "+RegionCode+", s_ShopAddress3 = "+s_ShopAddress3+"]";
    }
}

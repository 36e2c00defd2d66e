/*
 * Holds a user record as public fields, nearly all of them strings that start as "" rather than
 * null, plus a list of Files that starts null. Code can write the fields directly or go through
 * the getters and setters, which only copy values, so both routes see the same state. toString
 * builds a one-line summary of most fields.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.util.ArrayList;

public class User {
    /**
     * Because the defaults are empty strings, getters on a fresh instance return "" rather than
     * null, so callers can use String methods on them before anything is set. A setter given null
     * still stores null.
     */
    public String UserCurrentStatus = "";

    public String Area = "";

    public String Pincode = "";

    public String ForwordTo = "";

    public String MobileNo = "";

    /**
     * Of this block of image fields, AdharImage through VoterIdImage, only AdharImage has a getter
     * and setter; the others are read and written as public fields.
     */
    public String AdharImage = "";

    public String PanImage = "";

    public String GstNoImage = "";

    public String UserProfileImage = "";

    public String DocumentImage = "";

    public String DrivingLicenseImage = "";

    public String VoterIdImage = "";

    public String UserDocCode = "";

    public String ParentChildStatus = "";

    public String ActionTypes = "";

    public String IsActive = "";

    public String FullName = "";

    public String SectionName = "";

    public String EmailId = "";

    public String FirmCode = "";

    public String ParentMobileNo = "";

    public String UserType = "";

    /**
     * This is the only field without an initializer, so it is null until setFiles runs or it is
     * assigned directly. Code that iterates it must check for null first.
     */
    public ArrayList<com.beldevio.android.appexe.apphavells.p1.models.Files> files;

    public String RegionName = "";

    public String FirmName = "";

    public String CreatedSource = "";

    public String Status = "";

    public String ShopImage = "";

    public String GSTOption = "";

    public String CreatedBy = "";

    /**
     * The three shop address lines are declared in the order 1, 3, 2, and toString prints them in
     * that same order.
     */
    public String ShopAddress1 = "";

    public String UserTypeCode = "";

    public String ShopAddress3 = "";

    public String ShopAddress2 = "";

    public String GSTNo = "";

    public String ShopGEOId = "";

    public String s_UserSubTypeCode = "";

    /**
     * The getter and setter for UserCode are separated by other members, but both just read and
     * write this field.
     */
    public String UserCode = "";

    public String getUserCode() {
        return UserCode;
    }

    public String getAdharImage() {
        return AdharImage;
    }

    public void setAdharImage(String adharImage) {
        // The parameter differs from the field only by letter case, so the bare name AdharImage
        // already refers to the field.
        AdharImage = adharImage;
    }

    /**
     * This field has no accessors here and is left out of toString, so it can be reached only as a
     * public field.
     */
    public String ShopImageN = "";

    public String getS_UserSubTypeCode() {
        return s_UserSubTypeCode;
    }

    public void setS_UserSubTypeCode(String s_UserSubTypeCode) {
        this.s_UserSubTypeCode = s_UserSubTypeCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    // Reports the stored status without changing it
    public String getUserCurrentStatus()
    {
        return UserCurrentStatus;
    }

    /**
     * The stored value stays in the public field until the next setter call or direct write.
     */
    public void setUserCurrentStatus(String UserCurrentStatus)
    {
        this.UserCurrentStatus = UserCurrentStatus;
    }

    public String getArea ()
    {
        return Area;
    }

    public void setArea (String Area)
    {
        // The parameter shadows the field of the same name, so this. is what makes the assignment
        // reach the field. Without it the parameter would be assigned to itself and the field
        // would keep its old value.
        this.Area = Area;
    }

    public String getPincode ()
    {
        return Pincode;
    }

    public void setPincode (String Pincode)
    {
        this.Pincode = Pincode;
    }

    public String getForwordTo ()
    {
        return ForwordTo;
    }

    public void setForwordTo (String ForwordTo)
    {
        this.ForwordTo = ForwordTo;
    }

    /**
     * MobileNo and ParentMobileNo are separate strings, and no format or length is enforced on
     * either.
     */
    public String getMobileNo ()
    {
        return MobileNo;
    }

    public void setMobileNo (String MobileNo)
    {
        this.MobileNo = MobileNo;
    }

    public String getUserDocCode ()
    {
        return UserDocCode;
    }

    public void setUserDocCode (String UserDocCode)
    {
        this.UserDocCode = UserDocCode;
    }

    public String getParentChildStatus ()
    {
        return ParentChildStatus;
    }

    public void setParentChildStatus (String ParentChildStatus)
    {
        this.ParentChildStatus = ParentChildStatus;
    }

    public String getActionTypes ()
    {
        return ActionTypes;
    }

    public void setActionTypes (String ActionTypes)
    {
        this.ActionTypes = ActionTypes;
    }

    public String getIsActive ()
    {
        return IsActive;
    }

    public void setIsActive (String IsActive)
    {
        this.IsActive = IsActive;
    }

    public String getFullName ()
    {
        return FullName;
    }

    public void setFullName (String FullName)
    {
        this.FullName = FullName;
    }

    public String getSectionName ()
    {
        return SectionName;
    }

    public void setSectionName (String SectionName)
    {
        this.SectionName = SectionName;
    }

    public String getEmailId ()
    {
        return EmailId;
    }

    public void setEmailId (String EmailId)
    {
        this.EmailId = EmailId;
    }

    public String getFirmCode ()
    {
        return FirmCode;
    }

    public void setFirmCode (String FirmCode)
    {
        this.FirmCode = FirmCode;
    }

    public String getParentMobileNo ()
    {
        return ParentMobileNo;
    }

    public void setParentMobileNo (String ParentMobileNo)
    {
        this.ParentMobileNo = ParentMobileNo;
    }

    public String getUserType ()
    {
        return UserType;
    }

    public void setUserType (String UserType)
    {
        this.UserType = UserType;
    }

    public ArrayList<Files> getFiles ()
    {
        // Returns the stored list itself, so adding or removing through the result changes this
        // user's files.
        return files;
    }

    public void setFiles (ArrayList<Files> files)
    {
        // Stores the caller's list reference without copying, so later changes the caller makes to
        // that list show here.
        this.files = files;
    }

    public String getRegionName ()
    {
        return RegionName;
    }

    public void setRegionName (String RegionName)
    {
        this.RegionName = RegionName;
    }

    public String getFirmName ()
    {
        return FirmName;
    }

    public void setFirmName (String FirmName)
    {
        this.FirmName = FirmName;
    }

    public String getCreatedSource ()
    {
        return CreatedSource;
    }

    public void setCreatedSource (String CreatedSource)
    {
        this.CreatedSource = CreatedSource;
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        // Status and UserCurrentStatus are separate fields; setting one leaves the other as it
        // was.
        this.Status = Status;
    }

    public String getShopImage ()
    {
        return ShopImage;
    }

    public void setShopImage (String ShopImage)
    {
        this.ShopImage = ShopImage;
    }

    public String getGSTOption ()
    {
        return GSTOption;
    }

    public void setGSTOption (String GSTOption)
    {
        // GSTOption and GSTNo are independent strings, and nothing here checks one against the
        // other.
        this.GSTOption = GSTOption;
    }

    public String getCreatedBy ()
    {
        return CreatedBy;
    }

    public void setCreatedBy (String CreatedBy)
    {
        this.CreatedBy = CreatedBy;
    }

    public String getShopAddress1 ()
    {
        return ShopAddress1;
    }

    public void setShopAddress1 (String ShopAddress1)
    {
        this.ShopAddress1 = ShopAddress1;
    }

    public String getUserTypeCode ()
    {
        return UserTypeCode;
    }

    public void setUserTypeCode (String UserTypeCode)
    {
        this.UserTypeCode = UserTypeCode;
    }

    public String getShopAddress3 ()
    {
        return ShopAddress3;
    }

    public void setShopAddress3 (String ShopAddress3)
    {
        this.ShopAddress3 = ShopAddress3;
    }

    public String getShopAddress2 ()
    {
        return ShopAddress2;
    }

    public void setShopAddress2 (String ShopAddress2)
    {
        this.ShopAddress2 = ShopAddress2;
    }

    public String getGSTNo ()
    {
        return GSTNo;
    }

    public void setGSTNo (String GSTNo)
    {
        this.GSTNo = GSTNo;
    }

    public String getShopGEOId ()
    {
        return ShopGEOId;
    }

    public void setShopGEOId (String ShopGEOId)
    {
        // Stored as given, with no parsing or validation.
        this.ShopGEOId = ShopGEOId;
    }

    /**
     * Builds the text by concatenation after a fixed "ClassPojo" prefix. A fresh instance prints
     * every listed string as empty, for example "ClassPojo [UserCurrentStatus = , Area = , ...",
     * with files = null.
     */
    @Override
    public String toString()
    {
        // Reads fields directly, so UserCurrentStatus shows whatever the last setter call or
        // direct write left. The image fields, UserCode, s_UserSubTypeCode and ShopImageN are not printed.
        // files prints through each element's own toString, or "null" if unset.
        return "ClassPojo [UserCurrentStatus = "+UserCurrentStatus+", Area = "+Area+", Pincode = "+Pincode+", ForwordTo = "+ForwordTo+", MobileNo = "+MobileNo+", UserDocCode = "+UserDocCode+", ParentChildStatus = "+ParentChildStatus+", ActionTypes = "+ActionTypes+", IsActive = "+IsActive+", FullName = "+FullName+", SectionName = "+SectionName+", EmailId = "+EmailId+", FirmCode = "+FirmCode+", ParentMobileNo = "+ParentMobileNo+", UserType = "+UserType+", files = "+files+", RegionName = "+RegionName+", FirmName = "+FirmName+", CreatedSource = "+CreatedSource+", Status = "+Status+", ShopImage = "+ShopImage+", GSTOption = "+GSTOption+", CreatedBy = "+CreatedBy+", ShopAddress1 = "+ShopAddress1+", UserTypeCode = "+UserTypeCode+", ShopAddress3 = "+ShopAddress3+", ShopAddress2 = "+ShopAddress2+", GSTNo = "+GSTNo+", ShopGEOId = "+ShopGEOId+"]";
    }
}

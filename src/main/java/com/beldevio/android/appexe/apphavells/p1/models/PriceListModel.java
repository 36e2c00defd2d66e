/*
 * Describes one brand's price list: its code, name, list URL, status, image and image path, a new
 * flag and a sequence number. The flag and the number use the wrapper types Boolean and Integer,
 * so like the strings they can be null. The no-argument constructor leaves every field null.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class PriceListModel {

        String BrandCode;
        String BrandName;
        String PriceListURL;
        String Status;
        /**
         * A Boolean wrapper, not a primitive: if it is null, assigning getNew() to a boolean
         * unboxes it and throws NullPointerException.
         */
        Boolean IsNew;
        /**
         * The same applies here: if SequenceNo is null, unboxing it to an int throws
         * NullPointerException.
         */
        Integer SequenceNo;
        String BrandImage;
        String BrandImagePath;

    /**
     * Every field stays null until its setter is called.
     */
    public PriceListModel() {
    }

    /**
     * Takes the values by position: four Strings, then a Boolean and an Integer, then two Strings.
     * Swapping any Strings within a group compiles without error.
     */
    public PriceListModel(String brandCode, String brandName, String priceListURL, String status, Boolean isNew, Integer sequenceNo, String brandImage, String brandImagePath) {
        BrandCode = brandCode;
        BrandName = brandName;
        PriceListURL = priceListURL;
        Status = status;
        IsNew = isNew;
        SequenceNo = sequenceNo;
        BrandImage = brandImage;
        BrandImagePath = brandImagePath;
    }


    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getPriceListURL() {
        return PriceListURL;
    }

    public void setPriceListURL(String priceListURL) {
        PriceListURL = priceListURL;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Reads IsNew, which is named getNew rather than isNew or getIsNew.
     */
    public Boolean getNew() {
        return IsNew;
    }

    public void setNew(Boolean aNew) {
        IsNew = aNew;
    }

    public Integer getSequenceNo() {
        return SequenceNo;
    }

    public void setSequenceNo(Integer sequenceNo) {
        SequenceNo = sequenceNo;
    }

    public String getBrandImage() {
        return BrandImage;
    }

    public void setBrandImage(String brandImage) {
        BrandImage = brandImage;
    }

    public String getBrandImagePath() {
        return BrandImagePath;
    }

    public void setBrandImagePath(String brandImagePath) {
        BrandImagePath = brandImagePath;
    }
}

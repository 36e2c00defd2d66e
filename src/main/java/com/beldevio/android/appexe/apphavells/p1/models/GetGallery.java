package com.beldevio.android.appexe.apphavells.p1.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetGallery {

    /**
     * totalCount and pKID are boxed Integers, so a missing or null JSON key leaves them null.
     * Unboxing either one into an int then throws NullPointerException.
     */
    @SerializedName("TotalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("PKID")
    @Expose
    private Integer pKID;
    @SerializedName("FlashCode")
    @Expose
    private String flashCode;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Messages")
    @Expose
    private String messages;
    @SerializedName("AttachmentType")
    @Expose
    private String attachmentType;
    @SerializedName("Types")
    @Expose
    private String types;
    @SerializedName("FileAttachment")
    @Expose
    private String fileAttachment;
    /**
     * This key is lower camel case, unlike its neighbours such as "ToDate". The annotation has to
     * keep that exact casing or fromDate stays null. Both dates remain raw Strings and nothing
     * here parses them.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    /**
     * Active and FileExt are kept as the raw JSON Strings, and no value set is enforced here.
     */
    @SerializedName("Active")
    @Expose
    private String active;
    @SerializedName("FileExt")
    @Expose
    private String fileExt;

    /**
     *
     * @return
     * The totalCount
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     *
     * @param totalCount
     * The TotalCount
     */
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     *
     * @return
     * The pKID
     */
    public Integer getPKID() {
        return pKID;
    }

    /**
     *
     * @param pKID
     * The PKID
     */
    public void setPKID(Integer pKID) {
        this.pKID = pKID;
    }

    /**
     *
     * @return
     * The flashCode
     */
    public String getFlashCode() {
        return flashCode;
    }

    /**
     *
     * @param flashCode
     * The FlashCode
     */
    public void setFlashCode(String flashCode) {
        this.flashCode = flashCode;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The messages
     */
    public String getMessages() {
        return messages;
    }

    /**
     *
     * @param messages
     * The Messages
     */
    public void setMessages(String messages) {
        this.messages = messages;
    }

    /**
     *
     * @return
     * The attachmentType
     */
    public String getAttachmentType() {
        return attachmentType;
    }

    /**
     *
     * @param attachmentType
     * The AttachmentType
     */
    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    /**
     *
     * @return
     * The types
     */
    public String getTypes() {
        return types;
    }

    /**
     *
     * @param types
     * The Types
     */
    public void setTypes(String types) {
        this.types = types;
    }

    /**
     *
     * @return
     * The fileAttachment
     */
    public String getFileAttachment() {
        return fileAttachment;
    }

    /**
     *
     * @param fileAttachment
     * The FileAttachment
     */
    public void setFileAttachment(String fileAttachment) {
        this.fileAttachment = fileAttachment;
    }

    /**
     *
     * @return
     * The fromDate
     */
    public String getFromDate() {
        return fromDate;
    }

    /**
     *
     * @param fromDate
     * The fromDate
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     *
     * @return
     * The toDate
     */
    public String getToDate() {
        return toDate;
    }

    /**
     *
     * @param toDate
     * The ToDate
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    /**
     *
     * @return
     * The active
     */
    public String getActive() {
        return active;
    }

    /**
     *
     * @param active
     * The Active
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     *
     * @return
     * The fileExt
     */
    public String getFileExt() {
        return fileExt;
    }

    /**
     *
     * @param fileExt
     * The FileExt
     */
    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

}

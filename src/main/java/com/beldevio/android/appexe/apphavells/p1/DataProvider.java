/*
 * Holds one record as plain fields: master id, retailer and electrician mobiles, pin count, SMS
 * code, tab number, status, remark, a date and a checkbox flag. Each field has a getter and
 * setter, and every value except the flag is kept as text.
 */
package com.beldevio.android.appexe.apphavells.p1;

public class DataProvider {
    String master_id;
    String retMobile;
    String elecMobile;
    String pinCount;
    String smsCode;
    String tabNumber;
    String status;
    String remark;
    String date;
    boolean checkbox;

    /**
     * Takes nine of the ten fields in order. The date is not among them, so it stays null until
     * setDate is called.
     */
    public DataProvider(String master_id, String retMobile, String elecMobile, String pinCount, String smsCode, String tabNumber, String status, String remark, boolean checkbox) {
        super();
        this.master_id = master_id;
        this.retMobile = retMobile;
        this.elecMobile = elecMobile;
        this.pinCount = pinCount;
        this.smsCode = smsCode;
        this.tabNumber = tabNumber;
        this.status = status;
        this.remark = remark;
        this.checkbox = checkbox;
    }

    /**
     * Leaves every String null and checkbox false, so callers fill the record through the setters.
     */
    public DataProvider() {

    }

    public String getMaster_id() {
        return master_id;
    }

    public void setMaster_id(String master_id) {
        this.master_id = master_id;
    }

    public String getRetMobile() {
        return retMobile;
    }

    public void setRetMobile(String retMobile) {
        this.retMobile = retMobile;
    }

    public String getElecMobile() {
        return elecMobile;
    }

    public void setElecMobile(String elecMobile) {
        this.elecMobile = elecMobile;
    }

    public String getPinCount() {
        return pinCount;
    }

    public void setPinCount(String pinCount) {
        this.pinCount = pinCount;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getTabNumber() {
        return tabNumber;
    }

    public void setTabNumber(String tabNumber) {
        this.tabNumber = tabNumber;
    }

    public String getStatus() {
        return status;
    }
/**
 * Returns null for records built by either constructor unless setDate has been called.
 */
public String getDate(){
    return date;
}
    public void setDate(String date){
        this.date = date;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The selection flag. Unlike the other fields it is a primitive, so it defaults to false
     * rather than null.
     */
    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}

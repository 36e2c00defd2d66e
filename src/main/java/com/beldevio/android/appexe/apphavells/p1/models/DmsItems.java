/*
 * Holds one invoice line as strings: distributor, customer, division, quantity, gross amount, date
 * and status. The two filled constructors differ in whether a customer code is set and in the
 * order of their arguments. No field is parsed or checked, so numbers and dates stay exactly as
 * given.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class DmsItems {

    private String GROSS_AMT;

    private String DIV_NAME;

    private String DIST_CODE;
    private String CustCode;
    /**
     * No constructor sets the status; it stays null until setINV_STS is called.
     */
    private String INV_STS;

    private String QUAN;
    private String INV_DATE;

    public DmsItems() {
    }

    /**
     * The argument order here is (distCode, custCode, divName, Quan, invoiceDate, Amt), with the
     * date before the amount. The five-argument constructor takes the amount before the date. All
     * are Strings, so mixing up the two orders still compiles.
     */
    public DmsItems(String distCode, String custCode, String divName, String Quan, String invoiceDate, String Amt) {
        this.DIST_CODE = distCode;
        this.DIV_NAME = divName;
        this.CustCode = custCode;
        this.QUAN = Quan;
        this.GROSS_AMT = Amt;
        this.INV_DATE = invoiceDate;
    }

    /**
     * Leaves CustCode and INV_STS null, and the amount comes before the date here.
     */
    public DmsItems(String distCode, String divName, String Quan,  String Amt, String invoiceDate) {
        this.DIST_CODE = distCode;
        this.DIV_NAME = divName;
        this.QUAN = Quan;
        this.GROSS_AMT = Amt;
        this.INV_DATE = invoiceDate;
    }

    public String getCustCode() {
        return CustCode;
    }

    public void setCustCode(String custCode) {
        CustCode = custCode;
    }
    public String getDIST_CODE() {
        return DIST_CODE;
    }

    public void setDIST_CODE(String DIST_CODE) {
        this.DIST_CODE = DIST_CODE;
    }

    public String getDIV_NAME() {
        return DIV_NAME;
    }

    public void setDIV_NAME(String DIV_NAME) {
        this.DIV_NAME = DIV_NAME;
    }

    public String getINV_STS() {
        return INV_STS;
    }

    public void setINV_STS(String INV_STS) {
        this.INV_STS = INV_STS;
    }

    public String getQUAN() {
        return QUAN;
    }

    public void setQUAN(String QUAN) {
        this.QUAN = QUAN;
    }

    public String getGROSS_AMT() {
        return GROSS_AMT;
    }

    public void setGROSS_AMT(String GROSS_AMT) {
        this.GROSS_AMT = GROSS_AMT;
    }

    public String getINV_DATE(){
        return INV_DATE;
    }

    public void setINV_DATE(String INV_DATE) {
        this.INV_DATE = INV_DATE;
    }
}

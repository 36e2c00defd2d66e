/*
 * Describes one scheme: its name, rule code, start and end dates, status, attachment and
 * notification, all as strings, plus a boolean layout flag. Every value comes from the constructor
 * and can be changed through setters. Nothing is parsed or checked, so dates stay in whatever
 * format the caller passed.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class GetScheme {

    String SchemeName;
    String rulCode;
    /**
     * The start date and Edate are plain strings, so any date comparison has to parse them first.
     */
    String Sdate;
    String Edate;
    String Status;
    String Attachment;
    String notification;
    /**
     * Its accessors are named isDefaultLayout and setDefaultLayout, not getIsDefaultLayout.
     */
    boolean isDefaultLayout;

    /**
     * Takes seven Strings followed by one boolean, by position. Swapping two of the Strings, such
     * as Sdate and Edate, compiles without error.
     */
    public GetScheme(String SchemeName, String rulCode,String Sdate,String Edate,String Status,String Attachment,String notification, boolean isDefaultLayout) {
        this.SchemeName = SchemeName;
        this.rulCode = rulCode;
        this.Sdate = Sdate;
        this.Edate = Edate;
        this.Status = Status;
        this.Attachment = Attachment;
        this.notification = notification;
        this.isDefaultLayout = isDefaultLayout;
    }


    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getRulCode() {
        return rulCode;
    }

    public void setRulCode(String rulCode) {
        this.rulCode = rulCode;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }


    public String getSdate() {
        return Sdate;
    }

    public void setSdate(String sdate) {
        Sdate = sdate;
    }

    public String getEdate() {
        return Edate;
    }

    public void setEdate(String edate) {
        Edate = edate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }


    public boolean isDefaultLayout() {
        return isDefaultLayout;
    }

    public void setDefaultLayout(boolean defaultLayout) {
        isDefaultLayout = defaultLayout;
    }

}

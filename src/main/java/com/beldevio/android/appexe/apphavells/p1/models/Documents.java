/*
 * Describes one document record by name, master code, number, file name and an active marker, all
 * as strings. The class implements Serializable, so instances can be written through Java
 * serialization.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM works one out from the class shape; adding or
 * renaming fields changes it.
 */
public class Documents implements Serializable {

    /**
     * These fields are public, so callers can change them directly and skip the setters.
     */
    public String s_DocumentName;
    public String s_DocumnetMasterCode;
    public String s_DocumnetNo;
    public String s_FileName;
    /**
     * The active marker is a String, not a boolean, and nothing here interprets its value.
     */
    public String DocIsActive;

    public String getS_DocumnetMasterCode() {
        return s_DocumnetMasterCode;
    }

    public void setS_DocumnetMasterCode(String s_DocumnetMasterCode) {
        this.s_DocumnetMasterCode = s_DocumnetMasterCode;
    }

    public String getS_DocumentName() {
        return s_DocumentName;
    }


    public void setS_DocumentName(String s_DocumentName) {
        this.s_DocumentName = s_DocumentName;
    }



    public String getS_DocumnetNo() {
        return s_DocumnetNo;
    }

    public void setS_DocumnetNo(String s_DocumnetNo) {
        this.s_DocumnetNo = s_DocumnetNo;
    }

    public String getS_FileName() {
        return s_FileName;
    }

    public void setS_FileName(String s_FileName) {
        this.s_FileName = s_FileName;
    }


    public String getDocIsActive() {
        return DocIsActive;
    }

    public void setDocIsActive(String docIsActive) {
        DocIsActive = docIsActive;
    }


}

/*
 * Holds one division's name and code together with two string values. All four are set at
 * construction and can be changed later through setters.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class Eligible {

        String divName;
        String divCode;
        /**
         * Kept as text; nothing in the class parses this value or compares it with swbValue.
         */
        String st20Value;
        String swbValue;


    /**
     * Four String arguments in the order (divName, divCode, st20Value, swbValue). Getting the
     * order wrong still compiles, so keep it exactly.
     */
    public Eligible(String divName, String divCode, String st20Value, String swbValue) {
        this.divName = divName;
        this.divCode = divCode;
        this.st20Value = st20Value;
        this.swbValue = swbValue;
    }


    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public String getSt20Value() {
        return st20Value;
    }

    public void setSt20Value(String st20Value) {
        this.st20Value = st20Value;
    }

    public String getSwbValue() {
        return swbValue;
    }

    public void setSwbValue(String swbValue) {
        this.swbValue = swbValue;
    }

    public String getDivCode() {
        return divCode;
    }

    public void setDivCode(String divCode) {
        this.divCode = divCode;
    }


}

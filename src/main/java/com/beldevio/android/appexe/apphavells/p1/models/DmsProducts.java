/*
 * Holds one product's code, name, image, branch, category and status as strings, which the
 * constructor fills. It also holds an int image value and a view flag, which are set only through
 * setters.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class DmsProducts {

    private String prCode;
    private String prName;
    private String prImage;
    private String branch;
    private String prCategory;
    private String prStatus;
    /**
     * Not set by the constructor, so it starts at 0 and isView starts at false until their setters
     * run.
     */
    int imageDrable;
    boolean isView;

    /**
     * The argument order (code, image, name, category, branch, status) does not match the order
     * the fields are declared in. All six are Strings, so a swapped argument compiles without any
     * error.
     */
    public DmsProducts(String prCode,String prImage, String prName,  String prCategory,  String branch , String prStatus) {
        this.prCode = prCode;
        this.prImage = prImage;
        this.prName = prName;
        this.prCategory = prCategory;
        this.branch = branch;
        this.prStatus = prStatus;
    }

    public String getPrStatus() {
        return prStatus;
    }

    public void setPrStatus(String prStatus) {
        this.prStatus = prStatus;
    }

    public int getImageDrable() {
        return imageDrable;
    }

    public void setImageDrable(int imageDrable) {
        this.imageDrable = imageDrable;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public String getPrCode() {
        return prCode;
    }

    public void setPrCode(String prCode) {
        this.prCode = prCode;
    }

    public String getPrImage() {
        return prImage;
    }

    public void setPrImage(String prImage) {
        this.prImage = prImage;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public String getPrCategory() {
        return prCategory;
    }

    public void setPrCategory(String prCategory) {
        this.prCategory = prCategory;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}

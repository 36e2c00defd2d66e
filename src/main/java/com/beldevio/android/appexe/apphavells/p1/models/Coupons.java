/*
 * Describes one coupon entry by an image path, a name, an int image value and a view flag. All
 * four values are set in the constructor and changed only through setters.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class Coupons {

    private String imgPath;
    /**
     * This flag has two sets of accessors: isView/setView and getIsView/setIsView. Both read and
     * write this same field, so either pair can be used.
     */
    private  boolean isView ;
    private  String imgName ;
    /**
     * An int held separately from imgPath; the class never relates the two.
     */
    private  int  image ;

    public Coupons(String imgPath, boolean isView , String imgName, int image)
    {
        this.imgPath = imgPath;
        this.isView = isView;
        this.imgName = imgName;
        this.image = image;
    }

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean getIsView() {
        return isView;
    }

    public void setIsView(boolean isView) {
        this.isView = isView;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }


}

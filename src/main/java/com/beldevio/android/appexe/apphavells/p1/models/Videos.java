package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A video of a playlist: title, thumbnail URL and video id.
 */
public class Videos {
    String vTititle, vImage, vID;

    public Videos(String vTititle, String vImage, String vID) {
        this.vTititle = vTititle;
        this.vImage = vImage;
        this.vID = vID;
    }

    public String getvTititle() { return vTititle; }
    public String getvImage() { return vImage; }
    public String getvID() { return vID; }
}

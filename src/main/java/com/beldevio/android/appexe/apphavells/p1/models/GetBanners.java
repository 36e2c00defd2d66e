package com.beldevio.android.appexe.apphavells.p1.models;

/**
 * A home banner: the image URL, or, when the load timed out, the drawable shown instead.
 */
public class GetBanners {
    int image;
    String path;
    boolean timeOut;

    public GetBanners(int image, String path, boolean timeOut) {
        this.image = image;
        this.path = path;
        this.timeOut = timeOut;
    }

    public int getImage() { return image; }
    public String getPath() { return path; }
    public boolean isTimeOut() { return timeOut; }
}

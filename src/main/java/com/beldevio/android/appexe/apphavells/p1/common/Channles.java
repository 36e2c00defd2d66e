package com.beldevio.android.appexe.apphavells.p1.common;

/**
 * A video playlist of the older gallery screens: its thumbnail, title and playlist id.
 */
public class Channles {
    String image, title, playList;

    public Channles(String image, String title, String playList) {
        this.image = image;
        this.title = title;
        this.playList = playList;
    }

    public String getImage() { return image; }
    public String getTitle() { return title; }
    public String getPlayList() { return playList; }
}

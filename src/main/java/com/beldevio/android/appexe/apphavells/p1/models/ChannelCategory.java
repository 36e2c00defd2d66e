/*
 * Describes one news category with its name, image, id, two links and two numeric settings. All
 * values are filled in at construction and can later be changed through plain setters; the class
 * does no checking or lookup between them.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class ChannelCategory {

    String catName;
    String catImage;
    String catId;
    String catLink;
    String webLink;
    /**
     * Plain ints, so this value and noOfDays can never be null. The constructor stores whatever
     * numbers it gets, including zero or negative ones.
     */
    int noOfNews;
    int noOfDays;

    /**
     * The arguments are positional: five Strings and then two ints. Swapping any two of the
     * Strings still compiles, so callers must keep this exact order.
     */
    public ChannelCategory(String catName, String catImage, String catId, String catLink, String webLink, int noOfNews, int noOfDays) {
        this.catName = catName;
        this.catImage = catImage;
        this.catId = catId;
        this.catLink = catLink;
        this.webLink = webLink;
        this.noOfNews = noOfNews;
        this.noOfDays = noOfDays;

    }


    public int getNoOfNews() {
        return noOfNews;
    }

    public void setNoOfNews(int noOfNews) {
        this.noOfNews = noOfNews;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatImage() {
        return catImage;
    }

    public void setCatImage(String catImage) {
        this.catImage = catImage;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatLink() {
        return catLink;
    }

    public void setCatLink(String catLink) {
        this.catLink = catLink;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }
}

/*
 * Pairs a feed link with a count of items to show, both as strings.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class NewsTicker {
    String rssLink;
    /**
     * The count is a String, so it must be parsed before it is used as a number.
     */
    String noOfNews;

    public NewsTicker(String rssLink, String noOfNews) {
        this.rssLink = rssLink;
        this.noOfNews = noOfNews;
    }

    public String getRssLink() {
        return rssLink;
    }

    public void setRssLink(String rssLink) {
        this.rssLink = rssLink;
    }

    public String getNoOfNews() {
        return noOfNews;
    }

    public void setNoOfNews(String noOfNews) {
        this.noOfNews = noOfNews;
    }


}

/*
 * Holds one feed item's title, description, link, author and date as strings, all set at
 * construction. Nothing is parsed or checked.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

public class News {
    String feedTitle;
    String feedDes;
    String feedLink;
    String feedAuthor;
    /**
     * The date is stored exactly as received, with no parsing, so sorting by it is text sorting.
     */
    String feeddate;

    /**
     * Five String arguments by position; swapping two of them still compiles.
     */
    public News(String feedTitle, String feedDes, String feedLink, String feedAuthor, String feeddate) {
        this.feedTitle = feedTitle;
        this.feedDes = feedDes;
        this.feedLink = feedLink;
        this.feedAuthor = feedAuthor;
        this.feeddate = feeddate;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public String getFeedDes() {
        return feedDes;
    }

    public void setFeedDes(String feedDes) {
        this.feedDes = feedDes;
    }

    public String getFeedLink() {
        return feedLink;
    }

    public void setFeedLink(String feedLink) {
        this.feedLink = feedLink;
    }

    public String getFeedAuthor() {
        return feedAuthor;
    }

    public void setFeedAuthor(String feedAuthor) {
        this.feedAuthor = feedAuthor;
    }

    public String getFeeddate() {
        return feeddate;
    }

    public void setFeeddate(String feeddate) {
        this.feeddate = feeddate;
    }
}

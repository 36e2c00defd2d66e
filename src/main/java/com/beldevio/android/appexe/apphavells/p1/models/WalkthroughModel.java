/*
 * Holds an int image value plus title and message strings as mutable fields. Title and message
 * pass through NetworkUtils.checkNotNullParameter in the constructor and in their setters. Image
 * is a plain int with no check.
 */
package com.beldevio.android.appexe.apphavells.p1.models;

import app.util.NetworkUtils;

public final class WalkthroughModel
{
    private int image;
    private String message;
    private String title;

    public WalkthroughModel(int image, String title, String message) {
        NetworkUtils.checkNotNullParameter("title", title);
        NetworkUtils.checkNotNullParameter("message", message);
        this.image = image;
        this.title = title;
        this.message = message;
    }

    public final int getImage() {
        return image;
    }

    public final String getMessage() {
        return message;
    }

    public final String getTitle() {
        return title;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setMessage(String message) {
        NetworkUtils.checkNotNullParameter("<set-?>", message);
        this.message = message;
    }

    public final void setTitle(String title) {
        NetworkUtils.checkNotNullParameter("<set-?>", title);
        this.title = title;
    }
}

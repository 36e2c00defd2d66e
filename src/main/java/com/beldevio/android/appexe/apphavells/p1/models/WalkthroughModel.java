package com.beldevio.android.appexe.apphavells.p1.models;

import app.util.b_2;

/**
 * Holds an int image with a title and message. All three fields stay mutable through setters after
 * construction.
 */
public final class WalkthroughModel
{
    private int image;
    private String message;
    private String title;

    public WalkthroughModel(int image, String title, String message) {
        b_2.e("title", title);
        b_2.e("message", message);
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
        b_2.e("<set-?>", message);
        this.message = message;
    }

    public final void setTitle(String title) {
        b_2.e("<set-?>", title);
        this.title = title;
    }
}

package com.beldevio.android.appexe.apphavells.p1.control;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view for the older adapters, through Glide, whose load follows the
 * activity's lifecycle.
 */
public class Imageloader {

    public Imageloader(Context context) {
    }

    public void DisplayImage(String url, Activity activity, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}

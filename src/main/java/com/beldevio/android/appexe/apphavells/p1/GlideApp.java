/*
 * Wraps the static Glide singleton so that callers get GlideRequests instead of a plain
 * RequestManager. Each with overload casts the result of Glide.with, and that cast succeeds only
 * if Glide's request manager is a GlideRequests. Both init overloads take the Glide class lock,
 * tear down any existing instance and then initialize a new one, so a second init replaces the
 * earlier setup rather than sitting alongside it. The cache directory, get and tearDown calls pass
 * straight through to Glide.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.util.List;

/**
 * Static entry points to Glide that hand out the app's {@link GlideRequests}.
 */
public final class GlideApp {
  
  private GlideApp() { }

  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    // Holding the Glide.class lock makes the isInitialized check, the tearDown and the init one
    // step, so two callers of these methods cannot interleave between the check and the init.
    synchronized (Glide.class) {
      if (Glide.isInitialized()) {
        Glide.tearDown();
      }
      Glide.init(context, builder);
    }
  }

  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static File getPhotoCacheDir(Context context) {
    // Uses the default cache folder name image_manager_disk_cache; the overload below lets callers
    // pick another folder.
    return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    synchronized (Glide.class) {
      if (Glide.isInitialized()) {
        Glide.tearDown();
      }
      Glide.init(glide);
    }
  }
}

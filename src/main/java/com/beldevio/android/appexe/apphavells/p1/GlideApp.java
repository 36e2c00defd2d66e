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

  /**
   * Replaces any existing Glide singleton with one built from the given builder. Holding the Glide
   * class lock keeps the teardown and the new initialization from interleaving with another init
   * call.
   */
  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    synchronized (Glide.class) {
      if (Glide.glide != null) {
        Glide.tearDown();
      }
      Glide.initializeGlide(context, builder);
    }
  }

  /**
   * Each with() overload casts the retriever's result to GlideRequests; if the retriever produces
   * any other RequestManager type, the cast throws ClassCastException.
   */
  public static GlideRequests with(Context context) {
    return (GlideRequests) Glide.getRetriever(context).get(context);
  }

  public static GlideRequests with(Activity activity) {
    return (GlideRequests) Glide.getRetriever(activity).get(activity);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) Glide.getRetriever(activity).get(activity);
  }

  /**
   * The retriever is chosen through the fragment's host activity, so the fragment is expected to
   * be attached.
   */
  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) Glide.getRetriever(fragment.getActivity()).get(fragment);
  }

  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) Glide.getRetriever(fragment.getActivity()).get(fragment);
  }

  /**
   * Picks the narrowest owner for the view. A background thread always gets the application-scoped
   * manager. Otherwise it uses the nearest enclosing fragment, then the activity, and finally the
   * application.
   */
  public static GlideRequests with(View view) {
    RequestManagerRetriever retriever = Glide.getRetriever(view.getContext());
    RequestManager requestManager;
    if (Util.isOnBackgroundThread()) {
      requestManager = retriever.get(view.getContext().getApplicationContext());
    } else {
      if (view.getContext() == null) {
        throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
      }
      Activity activity = RequestManagerRetriever.findActivity(view.getContext());
      if (activity != null) {
        if (activity instanceof FragmentActivity) {
          FragmentActivity fragmentActivity = (FragmentActivity) activity;
          // This scratch map belongs to the retriever and is shared between calls. It is cleared
          // before filling so entries from an earlier lookup cannot match here.
          ArrayMap viewToSupportFragment = retriever.tempViewToSupportFragment;
          viewToSupportFragment.clear();
          RequestManagerRetriever.findAllSupportFragmentsWithViews(
              (List) fragmentActivity.getSupportFragmentManager().c.f(), viewToSupportFragment);
          View content = fragmentActivity.findViewById(android.R.id.content);
          Fragment fragment = null;
          // Walk up the hierarchy until a fragment's root view or the content view is reached.
          for (; !view.equals(content); view = (View) view.getParent()) {
            fragment = (Fragment) viewToSupportFragment.getOrDefault(view, null);
            // Stops at the first view that is a fragment's root, or when the parent is not a View.
            // In that case the parent cast in the loop step would fail.
            if (fragment != null || !(view.getParent() instanceof View)) {
              break;
            }
          }
          // Clearing afterwards drops the references to views and fragments so the shared map does
          // not keep them alive.
          viewToSupportFragment.clear();
          requestManager = fragment != null ? retriever.get(fragment) : retriever.get(activity);
        } else {
          // Same lookup as above, for framework fragments of a non-FragmentActivity host.
          ArrayMap viewToFragment = retriever.tempViewToFragment;
          viewToFragment.clear();
          retriever.findAllFragmentsWithViews(activity.getFragmentManager(), viewToFragment);
          View content = activity.findViewById(android.R.id.content);
          android.app.Fragment fragment = null;
          // Walk up the hierarchy until a fragment's root view or the content view is reached.
          for (; !view.equals(content); view = (View) view.getParent()) {
            fragment = (android.app.Fragment) viewToFragment.getOrDefault(view, null);
            if (fragment != null || !(view.getParent() instanceof View)) {
              break;
            }
          }
          viewToFragment.clear();
          requestManager = fragment == null ? retriever.get(activity) : retriever.get(fragment);
        }
      } else {
        // A view whose context wraps no activity gets the application-level manager.
        requestManager = retriever.get(view.getContext().getApplicationContext());
      }
    }
    return (GlideRequests) requestManager;
  }

  public static File getPhotoCacheDir(Context context) {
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

  /**
   * Installs an already built Glide instead of building one. Any previous instance is torn down
   * first under the same lock.
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    synchronized (Glide.class) {
      if (Glide.glide != null) {
        Glide.tearDown();
      }
      Glide.glide = glide;
    }
  }
}

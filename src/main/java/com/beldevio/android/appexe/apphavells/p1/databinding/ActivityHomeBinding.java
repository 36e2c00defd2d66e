/*
 * Binds the activity_home layout, whose root is a DrawerLayout holding a navigation view, a frame
 * container and an included app bar layout. bind wraps the included app bar in its own
 * AppBarMainBinding and reuses the root as drawerLayout. It then looks up the remaining two
 * children, so callers reach the nested app bar views through appBarMain without lookups of their
 * own.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  /**
   * Same object as rootView. bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerNavView;

  @NonNull
  public final FrameLayout frameDrawer;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView drawerNavView,
      @NonNull FrameLayout frameDrawer) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.drawerNavView = drawerNavView;
    this.frameDrawer = frameDrawer;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarMain;
      // Fetched as a plain View because the included layout is handed to its own binding class
      // rather than cast.
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Runs before drawer_nav_view and frameDrawer are searched. Any exception
      // AppBarMainBinding.bind throws leaves this method directly, without reaching the message
      // below.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // There is no lookup and no null check here. The root itself must be a DrawerLayout, or this
      // cast throws a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource ID uses underscores while the field uses camel case, so an error message
      // would show drawer_nav_view.
      id = R.id.drawer_nav_view;
      NavigationView drawerNavView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (drawerNavView == null) {
        break missingId;
      }

      id = R.id.frameDrawer;
      FrameLayout frameDrawer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameDrawer == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          drawerNavView, frameDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

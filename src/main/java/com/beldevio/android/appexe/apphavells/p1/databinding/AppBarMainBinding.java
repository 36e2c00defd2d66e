/*
 * Binds the app_bar_main layout: a CoordinatorLayout root with a toolbar, a profile picture, a
 * badge image, three text views and an included content section. bind looks up the children in a
 * fixed order and wraps the included section in its own ContentMainBinding, so one bind call
 * checks both layouts. Any missing view stops the lookups and raises an exception that names it.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class AppBarMainBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView businessNameText;

  /**
   * A nested binding rather than a view; its fields reach the FrameLayout and navigation view
   * inside the included section.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final TextView mobileNoText;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ImageView proileBadge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userNameText;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView businessNameText, @NonNull ContentMainBinding contentMain,
      @NonNull TextView mobileNoText, @NonNull ImageView profilePic,
      @NonNull ImageView proileBadge, @NonNull Toolbar toolbar, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.businessNameText = businessNameText;
    this.contentMain = contentMain;
    this.mobileNoText = mobileNoText;
    this.profilePic = profilePic;
    this.proileBadge = proileBadge;
    this.toolbar = toolbar;
    this.userNameText = userNameText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on a root whose layout params come from the
    // parent; attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id holds
    // the id being searched, so the message names the first one that is missing.
    missingId: {
      id = R.id.businessNameText;
      TextView businessNameText = ViewBindings.findChildViewById(rootView, R.id.businessNameText);
      if (businessNameText == null) {
        break missingId;
      }

      id = R.id.contentMain;
      // Fetched as a plain View because only its children need types; ContentMainBinding.bind then
      // casts it to RelativeLayout.
      View contentMain = ViewBindings.findChildViewById(rootView, R.id.contentMain);
      if (contentMain == null) {
        break missingId;
      }
      // If the included section lacks nav_host_fragment or nav_view, ContentMainBinding.bind
      // throws its own exception naming that view, and the lookups below it never run.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.mobileNoText;
      TextView mobileNoText = ViewBindings.findChildViewById(rootView, R.id.mobileNoText);
      if (mobileNoText == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, R.id.profilePic);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.proileBadge;
      ImageView proileBadge = ViewBindings.findChildViewById(rootView, R.id.proileBadge);
      if (proileBadge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, R.id.userNameText);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a CoordinatorLayout or this
      // cast throws.
      return new AppBarMainBinding((CoordinatorLayout) rootView, businessNameText,
          binding_contentMain, mobileNoText, profilePic, proileBadge, toolbar, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

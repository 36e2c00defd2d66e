/*
 * Binds the views of the fragment_help layout to typed fields, so callers reach them without
 * searching the tree again. Either inflate overload builds the tree from R.layout.fragment_help
 * and hands its root to bind. bind finds each of the eleven required children by id, stops on the
 * first one absent, and passes the rest with the root to the private constructor. A finished
 * instance therefore holds only non-null views from one tree, and getRoot gives back the top
 * FrameLayout.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reachable only through getRoot; it is typed as FrameLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callImage;

  @NonNull
  public final TextView callText1;

  @NonNull
  public final TextView callText2;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final TextView kamNameText;

  @NonNull
  public final ImageView linkedin;

  @NonNull
  public final TextView profileVerifiedText;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView youtube;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked that no
   * argument is null.
   */
  private FragmentHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView callImage,
      @NonNull TextView callText1, @NonNull TextView callText2, @NonNull ImageView emailImage,
      @NonNull TextView emailText, @NonNull ImageView facebook, @NonNull TextView kamNameText,
      @NonNull ImageView linkedin, @NonNull TextView profileVerifiedText,
      @NonNull ImageView twitter, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.callImage = callImage;
    this.callText1 = callText1;
    this.callText2 = callText2;
    this.emailImage = emailImage;
    this.emailText = emailText;
    this.facebook = facebook;
    this.kamNameText = kamNameText;
    this.linkedin = linkedin;
    this.profileVerifiedText = profileVerifiedText;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return the parent instead of the layout root and bind would then search the wrong
    // view; the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException before
      // any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.callImage;
      ImageView callImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.callText1;
      TextView callText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callText1 == null) {
        break missingId;
      }

      id = R.id.callText2;
      TextView callText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callText2 == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.kamNameText;
      TextView kamNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kamNameText == null) {
        break missingId;
      }

      id = R.id.linkedin;
      ImageView linkedin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.profileVerifiedText;
      TextView profileVerifiedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileVerifiedText == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of another class throws ClassCastException
      // even after every child was found.
      return new FragmentHelpBinding((FrameLayout) rootView, callImage, callText1, callText2,
          emailImage, emailText, facebook, kamNameText, linkedin, profileVerifiedText, twitter,
          youtube);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view, for example one ending in id/emailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the login about layout: inflate builds the view tree from R.layout.layout_login_about and
 * hands the root to bind. bind finds twelve required children and stores them with the root in
 * final fields. Callers then reach the views through those public fields and getRoot, with no
 * further lookups. bind either returns a fully populated object or throws naming the first child
 * it could not find, so a binding never holds a null view.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutLoginAboutBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutSampark;

  @NonNull
  public final TextView appVersionText;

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
  public final ImageView linkedin;

  @NonNull
  public final ImageView twitter;

  @NonNull
  public final ImageView youtube;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutLoginAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull TextView aboutSampark,
      @NonNull TextView appVersionText, @NonNull ImageView callImage, @NonNull TextView callText1,
      @NonNull TextView callText2, @NonNull ImageView emailImage, @NonNull TextView emailText,
      @NonNull ImageView facebook, @NonNull ImageView linkedin, @NonNull ImageView twitter,
      @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutSampark = aboutSampark;
    this.appVersionText = appVersionText;
    this.callImage = callImage;
    this.callText1 = callText1;
    this.callText2 = callText2;
    this.emailImage = emailImage;
    this.emailText = emailText;
    this.facebook = facebook;
    this.linkedin = linkedin;
    this.twitter = twitter;
    this.youtube = youtube;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from the parent
    // while attachment is left to the next step. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_login_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAboutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id still holds that
    // lookup's identifier for the message below. Example: if callText1 is absent, the four earlier
    // lookups succeed, id is R.id.callText1 when the block exits, and the seven later views are
    // never searched.
    missingId: {
      id = R.id.aboutLayout;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.aboutSampark;
      TextView aboutSampark = ViewBindings.findChildViewById(rootView, id);
      if (aboutSampark == null) {
        break missingId;
      }

      id = R.id.appVersionText;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.callImage;
      ImageView callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.callText1;
      TextView callText1 = ViewBindings.findChildViewById(rootView, id);
      if (callText1 == null) {
        break missingId;
      }

      id = R.id.callText2;
      TextView callText2 = ViewBindings.findChildViewById(rootView, id);
      if (callText2 == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.linkedin;
      ImageView linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new LayoutLoginAboutBinding((RelativeLayout) rootView, aboutLayout, aboutSampark,
          appVersionText, callImage, callText1, callText2, emailImage, emailText, facebook, linkedin,
          twitter, youtube);
    }
    // getResourceName resolves id through the root's resources into the full package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_notification_details: inflate builds the view tree and passes its root
 * to bind. bind looks up nine child views by id in a fixed order and stores them in final fields.
 * The text, image, card and frame views are then reachable as typed fields without further
 * lookups. Any absent id stops the walk at that view and raises a NullPointerException naming it,
 * so a half-built binding is never returned.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView audioCard;

  @NonNull
  public final TextView datetTimeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView playImageButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * non-null.
   */
  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView audioCard, @NonNull TextView datetTimeText, @NonNull TextView descText,
      @NonNull ImageView documentImage, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ImageView playImageButton,
      @NonNull ImageView shareImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.audioCard = audioCard;
    this.datetTimeText = datetTimeText;
    this.descText = descText;
    this.documentImage = documentImage;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.playImageButton = playImageButton;
    this.shareImage = shareImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so root layout parameters can be created. Attachment happens
    // separately, so both paths end in the same bind call. With attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out on the first null, so later views are not searched. For example, if
    // descText is absent, id ends as R.id.descText, and documentImage and the views after it are
    // never examined.
    missingId: {
      id = R.id.audioCard;
      // The cast assumes the view under this id is a CardView; a view of another type throws
      // ClassCastException rather than being skipped.
      CardView audioCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (audioCard == null) {
        break missingId;
      }

      id = R.id.datetTimeText;
      TextView datetTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datetTimeText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playImageButton;
      ImageView playImageButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playImageButton == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root itself is cast to LinearLayout,
      // which throws ClassCastException if the layout's top element is another type.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView, audioCard,
          datetTimeText, descText, documentImage, frameLayout, imageView, playImageButton,
          shareImage, titleText);
    }
    // Builds the error text from the id left by the step that broke out, giving the full resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

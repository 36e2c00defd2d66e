/*
 * Inflates the speech_sheet layout and holds its three ImageViews, its two TextViews and its root
 * LinearLayout in final fields. The inflate overloads delegate to bind, which checks each required
 * child in turn. A missing child ends binding with a NullPointerException naming that id, so a
 * returned instance has every field non-null.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class SpeechSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root and not from a child.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView imageWave;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgTap;

  @NonNull
  public final TextView txtSpeak;

  @NonNull
  public final TextView txtTap;

  private SpeechSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView imageWave, @NonNull ImageView imgCross, @NonNull ImageView imgTap,
      @NonNull TextView txtSpeak, @NonNull TextView txtTap) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.imageWave = imageWave;
    this.imgCross = imgCross;
    this.imgTap = imgTap;
    this.txtSpeak = txtSpeak;
    this.txtTap = txtTap;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.speech_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing child is reported.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.imageWave;
      ImageView imageWave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageWave == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_tap;
      ImageView imgTap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTap == null) {
        break missingId;
      }

      id = R.id.txtSpeak;
      TextView txtSpeak = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSpeak == null) {
        break missingId;
      }

      id = R.id.txtTap;
      TextView txtTap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTap == null) {
        break missingId;
      }

      return new SpeechSheetBinding((LinearLayout) rootView, bottomSheet, imageWave, imgCross,
          imgTap, txtSpeak, txtTap);
    }
    // For example, if imageWave and imgCross are found but img_tap is not, id still holds
    // R.id.img_tap and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the upload row layout: a title text view and two image views, under a LinearLayout root.
 * inflate loads the layout and passes the root to bind. bind finds the three children by ID in
 * declaration order, throws for the first one absent, and otherwise casts the root and builds the
 * instance. No public field exposes the root; getRoot does.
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

public final class LayoutUploadRowItemBinding {
  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView uploadButton;

  @NonNull
  public final ImageView uploadImage;

  /**
   * Kept private and returned only through getRoot. This layout has no rowItem field for the root.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutUploadRowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView imageTitle,
      @NonNull ImageView uploadButton, @NonNull ImageView uploadImage) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.uploadButton = uploadButton;
    this.uploadImage = uploadImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUploadRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUploadRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the row root. The manual addView
    // means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upload_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUploadRowItemBinding bind(@NonNull View rootView) {
    int id;
    // If uploadButton is missing, id still holds its ID when control jumps past the return, so the
    // throw names uploadButton, and uploadImage is never searched.
    missingId: {
      id = R.id.imageTitle;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      ImageView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadImage;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // The root is cast only after all three children were found. Any root type other than
      // LinearLayout throws ClassCastException at this point.
      return new LayoutUploadRowItemBinding((LinearLayout) rootView, imageTitle, uploadButton,
          uploadImage);
    }
    // Only reached through a break. The exception names the missing view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

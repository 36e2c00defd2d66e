/*
 * Wraps a news category card row: inflate builds R.layout.layout_news_category_row_item, and bind
 * casts the root to CardView and finds an ImageView and a TextView beneath it. The root is both
 * getRoot's result and the public cardView field, so those two are one view. Either both children
 * are found and a binding is returned, or an exception names the first one missing.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutNewsCategoryRowItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root card itself, identical to what getRoot returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private LayoutNewsCategoryRowItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCategoryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCategoryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here. Attaching is done separately below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_category_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCategoryRowItemBinding bind(@NonNull View rootView) {
    // The root itself is the card; the other children are looked up and must all be present.
    CardView cardView = (CardView) rootView;

    int id;
    // Two lookups run in order. A null for imageView exits with id set to R.id.imageView; a null
    // for titleText exits with id set to R.id.titleText.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutNewsCategoryRowItemBinding((CardView) rootView, cardView, imageView,
          titleText);
    }
    // The full resource name, rather than the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

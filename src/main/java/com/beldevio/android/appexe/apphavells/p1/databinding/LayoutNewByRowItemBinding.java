/*
 * Wraps a card row layout: inflate builds R.layout.layout_new_by_row_item, and bind finds an image
 * view and a title text inside the card root. The card root is stored twice, as the private root
 * and as the public cardView field, so getRoot and cardView return the same object. bind returns a
 * complete binding or throws naming the missing child.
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

public final class LayoutNewByRowItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView; no separate card is searched for.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  private LayoutNewByRowItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static LayoutNewByRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewByRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_by_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewByRowItemBinding bind(@NonNull View rootView) {
    // The root itself is the card; the other children are looked up and must all be present.
    CardView cardView = (CardView) rootView;

    int id;
    // The CardView cast above runs before any lookup, so a root of another type fails with
    // ClassCastException even if children are absent. Otherwise, if imageView is missing, id is
    // R.id.imageView when the block exits and titleText is not looked up.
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

      // Both children were found, so every constructor argument is non-null.
      return new LayoutNewByRowItemBinding((CardView) rootView, cardView, imageView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

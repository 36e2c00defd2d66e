/*
 * Gives typed access to the gift slab row layout: an image, its holder layout, two text views and
 * a radio button. Either inflate overload inflates the layout and then delegates to bind, which is
 * the only place an instance is built. bind checks the five children in declaration order and
 * throws as soon as one is missing, naming it by resource name. The LinearLayout root is kept both
 * as the private rootView returned by getRoot and as the public rowItem.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSchemeGiftSlabRowItemBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftTitleText;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView pointSlabText;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Holds the same reference as rootView, taken from the cast in bind, not from a child lookup.
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  private final LinearLayout rootView;

  private LayoutSchemeGiftSlabRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftImage, @NonNull TextView giftTitleText,
      @NonNull LinearLayout imageLayout, @NonNull TextView pointSlabText,
      @NonNull RadioButton radioButton, @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.giftTitleText = giftTitleText;
    this.imageLayout = imageLayout;
    this.pointSlabText = pointSlabText;
    this.radioButton = radioButton;
    this.rowItem = rowItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchemeGiftSlabRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the root's layout attributes are then not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchemeGiftSlabRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's own root rather than the parent,
    // which bind needs. The manual addView then requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_scheme_gift_slab_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchemeGiftSlabRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw, while
    // id still holds the ID that failed. If giftImage and radioButton were both missing, only
    // giftImage would be reported, since the search stops at the first gap.
    missingId: {
      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftTitleText;
      TextView giftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleText == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.pointSlabText;
      TextView pointSlabText = ViewBindings.findChildViewById(rootView, id);
      if (pointSlabText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is never searched for by ID. A root that is not a LinearLayout fails here with
      // ClassCastException, but only after all five children were found.
      LinearLayout rowItem = (LinearLayout) rootView;

      return new LayoutSchemeGiftSlabRowItemBinding((LinearLayout) rootView, giftImage,
          giftTitleText, imageLayout, pointSlabText, radioButton, rowItem);
    }
    // Turns the numeric ID that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

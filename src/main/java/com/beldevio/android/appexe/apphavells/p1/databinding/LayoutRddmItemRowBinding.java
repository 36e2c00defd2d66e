/*
 * Gives typed access to the layout_rddm_item_row layout: a dealer layout, a division text, a plus
 * image, a nested RecyclerView, a total-dealer text, and the root LinearLayout exposed again as
 * rowItem. inflate creates the view and hands it to bind. bind checks the five child ids in order
 * and returns only when all are found; otherwise it throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRddmItemRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dealerLayout;

  @NonNull
  public final TextView divisionText;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView totalDealer;

  private LayoutRddmItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dealerLayout, @NonNull TextView divisionText,
      @NonNull ImageView plusImage, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rowItem, @NonNull TextView totalDealer) {
    this.rootView = rootView;
    this.dealerLayout = dealerLayout;
    this.divisionText = divisionText;
    this.plusImage = plusImage;
    this.recyclerView = recyclerView;
    this.rowItem = rowItem;
    this.totalDealer = totalDealer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRddmItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout parameters from the layout are dropped,
    // since no parent is there to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRddmItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView does it below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.layout_rddm_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRddmItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.dealerLayout;
      LinearLayout dealerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dealerLayout == null) {
        break missingId;
      }

      id = R.id.divisionText;
      TextView divisionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The row item is the root itself and is taken between lookups without touching id. A later
      // failure therefore still reports the id of the view that was actually missing.
      LinearLayout rowItem = (LinearLayout) rootView;

      // totalDealer is checked last. If it alone is missing, id equals R.id.totalDealer and the
      // exception names it, even though rowItem has already been set.
      id = R.id.totalDealer;
      TextView totalDealer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDealer == null) {
        break missingId;
      }

      return new LayoutRddmItemRowBinding((LinearLayout) rootView, dealerLayout, divisionText,
          plusImage, recyclerView, rowItem, totalDealer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

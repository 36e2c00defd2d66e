/*
 * Wraps a price list brand row whose root LinearLayout holds several views, including a Button and
 * a nested RecyclerView. inflate builds R.layout.layout_price_list_row_item, and bind finds seven
 * children, then reuses the root as the rowItem field. The binding therefore exposes the root
 * twice, through getRoot and rowItem. bind returns only when every lookup succeeds; otherwise it
 * throws with the name of the first missing view.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutPriceListRowItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout; the image is the separate arrowDownImage field.
   */
  @NonNull
  public final LinearLayout arrowDown;

  @NonNull
  public final ImageView arrowDownImage;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final LinearLayout brochureLayout;

  @NonNull
  public final Button downloadAllBtn;

  /**
   * The nested list inside this row; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; no view with its own identifier is searched for.
   */
  @NonNull
  public final LinearLayout rowItem;

  private LayoutPriceListRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrowDown, @NonNull ImageView arrowDownImage,
      @NonNull ImageView brandImage, @NonNull TextView brandNameText,
      @NonNull LinearLayout brochureLayout, @NonNull Button downloadAllBtn,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowDownImage = arrowDownImage;
    this.brandImage = brandImage;
    this.brandNameText = brandNameText;
    this.brochureLayout = brochureLayout;
    this.downloadAllBtn = downloadAllBtn;
    this.recyclerView = recyclerView;
    this.rowItem = rowItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.layout_price_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceListRowItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven lookups run in declaration order. For example, if brochureLayout is absent, arrowDown,
    // arrowDownImage, brandImage and brandNameText are found, the fifth lookup breaks out with id
    // equal to R.id.brochureLayout, and downloadAllBtn and recyclerView are never searched.
    missingId: {
      id = R.id.arrowDown;
      LinearLayout arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrowDownImage;
      ImageView arrowDownImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownImage == null) {
        break missingId;
      }

      id = R.id.brandImage;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brandNameText;
      TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
      if (brandNameText == null) {
        break missingId;
      }

      id = R.id.brochureLayout;
      LinearLayout brochureLayout = ViewBindings.findChildViewById(rootView, id);
      if (brochureLayout == null) {
        break missingId;
      }

      id = R.id.downloadAllBtn;
      Button downloadAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The row item is the root layout itself.
      LinearLayout rowItem = (LinearLayout) rootView;

      // rootView is cast to LinearLayout both here and for rowItem above. A wrong root type
      // therefore throws ClassCastException at the rowItem cast, before this line.
      return new LayoutPriceListRowItemBinding((LinearLayout) rootView, arrowDown, arrowDownImage,
          brandImage, brandNameText, brochureLayout, downloadAllBtn, recyclerView, rowItem);
    }
    // id is the identifier of the lookup that returned null; getResourceName turns it into the
    // full package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

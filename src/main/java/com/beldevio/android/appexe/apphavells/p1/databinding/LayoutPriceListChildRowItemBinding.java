/*
 * Wraps a price list child row: inflate builds R.layout.layout_price_list_child_row_item, and bind
 * finds two TextViews and an ImageView under a LinearLayout root. The views are held in final
 * fields for the lifetime of the binding. bind throws instead of returning when any of them is
 * missing, naming the first one.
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
import androidx.viewbinding.ViewBindings;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutPriceListChildRowItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileTypeText;

  /**
   * Found by R.id.imageView, the same identifier the card row bindings search for. Each lookup is
   * confined to the views under this binding's own root.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pdfTitleText;

  private LayoutPriceListChildRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileTypeText, @NonNull ImageView imageView,
      @NonNull TextView pdfTitleText) {
    this.rootView = rootView;
    this.fileTypeText = fileTypeText;
    this.imageView = imageView;
    this.pdfTitleText = pdfTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceListChildRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceListChildRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_price_list_child_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceListChildRowItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // fileTypeText is checked first, then imageView, then pdfTitleText. The first null leaves id
    // at that identifier and skips straight to building the message.
    missingId: {
      id = R.id.fileTypeText;
      TextView fileTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pdfTitleText;
      TextView pdfTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleText == null) {
        break missingId;
      }

      return new LayoutPriceListChildRowItemBinding((LinearLayout) rootView, fileTypeText,
          imageView, pdfTitleText);
    }
    // The full resource name, not the integer id, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a product row with price and product-name texts, an editable quantity
 * field and the root LinearLayout, which also serves as the row item. It follows the same
 * inflate-then-bind flow as the cart child row but has no delete image, so bind checks three
 * children instead of four.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProductItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final EditText qtyText;

  @NonNull
  public final LinearLayout rowItem;

  private LayoutProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText,
      @NonNull TextView productNameText, @NonNull EditText qtyText,
      @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.qtyText = qtyText;
    this.rowItem = rowItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout parameters.
    // The addView below is the only place the view is attached, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productNameText;
      TextView productNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.qtyText;
      EditText qtyText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      // rowItem and rootView are the same object, so changes made through either field affect the
      // same view.
      LinearLayout rowItem = (LinearLayout) rootView;

      return new LayoutProductItemBinding((LinearLayout) rootView, priceText, productNameText,
          qtyText, rowItem);
    }
    // Reached only through a break, with id holding the first failing lookup. For example, it is
    // R.id.qtyText when the price and name texts were found but the quantity field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

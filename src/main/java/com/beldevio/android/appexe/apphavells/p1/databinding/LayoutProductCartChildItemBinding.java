/*
 * Gives typed access to the views of the product cart child row: a delete image, price and
 * product-name texts, an editable quantity field and the root LinearLayout. Both inflate overloads
 * end in bind, and bind can also be called on an existing view. bind either returns a binding with
 * every field set or throws, so a returned instance never holds a missing view.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProductCartChildItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final EditText qtyText;

  @NonNull
  public final LinearLayout rowItem;

  private LayoutProductCartChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteItem, @NonNull TextView priceText,
      @NonNull TextView productNameText, @NonNull EditText qtyText,
      @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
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
  public static LayoutProductCartChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCartChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent supply layout parameters
    // without adding the view twice. When attachToParent is true the view is added here instead,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_product_cart_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCartChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.deleteItem;
      ImageView deleteItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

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

      // The row item is the root view itself, so it needs no lookup and no null check. This cast,
      // like the one below, throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rowItem = (LinearLayout) rootView;

      return new LayoutProductCartChildItemBinding((LinearLayout) rootView, deleteItem, priceText,
          productNameText, qtyText, rowItem);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, a
    // missing price text gives a message ending in the resource name for priceText, of the form
    // package:id/priceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_product_cart, exposing its three buttons, a remarks input, a list and
 * three total labels as typed fields beside the LinearLayout root. inflate builds the view tree
 * and hands its root to bind. bind looks up eight ids in a fixed order and builds the object only
 * if all are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityProductCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addMoreProduct;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText remarksEditText;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView ttlAmtText;

  @NonNull
  public final TextView ttlPrdText;

  @NonNull
  public final TextView ttlQtyText;

  /**
   * Private, so instances come only from bind, which passes each view only after its lookup
   * succeeded.
   */
  private ActivityProductCartBinding(@NonNull LinearLayout rootView,
      @NonNull Button addMoreProduct, @NonNull Button cancel, @NonNull RecyclerView recyclerView,
      @NonNull EditText remarksEditText, @NonNull Button submit, @NonNull TextView ttlAmtText,
      @NonNull TextView ttlPrdText, @NonNull TextView ttlQtyText) {
    this.rootView = rootView;
    this.addMoreProduct = addMoreProduct;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.remarksEditText = remarksEditText;
    this.submit = submit;
    this.ttlAmtText = ttlAmtText;
    this.ttlPrdText = ttlPrdText;
    this.ttlQtyText = ttlQtyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and its XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the explicit addView attaches the root, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so the message names the view that failed. For example,
    // if submit is missing, the four views before it have been found and the three total labels
    // are not searched.
    missingId: {
      id = R.id.addMoreProduct;
      Button addMoreProduct = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addMoreProduct == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remarksEditText;
      EditText remarksEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarksEditText == null) {
        break missingId;
      }

      id = R.id.submit;
      // The cast assumes this id is a Button in the layout; a view of another type throws
      // ClassCastException.
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.ttlAmtText;
      TextView ttlAmtText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ttlAmtText == null) {
        break missingId;
      }

      id = R.id.ttlPrdText;
      TextView ttlPrdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ttlPrdText == null) {
        break missingId;
      }

      id = R.id.ttlQtyText;
      TextView ttlQtyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ttlQtyText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityProductCartBinding((LinearLayout) rootView, addMoreProduct, cancel,
          recyclerView, remarksEditText, submit, ttlAmtText, ttlPrdText, ttlQtyText);
    }
    // Turns the id left by the failing step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

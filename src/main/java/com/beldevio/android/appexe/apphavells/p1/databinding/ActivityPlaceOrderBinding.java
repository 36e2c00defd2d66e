/*
 * Binds R.layout.activity_place_order, whose root is a CoordinatorLayout, and exposes its buttons,
 * autocomplete fields, filter and search inputs, price and quantity labels, list and an included
 * speech sheet as typed fields. inflate builds the tree and passes the root to bind. bind performs
 * eighteen id lookups in a fixed order, wrapping the speech sheet view in its own
 * SpeechSheetBinding partway through. The first view that cannot be found stops the walk and
 * raises a NullPointerException naming that id, so callers get either a complete binding or an
 * exception.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPlaceOrderBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, so getRoot returns that type and bind casts the passed view
   * to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addToCart;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AutoCompleteTextView divisionAutotext;

  @NonNull
  public final ImageView divisionImageBtn;

  @NonNull
  public final LinearLayout divisionTextLayout;

  @NonNull
  public final EditText filterEditText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout itemHeader;

  @NonNull
  public final AutoCompleteTextView materialAutotext;

  @NonNull
  public final ImageView materialImageBtn;

  @NonNull
  public final LinearLayout materialTextLayout;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Nested binding over the included speech sheet; its child views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final SpeechSheetBinding speechSheet;

  @NonNull
  public final Button viewCart;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned a view.
   */
  private ActivityPlaceOrderBinding(@NonNull CoordinatorLayout rootView, @NonNull Button addToCart,
      @NonNull LinearLayout buttonLayout, @NonNull AutoCompleteTextView divisionAutotext,
      @NonNull ImageView divisionImageBtn, @NonNull LinearLayout divisionTextLayout,
      @NonNull EditText filterEditText, @NonNull LinearLayout filterLayout,
      @NonNull LinearLayout itemHeader, @NonNull AutoCompleteTextView materialAutotext,
      @NonNull ImageView materialImageBtn, @NonNull LinearLayout materialTextLayout,
      @NonNull ImageView micImage, @NonNull TextView priceText, @NonNull TextView qtyText,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText,
      @NonNull SpeechSheetBinding speechSheet, @NonNull Button viewCart) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.buttonLayout = buttonLayout;
    this.divisionAutotext = divisionAutotext;
    this.divisionImageBtn = divisionImageBtn;
    this.divisionTextLayout = divisionTextLayout;
    this.filterEditText = filterEditText;
    this.filterLayout = filterLayout;
    this.itemHeader = itemHeader;
    this.materialAutotext = materialAutotext;
    this.materialImageBtn = materialImageBtn;
    this.materialTextLayout = materialTextLayout;
    this.micImage = micImage;
    this.priceText = priceText;
    this.qtyText = qtyText;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.speechSheet = speechSheet;
    this.viewCart = viewCart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom and break out on the first null. For example, if micImage is
    // absent, id ends as R.id.micImage, the eleven views before it have been found, and none after
    // it is searched.
    missingId: {
      id = R.id.addToCart;
      Button addToCart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.divisionAutotext;
      // The cast requires this id to be an AutoCompleteTextView in the layout; a plain view of
      // another type throws ClassCastException instead of breaking out.
      AutoCompleteTextView divisionAutotext = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionAutotext == null) {
        break missingId;
      }

      id = R.id.divisionImageBtn;
      ImageView divisionImageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divisionImageBtn == null) {
        break missingId;
      }

      id = R.id.divisionTextLayout;
      LinearLayout divisionTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (divisionTextLayout == null) {
        break missingId;
      }

      id = R.id.filterEditText;
      EditText filterEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (filterEditText == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      LinearLayout itemHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.materialAutotext;
      AutoCompleteTextView materialAutotext = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialAutotext == null) {
        break missingId;
      }

      id = R.id.materialImageBtn;
      ImageView materialImageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (materialImageBtn == null) {
        break missingId;
      }

      id = R.id.materialTextLayout;
      LinearLayout materialTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (materialTextLayout == null) {
        break missingId;
      }

      id = R.id.micImage;
      ImageView micImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.qtyText;
      TextView qtyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.speechSheet;
      // The include is looked up as a plain View, then SpeechSheetBinding.bind resolves the
      // sheet's own children. A view missing inside the sheet raises that binding's exception
      // before viewCart is checked.
      View speechSheet = ViewBindings.findChildViewById(rootView, id);
      if (speechSheet == null) {
        break missingId;
      }
      SpeechSheetBinding binding_speechSheet = SpeechSheetBinding.bind(speechSheet);

      // Checked after the nested binding is built, so a missing viewCart is reported only when the
      // speech sheet's views were all found.
      id = R.id.viewCart;
      Button viewCart = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewCart == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top element is not a CoordinatorLayout.
      return new ActivityPlaceOrderBinding((CoordinatorLayout) rootView, addToCart, buttonLayout,
          divisionAutotext, divisionImageBtn, divisionTextLayout, filterEditText, filterLayout,
          itemHeader, materialAutotext, materialImageBtn, materialTextLayout, micImage, priceText,
          qtyText, recyclerView, searchEditText, binding_speechSheet, viewCart);
    }
    // getResourceName maps the id left by the failing step to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

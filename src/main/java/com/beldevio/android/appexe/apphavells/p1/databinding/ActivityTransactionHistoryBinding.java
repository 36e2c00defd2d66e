/*
 * Binds the transaction history layout to typed references for its date fields, scheme picker,
 * list and the two point totals. inflate creates the tree from
 * R.layout.activity_transaction_history and delegates to bind. bind resolves eight children one
 * after another, so the first missing id aborts with an exception and no partial binding is ever
 * returned. The result holds only references; it keeps no state beyond the views it was built
 * with.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * This is the tree's top view, the one getRoot hands back; bind obtains it by casting the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firmTypeLayout;

  @NonNull
  public final TextView fromDateText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView schemeAutoText;

  @NonNull
  public final ImageButton schemeButton;

  @NonNull
  public final TextView toDateText;

  @NonNull
  public final TextView totalAccumulatePoints;

  @NonNull
  public final TextView totalRedeemPoints;

  private ActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firmTypeLayout, @NonNull TextView fromDateText,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView schemeAutoText,
      @NonNull ImageButton schemeButton, @NonNull TextView toDateText,
      @NonNull TextView totalAccumulatePoints, @NonNull TextView totalRedeemPoints) {
    this.rootView = rootView;
    this.firmTypeLayout = firmTypeLayout;
    this.fromDateText = fromDateText;
    this.recyclerView = recyclerView;
    this.schemeAutoText = schemeAutoText;
    this.schemeButton = schemeButton;
    this.toDateText = toDateText;
    this.totalAccumulatePoints = totalAccumulatePoints;
    this.totalRedeemPoints = totalRedeemPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a tree that is about to become an
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree itself, while a non-null parent
    // still shapes its layout params. If attachToParent is true with a null parent, the addView
    // call below throws.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block early is the only way to reach the throw. Because id is assigned before
    // each search, it always names the view whose lookup failed; e.g. a missing toDateText leaves
    // id equal to R.id.toDateText after the first five lookups have passed.
    missingId: {
      id = R.id.firmTypeLayout;
      LinearLayout firmTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmTypeLayout == null) {
        break missingId;
      }

      id = R.id.fromDateText;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A RecyclerView is matched by type at the assignment, so the view carrying this id must be
      // a RecyclerView or a subclass of it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schemeAutoText;
      AutoCompleteTextView schemeAutoText = ViewBindings.findChildViewById(rootView, id);
      if (schemeAutoText == null) {
        break missingId;
      }

      id = R.id.schemeButton;
      ImageButton schemeButton = ViewBindings.findChildViewById(rootView, id);
      if (schemeButton == null) {
        break missingId;
      }

      id = R.id.toDateText;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.totalAccumulatePoints;
      TextView totalAccumulatePoints = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulatePoints == null) {
        break missingId;
      }

      id = R.id.totalRedeemPoints;
      TextView totalRedeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalRedeemPoints == null) {
        break missingId;
      }

      // The constructor runs only after all eight lookups are non-null; rootView must be a
      // LinearLayout or the cast throws.
      return new ActivityTransactionHistoryBinding((LinearLayout) rootView, firmTypeLayout,
          fromDateText, recyclerView, schemeAutoText, schemeButton, toDateText,
          totalAccumulatePoints, totalRedeemPoints);
    }
    // The message is built from the resource name rather than the raw integer id, so the failing
    // view is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the vouchers cart layout to typed references: the balance header, a container layout, the
 * item list, the redeem button and the total points text. inflate builds the tree from
 * R.layout.activity_vouchers_cart and calls bind. bind looks up the five children in order and
 * returns a binding only if none is missing. Otherwise it throws, naming the first id it could not
 * find.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVouchersCartBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind gets it by casting its argument, not by searching
   * for an id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBalanceHeaderBinding balanceHeader;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button redeemNowBtn;

  @NonNull
  public final TextView totalPoints;

  private ActivityVouchersCartBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBalanceHeaderBinding balanceHeader, @NonNull LinearLayout layout,
      @NonNull RecyclerView recyclerView, @NonNull Button redeemNowBtn,
      @NonNull TextView totalPoints) {
    this.rootView = rootView;
    this.balanceHeader = balanceHeader;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.redeemNowBtn = redeemNowBtn;
    this.totalPoints = totalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVouchersCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the tree unattached; it is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_vouchers_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersCartBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so the break leaves it on the failed one. For example, if
    // redeemNowBtn is absent, balanceHeader, layout and recyclerView are found, and the message
    // names redeemNowBtn while totalPoints is never searched.
    missingId: {
      id = R.id.balanceHeader;
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      // The header's raw view is converted into LayoutBalanceHeaderBinding here, so callers reach
      // the header's inner views through balanceHeader.
      LayoutBalanceHeaderBinding balanceHeaderBinding = LayoutBalanceHeaderBinding.bind(balanceHeader);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redeemNowBtn;
      Button redeemNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemNowBtn == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      // The constructor is reached only when all five lookups succeeded; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityVouchersCartBinding((LinearLayout) rootView, balanceHeaderBinding, layout,
          recyclerView, redeemNowBtn, totalPoints);
    }
    // This runs only after a break, turning the stored id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_redeem: an included balance header, wrapped in its own
 * LayoutBalanceHeaderBinding, and a RecyclerView under a LinearLayout root. inflate builds the
 * tree and passes the root to bind, which resolves the header first and then the list. A missing
 * id raises a NullPointerException naming it.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header; its own views are reached through this field.
   */
  @NonNull
  public final LayoutBalanceHeaderBinding balanceHeader;

  @NonNull
  public final RecyclerView redeemRecyclerView;

  private ActivityRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBalanceHeaderBinding balanceHeader,
      @NonNull RecyclerView redeemRecyclerView) {
    this.rootView = rootView;
    this.balanceHeader = balanceHeader;
    this.redeemRecyclerView = redeemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.balanceHeader;
      // The header is bound before the list is searched. A view missing inside the header throws
      // from LayoutBalanceHeaderBinding.bind even if redeemRecyclerView is also absent.
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      LayoutBalanceHeaderBinding binding_balanceHeader = LayoutBalanceHeaderBinding.bind(balanceHeader);

      id = R.id.redeemRecyclerView;
      RecyclerView redeemRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (redeemRecyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityRedeemBinding((LinearLayout) rootView, binding_balanceHeader,
          redeemRecyclerView);
    }
    // id here is either R.id.balanceHeader or R.id.redeemRecyclerView, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_voucher layout: a LinearLayout root and one RecyclerView
 * under it. inflate creates the tree and bind checks that the list exists. A missing list ends in
 * a NullPointerException naming its id.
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

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView voucherRecyclerView;

  private FragmentVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView voucherRecyclerView) {
    this.rootView = rootView;
    this.voucherRecyclerView = voucherRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, because attaching is not delegated to it. A caller
    // asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.voucherRecyclerView;
      // Throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView voucherRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (voucherRecyclerView == null) {
        break missingId;
      }

      return new FragmentVoucherBinding((LinearLayout) rootView, voucherRecyclerView);
    }
    // Only voucherRecyclerView is ever assigned to id, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the voucher screen, whose root is a CoordinatorLayout, to typed references for its
 * collapsing toolbar, tabs, pager, deal list and balance header. inflate reads
 * R.layout.activity_voucher and passes the tree to bind. bind searches for the seven children in
 * declaration order and builds the binding only when each one is found. A missing view stops the
 * search and raises an exception naming its id. The balance header is wrapped in a nested binding,
 * so its own views are reached through that object.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityVoucherBinding implements ViewBinding {
  /**
   * Unlike most of the layouts here, the root is a CoordinatorLayout, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutBalanceHeaderBinding balanceHeader;

  @NonNull
  public final RecyclerView dealDayRecyclerView;

  @NonNull
  public final LinearLayout delaofthedayLayout;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityVoucherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBalanceHeaderBinding balanceHeader,
      @NonNull RecyclerView dealDayRecyclerView, @NonNull LinearLayout delaofthedayLayout,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.balanceHeader = balanceHeader;
    this.dealDayRecyclerView = dealDayRecyclerView;
    this.delaofthedayLayout = delaofthedayLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root has no parent and no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when requested, it is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id first and breaks on null, so the exception always reports the earliest
    // missing view in this sequence. With tabs absent, for example, balanceHeader through
    // htab_collapse_toolbar succeed and the message names tabs, while toolbar and viewpager are
    // not searched.
    missingId: {
      id = R.id.balanceHeader;
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      // The nested header binding is created as soon as its root is found, before the remaining
      // views are checked; if a later view is missing, this object is simply discarded.
      LayoutBalanceHeaderBinding balanceHeaderBinding = LayoutBalanceHeaderBinding.bind(balanceHeader);

      id = R.id.dealDayRecyclerView;
      RecyclerView dealDayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealDayRecyclerView == null) {
        break missingId;
      }

      id = R.id.delaofthedayLayout;
      LinearLayout delaofthedayLayout = ViewBindings.findChildViewById(rootView, id);
      if (delaofthedayLayout == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the androidx.appcompat type, so the view with this id must be that class
      // or a subclass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityVoucherBinding((CoordinatorLayout) rootView, balanceHeaderBinding,
          dealDayRecyclerView, delaofthedayLayout, htabCollapseToolbar, tabs, toolbar, viewpager);
    }
    // The only path here is a break, so id is one of the seven ids searched above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

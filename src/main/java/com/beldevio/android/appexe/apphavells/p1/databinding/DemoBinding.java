/*
 * Binds the demo layout: a CoordinatorLayout root with a collapsing toolbar, a Toolbar, a
 * TabLayout, a ViewPager and a RecyclerView. bind searches for the five children in a fixed order
 * and returns a binding only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first view it could not find.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class DemoBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView dealDayRecyclerView;

  /**
   * Typed as the Material CollapsingToolbarLayout; the view with this id must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private DemoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView dealDayRecyclerView,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.dealDayRecyclerView = dealDayRecyclerView;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the layout detached, then attaches it only when asked; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the jump out of this block leaves id on the
    // first view that failed. For example, if tabs is missing, the lookups for toolbar and
    // viewpager never run.
    missingId: {
      id = R.id.dealDayRecyclerView;
      RecyclerView dealDayRecyclerView = ViewBindings.findChildViewById(rootView, R.id.dealDayRecyclerView);
      if (dealDayRecyclerView == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      // findChildViewById searches the subtrees under the root, so this view can sit nested inside
      // other children rather than directly below the root.
      CollapsingToolbarLayout htabCollapseToolbar = ViewBindings.findChildViewById(rootView, R.id.htab_collapse_toolbar);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // The toolbar id name also appears in AppBarBinding and AppBarMainBinding; each search
      // covers only the given root, so the shared name does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a CoordinatorLayout or this
      // cast throws.
      return new DemoBinding((CoordinatorLayout) rootView, dealDayRecyclerView, htabCollapseToolbar,
          tabs, toolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

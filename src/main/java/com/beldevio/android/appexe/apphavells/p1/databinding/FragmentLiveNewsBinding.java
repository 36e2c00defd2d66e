/*
 * Binds the fragment_live_news layout, a FrameLayout holding two RecyclerViews and two TextViews.
 * The inflate overloads build the tree and pass its root to bind. bind checks the four children in
 * field order and constructs an instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLiveNewsBinding implements ViewBinding {
  /**
   * Top view, reachable only through getRoot; bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * The field newsByRecyclerView and the field newsbyText below differ in case; each matches its
   * own id in R.
   */
  @NonNull
  public final RecyclerView newsByRecyclerView;

  @NonNull
  public final TextView newsbyText;

  @NonNull
  public final TextView selectCategoryText;

  /**
   * Private; bind calls it only after all four lookups have succeeded.
   */
  private FragmentLiveNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull RecyclerView newsByRecyclerView,
      @NonNull TextView newsbyText, @NonNull TextView selectCategoryText) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.newsByRecyclerView = newsByRecyclerView;
    this.newsbyText = newsbyText;
    this.selectCategoryText = selectCategoryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not parent, which is
    // what bind must search; when attachToParent is true and parent is null, the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsByRecyclerView;
      RecyclerView newsByRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (newsByRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsbyText;
      TextView newsbyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsbyText == null) {
        break missingId;
      }

      id = R.id.selectCategoryText;
      TextView selectCategoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all four children
      // were found.
      return new FragmentLiveNewsBinding((FrameLayout) rootView, categoryRecyclerView,
          newsByRecyclerView, newsbyText, selectCategoryText);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

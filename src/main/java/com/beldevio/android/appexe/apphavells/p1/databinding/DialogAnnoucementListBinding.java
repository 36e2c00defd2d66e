/*
 * Binds dialog_annoucement_list, whose root is a CardView holding a FrameLayout, an outer
 * LinearLayout, a title, a close image and a RecyclerView. bind looks up these five in order and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAnnoucementListBinding {
  /**
   * The root type is CardView, so getRoot returns a CardView rather than a plain layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this is a FrameLayout child found by id, not the root; the root is the
   * CardView returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogAnnoucementListBinding(@NonNull CardView rootView, @NonNull ImageView imgCross,
      @NonNull LinearLayout llOuter, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCross = imgCross;
    this.llOuter = llOuter;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnoucementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnoucementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached and attaches it only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_annoucement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnoucementListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order is img_cross, ll_outer, recyclerView, rootLayout, tv_title; if both
      // img_cross and tv_title are missing, only img_cross is reported.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, R.id.img_cross);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_outer;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, R.id.ll_outer);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a CardView; a root of any other type throws ClassCastException
      // here.
      return new DialogAnnoucementListBinding((CardView) rootView, imgCross, llOuter, recyclerView,
          rootLayout, tvTitle);
    }
    // The resource name of the failed id is resolved here so the message shows, for example,
    // id/ll_outer instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

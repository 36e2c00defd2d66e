/*
 * Binds a date range dialog card: start and end date texts with their images, a title, a view
 * button and an inner LinearLayout, under a CardView root. Both inflate overloads return bind on
 * the inflated root. bind resolves the seven children in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a returned binding holds only
 * non-null views.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views that belong
 * to the parent view (root view).
 */
public final class LayoutDateRangeDialogBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView endDateImage;

  @NonNull
  public final TextView endDateText;

  /**
   * Bound from the id ll_outer, so the name in a missing-view message differs in form from this
   * field name.
   */
  @NonNull
  public final LinearLayout llOuter;

  @NonNull
  public final ImageView startDateImage;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewButton;

  private LayoutDateRangeDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView endDateImage, @NonNull TextView endDateText,
      @NonNull LinearLayout llOuter, @NonNull ImageView startDateImage,
      @NonNull TextView startDateText, @NonNull TextView tvTitle, @NonNull Button viewButton) {
    this.rootView = rootView;
    this.endDateImage = endDateImage;
    this.endDateText = endDateText;
    this.llOuter = llOuter;
    this.startDateImage = startDateImage;
    this.startDateText = startDateText;
    this.tvTitle = tvTitle;
    this.viewButton = viewButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends only layout params during inflation; attaching happens afterwards through
   * addView, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutDateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateRangeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run endDateImage, endDateText, ll_outer, startDateImage, startDateText, tv_title,
    // viewButton; id always holds the one in progress.
    missingId: {
      id = R.id.endDateImage;
      ImageView endDateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endDateImage == null) {
        break missingId;
      }

      id = R.id.endDateText;
      TextView endDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      // If the end date views exist but this one does not, the block exits with id equal to
      // R.id.ll_outer and the start date views are never searched.
      id = R.id.ll_outer;
      LinearLayout llOuter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.startDateImage;
      ImageView startDateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startDateImage == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // Like ll_outer, this id is spelled tv_title while its field is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewButton;
      Button viewButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Every child was found; the CardView cast of the root is the last step that can throw.
      return new LayoutDateRangeDialogBinding((CardView) rootView, endDateImage, endDateText,
          llOuter, startDateImage, startDateText, tvTitle, viewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

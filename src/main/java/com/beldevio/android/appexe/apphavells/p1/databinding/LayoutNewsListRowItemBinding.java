/*
 * Wraps a news list row with a LinearLayout root: inflate builds
 * R.layout.layout_news_list_row_item, and bind finds three TextViews under it. Callers fill the
 * texts through the public fields after bind. Those fields are never null, because bind throws on
 * the first view it cannot find.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutNewsListRowItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetTimeText;

  @NonNull
  public final TextView knowMoreBtn;

  @NonNull
  public final TextView newsTitleText;

  private LayoutNewsListRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetTimeText, @NonNull TextView knowMoreBtn,
      @NonNull TextView newsTitleText) {
    this.rootView = rootView;
    this.datetTimeText = datetTimeText;
    this.knowMoreBtn = knowMoreBtn;
    this.newsTitleText = newsTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container is available for turning the root's layout attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsListRowItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order matters for the error: datetTimeText is checked first, so if it and knowMoreBtn are
    // both absent, the message names only datetTimeText.
    missingId: {
      id = R.id.datetTimeText;
      TextView datetTimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetTimeText == null) {
        break missingId;
      }

      id = R.id.knowMoreBtn;
      TextView knowMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (knowMoreBtn == null) {
        break missingId;
      }

      id = R.id.newsTitleText;
      TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      // All three children were found by this point. ClassCastException results if the root is not
      // a LinearLayout.
      return new LayoutNewsListRowItemBinding((LinearLayout) rootView, datetTimeText, knowMoreBtn,
          newsTitleText);
    }
    // getResourceName resolves id through the root's resources into the full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

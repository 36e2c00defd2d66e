/*
 * Binds the layout_rddm_child_item layout, a LinearLayout root holding a single dealer text,
 * through the usual inflate-then-bind path. With one required child, bind either returns a binding
 * with that text set or throws naming dealerText.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRddmChildItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerText;

  private LayoutRddmChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dealerText) {
    this.rootView = rootView;
    this.dealerText = dealerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRddmChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRddmChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_rddm_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRddmChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.dealerText;
      TextView dealerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, rather than the missing-view exception, when the
      // root is not a LinearLayout.
      return new LayoutRddmChildItemBinding((LinearLayout) rootView, dealerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

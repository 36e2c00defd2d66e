/*
 * Wraps the login header layout, from which the code needs no child views. inflate builds
 * R.layout.layout_login_header, and bind only checks and casts the root, so getRoot is the one
 * access point.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutLoginHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoginHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast. Casting null succeeds
    // in Java, so without this check a null would become the stored root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLoginHeaderBinding((LinearLayout) rootView);
  }
}

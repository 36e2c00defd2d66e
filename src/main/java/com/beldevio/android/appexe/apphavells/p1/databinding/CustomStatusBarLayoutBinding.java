/*
 * Wraps the custom_status_bar_layout root, a LinearLayout whose children are not referenced. bind
 * therefore does no lookups and only checks and casts the root.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class CustomStatusBarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomStatusBarLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_status_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStatusBarLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and getRoot
    // would return null despite its NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new CustomStatusBarLayoutBinding((LinearLayout) rootView);
  }
}

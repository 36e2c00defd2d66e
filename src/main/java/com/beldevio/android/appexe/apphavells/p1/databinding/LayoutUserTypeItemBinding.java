/*
 * Binds a layout whose root is a single TextView with no children, so bind only checks the view is
 * non-null and casts it. Both inflate overloads end in that same bind call.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutUserTypeItemBinding {
  @NonNull
  private final TextView rootView;

  private LayoutUserTypeItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserTypeItemBinding bind(@NonNull View rootView) {
    // The explicit null check turns a null argument into a NullPointerException with the message
    // rootView. There are no child lookups that could report it otherwise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must itself be a TextView; any other view type throws ClassCastException
    // here.
    return new LayoutUserTypeItemBinding((TextView) rootView);
  }
}

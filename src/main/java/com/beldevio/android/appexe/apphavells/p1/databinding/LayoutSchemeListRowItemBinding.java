/*
 * Maps the scheme list row layout onto typed fields: a download layout, four text views, and the
 * root as rowItem. The inflate overloads produce the view and forward it to bind. bind resolves
 * each child by ID and throws on the first one it cannot find. getRoot and rowItem return the same
 * LinearLayout.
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

public final class LayoutSchemeListRowItemBinding {
  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView endDateText;

  /**
   * Set from the cast root in bind, so it is identical to the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView schemeNameText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  private final LinearLayout rootView;

  private LayoutSchemeListRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloadLayout, @NonNull TextView endDateText,
      @NonNull LinearLayout rowItem, @NonNull TextView schemeNameText,
      @NonNull TextView startDateText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.endDateText = endDateText;
    this.rowItem = rowItem;
    this.schemeNameText = schemeNameText;
    this.startDateText = startDateText;
    this.statusText = statusText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchemeListRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached; no parent is involved, so the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchemeListRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the row root. When attachToParent is set,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_scheme_list_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchemeListRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break can report which child was missing. For
    // instance, a layout lacking endDateText stops at that check, and schemeNameText,
    // startDateText and statusText are never searched.
    missingId: {
      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.endDateText;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the last three children are checked, rather than producing a
      // missing-ID error.
      LinearLayout rowItem = (LinearLayout) rootView;

      id = R.id.schemeNameText;
      TextView schemeNameText = ViewBindings.findChildViewById(rootView, id);
      if (schemeNameText == null) {
        break missingId;
      }

      id = R.id.startDateText;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new LayoutSchemeListRowItemBinding((LinearLayout) rootView, downloadLayout,
          endDateText, rowItem, schemeNameText, startDateText, statusText);
    }
    // Only reached after a break. The exception message carries the full resource name of the ID
    // that was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

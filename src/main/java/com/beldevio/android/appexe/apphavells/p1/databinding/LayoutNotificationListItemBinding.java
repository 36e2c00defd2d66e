/*
 * Wraps a notification list item: inflate builds R.layout.layout_notification_list_item, and bind
 * looks up four TextViews under a LinearLayout root. The views are stored in public final fields
 * for the caller to fill. A binding exists only once all four are found; otherwise bind throws
 * with the resource name of the first missing one, so callers can use the fields without null
 * checks.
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

public final class LayoutNotificationListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetTimeText;

  @NonNull
  public final TextView detailsBtn;

  @NonNull
  public final TextView notificationTitleText;

  /**
   * Like the other three text fields, this is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView readUnreadText;

  private LayoutNotificationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetTimeText, @NonNull TextView detailsBtn,
      @NonNull TextView notificationTitleText, @NonNull TextView readUnreadText) {
    this.rootView = rootView;
    this.datetTimeText = datetTimeText;
    this.detailsBtn = detailsBtn;
    this.notificationTitleText = notificationTitleText;
    this.readUnreadText = readUnreadText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root instead of the parent, and that
    // root is what bind expects. Adding the view afterwards still gives the same tree.
    View root = inflater.inflate(R.layout.layout_notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationListItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with datetTimeText and detailsBtn present but notificationTitleText missing, two
    // lookups succeed. The third breaks out with id equal to R.id.notificationTitleText, and
    // readUnreadText is never searched.
    missingId: {
      id = R.id.datetTimeText;
      TextView datetTimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetTimeText == null) {
        break missingId;
      }

      id = R.id.detailsBtn;
      TextView detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.notificationTitleText;
      TextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      id = R.id.readUnreadText;
      TextView readUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (readUnreadText == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException here.
      return new LayoutNotificationListItemBinding((LinearLayout) rootView, datetTimeText,
          detailsBtn, notificationTitleText, readUnreadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

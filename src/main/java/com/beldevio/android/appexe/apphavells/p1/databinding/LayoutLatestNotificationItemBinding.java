/*
 * Holds typed references to one latest-notification item: four TextViews under a LinearLayout
 * root. inflate builds the item, and bind resolves datetTimeText, detailsBtn, latestText and
 * notificationTitleText in that order. bind stops at the first id with no matching descendant and
 * throws with its resource name.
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

public final class LayoutLatestNotificationItemBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView datetTimeText;

   /**
    * Bound as a TextView, so any view that subclasses TextView under this id passes the cast in
    * bind.
    */
   @NonNull
   public final TextView detailsBtn;

   @NonNull
   public final TextView latestText;

   @NonNull
   public final TextView notificationTitleText;

   private LayoutLatestNotificationItemBinding(@NonNull LinearLayout rootView,
       @NonNull TextView datetTimeText, @NonNull TextView detailsBtn, @NonNull TextView latestText,
       @NonNull TextView notificationTitleText) {
      this.rootView = rootView;
      this.datetTimeText = datetTimeText;
      this.detailsBtn = detailsBtn;
      this.latestText = latestText;
      this.notificationTitleText = notificationTitleText;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutLatestNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Leaves the item detached and without layout params from a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutLatestNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches. The add below happens only on request and needs a non-null
      // parent, so the binding always wraps the item root.
      View root = inflater.inflate(R.layout.layout_latest_notification_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutLatestNotificationItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        id = R.id.datetTimeText;
        TextView datetTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (datetTimeText == null) {
          break missingId;
        }

        id = R.id.detailsBtn;
        TextView detailsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailsBtn == null) {
          break missingId;
        }

        id = R.id.latestText;
        TextView latestText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (latestText == null) {
          break missingId;
        }

        id = R.id.notificationTitleText;
        TextView notificationTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (notificationTitleText == null) {
          break missingId;
        }

        // Reached only when all four lookups returned views. The cast requires a LinearLayout
        // root.
        return new LayoutLatestNotificationItemBinding((LinearLayout) rootView, datetTimeText,
            detailsBtn, latestText, notificationTitleText);
      }
      // For example, with latestText absent, id is R.id.latestText, and its full resource name is
      // appended to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Exposes an announcement card's title, date text and view button, with the CardView as root. The
 * inflate overloads produce the card and call bind; bind checks announcementTitle, dateText and
 * viewButton in that order and throws for the first one absent.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public final class LayoutAnnouncementListItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button viewButton;

  private LayoutAnnouncementListItemBinding(@NonNull CardView rootView,
      @NonNull TextView announcementTitle, @NonNull TextView dateText,
      @NonNull Button viewButton) {
    this.rootView = rootView;
    this.announcementTitle = announcementTitle;
    this.dateText = dateText;
    this.viewButton = viewButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation sees parent only for layout params; attachToParent true then adds the card with
   * addView, so parent must be non-null in that case.
   */
  @NonNull
  public static LayoutAnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_announcement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried;
    // reaching the return means all three were found.
    missingId: {
      id = R.id.announcementTitle;
      TextView announcementTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.viewButton;
      Button viewButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CardView fails with
      // ClassCastException even when all children exist.
      return new LayoutAnnouncementListItemBinding((CardView) rootView, announcementTitle, dateText,
          viewButton);
    }
    // getResourceName turns the int id back into a readable name, so a card lacking dateText
    // produces a message ending in id/dateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

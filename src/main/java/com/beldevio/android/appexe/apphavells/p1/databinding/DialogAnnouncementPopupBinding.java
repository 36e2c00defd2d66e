/*
 * Binds dialog_announcement_popup: a LinearLayout root with a close area, a close image, a title,
 * a ViewPager and a CircleIndicator from the circleindicator library. Inflating leads to bind,
 * which resolves the five children in order. Any absent child ends the search with a
 * NullPointerException naming it.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBindings;

public final class DialogAnnouncementPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView imageClose;

  /**
   * A third-party view type; the view with this id must be a CircleIndicator, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewpager;

  private DialogAnnouncementPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeLayout, @NonNull ImageView imageClose,
      @NonNull CircleIndicator indicator, @NonNull TextView titleText,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.imageClose = imageClose;
    this.indicator = indicator;
    this.titleText = titleText;
    this.viewpager = viewpager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached so that layout params come from the parent without adding the
    // view; it is attached below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_announcement_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is closeLayout, imageClose, indicator, titleText, viewpager. For example, if
      // only viewpager is missing, the four earlier lookups succeed and the message ends in
      // id/viewpager.
      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, R.id.closeLayout);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, R.id.imageClose);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Built only after every lookup returns a view; the root must be a LinearLayout, or this
      // cast throws.
      return new DialogAnnouncementPopupBinding((LinearLayout) rootView, closeLayout, imageClose,
          indicator, titleText, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

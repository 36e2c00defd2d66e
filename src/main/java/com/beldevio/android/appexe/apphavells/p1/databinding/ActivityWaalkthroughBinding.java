/*
 * Binds the walkthrough layout: a pager with a circle indicator, title and message texts, a next
 * button and a skip text. inflate creates the tree from R.layout.activity_waalkthrough and hands
 * it to bind. bind finds six children by id, uses the root itself for linearLayout, and builds the
 * binding only when every lookup succeeds. If a child is absent, bind throws naming the first
 * missing id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBindings;

public final class ActivityWaalkthroughBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * This holds the same object as rootView, so the public field and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewpager;

  private ActivityWaalkthroughBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout linearLayout,
      @NonNull TextView messageText, @NonNull Button nextButton, @NonNull TextView skipText,
      @NonNull TextView titleText, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.messageText = messageText;
    this.nextButton = nextButton;
    this.skipText = skipText;
    this.titleText = titleText;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaalkthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching; when attachToParent is true, addView below attaches
    // it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_waalkthrough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaalkthroughBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Because id is set before each search, a break always names the first failing view; e.g. if
    // skipText is absent, indicator, messageText and nextButton pass, and titleText and viewpager
    // are never searched.
    missingId: {
      id = R.id.indicator;
      // CircleIndicator comes from the me.relex circleindicator library, so the view with this id
      // must be that class or a subclass of it.
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This is the root itself, cast rather than searched for, so it needs no null check and id
      // is left unchanged; it fails only with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast a second time here; the cast above has already succeeded, so this one
      // cannot fail.
      return new ActivityWaalkthroughBinding((LinearLayout) rootView, indicator, linearLayout,
          messageText, nextButton, skipText, titleText, viewpager);
    }
    // This is reached only by a break, with id holding one of the six searched ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a consent layout: a RelativeLayout root with a WebView, a LinearLayout, three buttons and
 * an image button. The inflate overloads produce the layout and call bind, which resolves
 * acceptButton, button, buttonLayout, rejectButton, tobelaterButton and webView in that order; the
 * first absent id ends binding with a NullPointerException naming it.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views that belong
 * to the parent view (root view).
 */
public final class LayoutConsentItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptButton;

  /**
   * Typed as ImageButton, unlike the three Button fields; bind casts the found view accordingly.
   */
  @NonNull
  public final ImageButton button;

  /**
   * Looked up from the root like every other child; no button is searched relative to it.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final Button tobelaterButton;

  @NonNull
  public final WebView webView;

  private LayoutConsentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptButton, @NonNull ImageButton button,
      @NonNull LinearLayout buttonLayout, @NonNull Button rejectButton,
      @NonNull Button tobelaterButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.rejectButton = rejectButton;
    this.tobelaterButton = tobelaterButton;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation gets parent only for layout params; attaching is a separate addView, and
   * attachToParent true with a null parent throws there.
   */
  @NonNull
  public static LayoutConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_consent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the six lookups so that, after a break, it names the one
    // that failed.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      Button rejectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.tobelaterButton;
      Button tobelaterButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tobelaterButton == null) {
        break missingId;
      }

      // Searched last, so with several views missing the message names the earliest in this order,
      // e.g. acceptButton rather than webView.
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six checks; another root type throws
      // ClassCastException here.
      return new LayoutConsentItemBinding((RelativeLayout) rootView, acceptButton, button,
          buttonLayout, rejectButton, tobelaterButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

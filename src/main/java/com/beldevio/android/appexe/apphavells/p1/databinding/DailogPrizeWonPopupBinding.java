/*
 * Binds the dailog_prize_won_popup layout: a LinearLayout root with a gift image, a close image
 * and three text views. bind resolves the five children in the order imageGift, imgClose,
 * txtCongrats, txtName, txtWon. It builds the binding only when all of them are present and
 * otherwise throws, naming the first one that is absent.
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

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class DailogPrizeWonPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView txtCongrats;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtWon;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DailogPrizeWonPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageGift,
      @NonNull ImageView imgClose, @NonNull TextView txtCongrats, @NonNull TextView txtName,
      @NonNull TextView txtWon) {
    this.rootView = rootView;
    this.imageGift = imageGift;
    this.imgClose = imgClose;
    this.txtCongrats = txtCongrats;
    this.txtName = txtName;
    this.txtWon = txtWon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPrizeWonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPrizeWonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached, then attaches it only when asked; in that case the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dailog_prize_won_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPrizeWonPopupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if imageGift and imgClose are found but
    // txtCongrats is not, id is R.id.txtCongrats when the block breaks, and the message ends in
    // id/txtCongrats.
    missingId: {
      id = R.id.imageGift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, R.id.imageGift);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, R.id.imgClose);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtCongrats;
      TextView txtCongrats = ViewBindings.findChildViewById(rootView, R.id.txtCongrats);
      if (txtCongrats == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtWon;
      TextView txtWon = ViewBindings.findChildViewById(rootView, R.id.txtWon);
      if (txtWon == null) {
        break missingId;
      }

      return new DailogPrizeWonPopupBinding((LinearLayout) rootView, imageGift, imgClose,
          txtCongrats, txtName, txtWon);
    }
    // getResourceName turns the integer id into its package:type/entry name, which makes the
    // exception message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

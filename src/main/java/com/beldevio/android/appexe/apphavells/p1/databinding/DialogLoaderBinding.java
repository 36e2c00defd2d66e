/*
 * Binds the dialog_loader layout, whose root is a CardView, to typed fields for the loader card,
 * the AppLoaderView, the loading RelativeLayout and the loading text. inflate creates the tree
 * from R.layout.dialog_loader and passes it to bind. bind checks imgApploader, llLoadingView and
 * txtLoadingText in that order and throws on the first one missing. cardAppLoader and the private
 * rootView both hold the root itself.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLoaderView;

import androidx.viewbinding.ViewBindings;

public final class DialogLoaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardAppLoader;

  @NonNull
  public final AppLoaderView imgApploader;

  @NonNull
  public final RelativeLayout llLoadingView;

  @NonNull
  public final TextView txtLoadingText;

  private DialogLoaderBinding(@NonNull CardView rootView, @NonNull CardView cardAppLoader,
      @NonNull AppLoaderView imgApploader, @NonNull RelativeLayout llLoadingView,
      @NonNull TextView txtLoadingText) {
    this.rootView = rootView;
    this.cardAppLoader = cardAppLoader;
    this.imgApploader = imgApploader;
    this.llLoadingView = llLoadingView;
    this.txtLoadingText = txtLoadingText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // cardAppLoader is the root itself, so it is taken by cast before any lookup and can never
      // be reported as missing. A root that is not a CardView fails here with ClassCastException.
      CardView cardAppLoader = (CardView) rootView;

      id = R.id.imgApploader;
      AppLoaderView imgApploader = (AppLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (imgApploader == null) {
        break missingId;
      }

      id = R.id.llLoadingView;
      RelativeLayout llLoadingView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoadingView == null) {
        break missingId;
      }

      id = R.id.txtLoadingText;
      TextView txtLoadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoadingText == null) {
        break missingId;
      }

      return new DialogLoaderBinding((CardView) rootView, cardAppLoader, imgApploader,
          llLoadingView, txtLoadingText);
    }
    // id still holds the value set just before the failed lookup. For example, if txtLoadingText
    // is absent, the message names txtLoadingText even though the two earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

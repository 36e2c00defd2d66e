/*
 * Binds the activity_scheme_details layout. inflate builds the tree, then bind looks up a
 * FrameLayout, an ImageView, a RelativeLayout and a TextView by ID, in that order. The private
 * constructor stores them next to the LinearLayout root. bind either returns a fully populated
 * object or throws, naming the first ID it could not find.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySchemeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgCross;

  /**
   * bind casts the view found under this ID to RelativeLayout, so a view of any other class fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout loginNoteText;

  @NonNull
  public final TextView txtNote;

  private ActivitySchemeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgCross,
      @NonNull RelativeLayout loginNoteText, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgCross = imgCross;
    this.loginNoteText = loginNoteText;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies LayoutParams. If attachToParent
    // is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_scheme_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves the missing one available for the message
    // below. With imgCross absent, frameLayout resolves, id becomes R.id.imgCross, the lookup
    // returns null and the block exits.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.loginNoteText;
      RelativeLayout loginNoteText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginNoteText == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all four child lookups have
      // passed.
      return new ActivitySchemeDetailsBinding((LinearLayout) rootView, frameLayout, imgCross,
          loginNoteText, txtNote);
    }
    // getResourceName expands the integer ID into its package:type/entry name, which gives a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

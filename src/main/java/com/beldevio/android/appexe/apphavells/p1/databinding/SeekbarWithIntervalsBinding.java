/*
 * Inflates the seekbar_with_intervals layout and keeps its intervals container, its SeekBar and
 * its progress TextView in final fields. Both inflate overloads delegate to bind, which requires
 * all three children and otherwise fails with the missing view's resource name. The RelativeLayout
 * root is exposed through getRoot.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class SeekbarWithIntervalsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout intervals;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView textProgress;

  private SeekbarWithIntervalsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout intervals, @NonNull SeekBar seekbar, @NonNull TextView textProgress) {
    this.rootView = rootView;
    this.intervals = intervals;
    this.seekbar = seekbar;
    this.textProgress = textProgress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarWithIntervalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarWithIntervalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the inflated view itself and attaching
    // happens separately. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.seekbar_with_intervals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarWithIntervalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, with intervals
    // and seekbar present but textProgress absent, the exception names textProgress.
    missingId: {
      id = R.id.intervals;
      RelativeLayout intervals = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (intervals == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // The root is cast and not looked up, so it must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new SeekbarWithIntervalsBinding((RelativeLayout) rootView, intervals, seekbar,
          textProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

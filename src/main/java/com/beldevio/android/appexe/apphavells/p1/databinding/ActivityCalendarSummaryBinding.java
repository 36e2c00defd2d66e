/*
 * Binds the activity_calendar_summary layout, whose LinearLayout root holds fourteen required
 * child views: two AutoCompleteTextViews, four LinearLayouts, three TextViews, four ImageViews and
 * a RecyclerView. Callers get an instance only through bind, either directly or through one of the
 * inflate methods. bind checks all fourteen views before the private constructor stores them, so
 * no field is ever null on a live instance. Lookups run in field order, and that order decides
 * which id an error reports when several are absent.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCalendarSummaryBinding {
  /**
   * Kept private and returned by getRoot. It is bind's argument cast to LinearLayout, so bind
   * fails with ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * allMonths and allYear are both AutoCompleteTextView; the casts in bind throw if the layout
   * gives either id to a different widget class.
   */
  @NonNull
  public final AutoCompleteTextView allMonths;

  @NonNull
  public final AutoCompleteTextView allYear;

  @NonNull
  public final LinearLayout byMonthLayout;

  @NonNull
  public final TextView byMonthText;

  @NonNull
  public final LinearLayout byYearLayout;

  @NonNull
  public final TextView byYearText;

  @NonNull
  public final ImageView monthDropDown;

  @NonNull
  public final ImageView nextYear;

  @NonNull
  public final ImageView previousYear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout textMonthLayout;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final LinearLayout textYearLayout;

  @NonNull
  public final ImageView yearDropDown;

  /**
   * Only bind calls this, with every argument already checked non-null; it copies references and
   * does no further work.
   */
  private ActivityCalendarSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView allMonths, @NonNull AutoCompleteTextView allYear,
      @NonNull LinearLayout byMonthLayout, @NonNull TextView byMonthText,
      @NonNull LinearLayout byYearLayout, @NonNull TextView byYearText,
      @NonNull ImageView monthDropDown, @NonNull ImageView nextYear, @NonNull ImageView previousYear,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout textMonthLayout,
      @NonNull TextView textYear, @NonNull LinearLayout textYearLayout,
      @NonNull ImageView yearDropDown) {
    this.rootView = rootView;
    this.allMonths = allMonths;
    this.allYear = allYear;
    this.byMonthLayout = byMonthLayout;
    this.byMonthText = byMonthText;
    this.byYearLayout = byYearLayout;
    this.byYearText = byYearText;
    this.monthDropDown = monthDropDown;
    this.nextYear = nextYear;
    this.previousYear = previousYear;
    this.recyclerView = recyclerView;
    this.textMonthLayout = textMonthLayout;
    this.textYear = textYear;
    this.textYearLayout = textYearLayout;
    this.yearDropDown = yearDropDown;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking from this labeled block skips the return and falls through to the error code;
    // completing every lookup returns from inside it instead.
    missingId: {
      // id is reassigned ahead of every lookup, and its running value is what the error message
      // reports.
      id = R.id.allMonths;
      AutoCompleteTextView allMonths =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (allMonths == null) {
        break missingId;
      }

      id = R.id.allYear;
      AutoCompleteTextView allYear =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (allYear == null) {
        break missingId;
      }

      id = R.id.byMonthLayout;
      LinearLayout byMonthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (byMonthLayout == null) {
        break missingId;
      }

      id = R.id.byMonthText;
      TextView byMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (byMonthText == null) {
        break missingId;
      }

      id = R.id.byYearLayout;
      LinearLayout byYearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (byYearLayout == null) {
        break missingId;
      }

      id = R.id.byYearText;
      TextView byYearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (byYearText == null) {
        break missingId;
      }

      id = R.id.monthDropDown;
      ImageView monthDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (monthDropDown == null) {
        break missingId;
      }

      id = R.id.nextYear;
      ImageView nextYear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.previousYear;
      ImageView previousYear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousYear == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textMonthLayout;
      LinearLayout textMonthLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textMonthLayout == null) {
        break missingId;
      }

      id = R.id.textYear;
      TextView textYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.textYearLayout;
      LinearLayout textYearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textYearLayout == null) {
        break missingId;
      }

      id = R.id.yearDropDown;
      ImageView yearDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (yearDropDown == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root cast is the last check and the only one not
      // guarded by a null test.
      return new ActivityCalendarSummaryBinding((LinearLayout) rootView, allMonths, allYear,
          byMonthLayout, byMonthText, byYearLayout, byYearText, monthDropDown, nextYear,
          previousYear, recyclerView, textMonthLayout, textYear, textYearLayout, yearDropDown);
    }
    // Resolves the failing id to its full resource name; for example, a missing yearDropDown gives
    // a name ending in :id/yearDropDown, which the NullPointerException below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

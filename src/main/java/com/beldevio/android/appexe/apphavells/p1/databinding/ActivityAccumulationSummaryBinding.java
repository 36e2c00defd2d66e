/*
 * Binds the activity_accumulation_summary layout: a title, division and point headings, a note, a
 * RecyclerView and a total-points text under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind verifies the six children in order and builds the binding only if every
 * one is present. Otherwise it throws a NullPointerException naming the first id that is missing.
 * Every field is final, so a binding never changes after bind returns it.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAccumulationSummaryBinding {
    public final TextView divisionTitleText;
    public final TextView noteText;
    public final TextView pointTitleText;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView totalPointsText;

    private ActivityAccumulationSummaryBinding(LinearLayout rootView2, TextView divisionTitleText2, TextView noteText2, TextView pointTitleText2, RecyclerView recyclerView2, TextView titleText2, TextView totalPointsText2) {
        this.rootView = rootView2;
        this.divisionTitleText = divisionTitleText2;
        this.noteText = noteText2;
        this.pointTitleText = pointTitleText2;
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.totalPointsText = totalPointsText2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent given, the inflated view stays detached. The caller attaches getRoot()
     * wherever it is shown.
     */
    public static ActivityAccumulationSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccumulationSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. The manual addView below does that only when
        // asked, and then parent must be non-null.
        View view = inflater.inflate(R.layout.activity_accumulation_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityAccumulationSummaryBinding bind(View rootView2) {
        // Each else branch records the id it just tried in i. For example, a missing noteText
        // leaves i equal to R.id.noteText, while a missing divisionTitleText keeps the starting
        // value.
        int i = R.id.divisionTitleText;
        TextView divisionTitleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (divisionTitleText2 != null) {
            int i2 = R.id.noteText;
            TextView noteText2 = (TextView) ViewBindings.findChildViewById(rootView2, i2);
            if (noteText2 != null) {
                int i3 = R.id.pointTitleText;
                TextView pointTitleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i3);
                if (pointTitleText2 != null) {
                    int i4 = R.id.recyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i4);
                    if (recyclerView2 != null) {
                        int i5 = R.id.titleText;
                        TextView titleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i5);
                        if (titleText2 != null) {
                            int i6 = R.id.totalPointsText;
                            TextView totalPointsText2 = (TextView) ViewBindings.findChildViewById(rootView2, i6);
                            if (totalPointsText2 != null) {
                                // The root is cast only after all children pass their checks. A
                                // non-LinearLayout root would throw ClassCastException here.
                                return new ActivityAccumulationSummaryBinding((LinearLayout) rootView2, divisionTitleText2, noteText2, pointTitleText2, recyclerView2, titleText2, totalPointsText2);
                            }
                            i = i6;
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // The message names the first missing id through getResourceName, which points a
        // maintainer to the view the layout no longer provides.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

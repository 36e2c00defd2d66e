/*
 * Binds the activity_accumulation_division_summary layout: a title, category, division and point
 * column headings, a RecyclerView and a total-points text under a LinearLayout root. inflate
 * creates the tree and hands it to bind. bind checks the six children one at a time and builds the
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first id that is missing. No state changes after construction, since every field is final.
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

public final class ActivityAccumulationDivisionSummaryBinding {
    public final TextView categoryTitleText;
    public final TextView divisionTitleText;
    public final TextView pointTitleText;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView totalPointsText;

    private ActivityAccumulationDivisionSummaryBinding(LinearLayout rootView2, TextView categoryTitleText2, TextView divisionTitleText2, TextView pointTitleText2, RecyclerView recyclerView2, TextView titleText2, TextView totalPointsText2) {
        this.rootView = rootView2;
        this.categoryTitleText = categoryTitleText2;
        this.divisionTitleText = divisionTitleText2;
        this.pointTitleText = pointTitleText2;
        this.recyclerView = recyclerView2;
        this.titleText = titleText2;
        this.totalPointsText = totalPointsText2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated with no parent and is not attached. The caller must place getRoot() in
     * the window or in a container.
     */
    public static ActivityAccumulationDivisionSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccumulationDivisionSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true. A
        // true flag with a null parent fails at addView.
        View view = inflater.inflate(R.layout.activity_accumulation_division_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityAccumulationDivisionSummaryBinding bind(View rootView2) {
        // i tracks the id currently being looked up. Each failing branch copies in the id it just
        // tried. For example, a missing recyclerView leaves i equal to R.id.recyclerView for the
        // message.
        int i = R.id.categoryTitleText;
        TextView categoryTitleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (categoryTitleText2 != null) {
            int i2 = R.id.divisionTitleText;
            TextView divisionTitleText2 = (TextView) ViewBindings.findChildViewById(rootView2, i2);
            if (divisionTitleText2 != null) {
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
                                // The root cast happens last, after every child is found. A root
                                // of another type throws ClassCastException here instead of the
                                // missing-view error.
                                return new ActivityAccumulationDivisionSummaryBinding((LinearLayout) rootView2, categoryTitleText2, divisionTitleText2, pointTitleText2, recyclerView2, titleText2, totalPointsText2);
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
        // The message takes the resource name of the first id that failed, so a layout edit that
        // drops one of these views is reported by name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

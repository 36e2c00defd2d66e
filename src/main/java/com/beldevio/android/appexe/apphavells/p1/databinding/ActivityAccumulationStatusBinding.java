/*
 * Binds the activity_accumulation_status layout: date-time, note, "not activated" and total PIN
 * and points texts, a RecyclerView, a resend-SMS button and a transaction-ID row under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the nine
 * children in a fixed order, returning a binding when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The constructor is private, so bind
 * is the only way to get an instance.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAccumulationStatusBinding {
    public final TextView datetTimeText;
    public final TextView notActivatedMsg;
    public final TextView noteText;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final Button resendSMS;
    public final TextView totalPinNo;
    public final TextView totalPoints;
    /**
     * transactionIDLayout and transactionIdText are looked up separately. This class does not
     * check that the text sits inside that layout.
     */
    public final LinearLayout transactionIDLayout;
    public final TextView transactionIdText;

    private ActivityAccumulationStatusBinding(LinearLayout rootView2, TextView datetTimeText2, TextView notActivatedMsg2, TextView noteText2, RecyclerView recyclerView2, Button resendSMS2, TextView totalPinNo2, TextView totalPoints2, LinearLayout transactionIDLayout2, TextView transactionIdText2) {
        this.rootView = rootView2;
        this.datetTimeText = datetTimeText2;
        this.notActivatedMsg = notActivatedMsg2;
        this.noteText = noteText2;
        this.recyclerView = recyclerView2;
        this.resendSMS = resendSMS2;
        this.totalPinNo = totalPinNo2;
        this.totalPoints = totalPoints2;
        this.transactionIDLayout = transactionIDLayout2;
        this.transactionIdText = transactionIdText2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This overload passes a null parent and false. The resulting tree is detached until the
     * caller attaches getRoot().
     */
    public static ActivityAccumulationStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccumulationStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses false for attachment, so bind sees the layout's own root rather
        // than the parent. When attachToParent is true, the view is added afterwards, which needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.activity_accumulation_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityAccumulationStatusBinding bind(View rootView2) {
        // i starts at the first id and is overwritten only in the branch that finds a null. At the
        // throw, it holds exactly the id that failed, or R.id.datetTimeText if that first lookup
        // failed.
        int i = R.id.datetTimeText;
        TextView datetTimeText2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
        if (datetTimeText2 != null) {
            int i2 = R.id.not_activated_msg;
            TextView notActivatedMsg2 = (TextView) ViewBindings.findChildViewById(rootView2, i2);
            if (notActivatedMsg2 != null) {
                int i3 = R.id.noteText;
                TextView noteText2 = (TextView) ViewBindings.findChildViewById(rootView2, i3);
                if (noteText2 != null) {
                    int i4 = R.id.recyclerView;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, i4);
                    if (recyclerView2 != null) {
                        int i5 = R.id.resendSMS;
                        Button resendSMS2 = (Button) ViewBindings.findChildViewById(rootView2, i5);
                        if (resendSMS2 != null) {
                            int i6 = R.id.totalPinNo;
                            TextView totalPinNo2 = (TextView) ViewBindings.findChildViewById(rootView2, i6);
                            if (totalPinNo2 != null) {
                                int i7 = R.id.totalPoints;
                                TextView totalPoints2 = (TextView) ViewBindings.findChildViewById(rootView2, i7);
                                if (totalPoints2 != null) {
                                    int i8 = R.id.transactionIDLayout;
                                    LinearLayout transactionIDLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i8);
                                    if (transactionIDLayout2 != null) {
                                        int i9 = R.id.transactionIdText;
                                        TextView transactionIdText2 = (TextView) ViewBindings.findChildViewById(rootView2, i9);
                                        if (transactionIdText2 != null) {
                                            // The root is cast to LinearLayout only once all nine
                                            // children are found. A different root type would
                                            // raise ClassCastException at this point.
                                            return new ActivityAccumulationStatusBinding((LinearLayout) rootView2, datetTimeText2, notActivatedMsg2, noteText2, recyclerView2, resendSMS2, totalPinNo2, totalPoints2, transactionIDLayout2, transactionIdText2);
                                        }
                                        // Worked case: every view except transactionIdText is
                                        // present. i becomes i9, so the message ends with that
                                        // id's resource name.
                                        i = i9;
                                    } else {
                                        i = i8;
                                    }
                                } else {
                                    i = i7;
                                }
                            } else {
                                i = i6;
                            }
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
        // getResourceName looks up the failing id in the root view's Resources, so the error names
        // the view rather than printing a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}

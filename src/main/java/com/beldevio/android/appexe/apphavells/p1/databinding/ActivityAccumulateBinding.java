/*
 * Binds the activity_accumulate layout: a camera PreviewView with a CustomRectangleCutoutView,
 * mobile-number and PIN inputs, a radio group with known and unknown options, a RecyclerView and a
 * submit button. inflate creates the view tree and delegates to bind. bind resolves all eleven
 * child ids in a fixed order and either returns a binding holding them plus the LinearLayout root,
 * or throws a NullPointerException naming the first id it could not resolve. Callers use getRoot
 * as the view to display and the public fields to reach each widget.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner.CustomRectangleCutoutView;

import androidx.viewbinding.ViewBindings;

public final class ActivityAccumulateBinding {
    public final CustomRectangleCutoutView boundaryView;
    public final PreviewView cameraView;
    public final EditText eleMobileNoEditText;
    public final EditText enterPinText;
    public final LinearLayout eplusLayout;
    /**
     * Both radio buttons are looked up by their own ids, apart from radioGroup. This class does
     * not check that they sit inside that group.
     */
    public final RadioButton knownRadioButton;
    public final TextView pinNoText;
    public final RadioGroup radioGroup;
    public final RecyclerView recyclerView;
    /**
     * This field is private, so callers reach it only through getRoot. It holds the view given to
     * bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final Button submitButton;
    public final RadioButton unknownRadioButton;

    private ActivityAccumulateBinding(LinearLayout rootView2, CustomRectangleCutoutView boundaryView2, PreviewView cameraView2, EditText eleMobileNoEditText2, EditText enterPinText2, LinearLayout eplusLayout2, RadioButton knownRadioButton2, TextView pinNoText2, RadioGroup radioGroup2, RecyclerView recyclerView2, Button submitButton2, RadioButton unknownRadioButton2) {
        this.rootView = rootView2;
        this.boundaryView = boundaryView2;
        this.cameraView = cameraView2;
        this.eleMobileNoEditText = eleMobileNoEditText2;
        this.enterPinText = enterPinText2;
        this.eplusLayout = eplusLayout2;
        this.knownRadioButton = knownRadioButton2;
        this.pinNoText = pinNoText2;
        this.radioGroup = radioGroup2;
        this.recyclerView = recyclerView2;
        this.submitButton = submitButton2;
        this.unknownRadioButton = unknownRadioButton2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflated tree stays detached until the caller attaches it, for example
     * by passing getRoot() to setContentView.
     */
    public static ActivityAccumulateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccumulateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. Attachment happens only in the addView step
        // below, which means a true flag needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_accumulate, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup result is checked before the next one begins. Removing or renaming any of these
     * ids in the layout therefore makes bind throw, rather than return a binding with null fields.
     */
    public static ActivityAccumulateBinding bind(View rootView2) {
        // If boundary_view is missing, every branch is skipped and id still holds
        // R.id.boundary_view when the exception is built.
        int id = R.id.boundary_view;
        CustomRectangleCutoutView boundaryView2 = (CustomRectangleCutoutView) ViewBindings.findChildViewById(rootView2, id);
        if (boundaryView2 != null) {
            int id2 = R.id.cameraView;
            PreviewView cameraView2 = (PreviewView) ViewBindings.findChildViewById(rootView2, id2);
            if (cameraView2 != null) {
                int id3 = R.id.eleMobileNoEditText;
                EditText eleMobileNoEditText2 = (EditText) ViewBindings.findChildViewById(rootView2, id3);
                if (eleMobileNoEditText2 != null) {
                    int id4 = R.id.enterPinText;
                    EditText enterPinText2 = (EditText) ViewBindings.findChildViewById(rootView2, id4);
                    if (enterPinText2 != null) {
                        int id5 = R.id.eplusLayout;
                        LinearLayout eplusLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id5);
                        if (eplusLayout2 != null) {
                            int id6 = R.id.knownRadioButton;
                            RadioButton knownRadioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id6);
                            if (knownRadioButton2 != null) {
                                int id7 = R.id.pinNoText;
                                TextView pinNoText2 = (TextView) ViewBindings.findChildViewById(rootView2, id7);
                                if (pinNoText2 != null) {
                                    int id8 = R.id.radioGroup;
                                    RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView2, id8);
                                    if (radioGroup2 != null) {
                                        int id9 = R.id.recyclerView;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id9);
                                        if (recyclerView2 != null) {
                                            int id10 = R.id.submitButton;
                                            Button submitButton2 = (Button) ViewBindings.findChildViewById(rootView2, id10);
                                            if (submitButton2 != null) {
                                                int id11 = R.id.unknownRadioButton;
                                                RadioButton unknownRadioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView2, id11);
                                                if (unknownRadioButton2 != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found. A root that is not a LinearLayout would
                                                    // raise ClassCastException rather than the
                                                    // missing-view error.
                                                    return new ActivityAccumulateBinding((LinearLayout) rootView2, boundaryView2, cameraView2, eleMobileNoEditText2, enterPinText2, eplusLayout2, knownRadioButton2, pinNoText2, radioGroup2, recyclerView2, submitButton2, unknownRadioButton2);
                                                }
                                                // Worked case: the first ten views are found but
                                                // unknownRadioButton is not. id becomes id11, and
                                                // the message is the fixed prefix followed by that
                                                // id's resource name.
                                                id = id11;
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message shows which
        // view in the layout is missing instead of a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}

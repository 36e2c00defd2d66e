/*
 * Builds a typed holder for the views of the fragment_business_details layout, whose root must be
 * a LinearLayout. Either inflate overload turns the layout into a view tree and hands its root to
 * bind. bind looks up every required child by id, casts each one to its declared widget type and
 * passes them all to the private constructor in one call. The result keeps the root and the 36
 * children in final fields, so callers read the views directly instead of searching by id. If any
 * child is absent, no binding is created and bind throws instead.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every instance comes from bind, which calls the constructor only after all lookups have returned
 * non-null views, so each public field can be used without a null check for the life of the
 * object.
 */
public final class FragmentBusinessDetailsBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, cast to LinearLayout; outside this class it
     * is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout aadhaarLayout;

    @NonNull
    public final EditText aadharNo;

    @NonNull
    public final TextView aahaarEverify;

    /**
     * Bound from the id btn_submit, the one field here whose id is not spelled like the field
     * name, so renaming either side means editing the matching lookup in bind.
     */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final AutoCompleteTextView currentStatusAutoText;

    @NonNull
    public final ImageButton currentStatusButton;

    @NonNull
    public final LinearLayout currentStatusLayout;

    @NonNull
    public final EditText dob;

    @NonNull
    public final EditText electricianName;

    @NonNull
    public final EditText emailID;

    @NonNull
    public final EditText firmName;

    @NonNull
    public final AutoCompleteTextView firmTypeAutoText;

    @NonNull
    public final ImageButton firmTypeButton;

    @NonNull
    public final LinearLayout firmTypeLayout;

    @NonNull
    public final TextView gstEverify;

    @NonNull
    public final LinearLayout gstLayout;

    @NonNull
    public final EditText gstNo;

    @NonNull
    public final AutoCompleteTextView gstTypeAutoText;

    @NonNull
    public final ImageButton gstTypeButton;

    @NonNull
    public final LinearLayout gstTypeLayout;

    @NonNull
    public final EditText havellsID;

    @NonNull
    public final EditText lastActDate;

    @NonNull
    public final EditText mobileNo;

    @NonNull
    public final EditText ownerName;

    @NonNull
    public final TextView panEverify;

    @NonNull
    public final LinearLayout panLayout;

    @NonNull
    public final EditText panNo;

    @NonNull
    public final LinearLayout parentChildStatusLayout;

    @NonNull
    public final EditText parentMobileNo;

    @NonNull
    public final AutoCompleteTextView parentStatusAutoText;

    @NonNull
    public final ImageButton parentStatusButton;

    @NonNull
    public final EditText regDate;

    @NonNull
    public final AutoCompleteTextView statusAutoText;

    @NonNull
    public final ImageButton statusButton;

    @NonNull
    public final LinearLayout statusLayout;

    /**
     * subType is the last id looked up in bind, so its id is reported as missing only when every
     * other view in the layout was found.
     */
    @NonNull
    public final EditText subType;

    /**
     * Private, so bind is the only way to build an instance. The parameters are positional and
     * many share a type (fourteen are EditText), so swapping two of the same type still compiles
     * but wires the wrong view to a field. Keep this parameter list, the assignments and the
     * argument list in bind in the same order.
     */
    private FragmentBusinessDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aadhaarLayout, @NonNull EditText aadharNo,
            @NonNull TextView aahaarEverify, @NonNull Button btnSubmit,
            @NonNull AutoCompleteTextView currentStatusAutoText,
            @NonNull ImageButton currentStatusButton, @NonNull LinearLayout currentStatusLayout,
            @NonNull EditText dob, @NonNull EditText electricianName, @NonNull EditText emailID,
            @NonNull EditText firmName, @NonNull AutoCompleteTextView firmTypeAutoText,
            @NonNull ImageButton firmTypeButton, @NonNull LinearLayout firmTypeLayout,
            @NonNull TextView gstEverify, @NonNull LinearLayout gstLayout, @NonNull EditText gstNo,
            @NonNull AutoCompleteTextView gstTypeAutoText, @NonNull ImageButton gstTypeButton,
            @NonNull LinearLayout gstTypeLayout, @NonNull EditText havellsID,
            @NonNull EditText lastActDate, @NonNull EditText mobileNo, @NonNull EditText ownerName,
            @NonNull TextView panEverify, @NonNull LinearLayout panLayout, @NonNull EditText panNo,
            @NonNull LinearLayout parentChildStatusLayout, @NonNull EditText parentMobileNo,
            @NonNull AutoCompleteTextView parentStatusAutoText,
            @NonNull ImageButton parentStatusButton, @NonNull EditText regDate,
            @NonNull AutoCompleteTextView statusAutoText, @NonNull ImageButton statusButton,
            @NonNull LinearLayout statusLayout, @NonNull EditText subType) {
        // Plain reference stores with no checks, because bind has already rejected every null
        // before calling in.
        this.rootView = rootView;
        this.aadhaarLayout = aadhaarLayout;
        this.aadharNo = aadharNo;
        this.aahaarEverify = aahaarEverify;
        this.btnSubmit = btnSubmit;
        this.currentStatusAutoText = currentStatusAutoText;
        this.currentStatusButton = currentStatusButton;
        this.currentStatusLayout = currentStatusLayout;
        this.dob = dob;
        this.electricianName = electricianName;
        this.emailID = emailID;
        this.firmName = firmName;
        this.firmTypeAutoText = firmTypeAutoText;
        this.firmTypeButton = firmTypeButton;
        this.firmTypeLayout = firmTypeLayout;
        this.gstEverify = gstEverify;
        this.gstLayout = gstLayout;
        this.gstNo = gstNo;
        this.gstTypeAutoText = gstTypeAutoText;
        this.gstTypeButton = gstTypeButton;
        this.gstTypeLayout = gstTypeLayout;
        this.havellsID = havellsID;
        this.lastActDate = lastActDate;
        this.mobileNo = mobileNo;
        this.ownerName = ownerName;
        this.panEverify = panEverify;
        this.panLayout = panLayout;
        this.panNo = panNo;
        this.parentChildStatusLayout = parentChildStatusLayout;
        this.parentMobileNo = parentMobileNo;
        this.parentStatusAutoText = parentStatusAutoText;
        this.parentStatusButton = parentStatusButton;
        this.regDate = regDate;
        this.statusAutoText = statusAutoText;
        this.statusButton = statusButton;
        this.statusLayout = statusLayout;
        this.subType = subType;
    }

    /**
     * Declared to return LinearLayout rather than View, so callers can use LinearLayout methods on
     * the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent the inflater has nothing to
     * build LayoutParams from, so the root element's layout_ attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always attachToRoot false. When a parent is given, the inflater uses
        // it to build the root's LayoutParams from the layout_ attributes, while attaching is left
        // to the explicit addView below. That way the returned value is the inflated root itself,
        // not the parent, and bind gets the LinearLayout it casts to.
        View root = inflater.inflate(R.layout.fragment_business_details, parent, false);
        // attachToParent true requires a non-null parent, since parent.addView is called directly.
        // The one-argument overload passes null with false, so it never reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ids in a fixed order, aadhaarLayout first and subType last, and stops at the
     * first one that findChildViewById cannot find. Example: if both dob and panNo are absent, the
     * seven lookups from aadhaarLayout to currentStatusLayout succeed, the dob lookup fails and
     * breaks out, and the message names dob; panNo is never checked.
     */
    @NonNull
    public static FragmentBusinessDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The labeled block lets every failed lookup jump past the constructor call straight to
        // the error code below, with id still holding the id that failed. The only normal way out
        // of the block is the return at its end.
        missingId: {
            id = R.id.aadhaarLayout;
            LinearLayout aadhaarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (aadhaarLayout == null) {
                break missingId;
            }

            id = R.id.aadharNo;
            // Each cast relies on the layout. If the element with this id is not an EditText, the
            // cast throws ClassCastException instead of the missing-view error, so changing a
            // widget's type in the layout needs a matching change to the field type here.
            EditText aadharNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (aadharNo == null) {
                break missingId;
            }

            id = R.id.aahaarEverify;
            TextView aahaarEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (aahaarEverify == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.currentStatusAutoText;
            AutoCompleteTextView currentStatusAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentStatusAutoText == null) {
                break missingId;
            }

            id = R.id.currentStatusButton;
            ImageButton currentStatusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (currentStatusButton == null) {
                break missingId;
            }

            id = R.id.currentStatusLayout;
            LinearLayout currentStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (currentStatusLayout == null) {
                break missingId;
            }

            id = R.id.dob;
            EditText dob = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (dob == null) {
                break missingId;
            }

            id = R.id.electricianName;
            EditText electricianName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (electricianName == null) {
                break missingId;
            }

            id = R.id.emailID;
            EditText emailID = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailID == null) {
                break missingId;
            }

            id = R.id.firmName;
            EditText firmName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (firmName == null) {
                break missingId;
            }

            id = R.id.firmTypeAutoText;
            AutoCompleteTextView firmTypeAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (firmTypeAutoText == null) {
                break missingId;
            }

            id = R.id.firmTypeButton;
            ImageButton firmTypeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (firmTypeButton == null) {
                break missingId;
            }

            id = R.id.firmTypeLayout;
            LinearLayout firmTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firmTypeLayout == null) {
                break missingId;
            }

            id = R.id.gstEverify;
            TextView gstEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gstEverify == null) {
                break missingId;
            }

            id = R.id.gstLayout;
            LinearLayout gstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gstLayout == null) {
                break missingId;
            }

            id = R.id.gstNo;
            EditText gstNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (gstNo == null) {
                break missingId;
            }

            id = R.id.gstTypeAutoText;
            AutoCompleteTextView gstTypeAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (gstTypeAutoText == null) {
                break missingId;
            }

            id = R.id.gstTypeButton;
            ImageButton gstTypeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (gstTypeButton == null) {
                break missingId;
            }

            id = R.id.gstTypeLayout;
            LinearLayout gstTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gstTypeLayout == null) {
                break missingId;
            }

            id = R.id.havellsID;
            EditText havellsID = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (havellsID == null) {
                break missingId;
            }

            id = R.id.lastActDate;
            EditText lastActDate = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (lastActDate == null) {
                break missingId;
            }

            id = R.id.mobileNo;
            EditText mobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (mobileNo == null) {
                break missingId;
            }

            id = R.id.ownerName;
            EditText ownerName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (ownerName == null) {
                break missingId;
            }

            id = R.id.panEverify;
            TextView panEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (panEverify == null) {
                break missingId;
            }

            id = R.id.panLayout;
            LinearLayout panLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panLayout == null) {
                break missingId;
            }

            id = R.id.panNo;
            EditText panNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (panNo == null) {
                break missingId;
            }

            id = R.id.parentChildStatusLayout;
            LinearLayout parentChildStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (parentChildStatusLayout == null) {
                break missingId;
            }

            id = R.id.parentMobileNo;
            EditText parentMobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (parentMobileNo == null) {
                break missingId;
            }

            id = R.id.parentStatusAutoText;
            AutoCompleteTextView parentStatusAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (parentStatusAutoText == null) {
                break missingId;
            }

            id = R.id.parentStatusButton;
            ImageButton parentStatusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (parentStatusButton == null) {
                break missingId;
            }

            id = R.id.regDate;
            EditText regDate = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (regDate == null) {
                break missingId;
            }

            id = R.id.statusAutoText;
            AutoCompleteTextView statusAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusAutoText == null) {
                break missingId;
            }

            id = R.id.statusButton;
            ImageButton statusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (statusButton == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.subType;
            EditText subType = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (subType == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is cast to LinearLayout, so a view
            // tree with another root type fails here with ClassCastException even though every
            // child was found.
            return new FragmentBusinessDetailsBinding((LinearLayout) rootView, aadhaarLayout,
                    aadharNo, aahaarEverify, btnSubmit, currentStatusAutoText, currentStatusButton,
                    currentStatusLayout, dob, electricianName, emailID, firmName, firmTypeAutoText,
                    firmTypeButton, firmTypeLayout, gstEverify, gstLayout, gstNo, gstTypeAutoText,
                    gstTypeButton, gstTypeLayout, havellsID, lastActDate, mobileNo, ownerName,
                    panEverify, panLayout, panNo, parentChildStatusLayout, parentMobileNo,
                    parentStatusAutoText, parentStatusButton, regDate, statusAutoText, statusButton,
                    statusLayout, subType);
        }
        // id is the last id tried, which is the one that was missing. getResourceName returns the
        // full package:type/entry form, so a missing dob gives a message ending in
        // <package>:id/dob.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException whose message carries the
        // resource name. Nothing is partly bound, since the constructor has not run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

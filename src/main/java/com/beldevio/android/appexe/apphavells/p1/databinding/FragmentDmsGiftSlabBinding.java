/*
 * Holds the views of the fragment_dms_gift_slab layout, whose root must be a RelativeLayout.
 * inflate turns the layout into a view tree and passes its root to bind. bind looks up eleven
 * children by id in a fixed order, casts each one to its field type and builds the binding in one
 * constructor call. A missing child stops the lookups and raises an exception naming that id, so
 * an instance exists only when every field holds a view.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDmsGiftSlabBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, unlike FragmentBusinessDetailsBinding,
     * FragmentDrawerBinding and FragmentGalleryContentBinding, whose roots are LinearLayouts;
     * getRoot and the cast in bind both depend on this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final TextView giftNoteText;

    @NonNull
    public final ImageView imageanim;

    @NonNull
    public final LinearLayout lnrAnim;

    @NonNull
    public final LinearLayout lnrSeekbar;

    @NonNull
    public final TextView netEligiblePoints;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView schemeTitle;

    @NonNull
    public final Button submitButton;

    /**
     * The parameters are positional, and several TextView and LinearLayout arguments share a type.
     * Their order must match the argument list in bind, because a swap still compiles but binds
     * the wrong view to a field.
     */
    private FragmentDmsGiftSlabBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout downloadLayout, @NonNull TextView giftNoteText,
            @NonNull ImageView imageanim, @NonNull LinearLayout lnrAnim,
            @NonNull LinearLayout lnrSeekbar, @NonNull TextView netEligiblePoints,
            @NonNull TextView noteText, @NonNull LinearLayout progressLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView schemeTitle,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.downloadLayout = downloadLayout;
        this.giftNoteText = giftNoteText;
        this.imageanim = imageanim;
        this.lnrAnim = lnrAnim;
        this.lnrSeekbar = lnrSeekbar;
        this.netEligiblePoints = netEligiblePoints;
        this.noteText = noteText;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.schemeTitle = schemeTitle;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDmsGiftSlabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDmsGiftSlabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the inflated RelativeLayout itself
        // for bind to cast. A given parent is used only to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_dms_gift_slab, parent, false);
        // Attaching is done by addView, which needs a non-null parent whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDmsGiftSlabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.downloadLayout;
            LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.giftNoteText;
            TextView giftNoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (giftNoteText == null) {
                break missingId;
            }

            id = R.id.imageanim;
            ImageView imageanim = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageanim == null) {
                break missingId;
            }

            id = R.id.lnrAnim;
            LinearLayout lnrAnim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrAnim == null) {
                break missingId;
            }

            id = R.id.lnrSeekbar;
            LinearLayout lnrSeekbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lnrSeekbar == null) {
                break missingId;
            }

            id = R.id.netEligiblePoints;
            TextView netEligiblePoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (netEligiblePoints == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            // Only the RecyclerView itself is bound. Its adapter and layout manager are not set
            // here, so the caller must supply them before any items show.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.schemeTitle;
            TextView schemeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (schemeTitle == null) {
                break missingId;
            }

            // submitButton is the last lookup, so its id is reported only when the other ten views
            // were all found.
            id = R.id.submitButton;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. A root that is not a RelativeLayout
            // fails this cast with ClassCastException.
            return new FragmentDmsGiftSlabBinding((RelativeLayout) rootView, downloadLayout,
                    giftNoteText, imageanim, lnrAnim, lnrSeekbar, netEligiblePoints, noteText,
                    progressLayout, recyclerView, schemeTitle, submitButton);
        }
        // Example: if lnrSeekbar is missing, id still holds the lnrSeekbar id and the message ends
        // in <package>:id/lnrSeekbar. The later ids, netEligiblePoints through submitButton, are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

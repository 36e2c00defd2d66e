/*
 * Holds the views of the fragment_drawer layout, whose root must be a LinearLayout. Both inflate
 * overloads end in bind. bind looks up eleven children by id from appVersionText to userNameText,
 * casts each one to its field type and passes them to the private constructor; the first missing
 * id aborts with an exception naming it. After construction the fields never change, and getRoot
 * returns the root that was bound.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final TextView businessNameText;

    /**
     * drawerClose is declared and cast as a TextView, so a layout element with this id that is not
     * a TextView or a subclass makes bind fail with ClassCastException.
     */
    @NonNull
    public final TextView drawerClose;

    @NonNull
    public final RecyclerView drawerRecyclerView;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView mobileNoText;

    @NonNull
    public final ImageView profilePic;

    @NonNull
    public final ImageView proileBadge;

    @NonNull
    public final LinearLayout rowItem;

    @NonNull
    public final TextView userNameText;

    /**
     * Positional parameters with several of the same type (six TextView, three ImageView). The
     * argument order in bind must match this list, since a swap compiles but shows data in the
     * wrong view.
     */
    private FragmentDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionText,
            @NonNull TextView businessNameText, @NonNull TextView drawerClose,
            @NonNull RecyclerView drawerRecyclerView, @NonNull ImageView menuImage,
            @NonNull TextView menuText, @NonNull TextView mobileNoText,
            @NonNull ImageView profilePic, @NonNull ImageView proileBadge,
            @NonNull LinearLayout rowItem, @NonNull TextView userNameText) {
        this.rootView = rootView;
        this.appVersionText = appVersionText;
        this.businessNameText = businessNameText;
        this.drawerClose = drawerClose;
        this.drawerRecyclerView = drawerRecyclerView;
        this.menuImage = menuImage;
        this.menuText = menuText;
        this.mobileNoText = mobileNoText;
        this.profilePic = profilePic;
        this.proileBadge = proileBadge;
        this.rowItem = rowItem;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated LinearLayout, not the
        // parent. A given parent only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if profilePic is missing, appVersionText through mobileNoText are found first, the
     * profilePic lookup breaks out with id set to that id, and proileBadge, rowItem and
     * userNameText are never looked up.
     */
    @NonNull
    public static FragmentDrawerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.appVersionText;
            TextView appVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appVersionText == null) {
                break missingId;
            }

            id = R.id.businessNameText;
            TextView businessNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (businessNameText == null) {
                break missingId;
            }

            id = R.id.drawerClose;
            TextView drawerClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drawerClose == null) {
                break missingId;
            }

            id = R.id.drawerRecyclerView;
            RecyclerView drawerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (drawerRecyclerView == null) {
                break missingId;
            }

            id = R.id.menuImage;
            ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.menuText;
            TextView menuText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            id = R.id.mobileNoText;
            TextView mobileNoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mobileNoText == null) {
                break missingId;
            }

            id = R.id.profilePic;
            ImageView profilePic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profilePic == null) {
                break missingId;
            }

            id = R.id.proileBadge;
            ImageView proileBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (proileBadge == null) {
                break missingId;
            }

            id = R.id.rowItem;
            LinearLayout rowItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowItem == null) {
                break missingId;
            }

            id = R.id.userNameText;
            TextView userNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. A root that is not a LinearLayout fails this
            // cast with ClassCastException even if every child exists.
            return new FragmentDrawerBinding((LinearLayout) rootView, appVersionText,
                    businessNameText, drawerClose, drawerRecyclerView, menuImage, menuText,
                    mobileNoText, profilePic, proileBadge, rowItem, userNameText);
        }
        // getResourceName gives the package:type/entry form, so the profilePic case above ends in
        // <package>:id/profilePic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

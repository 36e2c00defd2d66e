/*
 * A DialogFragment that lists flash messages in a RecyclerView and may open an
 * AnnouncementPopUpDialog holding only the messages marked for auto popup. The list travels as
 * JSON in the arguments under "list", so the system can rebuild the dialog through the no-argument
 * constructor, and onCreateView reads the list back in either case. The view binding lives from
 * onCreateView to onDestroyView, and getBinding may only be used in that span. The dialog is not
 * cancelable, so it closes only through a click on the cross image.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.databinding.DialogAnnoucementListBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.app.ui.bankdetails.ClickDispatcher;
import com.beldevio.android.appexe.apphavells.p1.ui.home.HomeFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.AnnouncementListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class AnnouncementListDialog extends DialogFragment {
    private DialogAnnoucementListBinding _binding;
    private final ArrayList<DataModel.FlashMessage> autoPopUpList;
    private ArrayList<DataModel.FlashMessage> list;

    /**
     * Throws NullPointerException when called outside the view's lifetime, where _binding is null.
     */
    private final DialogAnnoucementListBinding getBinding() {
        DialogAnnoucementListBinding dialogAnnoucementListBinding = this._binding;
        Objects.requireNonNull(dialogAnnoucementListBinding);
        return dialogAnnoucementListBinding;
    }

    public AnnouncementListDialog(ArrayList<DataModel.FlashMessage> arrayList) {
        super();
        // This list is replaced in onCreateView by the copy decoded from the arguments, and that
        // copy is what the adapter gets.
        this.list = arrayList;
        this.autoPopUpList = new ArrayList<>();
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(arrayList));
        setArguments(args);
    }

    /** For the system to recreate the dialog: the messages come back from its arguments. */
    public AnnouncementListDialog() {
        this.autoPopUpList = new ArrayList<>();
    }

    public final ArrayList<DataModel.FlashMessage> getList() {
        return this.list;
    }

    public final ArrayList<DataModel.FlashMessage> getAutoPopUpList() {
        return this.autoPopUpList;
    }

    public static void onImgCrossClick(AnnouncementListDialog announcementListDialog, View view) {
        handleImgCrossClick(announcementListDialog, view);
    }

    /** The name ClickDispatcher (kind 3) calls. */
    public static void dismissOnClick(AnnouncementListDialog announcementListDialog, View view) {
        handleImgCrossClick(announcementListDialog, view);
    }

    private static final void handleImgCrossClick(AnnouncementListDialog announcementListDialog, View view) {
        announcementListDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Decoding from the arguments, rather than keeping the constructor's list, lets a
        // recreated instance built with no list show the same messages.
        this.list = new Gson().fromJson(requireArguments().getString("list"), new TypeToken<ArrayList<DataModel.FlashMessage>>() {}.getType());
        this._binding = DialogAnnoucementListBinding.inflate(layoutInflater, viewGroup, false);
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so only the inflated layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        getBinding().imgCross.setOnClickListener(new ClickDispatcher(this, 3));
        Context requireContext = requireContext();
        ArrayList<DataModel.FlashMessage> arrayList = this.list;
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        // The adapter is given the activity's fragment manager rather than this dialog's own.
        AnnouncementListAdapter announcementListAdapter = new AnnouncementListAdapter(requireContext, arrayList, supportFragmentManager);
        Context requireContext2 = requireContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext2);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        getBinding().recyclerView.setAdapter(announcementListAdapter);
        // The list is cleared first so that a view rebuilt in the same instance does not collect
        // each auto-popup message twice.
        this.autoPopUpList.clear();
        for (DataModel.FlashMessage flashMessage : this.list) {
            if (flashMessage.isAutoPopup()) {
                this.autoPopUpList.add(flashMessage);
            }
        }
        // The popup is shown only when at least one message has isAutoPopup true, and only on a
        // fresh start: a recreated dialog finds it put back by the fragment manager if it was still
        // open. It uses the activity's fragment manager and is tagged with the HomeFragment class
        // name.
        if (this.autoPopUpList.size() > 0 && bundle == null) {
            ArrayList<DataModel.FlashMessage> arrayList2 = this.autoPopUpList;
            AnnouncementPopUpDialog announcementPopUpDialog = new AnnouncementPopUpDialog(arrayList2);
            FragmentManager supportFragmentManager2 = requireActivity().getSupportFragmentManager();
            announcementPopUpDialog.openAnnouncementPopUp(supportFragmentManager2, HomeFragment.class.getName());
        }
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view and makes getBinding fail fast
        // afterwards.
        this._binding = null;
    }

    public final void openAnnouncementListDialog(FragmentManager fragmentManager, String tag) {
        // Showing only when the dialog is not already added stops repeated calls from stacking a
        // second copy of this instance; a call made while it is open does nothing.
        if (!isVisible() && !isAdded()) {
            show(fragmentManager, tag);
        }
    }
}

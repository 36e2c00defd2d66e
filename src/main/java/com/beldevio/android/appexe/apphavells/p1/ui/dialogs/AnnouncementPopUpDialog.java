/*
 * A full-screen, non-cancelable DialogFragment that pages through flash messages in a ViewPager
 * and keeps a title line in step with the shown page. Messages travel through the arguments as
 * JSON under "list" and are decoded in onCreate, before onCreateView uses them. With more than one
 * message, the indicator is shown and a main-thread handler moves forward one page every three
 * seconds, wrapping back to the first. The loop ends once onDestroyView has cleared the binding.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.DialogAnnouncementPopupBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.AnnouncementPopUpAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

public final class AnnouncementPopUpDialog extends DialogFragment {
    private DialogAnnouncementPopupBinding _binding;
    /**
     * Decoded in onCreate, this list must hold at least one message, since onCreateView reads the
     * first title.
     */
    private ArrayList<DataModel.FlashMessage> list;

    private final DialogAnnouncementPopupBinding getBinding() {
        DialogAnnouncementPopupBinding dialogAnnouncementPopupBinding = this._binding;
        Objects.requireNonNull(dialogAnnouncementPopupBinding);
        return dialogAnnouncementPopupBinding;
    }

    public AnnouncementPopUpDialog(ArrayList<DataModel.FlashMessage> arrayList) {
        super();
        this.list = arrayList;
        Bundle args = new Bundle();
        args.putString("list", new Gson().toJson(arrayList));
        setArguments(args);
    }

    /** For the system to recreate the dialog: the messages come back from its arguments. */
    public AnnouncementPopUpDialog() {
    }

    public final ArrayList<DataModel.FlashMessage> getList() {
        return this.list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.list = new Gson().fromJson(requireArguments().getString("list"), new TypeToken<ArrayList<DataModel.FlashMessage>>() {}.getType());
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the dialog draws no frame of its own and
        // the theme comes from FullScreenDialog.
        setStyle(2, R.style.FullScreenDialog);
    }

    public static void onCloseLayoutClick(AnnouncementPopUpDialog announcementPopUpDialog, View view) {
        handleCloseLayoutClick(announcementPopUpDialog, view);
    }

    public static void onImageCloseClick(AnnouncementPopUpDialog announcementPopUpDialog, View view) {
        handleImageCloseClick(announcementPopUpDialog, view);
    }

    private static final void handleCloseLayoutClick(AnnouncementPopUpDialog announcementPopUpDialog, View view) {
        announcementPopUpDialog.dismiss();
    }

    private static final void handleImageCloseClick(AnnouncementPopUpDialog announcementPopUpDialog, View view) {
        announcementPopUpDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this._binding = DialogAnnouncementPopupBinding.inflate(layoutInflater, viewGroup, false);
        setCancelable(false);
        getBinding().closeLayout.setOnClickListener(new AnnouncementPopUpClickListener(this, 0));
        getBinding().imageClose.setOnClickListener(new AnnouncementPopUpClickListener(this, 1));
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a single message shows no indicator
        // and the indicator takes no space.
        if (this.list.size() > 1) {
            getBinding().indicator.setVisibility(0);
        } else {
            getBinding().indicator.setVisibility(8);
        }
        // The title for page 0 is set here by hand, since the page listener below fires only on
        // later page changes; an empty list throws IndexOutOfBoundsException here.
        getBinding().titleText.setText(this.list.get(0).getSTitile());
        Context requireContext = requireContext();
        ArrayList<DataModel.FlashMessage> arrayList = this.list;
        PagerAdapter announcementPopUpAdapter = new AnnouncementPopUpAdapter(requireContext, arrayList);
        getBinding().viewpager.setAdapter(announcementPopUpAdapter);
        getBinding().indicator.setViewPager(getBinding().viewpager);
        // Registering the indicator's observer lets it redraw when the adapter reports a data
        // change.
        announcementPopUpAdapter.registerDataSetObserver(getBinding().indicator.getDataSetObserver());
        if (this.list.size() > 1) {
            slideViewPager(this.list);
        }
        getBinding().viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Titles are read from the same list the adapter shows, so page positions map
                // directly to list indexes.
                AnnouncementPopUpDialog.this.getBinding().titleText.setText(AnnouncementPopUpDialog.this.getList().get(position).getSTitile());
            }
        });
        return getBinding().getRoot();
    }

    private final void slideViewPager(ArrayList<DataModel.FlashMessage> arrayList) {
        // The handler runs on the main looper, so the runnable can touch the views directly.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop sliding once the dialog's view has been destroyed
                if (AnnouncementPopUpDialog.this._binding == null) {
                    return;
                }
                // With three messages, for example, the pages go 0, 1, 2 and then back to 0, one
                // step per run; the bound uses the size of the list passed in.
                if (AnnouncementPopUpDialog.this.getBinding().viewpager.getCurrentItem() < arrayList.size() - 1) {
                    AnnouncementPopUpDialog.this.getBinding().viewpager.setCurrentItem(AnnouncementPopUpDialog.this.getBinding().viewpager.getCurrentItem() + 1);
                } else {
                    AnnouncementPopUpDialog.this.getBinding().viewpager.setCurrentItem(0);
                }
                // Reposting this same runnable keeps the loop going every 3000 ms until the
                // binding check above returns early.
                handler.postDelayed(this, 3000);
            }
        }, 3000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding also stops the slide loop on its next run.
        this._binding = null;
    }

    public final void openAnnouncementPopUp(FragmentManager fragmentManager, String tag) {
        // The dialog is shown only when this instance is not yet added, so a second call while it
        // is open is ignored.
        if (!isVisible() && !isAdded()) {
            show(fragmentManager, tag);
        }
    }
}

/*
 * Shows flash messages in a RecyclerView; each row has a title, a reformatted date and a view
 * button. Each row's view button gets an AdapterClickRouter holding that row's position, code 9
 * and this adapter. onViewButtonClicked opens an AnnouncementPopUpDialog holding just the chosen
 * message, using the stored FragmentManager. The list is kept by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutAnnouncementListItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AnnouncementPopUpDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;
import com.beldevio.android.appexe.apphavells.p1.ui.home.HomeFragment;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.util.ArrayList;

public final class AnnouncementListAdapter extends RecyclerView.Adapter<AnnouncementListAdapter.ViewHolder> {
   private final Context context;
   private final ArrayList<DataModel.FlashMessage> list;
   private final FragmentManager fragmentManager;

   public AnnouncementListAdapter(Context context, ArrayList<DataModel.FlashMessage> list, FragmentManager fragmentManager) {
      super();
      this.context = context;
      this.list = list;
      this.fragmentManager = fragmentManager;
   }

   /**
    * Public static entry into the pop-up flow for a given row index.
    */
   public static void onViewButtonClicked(AnnouncementListAdapter adapter, int position, View it) {
      showAnnouncementPopUp(adapter, position, it);
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   // Opens the pop-up dialog showing only the selected announcement
   private static final void showAnnouncementPopUp(AnnouncementListAdapter adapter, int position, View it) {
      // Wrapping the single item in a new list lets the dialog, which takes a list, show just this
      // announcement. position must be a valid index, or get throws IndexOutOfBoundsException.
      ArrayList<DataModel.FlashMessage> tempDataList = new ArrayList<>();
      tempDataList.add(adapter.list.get(position));
      AnnouncementPopUpDialog popUpFragment = new AnnouncementPopUpDialog(tempDataList);
      popUpFragment.openAnnouncementPopUp(adapter.fragmentManager, HomeFragment.class.getName());
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, final int position) {
      holder.getBinding().announcementTitle.setText(this.list.get(position).getSTitile());
      CommonUtility utility = new CommonUtility();
      // Converts from the yyyy-MM-dd'T'HH:mm:ss form to day, short month and year, followed by a
      // 12-hour time with an AM/PM marker.
      holder.getBinding().dateText.setText(utility.convertDateFormat(this.list.get(position).getDFromdate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM,yyyy | hh:mm a"));
      // A new router is created on every bind, carrying this position and code 9 along with the
      // adapter.
      holder.getBinding().viewButton.setOnClickListener(new AdapterClickRouter(position, 9, this));
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToParent is false because RecyclerView adds the row view itself.
      LayoutAnnouncementListItemBinding layoutInflate = LayoutAnnouncementListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ViewHolder(layoutInflate);
   }

   public final Context getContext() {
      return this.context;
   }

   public final FragmentManager getFragmentManager() {
      return this.fragmentManager;
   }

   public final class ViewHolder extends RecyclerView.ViewHolder {
      private final LayoutAnnouncementListItemBinding binding;

      public ViewHolder(LayoutAnnouncementListItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LayoutAnnouncementListItemBinding getBinding() {
         return this.binding;
      }
   }
}

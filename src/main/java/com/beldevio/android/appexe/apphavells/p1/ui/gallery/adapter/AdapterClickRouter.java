/*
 * Routes item taps from many RecyclerView adapters through one View.OnClickListener class. An
 * adapter builds a router from the bound row position, a case number and itself. On click, the
 * router casts the stored target to the adapter type for that case and calls that adapter's static
 * handler with the position and the tapped view. The case number is the only link between caller
 * and handler, so every caller must use the number this switch gives its adapter. For example,
 * HomeBrandsAdapter passes 5 and HomeGalleryAdapter passes 6.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter;

import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeBannerAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeBrandsAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeGalleryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeOffersAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter.NewsListAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.AnnouncementListAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.LatestNotificationAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.NotificationListAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter.CartChildAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.pricelist.adapter.PriceListChildAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VoucherCartAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VouchersAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VouchersDayDealAdapter;

public final class AdapterClickRouter implements View.OnClickListener {
   /**
    * Selects the handler. Valid values are 0 to 16, and the value must match the runtime type of
    * target, or the cast in onClick throws ClassCastException at tap time.
    */
   public final int caseIndex;
   /**
    * The adapter whose handler is called. It is declared as Object so that one class can serve all
    * seventeen adapter types in the switch.
    */
   public final Object target;
   /**
    * The adapter position captured when this listener was built. It is not re-read at click time,
    * so it stays the index from the bind that created this router.
    */
   public final int position;

   /**
    * The argument order is position, then case number, then target, which differs from the field
    * order. For example, new AdapterClickRouter(3, 5, adapter) means row 3 is routed to case 5.
    */
   public AdapterClickRouter(int position, int caseIndex, Object target) {
      this.caseIndex = caseIndex;
      this.target = target;
      this.position = position;
   }

   // Forwards the click to the adapter handler selected by caseIndex.
   @Override public void onClick(View v) {
      // A caseIndex outside 0 to 16 matches no case, so the tap is ignored without any error.
      switch (caseIndex) {
         case 0:
            AudioAdapter.handleItemClick((AudioAdapter) target, position, v);
            return;
         case 1:
            DocumentsAdapter.handleItemClick((DocumentsAdapter) target, position, v);
            return;
         case 2:
            ImagesAdapter.handleItemClick((ImagesAdapter) target, position, v);
            return;
         case 3:
            VideoAdapter.handleItemClick((VideoAdapter) target, position, v);
            return;
         case 4:
            // For example, a router built as (2, 4, bannerAdapter) ends here and calls
            // HomeBannerAdapter.onBannerClick with position 2 and the tapped view.
            HomeBannerAdapter.onBannerClick((HomeBannerAdapter) target, position, v);
            return;
         case 5:
            HomeBrandsAdapter.handleBrandClick((HomeBrandsAdapter) target, position, v);
            return;
         case 6:
            HomeGalleryAdapter.handleGalleryClick((HomeGalleryAdapter) target, position, v);
            return;
         case 7:
            HomeOffersAdapter.onOfferClicked((HomeOffersAdapter) target, position, v);
            return;
         case 8:
            NewsListAdapter.onKnowMoreClick((NewsListAdapter) target, position, v);
            return;
         case 9:
            AnnouncementListAdapter.onViewButtonClicked((AnnouncementListAdapter) target, position,
                    v);
            return;
         case 10:
            LatestNotificationAdapter.openDetails((LatestNotificationAdapter) target, position, v);
            return;
         case 11:
            NotificationListAdapter.onDetailsClicked((NotificationListAdapter) target, position, v);
            return;
         case 12:
            CartChildAdapter.onDeleteClick((CartChildAdapter) target, position, v);
            return;
         case 13:
            PriceListChildAdapter.onBrochureClick((PriceListChildAdapter) target, position, v);
            return;
         case 14:
            VoucherCartAdapter.onDeleteClick((VoucherCartAdapter) target, position, v);
            return;
         case 15:
            VouchersAdapter.onAddClick((VouchersAdapter) target, position, v);
            return;
         case 16:
            VouchersDayDealAdapter.onAddClick((VouchersDayDealAdapter) target, position, v);
            return;
      }
   }
}

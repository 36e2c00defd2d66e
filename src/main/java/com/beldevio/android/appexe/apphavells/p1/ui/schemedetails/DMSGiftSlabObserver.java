/*
 * Lets one LiveData observer class serve three handlers on DMSGiftSlabFragment. The index fixed at
 * construction picks which static handler receives each emitted value, after the value is cast to
 * the model that handler expects.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/**
 * Routes a LiveData result to the fragment handler selected by caseIndex.
 */
public final class DMSGiftSlabObserver implements Observer<Object> {
   public final int caseIndex;
   public final DMSGiftSlabFragment fragment;

   public DMSGiftSlabObserver(DMSGiftSlabFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int caseIndex = this.caseIndex;
      DMSGiftSlabFragment fragment = this.fragment;
      // Index 0 expects a gift response and 1 expects scheme details. Every other index goes to
      // the slab handler, so a value of a different model type fails at the cast with
      // ClassCastException.
      switch(caseIndex) {
      case 0:
         DMSGiftSlabFragment.onGiftsResponse(fragment, (DataModel.DMSGiftsResponseModel)value);
         break;
      case 1:
         DMSGiftSlabFragment.onSchemeDetailsResponse(fragment, (DataModel.SchemeDetailsResponseModel)value);
         break;
      default:
         DMSGiftSlabFragment.onDmsSlabResponse(fragment, (DataModel.DMSGiftSlabResponseModel)value);
      }

   }
}

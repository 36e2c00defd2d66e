/*
 * Lets one LiveData observer class feed three result handlers of SchemeGiftSlabFragment. The index
 * fixed at construction decides which handler receives each emitted value and which response model
 * the value is cast to first.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/**
 * Routes a LiveData result to the fragment handler selected by caseIndex.
 */
public final class SchemeGiftSlabObserver implements Observer<Object> {
   public final int caseIndex;
   public final SchemeGiftSlabFragment fragment;

   public SchemeGiftSlabObserver(SchemeGiftSlabFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int caseIndex = this.caseIndex;
      SchemeGiftSlabFragment fragment = this.fragment;
      // Index 0 casts to scheme details and 1 to the gift slab response. Every other index is
      // treated as a submit result of CommonResponseModel, and a mismatched value throws
      // ClassCastException at the cast.
      switch(caseIndex) {
      case 0:
         SchemeGiftSlabFragment.onSchemeDetailsResponse(fragment, (DataModel.SchemeDetailsResponseModel)value);
         break;
      case 1:
         SchemeGiftSlabFragment.onSchemeGiftSlabResponse(fragment, (DataModel.SchemeGiftSlabResponseModel)value);
         break;
      default:
         SchemeGiftSlabFragment.onSubmitGiftSlabResponse(fragment, (DataModel.CommonResponseModel)value);
      }

   }
}

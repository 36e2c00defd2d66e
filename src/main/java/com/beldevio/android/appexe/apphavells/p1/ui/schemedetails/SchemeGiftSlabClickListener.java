/*
 * Lets one click listener class serve three buttons of SchemeGiftSlabFragment. The index given at
 * construction chooses which static handler receives the click and the clicked view.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import android.view.View;

/**
 * Routes a click to the fragment handler selected by caseIndex.
 */
public final class SchemeGiftSlabClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final SchemeGiftSlabFragment fragment;

   public SchemeGiftSlabClickListener(SchemeGiftSlabFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int caseIndex = this.caseIndex;
      SchemeGiftSlabFragment fragment = this.fragment;
      // Index 0 goes to the division-wise details handler and 1 to the download handler. Any other
      // value, not only 2, reaches the submit handler.
      switch(caseIndex) {
      case 0:
         SchemeGiftSlabFragment.onDivisionWiseDetailsClick(fragment, view);
         break;
      case 1:
         SchemeGiftSlabFragment.onDownloadClick(fragment, view);
         break;
      default:
         SchemeGiftSlabFragment.onSubmitButtonClick(fragment, view);
      }

   }
}

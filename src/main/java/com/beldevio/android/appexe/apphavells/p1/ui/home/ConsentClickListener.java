package com.beldevio.android.appexe.apphavells.p1.ui.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;

/**
 * Fields are loosely typed because two callers share this class. Cases 0 to 2 expect a
 * HomeFragment, a ConsentModel and a Dialog. The default case expects a MyDialog with Ref.ObjectRef
 * objects in both model and dialog.
 */
public final class ConsentClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final Fragment fragment;
   public final Serializable model;
   public final Object dialog;

   public ConsentClickListener(Fragment fragment, Serializable model, Object dialog, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
      this.model = model;
      this.dialog = dialog;
   }

   // Forwards the click to the handler selected by caseIndex.
   @Override public void onClick(View view) {
      // Any index other than 0 to 2 takes the MyDialog path, so a HomeFragment given a wrong index
      // fails on the cast at click time.
      switch (caseIndex) {
         case 0:
            HomeFragment.onConsentApproveClick((HomeFragment) fragment, (DataModel.ConsentModel) model,
                    (Dialog) dialog, view);
            return;
         case 1:
            HomeFragment.onConsentRejectClick((HomeFragment) fragment, (DataModel.ConsentModel) model,
                    (Dialog) dialog, view);
            return;
         case 2:
            HomeFragment.onConsentLaterClick((HomeFragment) fragment, (DataModel.ConsentModel) model,
                    (Dialog) dialog, view);
            return;
         default:
            MyDialog.submitUserType((MyDialog) fragment, (Ref.ObjectRef) model, (Ref.ObjectRef) dialog,
                    view);
      }
   }
}

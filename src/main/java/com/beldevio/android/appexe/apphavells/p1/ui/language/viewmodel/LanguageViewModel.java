/*
 * Exposes the language list to the language screen by creating a LanguageApiHelper on each call
 * and returning the LiveData it produces, so each caller observes that helper's result.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.language.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.LanguageApiHelper;

public final class LanguageViewModel extends ViewModel {
   private final Application context;

   public LanguageViewModel(Application context) {
      super();
      this.context = context;
   }

   public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.LanguageResponseModel> getLanguageList() {
      return (new LanguageApiHelper()).getLanguageList();
   }
}

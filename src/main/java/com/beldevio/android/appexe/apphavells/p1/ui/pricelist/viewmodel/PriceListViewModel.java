/*
 * Serves the price list to the UI. Each getPriceList call creates a new PriceListApiHelper and
 * returns its LiveData, passing the Application held since construction.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.pricelist.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.PriceListApiHelper;

public final class PriceListViewModel extends ViewModel {
    private final Application context;
    public PriceListViewModel(Application context) {
        this.context = context;
    }

    public final LiveData getPriceList(){
       LiveData liveData = new PriceListApiHelper().getPriceList(this.context);
       return liveData;
    }
}

/*
 * Exposes gallery item loading to the UI. The view model keeps the Application passed in and, for
 * each request, hands it to a fresh GalleryApiHelper together with the user type code, the item
 * type and the page number. It then returns the LiveData that helper produces.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.GalleryApiHelper;

import app.util.NetworkUtils;

public final class GalleryViewModel extends ViewModel {

    private final Application context;

    public GalleryViewModel(Application application) {
        NetworkUtils.checkNotNullParameter("context", application);
        this.context = application;
    }

    /**
     * Nothing is cached in this view model, so every call builds a new helper. The page number
     * travels as a string, not as an int.
     */
    public final LiveData<DataModel.GalleryItemResponseModel> getGalleryItems(String userTypeCode, String type, String pageNumber) {
        NetworkUtils.checkNotNullParameter("userTypeCode", userTypeCode);
        NetworkUtils.checkNotNullParameter("type", type);
        NetworkUtils.checkNotNullParameter("pageNumber", pageNumber);
        return new GalleryApiHelper().getGalleryItems(this.context, userTypeCode, type, pageNumber);
    }
}

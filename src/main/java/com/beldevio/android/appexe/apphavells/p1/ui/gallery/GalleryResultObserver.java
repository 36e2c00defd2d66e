/*
 * Receives LiveData results for a fragment and hands each one, together with the stored position,
 * to a static handler picked by tabIndex. Indexes 0 to 3 route a GalleryItemResponseModel to the
 * Audio, Documents, Images and Videos fragments in that order; any other index routes a
 * SubmitDMSSlabResponseModel to DMSGiftSlabFragment. Every branch casts both the fragment and the
 * value, so a mismatched pair throws ClassCastException when a value arrives.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.DMSGiftSlabFragment;

public final class GalleryResultObserver implements Observer {
    public final int tabIndex;
    public final BaseFragment fragment;
    public final int position;

    /**
     * The arguments come in the order fragment, position, then tabIndex, which differs from the
     * order of the fields.
     */
    public GalleryResultObserver(BaseFragment fragment, int i, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public final void onChanged(Object value) {

        int tabIndex = this.tabIndex;
        int position = this.position;
        BaseFragment fragment = this.fragment;

        switch (tabIndex) {
            case 0:
                AudioFragment.Companion.handleGalleryItemsResponse((AudioFragment) fragment, position, (DataModel.GalleryItemResponseModel) value);
                break;
            case 1:
                DocumentsFragment.Companion.handleGalleryItemsResponse((DocumentsFragment) fragment, position, (DataModel.GalleryItemResponseModel) value);
                break;
            case 2:
                ImagesFragment.Companion.handleGalleryItemsResponse((ImagesFragment) fragment, position, (DataModel.GalleryItemResponseModel) value);
                break;
            case 3:
                VideosFragment.forwardGalleryItems((VideosFragment) fragment, position, (DataModel.GalleryItemResponseModel) value);
                break;

            default:
                DMSGiftSlabFragment.onSubmitDmsSlabResponse((DMSGiftSlabFragment) fragment, position, (DataModel.SubmitDMSSlabResponseModel) value);
                break;
        }
    }
}

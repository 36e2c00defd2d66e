/*
 * Gives the gallery's tab pager one fragment per tab. Each call to getItem creates a new fragment
 * for its position. The page count comes from the caller, not from the number of fragment types.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beldevio.android.appexe.apphavells.p1.ui.gallery.AudioFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.DocumentsFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.ImagesFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.VideosFragment;

/**
 * Tab pager of the gallery, in GalleryActivity's tab order: Videos, Audio, Images, Documents.
 */
public final class GalleryTabAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public GalleryTabAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.numOfTabs = tabCount;
    }

    @Override
    public int getCount() {
        return this.numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives Videos, 1 Audio, 2 Images, and 3 or any higher position gives
        // Documents. A tab count above 4 therefore shows extra Documents pages.
        if (position == 0) {
            return new VideosFragment();
        } else if (position == 1) {
            return new AudioFragment();
        } else if (position == 2) {
            return new ImagesFragment();
        }
        return new DocumentsFragment();
    }
}

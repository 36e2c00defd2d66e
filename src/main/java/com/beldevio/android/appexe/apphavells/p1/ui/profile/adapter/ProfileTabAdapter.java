/*
 * Supplies the profile tabs to a ViewPager and builds a fresh fragment each time the pager asks
 * for a page. The tab count is whatever number the caller passes in.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beldevio.android.appexe.apphavells.main.ui.profile.MyProfileFragment;
import com.beldevio.android.appexe.apphavells.main.ui.profile.RDDMFragment;

public final class ProfileTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count reported to the pager, set once by the caller.
     */
    private final int numOfTabs;

    public ProfileTabAdapter(FragmentManager fragmentManager, int numOfTabs) {
        super(fragmentManager);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public int getCount() {
        return this.numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields a MyProfileFragment and position 1 an RDDMFragment. A new instance is
        // made on each call, so the adapter itself holds no fragment.
        if (position == 0) {
            return new MyProfileFragment();
        }
        return position != 1 ? getItem(position) : new RDDMFragment();
    }
}

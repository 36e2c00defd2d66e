/*
 * Supplies the pages of a customer service pager. Position 0 gets a new RaiseRequestFragment and
 * position 1 a new ServiceStatusFragment. The page count is the tab count passed in.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.RaiseRequestFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.ServiceStatusFragment;

public final class CustomerServiceTabAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public CustomerServiceTabAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.numOfTabs = tabCount;
    }

    @Override
    public int getCount() {
        return this.numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when a page needs a fragment, and it saves and
        // restores each page's state itself.
        if (position == 0) {
            return new RaiseRequestFragment();
        } else if (position != 1) {
            return getItem(position);
        }
        return new ServiceStatusFragment();
    }


}

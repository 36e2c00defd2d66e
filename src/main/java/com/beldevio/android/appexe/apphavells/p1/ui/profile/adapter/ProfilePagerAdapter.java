/*
 * Serves a caller-supplied list of fragments as pager pages in list order. The page count and each
 * page come straight from that list, which the adapter holds by reference rather than copying.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class ProfilePagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final ArrayList<Fragment> fragmentList;

    public ProfilePagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<Fragment> fragmentList) {
        super(fragmentManager);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Object obj = this.fragmentList.get(position);
        return (Fragment) obj;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are generic and one-based: position 0 gives "Tab 1", and position 2 gives "Tab
        // 3".
        return "Tab " + (position + 1);
    }
}

/*
 * Supplies the sign-up ViewPager with the fragments built in advance by SignupActivity. The count
 * and items come straight from the caller's list, which is stored as given rather than copied.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class SignupPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final ArrayList<Fragment> fragmentList;

    public SignupPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<Fragment> fragmentList) {
        super(fragmentManager);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // Titles number from one: index 0 gives "Tab 1".
        return "Tab " + (i + 1);
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragmentList.get(i);
    }
}

/*
 * Backs a tabbed pager with one VoucherFragment per tab name, the page count being the size of the
 * tab list.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beldevio.android.appexe.apphavells.p1.ui.redeem.VoucherFragment;

import java.util.List;

public final class VoucherTabFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<String> tablist;

    public VoucherTabFragmentAdapter(FragmentManager fragmentManager, List<String> list) {
        super(fragmentManager);
        this.tablist = list;
    }

    @Override
    public int getCount() {
        return this.tablist.size();
    }

    @Override
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        bundle.putString("type", this.tablist.get(i));
        VoucherFragment voucherFragment = new VoucherFragment();
        voucherFragment.setArguments(bundle);
        return voucherFragment;
    }
}

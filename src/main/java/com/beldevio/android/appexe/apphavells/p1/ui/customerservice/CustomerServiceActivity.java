/*
 * Builds a two-tab customer service screen: a toolbar with an up button, plus a TabLayout and a
 * ViewPager kept in step in both directions. Swiping pages updates the selected tab through
 * TabLayoutOnPageChangeListener, and tapping a tab moves the pager through the anonymous listener.
 * The same title list supplies both the tabs and the page count passed to
 * CustomerServiceTabAdapter, so the two stay equal. Choosing the home item finishes the activity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityCustomerServiceBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.adapter.CustomerServiceTabAdapter;

import java.util.List;
import kotlin.collections.ArraysKt;



public final class CustomerServiceActivity extends BaseActivity {
    private ActivityCustomerServiceBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityCustomerServiceBinding inflatedBinding = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        // The field must be set before the tab listener runs, because that listener reads the
        // pager through this.binding.
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        View toolbarView = findViewById(R.id.toolbar);
        // The layout must contain a Toolbar with id toolbar; any other view type there fails this
        // cast.
        setSupportActionBar((Toolbar) toolbarView);
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar can return null, for example if no action bar was set, so the up
        // button is enabled only when one exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ViewPager viewPager = this.binding.viewpager;
        TabLayout tabLayout = this.binding.tabs;
        // Carries page swipes over to the tab strip; the listener below handles the opposite
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        this.binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match page indexes because tabs are added in the same order as the
                // adapter's pages.
                CustomerServiceActivity.this.binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        String[] strArr = new String[2];
        strArr[0] = getString(R.string.raise_request);
        strArr[1] = getString(R.string.service_status);
        List tabTitles = ArraysKt.asList(strArr);
        // The list holds only Strings, so this unchecked cast does not fail at run time.
        for (String title : (List<String>) tabTitles) {
            TabLayout tabLayout2 = this.binding.tabs;
            TabLayout.Tab newTab = tabLayout2.newTab();
            newTab.setText(title);
            // Only the first tab added is selected: the first title sees a tab count of 0 and
            // passes true, and the second sees 1 and passes false.
            tabLayout2.addTab(newTab, tabLayout2.getTabCount() == 0);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Receives the count of titles, 2 here, as its page count.
        CustomerServiceTabAdapter customerServiceTabAdapter = new CustomerServiceTabAdapter(fragmentManager, tabTitles.size());
        this.binding.viewpager.setAdapter(customerServiceTabAdapter);
        // Starts on the first page after the adapter is set, matching the tab selected above.
        this.binding.viewpager.setCurrentItem(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home
        if (item.getItemId() != 16908332) {
            // Items other than home go to the default handling, which returns that method's own
            // result.
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}

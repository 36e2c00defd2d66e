/*
 * Builds the gallery screen: a toolbar with an up arrow and four titled tabs kept in step with a
 * ViewPager whose pages come from GalleryTabAdapter. Tabs and pages are wired both ways, so
 * swiping moves the tab indicator and tapping a tab moves the pager. The tab titles and the icon
 * ids are two parallel lists indexed the same way, and the pager's page count is taken from the
 * titles list, so all three must stay in step.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityGalleryBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.GalleryTabAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Gallery List Activity Screen
 */
public final class GalleryActivity extends BaseActivity {
    private ActivityGalleryBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGalleryBinding inflate = ActivityGalleryBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(binding.getRoot());

        // The toolbar must be looked up after setContentView, because before that the view tree
        // holding it does not exist.
        View view = findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) view;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Gallery");
        }
        ActionBar supportBar = getSupportActionBar();
        if (supportBar != null) {
            supportBar.setDisplayHomeAsUpEnabled(true);
        }

        ViewPager viewPager = binding.viewpager;
        TabLayout tabLayout = binding.tabs;
        // This page listener updates the selected tab on a swipe, and the tab listener below moves
        // the pager on a tap; removing either one breaks the sync in that direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

        });


        List<String> tabs = Arrays.asList(new String[]{"Videos", "Audio", "Images", "Documents"});
        List<Integer> tabIcons = Arrays.asList(new Integer[]{R.mipmap.ic_video, R.mipmap.ic_audio, R.mipmap.ic_images, R.mipmap.ic_documents});


        for (Object element : tabs) {
            String it = (String) element;
            TabLayout tabLayout1 = binding.tabs;
            TabLayout.Tab newTab = tabLayout1.newTab();
            newTab.setText(it);
            // Passes true only for the first tab added, while the count is still zero, so Videos
            // starts selected and later tabs do not take the selection.
            tabLayout1.addTab(newTab, tabLayout1.getTabCount() == 0);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int tabCount = tabs.size();

        GalleryTabAdapter galleryAdapter = new GalleryTabAdapter(supportFragmentManager, tabCount);

        binding.viewpager.setAdapter(galleryAdapter);
        binding.viewpager.setCurrentItem(0);


        // Icons are applied by position once the tabs exist, from index 0 with ic_video up to
        // index 3 with ic_documents; getTabAt returns null for an index past the last tab.
        TabLayout.Tab gallery1 = binding.tabs.getTabAt(0);
        if (gallery1 != null) {
            gallery1.setIcon(((Number) tabIcons.get(0)).intValue());
        }
        TabLayout.Tab gallery2 = binding.tabs.getTabAt(1);
        if (gallery2 != null) {
            gallery2.setIcon(((Number) tabIcons.get(1)).intValue());
        }
        TabLayout.Tab gallery3 = binding.tabs.getTabAt(2);
        if (gallery3 != null) {
            gallery3.setIcon(((Number) tabIcons.get(2)).intValue());
        }
        TabLayout.Tab gallery4 = binding.tabs.getTabAt(3);
        if (gallery4 == null) {
            return;
        }
        gallery4.setIcon(((Number) tabIcons.get(3)).intValue());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow, android.R.id.home, is handled here, by closing the screen;
        // any other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}

/*
 * Shows two tabs, a gallery and product videos, backed by a ViewPager whose adapter keeps
 * fragments and titles in parallel lists. init must run first because it loads the preferences and
 * finds the header views that onCreate then fills. The toolbar drawable depends on the stored user
 * type, subtype and category. Back returns to HomeActivity with CLEAR_TOP instead of finishing
 * normally.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.fragments.FragGallary;
import com.beldevio.android.appexe.apphavells.p1.fragments.FragYoutube;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {
    ImageView imgDrawer;
    DBhelper dbHelper1;
    ImageView HomeImage;
    ImageView imageNotify;
    private TextView BName,UserNo;
    SharedPreferences sharedpreferences;
   public static final String USER_CATEGORY = "ucat";
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary);
        // Must run before the setText calls below, since it assigns sharedpreferences, BName and
        // UserNo.
        init();
        BName.setText(sharedpreferences.getString("bname", ""));
        UserNo.setText(sharedpreferences.getString("retmob", ""));
        final ViewPager viewPager= (ViewPager) findViewById(R.id.pagerGal);
        // Fragments are added before setAdapter, so the pager sees both pages when it first asks
        // for its count. The order of addFragment calls sets the tab order.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new FragGallary(),getString(R.string.gallery));
        viewPagerAdapter.addFragment(new FragYoutube(),getString(R.string.product_videos));
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout= (TabLayout) findViewById(R.id.tabsGal);
        // setupWithViewPager creates one tab per page and takes the labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_common);


        // A user_type of "UTC0074" or a subtype of "UTC0076" (case-insensitive) gets the plain
        // toolbar drawable. All others go through the category mapping.
        if (!sharedpreferences.getString("user_type", "").equalsIgnoreCase("UTC0074") && !sharedpreferences.getString("subtype", "").equalsIgnoreCase("UTC0076")) {

            if (sharedpreferences.getString(USER_CATEGORY, "").equalsIgnoreCase("Kings")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));

            } else if (sharedpreferences.getString(USER_CATEGORY, "").equalsIgnoreCase("Prince")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));

            } else if (sharedpreferences.getString(USER_CATEGORY, "").equalsIgnoreCase("Kings Premier")) {
                toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
            } else {
                toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));            }
        }else{
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar));}

    }


    private void init() {
        sharedpreferences = getSharedPreferences("MyPrefs",
                Context.MODE_PRIVATE);
        imgDrawer=(ImageView)findViewById(R.id.image_drawer);
        BName=(TextView)findViewById(R.id.textShopName);
        UserNo=(TextView)findViewById(R.id.textUserNo);

        HomeImage=(ImageView)findViewById(R.id.imageHome);
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GalleryActivity.this,HomeActivity.class);
                startActivity(intent);
            }
        });
        final TextView textCount=(TextView)findViewById(R.id.textCount);
        dbHelper1=new DBhelper(this);
        // The notification badge is hidden when the count text is "0" and shows the count
        // otherwise.
        final String count=dbHelper1.CountNotification();
        if(count.equals("0")){
            textCount.setVisibility(View.GONE);
        }else{
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(count);
        }
        imageNotify=(ImageView)findViewById(R.id.imageNotify);
        imageNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent channel = new Intent(GalleryActivity.this, NotoficationActivity.class);
                startActivity(channel);
                // Finishes the gallery after opening notifications, so back from there does not
                // return here.
                GalleryActivity.this.finish();


            }
        });
    }


    /**
     * Keeps fragments and titles in two lists filled together by addFragment, so a given index
     * returns a matching page and title. The constructor that takes only a FragmentManager is
     * deprecated, hence the suppression on onCreate.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onBackPressed(){
        Intent intent=new Intent(this,HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);}
}

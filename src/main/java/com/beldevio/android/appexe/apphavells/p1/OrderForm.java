/*
 * Runs the order form: a NonSwipeViewPager with two tabs, one by division and one by material,
 * with a toolbar that shows the shop name, mobile number and the notification count DBhelper
 * returns. Leaving through the notify icon, the home icon or the back key first asks for
 * confirmation. On OK, it clears the order-related preference keys. While a division name is
 * stored, the tabs ignore touches. init must run before anything reads sharedpreferences or the
 * toolbar.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.NonSwipeViewPager;
import com.beldevio.android.appexe.apphavells.p1.fragments.By_Material;
import com.beldevio.android.appexe.apphavells.p1.fragments.Gen_Order;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnFragmentVisible;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderForm extends BaseActivity {

    Toolbar mToolBar;
    TextView BName, UserNo,CountNot;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * These three values are static, so a single copy is shared by every OrderForm instance for as
     * long as the process lives.
     */
    public static String ORDER_ID;

    public static String SF_CODE = "";
    public static String DIV_NAME;

    SharedPreferences sharedpreferences;
    ImageView HomeImage;
    ImageView imgSynch;

    DBhelper dBhelper;

    OnFragmentVisible onFragmentVisible;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        init();

        // The notify icon exits toward NotoficationActivity; like the home icon and the back key,
        // it acts only after the user confirms.
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(OrderForm.this);
                builder.setMessage(getString(R.string.want_to_exit1))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                // Clearing division_name to empty also lifts the tab lock applied
                                // below the next time this form is created.
                                editor.putString("division_name",  "");
                                editor.putString("div_code",  "");
                                editor.putString("material",  "");
                                // SharedPreferences treats a null string as removal, so tag_order
                                // is deleted rather than set to empty.
                                editor.putString("tag_order", null);
                                // Only this exit path also clears division_code.
                                editor.putString("division_code", "");
                                editor.apply();

                                Intent notify = new Intent(OrderForm.this, NotoficationActivity.class);
                                // CLEAR_TOP reuses an existing NotoficationActivity in the task
                                // and drops the activities above it, and finish removes this form.
                                notify.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(notify);
                                finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        // The home exit clears the same keys as the notify exit except division_code, then returns
        // to HomeActivity.
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(OrderForm.this);
                builder.setMessage(getString(R.string.want_to_exit1))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("division_name",  "");
                                editor.putString("div_code",  "");
                                editor.putString("material",  "");
                                editor.putString("tag_order", null);
                                editor.apply();

                                Intent home = new Intent(OrderForm.this, HomeActivity.class);
                                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(home);
                                finish();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // The toolbar choice matches the notification screen: either of the two type codes gets
        // the plain drawable, otherwise ucat picks one, and unknown or empty values fall back to
        // toolbar_kings_club.
        if(sharedpreferences.getString("user_type","").equalsIgnoreCase("UTC0074") || sharedpreferences.getString("subtype","").equalsIgnoreCase("UTC0076"))
        {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar));
        }
        else
        {
            if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings"))
            {
                mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
            }
            else if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince"))
            {
                mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
            }
            else if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier"))
            {
                mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
            }
            else
            {
                mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
            }

        }


        // The pager is cast to NonSwipeViewPager, so the layout must declare that class for
        // pagerOrder.
        final ViewPager pager = (NonSwipeViewPager) findViewById(R.id.pagerOrder);
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Fragments are added before setAdapter so the adapter already reports two pages: page 0
        // is Gen_Order and page 1 is By_Material, in that order.
        pagerAdapter.addFragment(new Gen_Order(), getString(R.string.by_division));

        pagerAdapter.addFragment(new By_Material(), getString(R.string.by_material));

        pager.setAdapter(pagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabsOrder);
        // setupWithViewPager builds the tabs from getPageTitle, so the tab labels follow the order
        // of the addFragment calls.
        tabLayout.setupWithViewPager(pager);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Lock tab switching once a division has been chosen
        if (!sharedpreferences.getString("division_name", "").equalsIgnoreCase(""))
        {
            // The first child of a TabLayout is the strip holding one view per tab, and a touch
            // listener returning true consumes every touch, so no tab can be tapped. The check
            // runs only here in onCreate, so a division stored later does not lock the tabs until
            // the form is created again.
            LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }
        }

    }




    /**
     * Backs the pager with two parallel lists, where the fragment and the title at the same index
     * describe one page.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList;
        private final List<String> mFragmentTitleList;
        private boolean enabled;
        Fragment fragment;
        private int position;

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            mFragmentList = new ArrayList<>();
            mFragmentTitleList = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored at that index, so each page keeps the fragment object
            // passed to addFragment.
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adding to both lists together keeps them the same length, which getPageTitle relies on.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        public void setPagingEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }




    /**
     * Stores the callback in onFragmentVisible, replacing any earlier one.
     */
    void OnselectFragment(OnFragmentVisible onFragmentVisible) {
        this.onFragmentVisible = onFragmentVisible;
    }




    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void init() {
        BName = (TextView) findViewById(R.id.textShopName);
        UserNo = (TextView) findViewById(R.id.textUserNo);

        dBhelper = new DBhelper(OrderForm.this);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        HomeImage = (ImageView) findViewById(R.id.imageHome);
        imgSynch=(ImageView)findViewById(R.id.imageNotify);
        mToolBar = (Toolbar) findViewById(R.id.toolbar_common);
        CountNot=(TextView)findViewById(R.id.textCount);

        // A count of "0" hides the badge; any other string, such as "3", is shown as it is.
        String count=dBhelper.CountNotification();
        if(count.equals("0"))
        {
            CountNot.setVisibility(View.GONE);
        }
        else
        {
            CountNot.setVisibility(View.VISIBLE);
            CountNot.setText(count);
        }


        // These literal keys match B_NAME and Ret_Mobile in NotoficationActivity.
        BName.setText(sharedpreferences.getString("bname", ""));
        UserNo.setText(sharedpreferences.getString("retmob", ""));
    }



    /**
     * Back shows the same confirmation, and on OK it clears the same keys as the home icon and
     * starts HomeActivity without CLEAR_TOP.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.want_to_exit1))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("division_name",  "");
                        editor.putString("div_code",  "");
                        editor.putString("material",  "");
                        editor.putString("tag_order", null);
                        editor.apply();

                        Intent home = new Intent(OrderForm.this, HomeActivity.class);
                        startActivity(home);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }





    /**
     * A ViewPager whose dragging can be turned off with setEnableSwipe; as an inner class, each
     * instance holds a reference to its OrderForm.
     */
    public class FCViewPager extends ViewPager {
        private boolean enableSwipe;

        public FCViewPager(Context context) {
            super(context);
            init();
        }

        public FCViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /**
         * Both constructors call init, so swiping starts enabled whichever constructor the
         * framework uses.
         */
        private void init() {
            // default is to allow swiping
            enableSwipe = true;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // When swiping is off, false is returned before super is called, so the pager neither
            // takes touches from its children nor scrolls on a drag.
            return enableSwipe && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return enableSwipe && super.onTouchEvent(event);
        }

        public void setEnableSwipe(boolean enable) {
            this.enableSwipe = enable;
        }
    }
}

/*
 * Shows either one news link or a list of channels inside a single frame, under a shared header
 * toolbar. onCreate first calls init, which binds the header views. init fills the business name
 * and number from the "MyPrefs" preferences and sets the notification badge from the database
 * count. It also wires the home and notification buttons and picks the toolbar background from the
 * saved user category. After init, onCreate places one fragment into frame_rss, chosen from the
 * launching intent.
 */
package com.beldevio.android.appexe.apphavells.p1.Actvities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.NotoficationActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_Channels;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_News;

public class RssFeed extends AppCompatActivity {

    ImageView roundImage;
    SharedPreferences sharedpreferences;
    Toolbar mToolBar;
    public static final String MyPREFERENCES = "MyPrefs";
    ImageView imgNoti, imgHome;
    TextView BName, UserNo, CountNot;
    DBhelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_feed);
        // init has to run after setContentView, because its findViewById calls only find views
        // once the layout is inflated.
        init();
        // A non-null "news_link" extra opens that link in Frg_News; without it the channel list is
        // shown. replace leaves only one fragment in frame_rss.
        if (getIntent().getStringExtra("news_link") != null) {
            String url = getIntent().getStringExtra("news_link");
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_rss, new Frg_News(url)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_rss, new Frg_Channels()).commit();
        }
    }


    private void init() {
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        roundImage = findViewById(R.id.imageRound);
        mToolBar = findViewById(R.id.toolbar_common);
        imgNoti = findViewById(R.id.imageNotify);
        imgHome = findViewById(R.id.imageHome);
        BName = findViewById(R.id.textShopName);
        UserNo = findViewById(R.id.textUserNo);
        CountNot = findViewById(R.id.textCount);
        roundImage.setVisibility(View.GONE);
        BName.setText(sharedpreferences.getString("bname", ""));
        UserNo.setText(sharedpreferences.getString("retmob", ""));
        dbHelper = new DBhelper(RssFeed.this);
        String value = dbHelper.CountNotification();
        // CountNotification returns the count as text; exactly "0" hides the badge, and any other
        // value, such as "3", is shown as it is.
        if (value.equals("0")) {
            CountNot.setVisibility(View.GONE);
        } else {
            CountNot.setVisibility(View.VISIBLE);
            CountNot.setText(value);
        }
        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RssFeed.this, HomeActivity.class);
                // With CLEAR_TOP, if HomeActivity is already in the task, the screens above it are
                // dropped instead of a second copy being stacked; finish() also removes this
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        imgNoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RssFeed.this, NotoficationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
        // The category is compared ignoring case, so "kings" and "KINGS" both take the first
        // branch. "Kings Premier", any other category and an unset one all end up with
        // toolbar_kings_club.
        if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        } else {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }
    }
}

/*
 * Lists the per-scheme breakdown for one date group, either as secondary sales or as accumulated
 * points, depending on the static DashBoard.SSales flag. The intent supplies the group key
 * "grpdate" and the heading values. DBhelper turns that key into scheme, division, category and
 * value arrays, which CatAdapter shows as the list. Back and the toolbar home button both return
 * to CalenderGrid with the same key, after setting static flags for it.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.fragments.DashBoard;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class SalesDetails extends BaseActivity {
    String Gdate, Gdate1;
    String GroupDate;
    ListView SalesList;
    CatAdapter catAdapter;
    String[] Acc, Scheme;
    String[] div;
    String[] cat;
    String[] sales;
    String GrpPoint;
    SharedPreferences sharedpreferences;
    SharedPreferences sharedpreferences1;

    TextView txtdate, saleGrp;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String MyPREFERENCES1 = "MyPrefs1";

    public static final String COLOR = "color";
    public static final String Name = "nameKey";
    public static final String Ret_Mobile = "retmob";
    public static final String B_NAME = "bname";
    public static boolean retDate = false;
    public static String year, month, days;
    TextView Total,txtBalance;
    DBhelper dBhelper;
    DBhelper dbHelper1;
    ImageView imgSynch, HomeImage;

    String intValue;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_details);
        // MyPrefs holds the user details and category; MyPrefs1 supplies the "color" used for the
        // headings below.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
        dBhelper = new DBhelper(this);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

       TextView  BShop = findViewById(R.id.textShopName);
        HomeImage = findViewById(R.id.imageHome);
        TextView UserMob = findViewById(R.id.textUserNo);

        BShop.setText(sharedpreferences.getString(B_NAME, ""));
        UserMob.setText(sharedpreferences.getString(Ret_Mobile, ""));

        TextView textCount = findViewById(R.id.textCount);
        dbHelper1 = new DBhelper(this);
        String sCount = dbHelper1.CountNotification();

        imgSynch = findViewById(R.id.imageNotify);

        Toolbar toolbar = findViewById(R.id.toolbar_common);

        // Same category-to-toolbar mapping as the redemption screen: "Kings" uses toolbar_prince,
        // "Prince" uses toolbar_kings, and anything else uses toolbar_kings_club.
        if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        } else {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }


        // Resets HomeActivity.isCalnder before going home. No flag is added and this screen is not
        // finished, so it stays in the back stack.
        HomeImage.setOnClickListener(v -> {
            HomeActivity.isCalnder = false;
            Intent intent = new Intent(SalesDetails.this, HomeActivity.class);

            startActivity(intent);
        });


        if (sCount.equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {

            textCount.setVisibility(View.VISIBLE);
            textCount.setText(sCount);
        }

        imgSynch.setOnClickListener(v -> {

            Intent intent = new Intent(SalesDetails.this, NotoficationActivity.class);

            startActivity(intent);

            finish();
        });

        txtdate = findViewById(R.id.txtSaleDate);
        saleGrp = findViewById(R.id.txtSdivision);

        SalesList = findViewById(R.id.lstSales);
        // The "grpdate" extra is the key for every DBhelper lookup below and is passed back to
        // CalenderGrid. "fDate" and "GroupPoint" are only shown as text.
        GroupDate = getIntent().getStringExtra("grpdate");

        GrpPoint = getIntent().getStringExtra("GroupPoint");
        Gdate1 = getIntent().getStringExtra("fDate");
        Gdate = getIntent().getStringExtra("Gdate");
        intValue = getIntent().getStringExtra("int");
        // year, month and days are kept in public static fields, so other classes can still read
        // them after this screen is gone.
        year = getIntent().getStringExtra("year");
        month = getIntent().getStringExtra("month");
        days = getIntent().getStringExtra("days");

        // Color.parseColor throws IllegalArgumentException on text it cannot read, so MyPrefs1
        // must hold a readable color under "color", such as "#FF0000", before this screen opens.
        txtdate.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));
        saleGrp.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));

        // Both branches use the same scheme, division and category lookups. They differ only in
        // the value column and the headings.
        if (DashBoard.SSales) {
            txtdate.setText(getString(R.string.secondary_sale_of) + " " + Gdate1);
            saleGrp.setText(getString(R.string.total) + ": " + GrpPoint);
            Scheme = dBhelper.SelectSchemeByDate(GroupDate);
            div = dBhelper.selectDiv(GroupDate);
            cat = dBhelper.selectCat(GroupDate);
            sales = dBhelper.selectSSales(GroupDate);
            catAdapter = new CatAdapter(SalesDetails.this, Scheme, div, cat, sales);
            SalesList.setAdapter(catAdapter);

        } else {
            // Points mode also relabels the value column heading (Ctext) to points1 and reads
            // values from selectDePoints instead of selectSSales.
            TextView txt = findViewById(R.id.Ctext);
            txt.setText(getString(R.string.points1));
            txtdate.setText(getString(R.string.accumulation_of) + " " + Gdate1);
            saleGrp.setText(getString(R.string.total_points) + " " + GrpPoint);
            Scheme = dBhelper.SelectSchemeByDate(GroupDate);
            div = dBhelper.selectDiv(GroupDate);
            cat = dBhelper.selectCat(GroupDate);
            Acc = dBhelper.selectDePoints(GroupDate);
            catAdapter = new CatAdapter(SalesDetails.this, Scheme, div, cat, Acc);
            SalesList.setAdapter(catAdapter);
            catAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Back neither calls super nor finishes, so this screen stays below the new CalenderGrid.
        // CalenderGrid.btnMonth is set after startActivity, but the new activity's onCreate still
        // runs later, because the launch happens after this callback returns.
        Intent intent1 = new Intent(SalesDetails.this, CalenderGrid.class);
        intent1.putExtra("grpdate", GroupDate);
        retDate = true;
        startActivity(intent1);
        CalenderGrid.btnMonth = true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar up button repeats the back-press navigation and consumes the event;
            // other items go to the superclass.
            case android.R.id.home:


                Intent intent = new Intent(SalesDetails.this, CalenderGrid.class);
                intent.putExtra("grpdate", GroupDate);
                retDate = true;
                startActivity(intent);
                CalenderGrid.btnMonth = true;
                return true;


        }
        return super.onOptionsItemSelected(item);
    }
}

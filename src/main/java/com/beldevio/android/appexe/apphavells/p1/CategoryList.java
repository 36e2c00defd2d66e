/*
 * Shows one month's totals broken down by scheme and category, read from the local DBhelper for
 * the date passed in the "date1" extra. Static flags set elsewhere pick the mode: DashBoard.red
 * shows redemption points, DashBoard.SSales shows secondary sales, and otherwise accumulated
 * points are shown. In every mode rows are loaded only while CalenderGrid.btnYear is true. Outside
 * redemption mode a tapped row opens DivBreak with that row's texts and both dates. Back and the
 * toolbar home button both set CalenderGrid.forward and btnYear and start CalenderGrid again.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.fragments.DashBoard;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.text.DecimalFormat;

public class CategoryList extends BaseActivity {
    ListView CatList,DetailList;
    DBhelper dbHelper, dbHelper1;
    SharedPreferences sharedpreferences, sharedpreferences1;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String COLOR = "color";
    public static final String Name = "nameKey";
    public static final String Ret_Mobile = "retmob";
    public static final String B_NAME = "bname";
    public static final String MyPREFERENCES1 = "MyPrefs1";
    /**
     * date holds the "date1" extra used for every database query and Gdate the "date" extra shown
     * in the heading; both are static and are overwritten on every onCreate.
     */
    public static String date,Gdate,Tpoints;
    public static boolean btnbyMonth,btnbyYear;
    TextView AccGrp,TextType,TotalText;
    ImageView HomeImage,imgSynch;
    LinearLayout LDetail,GroupLayout;
    String[] Scheme,SecondarySales,Cat,points,Div,Date,Products,detailsPoints;
    String grpDate;
    TextView textBalance,txtCategory,DateText,textDiv;
    CategoryAdapter cAdapter;
    CatAdapter nAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES1,
                Context.MODE_PRIVATE);
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        textDiv=(TextView) findViewById(R.id.txtDiv);
        txtCategory=(TextView) findViewById(R.id.textClick);
        TextView ShopName = (TextView) findViewById(R.id.textShopName);
        TextView UserNo = (TextView) findViewById(R.id.textUserNo);
        ShopName.setText(sharedpreferences.getString(B_NAME, ""));
        UserNo.setText(sharedpreferences.getString(Ret_Mobile, ""));

        final TextView textCount = (TextView) findViewById(R.id.textCount);
        dbHelper1 = new DBhelper(CategoryList.this);
        imgSynch = (ImageView) findViewById(R.id.imageNotify);
        HomeImage = (ImageView) findViewById(R.id.imageHome);
        String countLeads=dbHelper1.CountNotification();

        // The badge is hidden when the notification count is "0" and shows the count otherwise.
        if (countLeads.equals("0")||countLeads==null) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(countLeads);
        }

        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent x = new Intent(CategoryList.this, NotoficationActivity.class);
                startActivity(x);
                // Finishing here keeps this screen off the back stack once notifications are
                // opened, unlike the home button.
                finish();
            }});

        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears HomeActivity's static isCalnder flag before going home.
                HomeActivity.isCalnder = false;
                Intent x = new Intent(CategoryList.this, HomeActivity.class);
                startActivity(x);
            }});

        TotalText=(TextView) findViewById(R.id.textTotal);
        AccGrp=(TextView) findViewById(R.id.txtGrpAcc);
        TextType=(TextView) findViewById(R.id.txtType);
        CatList=(ListView) findViewById(R.id.listCategory);
        DateText=(TextView)findViewById(R.id.textDatadate);
        DetailList=(ListView)findViewById(R.id.listDetails);
        LDetail=(LinearLayout)findViewById(R.id.detailLayout);
        GroupLayout=(LinearLayout)findViewById(R.id.grpLayout);
        // The detail list starts hidden and only the grouped list is shown.
        LDetail.setVisibility(View.GONE);
        GroupLayout.setVisibility(View.VISIBLE);
        Gdate=getIntent().getStringExtra("date");
        date=getIntent().getStringExtra("date1");

        // The total is the "points" string stored in MyPrefs1, shown without formatting.
        TotalText.setText("TOTAL:  "+sharedpreferences1.getString("points", ""));
        dbHelper = new DBhelper(CategoryList.this);
        DateText.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_common);

        // The toolbar background follows the stored "ucat" value, compared case-insensitively;
        // "Kings Premier" and any unknown or missing value get the same drawable.
        if(sharedpreferences.getString("ucat","").equalsIgnoreCase("Kings")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        }else if(sharedpreferences.getString("ucat","").equalsIgnoreCase("Prince")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        }else if(sharedpreferences.getString("ucat","").equalsIgnoreCase("Kings Premier")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }else {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }

        CatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In redemption mode taps do nothing.
                if(!DashBoard.red) {
                    TextView textPoints = (TextView) view.findViewById(R.id.txtCatPoints);
                    // The category shown in txtGrpDate is sent on as the division, and the two
                    // dates go under the keys as written: "div_date" gets date and "date1" gets
                    // Gdate.
                    TextView txtDiv=(TextView) view.findViewById(R.id.txtGrpDate);
                    TextView schemeTextView=(TextView) view.findViewById(R.id.txtGrpScheme);
                    Intent x = new Intent(CategoryList.this, DivBreak.class);
                    x.putExtra("points", textPoints.getText().toString());
                    x.putExtra("div", txtDiv.getText().toString());
                    x.putExtra("div_date",date);
                    x.putExtra("date1",Gdate);
                    x.putExtra("scheme",schemeTextView.getText().toString());

                    startActivity(x);
                }
            }
        });

        // Each branch sets the heading and column label, then loads three arrays for the same date
        // and passes them to CategoryAdapter in scheme, category, value order.
        if (DashBoard.red) {
            txtCategory.setVisibility(View.GONE);
            DateText.setText(getString(R.string.redemption_month)+" "+Gdate);
            textDiv.setText(getString(R.string.product));
            TextType.setText(getString(R.string.points1));
            // When btnYear is false no adapter is set and the list stays empty.
            if (CalenderGrid.btnYear) {
                Scheme=dbHelper.SelectRedScheme(date);
                Products=dbHelper.selectRedDivision(date);
                points=dbHelper.SelectRedPoints1(date);

                cAdapter = new CategoryAdapter(this, Scheme,Products, points);
                CatList.setAdapter(cAdapter);

            }

        } else if (DashBoard.SSales) {
            DateText.setText(getString(R.string.secondary_sales_month)+" "+Gdate);
            TextType.setText(R.string.secondary_sales);
            // Secondary sales reuse the accumulation scheme query but take their values from
            // SelectSecondarySales1.
            if (CalenderGrid.btnYear) {
                Scheme=dbHelper.SelectAccScheme(date);
                Products=dbHelper.selectProduct_DIv(date);
                SecondarySales=dbHelper.SelectSecondarySales1(date);

                cAdapter = new CategoryAdapter(this, Scheme,Products,SecondarySales);

                CatList.setAdapter(cAdapter);


            }
        } else {
            DateText.setText(getString(R.string.accumulation_month)+" "+Gdate);
            TextType.setText(R.string.points1);
            if (CalenderGrid.btnYear) {
                Scheme=dbHelper.SelectAccScheme(date);
                Products=dbHelper.selectPr_cat(date);
                points=dbHelper.SelectPoints1(date);

                cAdapter = new CategoryAdapter(this, Scheme,Products,points);

                CatList.setAdapter(cAdapter);

            }
        }



    }

    /**
     * Formats a numeric string with comma grouping every three digits and two decimals, so
     * "1234567.5" gives "1,234,567.50"; a non-numeric string makes parseDouble throw
     * NumberFormatException, and null throws NullPointerException.
     */
    public static String currencyFormat(String amount) {

        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");

        return formatter.format(Double.parseDouble(amount));

    }

    /**
     * super is not called, so this screen is not finished; CalenderGrid is started again with
     * forward and btnYear set true, the latter being what this screen needs to load rows on its
     * next launch.
     */
    @Override
    public void onBackPressed() {
            CalenderGrid.forward = true;
            CalenderGrid.btnYear=true;
            Intent x = new Intent(CategoryList.this, CalenderGrid.class);
            startActivity(x);
    }

    /**
     * The toolbar up arrow does the same as back; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                CalenderGrid.forward = true;
                CalenderGrid.btnYear=true;
                Intent x = new Intent(CategoryList.this, CalenderGrid.class);
                startActivity(x);
                return true;

        }
        return super.onOptionsItemSelected(item);

    }

}

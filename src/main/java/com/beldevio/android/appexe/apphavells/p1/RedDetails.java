/*
 * Shows the redemption entries for one date group: header text from preferences, a toolbar
 * background chosen by the stored "ucat" value, a notification badge, and a list built from three
 * DBhelper lookups keyed by the "grpdate" extra. The date and total points in the header come from
 * other intent extras. Back and toolbar-home both reopen CalenderGrid with its static btnMonth
 * flag set.
 */
package com.beldevio.android.appexe.apphavells.p1;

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
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class RedDetails extends BaseActivity {

    ListView lstRedDetails;
    String GrpPoint,Gdate1;
    String GroupDate,i1;
    TextView txtdate,saleGrp;
     TextView txtBalance;
    ImageView HomeImage,imgSynch;
    RedDetailAdapter rAdapter;
    DBhelper dBhelper,dbHelper1;
    SharedPreferences sharedpreferences1;
    String div1;
    String div_date;
     String[] div,cat,sales;
    SharedPreferences sharedpreferences;
    String[] Scheme;
    String[] redProducts;
    String[] redPoints;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String MyPREFERENCES1 = "MyPrefs1";
    public static final String Ret_Mobile = "retmob";
    public static final String COLOR = "color";
    public static final String Name = "nameKey";
    public static final String B_NAME = "bname";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_details);
        // MyPrefs1 supplies the text color; MyPrefs supplies the shop name, mobile number and
        // "ucat".
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE); 
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        TextView textShopName =  findViewById(R.id.textShopName);
        TextView textUserNo =  findViewById(R.id.textUserNo);
        TextView textCount =  findViewById(R.id.textCount);
        textShopName.setText(sharedpreferences.getString(B_NAME, ""));
        textUserNo.setText(sharedpreferences.getString(Ret_Mobile, ""));

        HomeImage =  findViewById(R.id.imageHome);
        imgSynch =  findViewById(R.id.imageNotify);
        lstRedDetails= findViewById(R.id.RedDetailsList);
        dBhelper=new DBhelper(this);
        txtdate= findViewById(R.id.redDate);
        saleGrp= findViewById(R.id.redGrpPoint);
        dbHelper1 = new DBhelper(RedDetails.this);


        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar_common);

        // Matching ignores case; any value other than the three named ones, or a missing one, uses
        // the same drawable as "Kings Premier".
        if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        }
        else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        }
        else  if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }
        else {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears a static flag on HomeActivity before opening it.
                HomeActivity.isCalnder = false;
                Intent intent = new Intent(RedDetails.this, HomeActivity.class);
                startActivity(intent);

            }
        });


        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RedDetails.this, NotoficationActivity.class);
                startActivity(intent);
                finish();

            }
        });
        // Exactly "0" hides the badge; any other returned string is shown as the count.
        String notif = dbHelper1.CountNotification();

        if (notif.equals("0")) {
            textCount.setVisibility(View.GONE);
        }
        else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(notif);
        }

       // "grpdate" is the key for all three database lookups below; "fDate" and "GroupPoint" are
       // only displayed.
       GroupDate= (getIntent().getStringExtra("grpdate"));
        GrpPoint= (getIntent().getStringExtra("GroupPoint"));
        Gdate1=(getIntent().getStringExtra("fDate"));
        i1= (getIntent().getStringExtra("int"));
        txtdate.setText(getString(R.string.redemption)+" "+Gdate1);
        saleGrp.setText(getString(R.string.total_points) +" "+GrpPoint);
        // The stored color must be a string that Color.parseColor accepts, since it throws on
        // anything else, including the empty default.
        saleGrp.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));
        txtdate.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));
        // These extras are copied into static fields of SalesDetails, so they persist after this
        // activity is gone.
        SalesDetails.year=getIntent().getStringExtra("year");
        SalesDetails.month=getIntent().getStringExtra("month");
        SalesDetails.days=getIntent().getStringExtra("days");


        // The three arrays are matched by index in RedDetailAdapter, so each lookup must return
        // its entries in the same order for the same grpdate.
        Scheme=dBhelper.getRedSchemes(GroupDate);
        redProducts=dBhelper.getRedProducts(GroupDate);
        redPoints=dBhelper.getRedPoints(GroupDate);
        rAdapter=new RedDetailAdapter(this,Scheme,redProducts,redPoints);
        lstRedDetails.setAdapter(rAdapter);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so this activity stays open beneath the new
        // CalenderGrid.
        Intent in = new Intent(this, CalenderGrid.class);
        CalenderGrid.btnMonth = true;
        startActivity(in);
    } 




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button follows the same path as back.
            case android.R.id.home:

                Intent in = new Intent(this, CalenderGrid.class);
                CalenderGrid.btnMonth=true;
                startActivity(in);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Shows a points breakdown for one division, month and scheme. The division, dates, scheme and
 * total come from the intent extras. Four parallel arrays are queried from DBhelper and handed to
 * CatAdapter for the list. The static flag DashBoard.SSales decides between the secondary-sales
 * queries and the accumulation queries. Back and the home button reopen CategoryList with the two
 * date values.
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

import com.beldevio.android.appexe.apphavells.p1.fragments.DashBoard;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class DivBreak extends BaseActivity {
    String[] div,ss,cat;
    String divScheme;
    TextView textDescription,Totaltext;
    String GroupDiv,GroupDate,MonthDate;
    ListView BreakList;
    CatAdapter catAdapter;
    DBhelper dBhelper,dbHelper1;
    SharedPreferences sharedpreferences,sharedpreferences1;
    ImageView HomeImage,imgSynch;
    TextView  textBalance;
    String[] Acc,points,Scheme;
    /**
     * Preference file and keys used here. MyPREFERENCES holds the user header values, and
     * MyPREFERENCES1 holds the description text color.
     */
    public static final String MyPREFERENCES1 = "MyPrefs1";
    public static final String COLOR = "color";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Name = "nameKey";
    public static final String Ret_Mobile = "retmob";
    public static final String B_NAME = "bname";
@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_div_break);
    sharedpreferences1 = getSharedPreferences(MyPREFERENCES1,
            Context.MODE_PRIVATE);
    sharedpreferences = getSharedPreferences(MyPREFERENCES,
            Context.MODE_PRIVATE);
    textDescription=(TextView) findViewById(R.id.txtdesc);
    final TextView textCount=(TextView)findViewById(R.id.textCount);
    dbHelper1=new DBhelper(this);
    TextView textBName=(TextView)findViewById(R.id.textShopName);
    Totaltext=(TextView)findViewById(R.id.textTotal);
    // CountNotification returns the count as text, so the badge test below compares it with the
    // string "0".
    final String count=dbHelper1.CountNotification();
    TextView textUser=(TextView)findViewById(R.id.textUserNo);
    imgSynch=(ImageView) findViewById(R.id.imageNotify);
    textBName.setText(sharedpreferences.getString(B_NAME, ""));
    textUser.setText(sharedpreferences.getString(Ret_Mobile, ""));
    HomeImage=(ImageView)findViewById(R.id.imageHome);
    BreakList=(ListView)findViewById(R.id.listBreak);
    HomeImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeActivity.isCalnder = false;
            Intent intent = new Intent(DivBreak.this, HomeActivity.class);
            startActivity(intent);
        }
    });
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_common);
    // Maps the stored "ucat" to a toolbar drawable. "Kings" gets toolbar_prince and "Prince" gets
    // toolbar_kings. "Kings Premier" and every other value, including a missing one, get
    // toolbar_kings_club.
    if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
        toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
    } else{
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }

        if(count.equals("0")){
        textCount.setVisibility(View.GONE);
    }else{
        textCount.setVisibility(View.VISIBLE);
        textCount.setText(count);
    }
    imgSynch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent channel = new Intent(DivBreak.this, NotoficationActivity.class);
            startActivity(channel);
            // Finishes this screen after opening notifications, so back from there does not return
            // here.
            DivBreak.this.finish();



        }
    });


    dBhelper=new DBhelper(this);
        // A missing "div" extra makes this equals call throw NullPointerException. "HANDLING
        // CHARGES" is turned into an empty division before it is passed to the queries.
        if(getIntent().getStringExtra("div").equals("HANDLING CHARGES")){
            GroupDiv="";

        }else {
            GroupDiv = getIntent().getStringExtra("div");
        }
    GroupDate=getIntent().getStringExtra("div_date");
    MonthDate=getIntent().getStringExtra("date1");
    divScheme=getIntent().getStringExtra("scheme");
    // String concatenation turns a missing "points" extra into "Total: null".
    Totaltext.setText("Total: "+getIntent().getStringExtra("points"));
    sharedpreferences1 = getSharedPreferences(MyPREFERENCES1,
            Context.MODE_PRIVATE);
    // Color.parseColor throws IllegalArgumentException if the stored value is absent (default "")
    // or not a color string. Some earlier screen must therefore have saved COLOR.
    textDescription.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));

    // Both branches use SelectSSScheme for the scheme column. Only the division, category and
    // value queries differ between them.
    if(DashBoard.SSales == true){
        textDescription.setText(getString(R.string.secondary_sale_of) +" "+MonthDate);
        TextView accText=(TextView)findViewById(R.id.Ctext);
        accText.setText(getString(R.string.secondary_sales));
        Scheme= dBhelper.SelectSSScheme(GroupDate,GroupDiv,divScheme);
        div= dBhelper.selectBreakSSDiv(GroupDate,GroupDiv,divScheme);
        cat= dBhelper.selectBreakCatSS(GroupDate,GroupDiv,divScheme);
        ss= dBhelper.selectBreakSS(GroupDate,GroupDiv,divScheme);
        // CatAdapter pairs the four arrays by index, so each query must return rows in the same
        // order and count.
        catAdapter=new CatAdapter(this,Scheme,div,cat,ss);
        BreakList.setAdapter(catAdapter);


    }else{
        textDescription.setText(getString(R.string.accumulation_month)+" "+MonthDate);
        Scheme= dBhelper.SelectSSScheme(GroupDate,GroupDiv,divScheme);
        div= dBhelper.selectBreakDiv(GroupDate,GroupDiv,divScheme);
        cat= dBhelper.selectBreakCat(GroupDate,GroupDiv,divScheme);
        points= dBhelper.selectBreakPoints(GroupDate,GroupDiv,divScheme);
        catAdapter=new CatAdapter(this,Scheme,div,cat,points);
        BreakList.setAdapter(catAdapter);
    }



    }
@Override
    public void onBackPressed(){
    // Does not call super, so this activity is not finished here. A new CategoryList is started on
    // top with MonthDate as "date" and GroupDate as "date1".
    Intent intent=new Intent(this,CategoryList.class);
    intent.putExtra("date",MonthDate);
    intent.putExtra("date1",GroupDate);
    startActivity(intent);
}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button takes the same route as back, passing the same two extras.
        switch (item.getItemId()) {
            case android.R.id.home:

                Intent intent=new Intent(this,CategoryList.class);
                intent.putExtra("date",MonthDate);
                intent.putExtra("date1",GroupDate);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

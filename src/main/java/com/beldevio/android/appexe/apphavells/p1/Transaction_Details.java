/*
 * Lists a user's transactions passed in through the Intent and shows totals for accrued and
 * redeemed points. onCreate fills the header from the "MyPrefs" file (business name, mobile number
 * and the toolbar style from "ucat"). It shows the unread notification count from DBhelper. It
 * then sums the points arrays by type and gives the same arrays to TransAdapter.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class Transaction_Details extends BaseActivity {

    ListView TransacationDetailsList;
    TransAdapter tAdapter;
    ImageView RoundImage,HomeImage,imgHome,imgSynch;
    TextView txtAcc,txtRed;
    public static  final String MyPREFERENCES = "MyPrefs";
    public static final String B_NAME = "bname";
    public static final String Ret_Mobile = "retmob";
    SharedPreferences sharedpreferences;
    DBhelper dbHelper1;
    /**
     * Running totals for points with type "ACC" and "RED". They start at 0 and are filled once in
     * onCreate.
     */
    double accSum =0;
    double redSum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction__details);
        TransacationDetailsList = (ListView)findViewById(R.id.listTransDetails);
        RoundImage = (ImageView)findViewById(R.id.imageRound);
        txtAcc=(TextView)findViewById(R.id.sumAcc);
        txtRed=(TextView)findViewById(R.id.sumRed);
        RoundImage.setVisibility(View.GONE);
        imgHome=(ImageView)findViewById(R.id.imageHome);
        imgSynch=findViewById(R.id.imageNotify);
        imgHome.setVisibility(View.VISIBLE);
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Going to notifications finishes this screen, while the home button below leaves
                // it on the back stack.
                Intent intent = new Intent(Transaction_Details.this,NotoficationActivity.class);
                startActivity(intent);
                finish();
            }
        });
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        TextView txtShopName = (TextView)findViewById(R.id.textShopName);
        TextView txtUserNo = (TextView) findViewById(R.id.textUserNo);
        String businessName = sharedpreferences.getString(B_NAME, "");
        String userNumber = sharedpreferences.getString(Ret_Mobile, "");
        txtShopName.setText(businessName);
        txtUserNo.setText(userNumber);
        TextView textCount = (TextView) findViewById(R.id.textCount);

        dbHelper1 = new DBhelper(this);
        String count = dbHelper1.CountNotification();
        // The count is compared as a string; the badge is hidden only for exactly "0" and
        // otherwise shows the returned text.
        if (count.equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(count);
        }
        Toolbar toolbar_common = (Toolbar) findViewById(R.id.toolbar_common);

        // Picks a toolbar background from the "ucat" preference, compared ignoring case. Any
        // category other than the first two, including "Kings Premier" and an empty value, gets
        // toolbar_kings_club.
        if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")){
            toolbar_common.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        }else  if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")){
            toolbar_common.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        }
        else  if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")){
            toolbar_common.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }else {
            toolbar_common.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }

        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Transaction_Details.this, HomeActivity.class);
                startActivity(intent);
            }
        });
        Intent intent = getIntent();
        // All five arrays must be present and index-aligned. A missing "dataType" array makes the
        // loop below throw a NullPointerException, and points1 must be at least as long as type1.
        String[] date1 = intent.getStringArrayExtra("dataDate");
        String[] type1 = intent.getStringArrayExtra("dataType");
        String[] product1 = intent.getStringArrayExtra("dataProducts");
        String[] points1 = intent.getStringArrayExtra("dataPoints");
        String[] Sname= intent.getStringArrayExtra("sname");

        // Each points entry whose type is "ACC" or "RED" must parse as a double, or
        // Double.parseDouble throws. Other types are skipped. For example, ACC 10.5, ACC 4.5 and
        // RED 3 give 15.0 and 3.0.
        for (int i=0;i<type1.length;i++) {

            if( type1[i].equals("ACC"))
                accSum +=Double.parseDouble(points1[i]);

            if(type1[i].equals("RED"))
                 redSum +=Double.parseDouble(points1[i]);

        }

        // Formats with two decimals in the default locale, so the totals above display as "15.00"
        // and "3.00".
        txtAcc.setText(String.format("%.2f", accSum));
        txtRed.setText(String.format("%.2f", redSum));


        // Sname is passed second because the adapter's constructor takes scheme names after the
        // dates.
        tAdapter = new TransAdapter(this,date1,Sname,type1,product1,points1);
        TransacationDetailsList.setAdapter(tAdapter);


    }
}

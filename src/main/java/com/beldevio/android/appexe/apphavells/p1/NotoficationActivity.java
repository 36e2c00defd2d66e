/*
 * Hosts the notification screen. It shows the shop name and mobile number from the MyPrefs
 * preferences, picks a toolbar background from the stored user type, subtype or category, and
 * places a Notification fragment in frame_notification. The home icon opens HomeActivity and the
 * notify icon reloads the fragment. The static DetailView flag decides what back does, and the
 * public static CountNot exposes the count view through the class.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.fragments.Notification;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class NotoficationActivity extends AppCompatActivity {

    public static final String MyPREFERENCES = "MyPrefs";
    TextView BName, UserNo;
    public static TextView CountNot;
    SharedPreferences sharedpreferences;
    /**
     * These are preference keys for values in the MyPrefs file; B_NAME and Ret_Mobile are read in
     * init.
     */
    public static final String B_NAME = "bname";
    public static final String Ret_Mobile = "retmob";
    ImageView imgHome,imgSynch;
    /**
     * The flag is reset to false in init, so each new activity starts out treating back as leaving
     * the screen.
     */
    public static boolean DetailView;
    public static final String Mo_IMEI = "imei";
    public static final String USER_NAME = "uname";
    public static final String SCHEME_BALANCE = "sbalance";
    public static final String Balance = "balance";
    public static final String SCHEME_CODE = "scode";
    public static final String SCHEME_NAME = "sname";
    Toolbar mToolBar;


    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notofication);

        // init has to run first, since it sets sharedpreferences and mToolBar, which the toolbar
        // choice below reads.
        init();

        // Either of the two listed type codes gets the plain toolbar drawable; otherwise the ucat
        // value picks one, and any unknown or empty category uses toolbar_kings_club.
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


        imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(NotoficationActivity.this,HomeActivity.class);
                startActivity(home);
            }
        });

        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replacing the fragment with a new instance reloads the list, and each tap adds a
                // back stack entry.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_notification,new Notification()).addToBackStack(null).commit();

            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_notification,new Notification()).addToBackStack(null).commit();
    }
    void init(){

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        BName=(TextView)findViewById(R.id.textShopName);
        UserNo=(TextView)findViewById(R.id.textUserNo);
        CountNot=(TextView)findViewById(R.id.textCount);
        DetailView=false;
        imgHome=(ImageView)findViewById(R.id.imageHome);
        imgSynch=(ImageView)findViewById(R.id.imageNotify);
        mToolBar=(Toolbar)findViewById(R.id.toolbar_common);


        BName.setText(sharedpreferences.getString(B_NAME,""));
        UserNo.setText(sharedpreferences.getString(Ret_Mobile,""));
    }
    @Override
    public void onBackPressed() {
        if(DetailView){
            // While a detail is shown, back swaps in a fresh list fragment without adding to the
            // back stack, instead of leaving the screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_notification,new Notification()).commit();
        }
        else{
            startActivity(new Intent(NotoficationActivity.this,HomeActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Only the view owned by this instance is cleared, so if a newer instance has already
        // stored its own count view, that reference stays in place.
        if (CountNot != null && CountNot == findViewById(R.id.textCount)) {
            CountNot = null;
        }
        super.onDestroy();
    }
}

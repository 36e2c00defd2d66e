/*
 * Hosts the redemption flow chosen by the static Redemption.ClassName. It fills the shared header
 * from preferences and the notification count, then hands several header and drawer views to
 * HomeActivity's static fields. "Bank_Transfer" and "Paytm" place BankTransfer or Frg_Paytm in
 * frame_container1. "Voucher" and any other value start VoucherActivity or TopUpActivity and
 * finish this activity. Redemption.ClassName must be set before this activity is created.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.fragments.BankTransfer;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_Paytm;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.TopUpActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.VoucherActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class FragmentActivity extends BaseActivity {
    public static final String TAG_CART = "tag_cart";
    Fragment fragment;
    ImageView RoundImage,HomeImage;
    DBhelper dbHelper1;
    ImageView imgSynch;
    TextView BName,UserNo;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String B_NAME = "bname";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        RoundImage=(ImageView)findViewById(R.id.imageRound);
        HomeImage=(ImageView)findViewById(R.id.imageHome);
        imgSynch=(ImageView) findViewById(R.id.imageNotify);
        BName=(TextView)findViewById(R.id.textShopName);
        UserNo=(TextView)findViewById(R.id.textUserNo);
        // The hosted screens show and hide the header and drawer controls through HomeActivity's fields
        HomeActivity.HomeImage = HomeImage;
        HomeActivity.RoundImage = RoundImage;
        HomeActivity.imgDrawer = findViewById(R.id.image_drawer);
        HomeActivity.MenuLayout = findViewById(R.id.MenuLayout);
        HomeActivity.mlayout = findViewById(R.id.mlayout);
        HomeActivity.drawerTxt = findViewById(R.id.drawerTxt);
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_common);
        dbHelper1=new DBhelper(this);
        final TextView textCount=(TextView)findViewById(R.id.textCount);
        // The badge is hidden only when the count text is exactly "0". Otherwise it shows the
        // count as returned.
        final String count=dbHelper1.CountNotification();
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        if(count.equals("0")){
            textCount.setVisibility(View.GONE);
        }else{
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(count);
        }
        // Same "ucat" to drawable mapping as the other screens. Only "Kings" and "Prince" differ
        // from the toolbar_kings_club fallback.
        if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        } else if (sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier")) {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        } else {
            toolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }
        // The shop-name field here shows the "uname" preference, not the B_NAME key.
        BName.setText(sharedpreferences.getString("uname", ""));
        UserNo.setText(sharedpreferences.getString("retmob", ""));
        // This screen shows the home icon in place of the round image.
        RoundImage.setVisibility(View.GONE);
        HomeImage.setVisibility(View.VISIBLE);
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        // Home only navigates when a network is available. Offline, the tap does nothing.
        if(isNetworkConnected(FragmentActivity.this)){
            Intent intent = new Intent(FragmentActivity.this, HomeActivity.class);
            startActivity(intent);
        }

            }
        });
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent channel = new Intent(FragmentActivity.this, NotoficationActivity.class);
                startActivity(channel);
                // Finishes this screen after opening notifications, so back from there skips the
                // redemption screen.
                FragmentActivity.this.finish();



            }
        });
        // The switch below runs after this on every creation, online or not, and its replace is
        // committed last (vouchers and top-up open their own screens and finish this one). So the
        // fragment left in frame_container1 is always the one the switch picks, and offline this
        // block adds only the toast.
        if (savedInstanceState == null) {
            if (Redemption.ClassName.equals("Voucher")) {
                if(isNetworkConnected(FragmentActivity.this)){
                    fragment = new Fragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_container1, fragment).commit();
                }else{
                    Toast.makeText(FragmentActivity.this,"CHECK INTERNET CONNECTION",Toast.LENGTH_SHORT).show();
                }

            } else {
                if(isNetworkConnected(FragmentActivity.this)){
                fragment = new Fragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container1, fragment).commit();
                }else{
                    Toast.makeText(FragmentActivity.this,"CHECK INTERNET CONNECTION",Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Switching on a String throws NullPointerException if Redemption.ClassName is null. Any
        // value not listed opens TopUpActivity. This also runs after recreation, replacing a restored
        // fragment with a new instance.
        switch (Redemption.ClassName){
            case "Voucher":
                startActivity(new Intent(this, VoucherActivity.class));
                finish();
                break;
            case "Bank_Transfer":
                // Fragments are only placed in frame_container1 here. The Voucher and default
                // cases leave before any fragment is shown to the user.
                fragment = new BankTransfer();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container1, fragment).commit();
                break;
            case "Paytm":
                fragment = new Frg_Paytm();
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container1, fragment).commit();
                break;
            default:
                startActivity(new Intent(this, TopUpActivity.class));
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Adds nothing to the default behaviour, which pops the fragment back stack if it has
        // entries and otherwise finishes the activity.
        super.onBackPressed();
    }
}

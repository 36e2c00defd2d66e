/*
 * Shows a gift-slab screen chosen by flags from the launching intent. init reads the extras and
 * sets up the close button, and ShowGifts uses them, so the two calls in onCreate must keep their
 * order. When isMendatory is true, closing is hidden and refused, and back is ignored, so the user
 * can leave only through the hosted fragment. The fragment is placed only when a network
 * connection is found; otherwise an alert is shown and the frame stays empty.
 */
package com.beldevio.android.appexe.apphavells.p1.Actvities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.common.Common;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.DMSGiftSlabFragment;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_Scheme_Gift;

public class LoginGift extends BaseActivity {
    ImageView closeImage;
    TextView schemeNote;
    boolean isDefaultLayout;
    boolean isAfterLogin;
    boolean isMendatory;
    String rulCode;
    String rulNote="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_gift);
        init();
        ShowGifts();
    }

    private void init() {
        closeImage = findViewById(R.id.imgCross);
        schemeNote = findViewById(R.id.txtNote);
        // Each flag arrives as a String extra and goes through Boolean.parseBoolean, so a missing
        // extra gives false, and so does any text other than "true" in any case. For example,
        // "TRUE" gives true and "yes" gives false.
        isDefaultLayout = Boolean.parseBoolean(getIntent().getStringExtra("isDefaultLayout"));
        isAfterLogin = Boolean.parseBoolean(getIntent().getStringExtra("isAfterLogin"));
        isMendatory = Boolean.parseBoolean(getIntent().getStringExtra("isMendatory"));
        rulCode = getIntent().getStringExtra("rulCode");
        rulNote = getIntent().getStringExtra("rulNote");

        schemeNote.setText(getString(R.string.scheme_login_note));

        if (isMendatory){
            closeImage.setVisibility(View.GONE);
        }else{
            closeImage.setVisibility(View.VISIBLE);
        }

        // The listener checks isMendatory again, so closing is refused even when the button is
        // visible.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMendatory){
                    Toast.makeText(LoginGift.this, "PLEASE SUBMIT THE SLAB", Toast.LENGTH_SHORT).show();
                }else{
                    // Finishing after starting HomeActivity keeps this screen off the stack
                    // beneath it.
                    startActivity(new Intent(LoginGift.this,HomeActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    private void ShowGifts() {
        // Both branches replace frame_gift and add the change to the back stack. The two fragment
        // constructors take rulNote and isAfterLogin in opposite orders, so keep each call as it
        // is.
        if (isDefaultLayout){
            Frg_Scheme_Gift frgSchemeGift = new Frg_Scheme_Gift("",rulCode,rulNote,isAfterLogin);
            if (isNetworkConnected(LoginGift.this)) {
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_gift, frgSchemeGift).commit();
            } else {
                Common.showAlert(LoginGift.this, getString(R.string.need_internet_connectivity_scheme_details1));
            }
        }else{
            if (isNetworkConnected(LoginGift.this)) {
                Toast.makeText(this, "test", Toast.LENGTH_SHORT).show();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.frame_gift, new DMSGiftSlabFragment("",rulCode,isAfterLogin,rulNote,null)).commit();
            } else {
                Common.showAlert(LoginGift.this, getString(R.string.need_internet_connectivity_scheme_details1));
            }
        }
    }
}

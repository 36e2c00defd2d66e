/*
 * Shows a splash logo and then routes the user based on whether a saved password exists. onCreate
 * applies the stored locale, loads the animated logo with Glide and queries DBhelper for a
 * password. It then starts a thread that waits 1700 ms before opening the next screen. A stored
 * password leads to CheckPasswordActivity; no password, or a failed lookup, leads to
 * SelectLanguageActivity flagged as a first run.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.models.GetBanners;
import com.beldevio.android.appexe.apphavells.p1.services.Shared_Preferences_Class;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SplashScreen extends AppCompatActivity {
    ImageView logoImage;
    Cursor curCSV = null;
    String pass=null;
    DBhelper dBhelper;
    private MediaController media_control;
    String newVersion = null,responseString=null,Status=null;
    public ProgressDialog progress = null;
    String cVesrion="2.5";
    String getVersion=null;
    List<GetBanners> bannersList=new ArrayList<>();
    private Utility utility;
    private String locale_language;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        utility = new Utility(getApplicationContext());
        logoImage=findViewById(R.id.logo);
        // The language string read here is applied through Utility.setLocale before any further UI
        // work, so the next activity starts with that locale.
        locale_language = Shared_Preferences_Class.readString(getApplicationContext(), "", "");
        utility.setLocale(locale_language);

        try {
            // Glide plays the raw splash_logo1 resource; if Glide throws, the static drawable is
            // shown instead.
            Glide.with(this).load(R.raw.splash_logo1).into(logoImage);
        } catch (Exception e) {
            logoImage.setImageDrawable(getResources().getDrawable(R.drawable.logo_havells));
        }

        try {
            dBhelper = new DBhelper(SplashScreen.this);
            // Any DB failure is swallowed and pass stays null, which sends the user down the
            // first-run path.
            pass = dBhelper.selectPass();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Thread timer = new Thread() {
            public void run() {
                try {

                    // 1700 ms is how long the splash stays visible before navigation.
                    sleep(1700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Navigation sits in finally, so it still happens if the sleep is interrupted.
                    // Both branches finish the splash so Back does not return to it.
                    if (pass != null) {
                        Intent i = new Intent(SplashScreen.this, CheckPasswordActivity.class);
                        startActivity(i);
                        finish();

                    } else {
                        Intent i = new Intent(SplashScreen.this, SelectLanguageActivity.class);
                        // is_first set to true tells SelectLanguageActivity this is the initial
                        // language choice rather than a later change.
                        i.putExtra("is_first",true);
                        startActivity(i);
                        finish();
                    }
                }
            }

        };

        timer.start();

    }
       private void saveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/sampark_banners");
        myDir.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = "banner_"+timeStamp+".jpg";
        File file = new File(myDir, fname);
        if (file.exists ()) file.delete ();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Lets the user pick one of four languages by tapping a row, applies that locale through the
 * application's shared locale manager, then opens the next screen and closes itself. The next
 * screen depends on two launch extras read in onCreate. A "type" of "home" (in any case) goes to
 * HomeActivity. Otherwise an "is_first" of true goes to LoginActivity, and anything else goes to
 * CheckPasswordActivity. Pressing back asks for confirmation before closing.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

public class SelectLanguageActivity extends AppCompatActivity {

    /**
     * Tappable rows, each bound in onCreate to one locale code: English "en", Hindi "hi",
     * Malayalam "ml" and Tamil "ta".
     */
    private LinearLayout lay_english, lay_hindi, lay_mal, lay_tamil;
    private Utility utility;
    /**
     * False unless the launch extras carry "is_first". It is only read when "type" is not "home".
     */
    private boolean is_first;
    /**
     * Starts as "" so that equalsIgnoreCase in the click handlers has a string to work on when no
     * "type" extra was passed; "" never matches "home".
     */
    String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        lay_english = (LinearLayout) findViewById(R.id.lay_english);
        lay_hindi = (LinearLayout) findViewById(R.id.lay_hindi);
        lay_mal = (LinearLayout) findViewById(R.id.lay_malyalam);
        lay_tamil = (LinearLayout) findViewById(R.id.lay_tamil);

        utility = new Utility(getApplicationContext());

        // Sets English every time this screen is created, before any tap, so leaving without a
        // choice still leaves "en" set through SamparkApplication.localeManager.
        setNewLocale("en", true);

        Intent intent = getIntent();
        // The flag is read only when some extras exist; otherwise it stays false, which routes a
        // tap to CheckPasswordActivity.
        if (intent.getExtras() != null) {
            is_first = intent.getBooleanExtra("is_first", false);
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        // All four row listeners follow this same three-way routing and differ only in the locale
        // code, so any change to the routing has to be made in each of them.
        lay_mal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locale is set before startActivity so it is already in place when the next
                // screen is started.
                setNewLocale("ml", true);
                // "type" is tested before is_first. For example, type "HOME" with is_first true
                // still goes to HomeActivity.
                if (type.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(SelectLanguageActivity.this, HomeActivity.class);
                    startActivity(intent);
                    // Finishing here removes this screen from the back stack, so pressing back on
                    // the next screen does not return to it.
                    finish();
                } else if (is_first) {
                    Intent intent = new Intent(SelectLanguageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectLanguageActivity.this, CheckPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        lay_tamil.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                setNewLocale("ta", true);
                if (type.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(SelectLanguageActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (is_first) {
                    Intent intent = new Intent(SelectLanguageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectLanguageActivity.this, CheckPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        lay_english.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                setNewLocale("en", true);
                if (type.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(SelectLanguageActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (is_first) {
                    Intent intent = new Intent(SelectLanguageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectLanguageActivity.this, CheckPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        lay_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                setNewLocale("hi", true);
                if (type.equalsIgnoreCase("home")) {
                    Intent intent = new Intent(SelectLanguageActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else if (is_first) {
                    Intent intent = new Intent(SelectLanguageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectLanguageActivity.this, CheckPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }


    /**
     * Hands the code to the shared locale manager with this activity as context. It returns true
     * in every case, and the callers do not read the result.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {
        SamparkApplication.localeManager.setNewLocale(this, language);
        return true;
    }

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.want_to_exit))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }




}

/*
 * Hosts the order flow. onCreate binds the header and then puts a Gen_Order fragment into
 * frame_order. The home button, the notification button and back (only while className is
 * "Gen_Order") each open the same confirmation dialog. Choosing Yes clears six order-related
 * preference keys and goes to another screen with CLEAR_TOP, then finishes. The static fields can
 * be read and written from outside any instance. onBackPressed reads className, but nothing in
 * this class assigns it beyond its initial empty string.
 */
package com.beldevio.android.appexe.apphavells.p1.Actvities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.NotoficationActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.fragments.Gen_Order;

public class OrderActivity extends AppCompatActivity {
    TextView BName, UserNo, CountNot;
    /**
     * This is the same preference file name that VideoList uses, so both screens read the same
     * stored "bname" and "retmob" values.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static  String DIV_NAME;
    ImageView HomeImage, imgSynch;
    public static String ORDER_ID;
    public static String className="";
    public static String SF_CODE="";
    SharedPreferences sharedpreferences;
    Toolbar mToolBar;
    DBhelper dBhelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        init();

        // The fragment is not added to the back stack, so back is handled by onBackPressed below
        // rather than by a fragment pop.
        Gen_Order genOrder = new Gen_Order();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_order,genOrder).commit();

    }

    void init()
    {
        BName =  findViewById(R.id.textShopName);
        UserNo =  findViewById(R.id.textUserNo);
        dBhelper = new DBhelper(this);
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        HomeImage = (ImageView) findViewById(R.id.imageHome);
        imgSynch = (ImageView) findViewById(R.id.imageNotify);
        mToolBar  = findViewById(R.id.toolbar_common);
        CountNot =  (TextView) findViewById(R.id.textCount);
        // The badge is hidden only for the exact string "0". Any other returned text, such as "3",
        // is shown as it is.
        String val=dBhelper.CountNotification();
        if(val.equals("0"))
        {
            CountNot.setVisibility(View.GONE);
        }
        else {
            CountNot.setVisibility(View.VISIBLE);
            CountNot.setText(val);
        }


        BName.setText(sharedpreferences.getString("bname", ""));
        UserNo.setText(sharedpreferences.getString("retmob", ""));

        // The checks run in order and the first match wins. A user_type match takes priority over
        // any ucat value. A ucat that matches none of the three names gets the same background as
        // "Kings Premier".
        if (sharedpreferences.getString("user_type", "").equalsIgnoreCase("UTC0074")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar));
        } else if (sharedpreferences.getString("ucat","").equalsIgnoreCase("Kings")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        } else if (sharedpreferences.getString("ucat","").equalsIgnoreCase("Prince")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        }else if (sharedpreferences.getString("ucat","").equalsIgnoreCase("Kings Premier")) {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        } else {
            mToolBar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }




        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because setCancelable(false) is set, tapping outside or pressing back does not
                // close the dialog; only Yes or No does.
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderActivity.this);
                builder.setMessage(OrderActivity.this.getString(R.string.want_to_exit1))
                        .setCancelable(false)
                        .setPositiveButton(OrderActivity.this.getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                // Clearing these keys resets the order state before the next
                                // screen opens. Passing null for tag_order removes that key in
                                // SharedPreferences, so later reads return their default value
                                // instead of "". apply() updates the in-memory values at once, so
                                // the activity started next already sees them cleared.
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("division_name", "");
                                editor.putString("div_code", "");
                                editor.putString("material", "");
                                editor.putString("tag_order", null);
                                editor.putString("tag_dealer_list", "");
                                editor.putString("tag_multi_order", "");
                                editor.apply();

                                // With CLEAR_TOP, if NotoficationActivity is already in the task,
                                // every activity above it is removed instead of a second copy
                                // being stacked.
                                Intent dealerIntent = new Intent(OrderActivity.this, NotoficationActivity.class);
                                dealerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(dealerIntent);
                                finish();
                            }
                        })
                        .setNegativeButton(OrderActivity.this.getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
                final android.app.AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // This is the same confirmation and clearing as the notification button, but the target is
        // HomeActivity.
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OrderActivity.this);
                builder.setMessage(OrderActivity.this.getString(R.string.want_to_exit1))
                        .setCancelable(false)
                        .setPositiveButton(OrderActivity.this.getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {

                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.putString("division_name", "");
                                editor.putString("div_code", "");
                                editor.putString("material", "");
                                editor.putString("tag_order", null);
                                editor.putString("tag_dealer_list", "");
                                editor.putString("tag_multi_order", "");
                                editor.apply();

                                Intent dealerIntent = new Intent(OrderActivity.this, HomeActivity.class);
                                dealerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(dealerIntent);
                                finish();
                            }
                        })
                        .setNegativeButton(OrderActivity.this.getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.dismiss();
                            }
                        });
                final android.app.AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }


    @Override
    public void onBackPressed() {
        // The comparison ignores case. For any other className, the default back behaviour runs
        // with no prompt and no preference changes.
        if (className.equalsIgnoreCase("Gen_Order")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.want_to_exit1))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("division_name", "");
                            editor.putString("div_code", "");
                            editor.putString("material", "");
                            editor.putString("tag_order", null);
                            editor.putString("tag_dealer_list", "");
                            editor.putString("tag_multi_order", "");
                            editor.apply();
                            // Like the header buttons, this path sets CLEAR_TOP and finishes this
                            // activity, so it does not stay on the stack under HomeActivity.
                            Intent i = new Intent(OrderActivity.this, HomeActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        }
                    })
                    .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    });
            final android.app.AlertDialog alert = builder.create();
            alert.show();
        } else
            super.onBackPressed();
    }
}

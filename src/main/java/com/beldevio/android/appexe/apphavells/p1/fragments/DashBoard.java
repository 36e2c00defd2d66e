/*
 * Shows a dashboard of this month's totals for secondary sales, accumulation points and redemption
 * points. The totals are summed from the local SQLite tables Test and Test1, under a note giving
 * yesterday's date. Three tiles (Accumulation, Redemption, Secondary Sales) first write a screen
 * label and hex color to MyPrefs1 and set public static flags, then open CalenderGrid. The DMS
 * tile opens DistributionBillingActivity. The fragment reads and changes static views and flags on
 * HomeActivity, so HomeActivity must have set them before this view is created.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.beldevio.android.appexe.apphavells.p1.CalenderGrid;
import com.beldevio.android.appexe.apphavells.p1.DBhelper;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.DistributionBillingActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DashBoard extends Fragment {
    LinearLayout Accumulation, Redeemption, SecondarySales, DMSBilling;
    TextView txtSale, txtAcc, txtRed, UserBalnce,TextNote,TextBalance;
    /**
     * Each total holds the value from the last row its query returns. It is shown through
     * String.valueOf, so a total of 1234.5 appears as "1234.5".
     */
    double AccSum, Redsum, saleSum;
    DBhelper dBhelper;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String MyPREFERENCES1 = "MyPrefs1";
    public static final String Name = "nameKey";
    public static final String COLOR = "color";
    public static final String Balance = "balance";
    public static final String SYNC_DATE = "synchdate";
    SharedPreferences sharedpreferences, sharedpreferences1;
    String accColor = "#2e8f15";
    String redColor = "#075c6b";
    String ssColor = "#c13c0c";
    /**
     * This is public static, so the string outlives this fragment and any class can read it. It is
     * rebuilt on every onCreateView.
     */
    public static String balance;
    /**
     * Set to true only by the Secondary Sales tile. Nothing in this class sets it back to false.
     */
    public static boolean SSales;
    Cursor curCSV, curCSV1, curCSV2;
    String date, StoreMobile, cAcc, cSecSale, cRed, Tabnumber;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True after a Redemption tap and false after an Accumulation tap. The Secondary Sales tile
     * leaves it as it was.
     */
    public static boolean red;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_dash_board, container, false);
        // This dereferences HomeActivity's static layout, so it throws a NullPointerException if
        // HomeActivity has not assigned it.
        HomeActivity.mlayout.setVisibility(View.VISIBLE);
        // init must run before the TextViews below are written, because it is the only place they
        // are looked up.
        init(view);
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String balance1 = (sharedpreferences.getString(Balance, ""));
        String bal_date = sharedpreferences.getString(SYNC_DATE, "");
        // Joins the saved balance with the sync date on a second line. For example, a balance of
        // "250" with no sync date saved gives "250\n()".
        balance = balance1 + "\n(" + bal_date + ")";
        dBhelper = new DBhelper(getActivity());

        String Year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        String Month = String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DATE) - 1);

        String finalobj;
        if (!(Month.length() >= 2) && !(day.length() >= 2))
            finalobj = Year + "-" + "0" + Month + "-" + "0" + day;
        else if (!(day.length() >= 2))
            finalobj = Year + "-" + Month + "-" + "0" + day;
        else if (!(Month.length() >= 2))
            finalobj = Year + "-" + "0" + Month + "-" + day;
        else
            finalobj = Year + "-" + Month + "-" + day;

        // Shows yesterday's date in dd-MM-yyyy form after the localized "figure up to" prefix.
        TextNote.setText(getString(R.string.figure_up_to) + " "+getYesterdayDateString());
        String UserID = "DASHBOARD(User:-" + sharedpreferences.getString("retmob", null) + ")";
        // The year-month key has the pattern yyyy-MM. Wrapped in LIKE '%…%', it matches any stored
        // date text that contains this year and month, so each total covers the current calendar
        // month.
        date = (new SimpleDateFormat("yyyy-MM")).format(new Date());
        SQLiteDatabase db = dBhelper.getReadableDatabase();
        // round(sum(...), 2) returns a single aggregate row, so the loop reads one value rounded
        // to two decimals.
        curCSV = db.rawQuery("select round(sum(" + "sales_value" + "),2) " + "from " + "Test" + " where " + "accdate" + " " + "like" + "'%" + date + "%'", null);
        while (curCSV.moveToNext()) {
            saleSum = curCSV.getDouble(0);
        }
        // Each cursor is closed before the next query runs on the same readable database.
        curCSV.close();
        txtSale.setText(String.valueOf(saleSum));

        curCSV1 = db.rawQuery("select round(sum(" + "points" + "),2) " + "from " + "Test" + " where " + "accdate" + " " + "like" + "'%" + date + "%'", null);
        while (curCSV1.moveToNext()) {
            AccSum = curCSV1.getDouble(0);
        }
        curCSV1.close();
        txtAcc.setText(String.valueOf(AccSum));
        // Redemptions come from a separate table, Test1, and are filtered on its red_date column
        // rather than accdate.
        curCSV2 = db.rawQuery("select round(sum(" + "points" + "),2) " + "from " + "Test1" + " where " + "red_date" + " " + "like" + "'%" + date + "%'", null);
        while (curCSV2.moveToNext()) {
            Redsum = curCSV2.getDouble(0);
        }
        curCSV2.close();
        txtRed.setText(String.valueOf(Redsum));

        DMSBilling.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The distributor billing screen; Back returns to the dashboard.
                startActivity(new Intent(getActivity(), DistributionBillingActivity.class));

            }
        });


        Redeemption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), CalenderGrid.class);
                i.putExtra("Redeem", "Redeem");
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // CalenderGrid in the same process sees the new label and color.
                sharedpreferences1 = getActivity().getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                editor.putString(Name, "Redemption");
                editor.putString(COLOR, redColor);
                editor.apply();
                // The flag is set before startActivity here, but after it in the Accumulation
                // handler.
                red = true;
                startActivity(i);
            }
        });

        Accumulation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent i = new Intent(getActivity(), CalenderGrid.class);

                sharedpreferences1 = getActivity().getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                editor.putString(Name, "Accumulation");
                editor.putString(COLOR, accColor);
                editor.apply();
                startActivity(i);

                red = false;
            }
        });

        SecondarySales.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is set before the Intent is built and then left set.
                SSales = true;
                Intent i = new Intent(getActivity(), CalenderGrid.class);

                sharedpreferences1 = getActivity().getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                editor.putString(Name, "Secondary Sales");
                editor.putString(COLOR, ssColor);
                editor.apply();
                startActivity(i);

            }
        });

        return view;
    }

    /**
     * Handles the Up/home item by returning to HomeActivity. FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing HomeActivity in the task. Every other item goes to the
     * superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Calendar.add rolls over month and year boundaries, so on the first day of a month this
     * returns the last day of the previous month.
     */
    private Date yesterday() {
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private String getYesterdayDateString() {
        final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(yesterday());
    }
    /**
     * Hides HomeActivity's round image, shows its home image and clears its three state flags,
     * then looks up the three total TextViews, the note and the four tile layouts. All of these
     * HomeActivity statics must already be non-null.
     */
    public void init(View v) {
        HomeActivity.RoundImage.setVisibility(View.GONE);
        HomeActivity.HomeImage.setVisibility(View.VISIBLE);
        HomeActivity.isOnHome = false;
        HomeActivity.isCalnder = false;
        HomeActivity.isBackPrompt = false;
        TextNote=(TextView)v.findViewById(R.id.textNote);
        txtSale = (TextView) v.findViewById(R.id.txtSecSale);
        txtAcc = (TextView) v.findViewById(R.id.txtSumAcc);
        txtRed = (TextView) v.findViewById(R.id.txtSumRed);

        Accumulation = (LinearLayout) v.findViewById(R.id.btnAcc);
        Redeemption = (LinearLayout) v.findViewById(R.id.btnRedeem);
        SecondarySales = (LinearLayout) v.findViewById(R.id.btnSales);
        DMSBilling=(LinearLayout)v.findViewById(R.id.btnDMS);

    }



}

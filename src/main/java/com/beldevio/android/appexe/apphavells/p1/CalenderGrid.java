/*
 * Shows a report of totals read from local SQLite tables as a calendar grid, either twelve month
 * cells for one year or one cell per day of a chosen month. Static flags DashBoard.red and
 * DashBoard.SSales pick the data source: Test1.points by red_date, Test.sales_value by accdate, or
 * Test.points by accdate. The By Year and By Month buttons swap the two grids, and the static
 * btnYear and btnMonth flags remember the mode so that onCreate ends by clicking the matching
 * button. Tapping a cell with a positive total opens a detail screen with date extras. Back and
 * home clear MyPrefs1 and the shared static state.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.fragments.DashBoard;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalenderGrid extends BaseActivity {

    GridView gridByDate,gridByMonth;
    Button ByMonth,ByYear;
    TextView YearText;
    private ImageView prevMonth,nextMonth;
    ImageView arrowLeft,arrowRight;
    /**
     * daysInMonth is set only by the By Month click and is sent as the "days" extra when a day
     * cell is opened.
     */
    public int iMonth, iDay, daysInMonth;
    TextView txtCbalance,ReportText;
    DBhelper dbHelper,dbHelper1;
    ImageView HomeImage,imgSynch;
    int AllMonts;
    String[] getIds;
    public static final String MyPREFERENCES = "MyPrefs" ;
    public static final String MyPREFERENCES1 = "MyPrefs1" ;
    public static final String Name = "nameKey";
    /**
     * Key in MyPrefs1 that holds the year last shown in the year view; a month cell tap saves it
     * and the By Year click reads it back.
     */
    public static String DateKey="datekey";
    public static final String COLOR = "color";
    public static final String B_NAME = "bname";
    public static final String Ret_Mobile = "retmob";
    public static final String Points = "points";
    private static final String dateTemplate = "MMMM yyyy";
    /**
     * MonthDates and DatabyDates are parallel per-day lists (day number, total) for the day grid;
     * Data holds the twelve monthly totals for the year grid as plain decimal strings.
     */
    ArrayList<String> MonthDates,DatabyDates,Getpoints,Data;
    SharedPreferences sharedpreferences,sharedpreferences1;
    LinearLayout LayoutMonth,LayoutYear,MonthGridL;
    AutoCompleteTextView MonhtAll,YearsAll;
    /**
     * One colour resource id per cell, kept at the same index as the values it colours: ColorL for
     * the day grid, ColorL1 for the year grid.
     */
    ArrayList<Integer> ColorL,ColorL1;
    MonthAdapter mAdapter;
    /**
     * Cursor field shared by every query loop; each loop reassigns it for each date it queries.
     */
    Cursor curCSV;
    /**
     * month1 is a 0-based Calendar month and Actmonth is the same month 1-based for the date
     * strings; yearforMonth is the year of the month view.
     */
    int Actmonth,yearforMonth,month1;
    /**
     * list holds the twelve month labels for the year grid; listDates holds one "yyyy-MM" string
     * per month cell in the same order.
     */
    ArrayList<String> list, listDates;
    String flag="abc";
    String name,abcd;
    public static String redeem;
    String date;
    DateAdapter dAapter;
    public int Thisyear;
    /**
     * Last total read from a cursor; it is shared across all loops, so a failed read leaves the
     * previous cell's value in place.
     */
    Integer sum;
    String color="";
    String Month_Name=null;
    String Year=null;
    public static boolean forward;
    String date_month_year;
    private int month, year;
    private Calendar _calendar;
    private GridView calendarView;
    private Button selectedDayMonthYearButton;
    /**
     * Static, so the chosen mode survives leaving and recreating this activity; only back and home
     * reset them.
     */
    public static boolean byYear,btnYear,btnMonth;
    String MonthName=null;
    String year1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender_grid);
        // Flag read elsewhere; it stays true while this screen is in use and is cleared by the
        // home icon, back and home actions.
        HomeActivity.isCalnder = true;
        dbHelper = new DBhelper(this);
        TextView ShopName = (TextView) findViewById(R.id.textShopName);
        HomeImage=(ImageView)findViewById(R.id.imageHome);
        MonhtAll=(AutoCompleteTextView)findViewById(R.id.allMonths);
        YearsAll=(AutoCompleteTextView)findViewById(R.id.allYears);
        LayoutMonth =(LinearLayout)findViewById(R.id.textMonthLayout);
        LayoutYear =(LinearLayout)findViewById(R.id.textYearhLayout);
        imgSynch = (ImageView) findViewById(R.id.imageNotify);
        gridByDate =(GridView)findViewById(R.id.DateGrid);
        TextView NotificationCount = (TextView) findViewById(R.id.textCount);
        TextView RetailerNo = (TextView) findViewById(R.id.textUserNo);
        dbHelper1 = new DBhelper(this);
        MonthDates=new ArrayList<>();
        DatabyDates=new ArrayList<>();
        ColorL=new ArrayList<>();
        list=new ArrayList<>();
        listDates=new ArrayList<>();
        ColorL1=new ArrayList<>();
        ReportText=(TextView)findViewById(R.id.txtReport);
        MonthGridL=(LinearLayout)findViewById(R.id.layMonthGrid);
        gridByMonth =(GridView)findViewById(R.id.MonthGrid);
        ByMonth =(Button)findViewById(R.id.btnByMonth);
        ByYear =(Button)findViewById(R.id.btnByYear);
        YearText = (TextView)findViewById(R.id.textYear);
        Data = new ArrayList<>();
        arrowLeft = (ImageView) findViewById(R.id.idprv1);
        arrowRight = (ImageView) findViewById(R.id.idnext1);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        ShopName.setText(sharedpreferences.getString(B_NAME,""));

        RetailerNo.setText(sharedpreferences.getString(Ret_Mobile,""));
        // The helper returns the count as a string; the badge is hidden only when it is exactly
        // "0".
        String getNotification = dbHelper1.CountNotification();
        if (getNotification.equals("0")){
            NotificationCount.setVisibility(View.GONE);
        }else {
            NotificationCount.setVisibility(View.VISIBLE);
            NotificationCount.setText(getNotification);
        }

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_common);

        // The "user_type" match is checked first and wins over any "ucat" value; a "ucat" value
        // that matches none of the three names uses the same drawable as "Kings Premier".
        if(sharedpreferences.getString("user_type","").equalsIgnoreCase("UTC0074")) {
            myToolbar.setBackground(getResources().getDrawable(R.drawable.toolbar));
        }
        else if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings"))
        {
            myToolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_prince));
        }
        else if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Prince"))
        {
            myToolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings));
        } else if(sharedpreferences.getString("ucat", "").equalsIgnoreCase("Kings Premier"))
        {
            myToolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }
        else  {
            myToolbar.setBackground(getResources().getDrawable(R.drawable.toolbar_kings_club));
        }

        // Opening notifications finishes this activity, so returning goes through a fresh onCreate
        // and its mode restore.
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CalenderGrid.this, NotoficationActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Offers the current year and the two before it, the same range the arrow handlers allow.
        YearsAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> years = new ArrayList<>();
                years.add(""+Calendar.getInstance().get(Calendar.YEAR));
                years.add(""+(Calendar.getInstance().get(Calendar.YEAR)-1));
                years.add(""+(Calendar.getInstance().get(Calendar.YEAR)-2));
                ArrayAdapter<String>dataAdapter = new ArrayAdapter<>(CalenderGrid.this,android.R.layout.simple_dropdown_item_1line, years);
                YearsAll.setAdapter(dataAdapter);
                YearsAll.showDropDown();

            }
        });

        // Labels are upper case with full names for April, June and July; byMonthData matches
        // these exact strings to set month1.
        MonhtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> years = new ArrayList<>();
                years.add("JAN");
                years.add("FEB");
                years.add("MAR");
                years.add("APRIL");
                years.add("MAY");
                years.add("JUNE");
                years.add("JULY");
                years.add("AUG");
                years.add("SEP");
                years.add("OCT");
                years.add("NOV");
                years.add("DEC");
                ArrayAdapter<String>dataAdapter = new ArrayAdapter<>(CalenderGrid.this,android.R.layout.simple_dropdown_item_1line, years);
                MonhtAll.setAdapter(dataAdapter);
                MonhtAll.showDropDown();

            }
        });
        // Tapping the year container opens the same three-year dropdown as tapping the field
        // itself.
        LayoutYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> years = new ArrayList<>();
                years.add(""+Calendar.getInstance().get(Calendar.YEAR));
                years.add(""+(Calendar.getInstance().get(Calendar.YEAR)-1));
                years.add(""+(Calendar.getInstance().get(Calendar.YEAR)-2));
                ArrayAdapter<String>dataAdapter = new ArrayAdapter<>(CalenderGrid.this,android.R.layout.simple_dropdown_item_1line, years);
                YearsAll.setAdapter(dataAdapter);
                YearsAll.showDropDown();
            }
        });
        // The day grid reloads only when the month field holds something other than the literal
        // text "MONTH", so both a month and a year are needed.
        YearsAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(MonhtAll.getText().toString().equals("MONTH")){

                }else {
                    byMonthData();
                }
            }
        });
        // Mirror of the year listener: reloads only once the year field no longer reads "YEAR".
        MonhtAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (YearsAll.getText().toString().equals("YEAR")) {

                } else {
                    byMonthData();
                }
            }
        });

        // Loads the day grid from whatever the dropdowns hold if the month selector starts
        // visible; the mode click at the end of onCreate then redraws the chosen view.
        if(LayoutMonth.getVisibility() ==View.VISIBLE){
            byMonthData();
        }

        LayoutMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> years = new ArrayList<>();
                years.add("JAN");
                years.add("FEB");
                years.add("MAR");
                years.add("APRIL");
                years.add("MAY");
                years.add("JUNE");
                years.add("JULY");
                years.add("AUG");
                years.add("SEP");
                years.add("OCT");
                years.add("NOV");
                years.add("DEC");
                ArrayAdapter<String>dataAdapter = new ArrayAdapter<>(CalenderGrid.this,android.R.layout.simple_dropdown_item_1line, years);
                MonhtAll.setAdapter(dataAdapter);
                MonhtAll.showDropDown();
            }
        });
        // Clears the calendar flag before opening the home screen; this activity is not finished
        // here.
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.isCalnder = false;
                Intent intent = new Intent(CalenderGrid.this,HomeActivity.class);
                startActivity(intent);
            }
        });
        // name is used in the month report title; the COLOR string from MyPrefs1 is parsed as the
        // report text colour.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
        name = sharedpreferences1.getString(Name, "NA");
        ReportText.setTextColor(Color.parseColor(sharedpreferences1.getString(COLOR, "")));
        // Year mode shows the year header and arrows, hides the dropdowns and shows the month
        // grid. YearText must be set before DataByYear runs, because DataByYear builds its query
        // dates from that text.
        ByYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YearText.setVisibility(View.VISIBLE);
                arrowLeft.setVisibility(View.VISIBLE);
                arrowRight.setVisibility(View.VISIBLE);
                LayoutMonth.setVisibility(View.GONE);
                LayoutYear.setVisibility(View.GONE);
                Year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                sharedpreferences1 = getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                year1 = sharedpreferences1.getString(DateKey,"NA");
                gridByMonth.setVisibility(View.VISIBLE);
                gridByDate.setVisibility(View.GONE);
                btnMonth = false;
                btnYear = true;
                // A year saved under DateKey by a month cell tap takes priority, so coming back
                // from CategoryList shows the same year; otherwise the current year is shown.
                if (year1.equals("NA")){
                    YearText.setText(String.valueOf(Year));
                }else {
                    YearText.setText(year1);
                }

                DataByYear();
                ByYear.setBackgroundColor(getResources().getColor(R.color.green));
                ByYear.setTextColor(getResources().getColor(R.color.colorWhite));
                ByMonth.setBackground(getResources().getDrawable(R.drawable.button_border1));
                ByMonth.setTextColor(getResources().getColor(R.color.colorunSelected));
                sharedpreferences1 = getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                String shopName = sharedpreferences1.getString(Name,"NA");
                ReportText.setText(shopName+" "+getString(R.string.report_by_year));
            }

        });
        // Reads the tapped day number and total from the cell's own views and the year from the
        // year dropdown, then builds a zero-padded yyyy-MM-dd string from Actmonth.
        gridByDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
                TextView txtpoints = (TextView) v.findViewById(R.id.textPoints1);
                TextView txtmonth = (TextView) v.findViewById(R.id.textMonth1);
                yearforMonth = Integer.parseInt(YearsAll.getText().toString());
                // Only days with a positive total open a detail screen; zero days show a toast
                // instead.
                if (Integer.parseInt(txtpoints.getText().toString())>0){
                    int month_date = Integer.parseInt(txtmonth.getText().toString());
                    // Each of the four branches pads the month or the day with "0" when it is
                    // below 10; for example Actmonth 3 and day 7 give year + "-03-07", and
                    // Actmonth 11 and day 12 give year + "-11-12".
                    if (month_date<10 && Actmonth<10){
                        date = String.valueOf(yearforMonth)+"-0"+String.valueOf(Actmonth)+"-0"+String.valueOf(month_date);
                    }else if (month_date<10 && Actmonth>9){
                        date = String.valueOf(yearforMonth)+"-"+String.valueOf(Actmonth)+"-0"+String.valueOf(month_date);
                    }else if (month_date>9 && Actmonth<10){
                        date = String.valueOf(yearforMonth)+"-0"+String.valueOf(Actmonth)+"-"+String.valueOf(month_date);
                    }else {
                        date = String.valueOf(yearforMonth)+"-"+String.valueOf(Actmonth)+"-"+String.valueOf(month_date);
                    }

                    // Display label built from day number, month text and year, separated by tabs.
                    String mon_year_date = txtmonth.getText().toString()+"\t"+MonhtAll.getText().toString()+"\t"+YearsAll.getText().toString();

                    // The red flag opens RedDetails; every other case opens SalesDetails. The
                    // extras are the same for all three branches, and "month" carries the 0-based
                    // month1.
                    if (DashBoard.red){
                        Intent intent = new Intent(CalenderGrid.this,RedDetails.class);
                        intent.putExtra("grpdate",date);
                        intent.putExtra("GroupPoint",txtpoints.getText().toString());
                        intent.putExtra("fDate",mon_year_date);
                        intent.putExtra("int",String.valueOf(month_date));
                        intent.putExtra("Gdate",YearText.getText().toString());
                        intent.putExtra("days",String.valueOf(daysInMonth));
                        intent.putExtra("month",String.valueOf(month1));
                        intent.putExtra("year",String.valueOf(yearforMonth));
                        startActivity(intent);
                    }else if (DashBoard.SSales){
                        Intent intent = new Intent(CalenderGrid.this,SalesDetails.class);
                        intent.putExtra("grpdate",date);
                        intent.putExtra("GroupPoint",txtpoints.getText().toString());
                        intent.putExtra("fDate",mon_year_date);
                        intent.putExtra("int",String.valueOf(month_date));
                        intent.putExtra("Gdate",YearText.getText().toString());
                        intent.putExtra("days",String.valueOf(daysInMonth));
                        intent.putExtra("month",String.valueOf(month1));
                        intent.putExtra("year",String.valueOf(yearforMonth));
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(CalenderGrid.this,SalesDetails.class);
                        intent.putExtra("grpdate",date);
                        intent.putExtra("GroupPoint",txtpoints.getText().toString());
                        intent.putExtra("fDate",mon_year_date);
                        intent.putExtra("int",String.valueOf(month_date));
                        intent.putExtra("Gdate",YearText.getText().toString());
                        intent.putExtra("days",String.valueOf(daysInMonth));
                        intent.putExtra("month",String.valueOf(month1));
                        intent.putExtra("year",String.valueOf(yearforMonth));
                        startActivity(intent);
                    }
                }else {
                   Toast.makeText(CalenderGrid.this,getString(R.string.data_not_available),Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Month cells open CategoryList with the cell's total, "MON year" text and the cell's
        // textDate text. Only positive totals open it.
        gridByMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
                TextView txtDate = (TextView) v.findViewById(R.id.textDate);
                TextView txtMonth = (TextView) v.findViewById(R.id.textMonth);
                TextView txtPoints = (TextView) v.findViewById(R.id.textPoints);
                if (Integer.parseInt(txtPoints.getText().toString())>0){
                    Intent intent = new Intent(CalenderGrid.this, CategoryList.class);
                    String Mon_Year = txtMonth.getText().toString()+" "+YearText.getText().toString();
                    intent.putExtra(Points,txtPoints.getText().toString());
                    intent.putExtra("date",Mon_Year);
                    intent.putExtra("date1",txtDate.getText().toString());
                    // Before leaving, the shown year and the total are saved to MyPrefs1 so that
                    // the By Year click can restore the year on return.
                    forward=true;
                    sharedpreferences1= getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edititng1 = sharedpreferences1.edit();
                    edititng1.putString(DateKey,YearText.getText().toString());
                    edititng1.putString(Points,txtPoints.getText().toString());
                    edititng1.apply();
                    startActivity(intent);
                }else{
                    Toast.makeText(CalenderGrid.this,getString(R.string.data_not_available),Toast.LENGTH_SHORT).show();
                }

            }
        });
        // In month mode this delegates to ArrowleftByMonth. In year mode it steps the header back
        // one year, down to two years before the current year, and rebuilds all twelve monthly
        // totals.
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnMonth)
                      ArrowleftByMonth();
                else {

                    ColorL1.clear();
                    listDates.clear();
                    Data.clear();
                    // Slides the year text in from 1500 pixels to the right over one second,
                    // without keeping the end position.
                    TranslateAnimation animate = new TranslateAnimation(1500, 0, 0, 0);
                    animate.setDuration(1000);
                    animate.setFillAfter(false);
                    YearText.startAnimation(animate);
                    Year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
                    // At the lower bound the text is left unchanged, but the grid is still
                    // re-queried and redrawn for that same year.
                    if (!YearText.getText().toString().equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2))) {
                        YearText.setText(String.valueOf(Integer.parseInt(YearText.getText().toString()) - 1));
                    }
                    for (int i = 1; i <= 12; i++) {
                        if (i < 10) {
                            date = YearText.getText().toString() + "-0" + i;
                        } else {
                            date = YearText.getText().toString() + "-" + i;
                        }
                        SQLiteDatabase db = dbHelper.getReadableDatabase();
                        if (DashBoard.red) {
                            // The LIKE pattern '%yyyy-MM%' matches any stored date text that
                            // contains that year and month, which groups the rows by month.
                            curCSV = db.rawQuery("select round(sum(points),0) from Test1 where red_date like'%" + date + "%'", null);
                        } else if (DashBoard.SSales) {
                            curCSV = db.rawQuery("select round(sum(sales_value)) from Test where accdate like'%" + date + "%'", null);
                        } else {
                            curCSV = db.rawQuery("select round(sum(points),0) from Test where accdate like'%" + date + "%'", null);
                        }
                        // An aggregate query returns a single row, so each month adds exactly one
                        // colour, date and value, keeping the three lists the same length as the
                        // twelve labels.
                        while (curCSV.moveToNext()) {
                            sum = curCSV.getInt(0);
                            if (sum > 0) {
                                ColorL1.add(R.color.colorBlue);
                            } else {
                                ColorL1.add(R.color.colorWhite);
                            }
                            listDates.add(date);
                            BigDecimal bigDecimal = BigDecimal.valueOf(sum);
                            Data.add(bigDecimal.toPlainString());
                        }
                        curCSV.close();
                    }
                    // Reuses the month labels that DataByYear already put in list; only the
                    // values, dates and colours were rebuilt.
                    mAdapter = new MonthAdapter(CalenderGrid.this, list, Data, listDates, ColorL1);
                    gridByMonth.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
        // In year mode this steps forward one year, up to the current year. At the current year
        // nothing is cleared or queried, and the grid is rebuilt from the lists it already has.
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnMonth)
                     ArrowRightByMonth();
                else {
                    String getVisi = YearText.getText().toString();
                    if (!getVisi.equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) {
                        // Animates the year text downward by 1500 pixels over one second.
                        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, 1500);
                        animate.setDuration(1000);
                        animate.setFillAfter(false);
                        YearText.startAnimation(animate);
                        ColorL1.clear();
                        listDates.clear();
                        Data.clear();
                        if (!YearText.getText().toString().equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) {
                            YearText.setText(String.valueOf(Integer.parseInt(YearText.getText().toString()) + 1));
                        }
                        for (int i = 1; i <= 12; i++) {
                            if (i < 10) {
                                date = YearText.getText().toString() + "-0" + i;
                            } else {
                                date = YearText.getText().toString() + "-" + i;
                            }
                            SQLiteDatabase db = dbHelper.getReadableDatabase();
                            if (DashBoard.red) {
                                curCSV = db.rawQuery("select round(sum(points),0) from Test1 where red_date like'%" + date + "%'", null);
                            } else if (DashBoard.SSales) {
                                curCSV = db.rawQuery("select round(sum(sales_value)) from Test where accdate like'%" + date + "%'", null);
                            } else {
                                curCSV = db.rawQuery("select round(sum(points),0) from Test where accdate like'%" + date + "%'", null);
                            }
                            while (curCSV.moveToNext()) {
                                sum = curCSV.getInt(0);
                                if (sum > 0) {
                                    ColorL1.add(R.color.colorBlue);
                                } else {
                                    ColorL1.add(R.color.colorWhite);
                                }
                                listDates.add(date);
                                BigDecimal bigDecimal = BigDecimal.valueOf(sum);
                                Data.add(bigDecimal.toPlainString());
                            }
                            curCSV.close();
                        }
                    }
                    // Runs in both branches, so the adapter is always replaced even when the year
                    // did not change.
                    mAdapter = new MonthAdapter(CalenderGrid.this, list, Data, listDates, ColorL1);
                    gridByMonth.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

       Getpoints = new ArrayList<>();
        // Month mode: shows the dropdowns and the day grid, picks a month, fills both dropdowns,
        // then sums every day of that month.
        ByMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnMonth = true;
                btnYear = false;
                MonthDates.clear();
                DatabyDates.clear();
                ColorL.clear();
                YearText.setVisibility(View.GONE);
                arrowLeft.setVisibility(View.GONE);
                arrowRight.setVisibility(View.GONE);
                LayoutMonth.setVisibility(View.VISIBLE);
                LayoutYear.setVisibility(View.VISIBLE);
                gridByDate.setVisibility(View.VISIBLE);
                gridByMonth.setVisibility(View.GONE);
                Calendar mCal = Calendar.getInstance();
                // When SalesDetails.days is null the current month is used; otherwise the year,
                // month and day count last stored in SalesDetails' static fields are restored.
                // Back and home set those fields to null.
                if (SalesDetails.days==null){
                    yearforMonth = mCal.get(Calendar.YEAR);
                    month1 = mCal.get(Calendar.MONTH);
                }else {
                    yearforMonth = Integer.parseInt(SalesDetails.year);
                    month1 = Integer.parseInt(SalesDetails.month);

                }

                // Gives the real length of the month; for example month1 1 (February) gives 29 in
                // a leap year and 28 otherwise.
                GregorianCalendar cal = new GregorianCalendar(yearforMonth, month1, 1);
                if (SalesDetails.days==null){
                    daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                }else {
                    daysInMonth = Integer.parseInt(SalesDetails.days);
                }

                // These names are mixed case ("Jan"), unlike the upper-case dropdown entries.
                // byMonthData's exact match finds no entry for them and keeps the current month1.
                if (month1 ==0 ){
                    Month_Name = "Jan";
                }
                if (month1 ==1 ){
                    Month_Name = "Feb";
                }
                if (month1 ==2 ){
                    Month_Name = "Mar";
                }
                if (month1 ==3 ){
                    Month_Name = "April";
                }
                if (month1 ==4 ){
                    Month_Name = "May";
                }
                if (month1 ==5 ){
                    Month_Name = "June";
                }
                if (month1 ==6 ){
                    Month_Name = "July";
                }
                if (month1 ==7 ){
                    Month_Name = "Aug";
                }
                if (month1 ==8 ){
                    Month_Name = "Sep";
                }
                if (month1 ==9 ){
                    Month_Name = "Oct";
                }
                if (month1 ==10 ) {
                    Month_Name = "Nov";

                }
                if (month1 ==11 ){
                    Month_Name = "Dec";
                }
                MonhtAll.setText(Month_Name);

                YearsAll.setText(String.valueOf(yearforMonth));
                ByYear.setBackground(getResources().getDrawable(R.drawable.button_border1));
                ByYear.setTextColor(getResources().getColor(R.color.colorunSelected));
                ByMonth.setBackgroundColor(getResources().getColor(R.color.green));
                ByMonth.setTextColor(getResources().getColor(R.color.colorWhite));
                ReportText.setText(name+" "+getString(R.string.report_by_month));

                // Unlike the fetch methods, this loop takes the year from yearforMonth rather than
                // from the year dropdown text.
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // Converts the 0-based Calendar month to the 1-based number used in the stored
                // date strings.
                Actmonth = month1+1;
                for (int i = 1; i <= daysInMonth; i++) {
                    if (i<10 && Actmonth< 10){
                        date = String.valueOf(yearforMonth)+"-0"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
                    }else if (i<10 && Actmonth>9){
                        date = String.valueOf(yearforMonth)+"-"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
                    }else if (i>9 && Actmonth<10){
                        date = String.valueOf(yearforMonth)+"-0"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
                    }else {
                        date = String.valueOf(yearforMonth)+"-"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
                    }
               if (DashBoard.SSales){
                   curCSV = db.rawQuery("select round(sum(sales_value)) from Test"+" where accdate like'%" + date + "%'", null);
               }else if (DashBoard.red){
                   curCSV = db.rawQuery("select round(sum(points),0) from Test1 where red_date like'%" + date + "%'", null);
               }
               else {
                   curCSV = db.rawQuery("select round(sum(points),0) from Test"+" where accdate like'%" + date + "%'", null);
               }
                    // One aggregate row per day; sum then decides the cell colour and becomes the
                    // cell value.
                    while (curCSV.moveToNext()) {
                        sum = curCSV.getInt(0);
                    }
                    curCSV.close();
                    if (sum >0 ){
                        ColorL.add(R.color.colorBlue);
                    }else {
                        ColorL.add(R.color.colorWhite);
                    }
                    MonthDates.add(String.valueOf(i));
                    DatabyDates.add(String.valueOf(sum));
                }
                // A new adapter is built over the filled lists on every load instead of updating
                // the old one.
                dAapter = new DateAdapter(CalenderGrid.this,MonthDates,DatabyDates,ColorL);
                gridByDate.setAdapter(dAapter);
                dAapter.notifyDataSetChanged();
                curCSV.close();

            }
        });
        // Restores the last mode from the static flags; the year view is the default when neither
        // flag is set.
        if (btnYear){
            ByYear.performClick();
        }else if (btnMonth){
            ByMonth.performClick();
        }else {
            ByYear.performClick();
        }

    }
    /**
     * Despite its name it loads no data: it clears ColorL and sets Month_Name from month1. A value
     * outside 0–11 leaves the previous name.
     */
    public void dataByMonth(){
        ColorL.clear();
        if (month1 ==0 ){
            Month_Name = "Jan";
        }
        if (month1 ==1 ){
            Month_Name = "Feb";
        }
        if (month1 ==2 ){
            Month_Name = "Mar";
        }
        if (month1 ==3){
            Month_Name = "April";
        }
        if (month1 ==4 ){
            Month_Name = "May";
        }
        if (month1 ==5 ){
            Month_Name = "June";
        }
        if (month1 ==6 ){
            Month_Name = "July";
        }
        if (month1 ==7 ){
            Month_Name = "Aug";
        }
        if (month1 ==8 ){
            Month_Name = "Sep";
        }
        if (month1 ==9 ){
            Month_Name = "Oct";
        }
        if (month1 ==10 ) {
            Month_Name = "Nov";
        }
        if (month1 ==11 ){
            Month_Name = "Dec";
        }
    }
     /**
      * Reloads the day grid from the dropdown selection. The helper is closed and recreated
      * because getSSByDate and getRedemptionByDate close it when they finish. Fresh lists are
      * created so that the previous adapter keeps its own.
      */
     public void byMonthData(){
         dbHelper.close();
         dbHelper = new DBhelper(this);
         ColorL =new ArrayList<>();
         MonthDates =new ArrayList<>();
         DatabyDates =new ArrayList<>();
         ColorL.clear();
         MonthDates.clear();
         DatabyDates.clear();
         // Maps the exact dropdown label to a 0-based month; text that matches no label leaves
         // month1 unchanged.
         String MonthNAme = MonhtAll.getText().toString();
         if (MonthNAme.equals("JAN") ){
             month1 = 0;
         }
         if (MonthNAme.equals("FEB") ){
             month1 = 1;
         }
         if (MonthNAme.equals("MAR") ){
             month1 = 2;
         }
         if (MonthNAme.equals("APRIL")) {
             month1 = 3;
         }
         if (MonthNAme.equals("MAY") ){
             month1 = 4;
         }
         if (MonthNAme.equals("JUNE") ){
             month1 = 5;
         }
         if (MonthNAme.equals("JULY") ){
             month1 = 6;
         }
         if (MonthNAme.equals("AUG") ){
             month1 = 7;
         }
         if (MonthNAme.equals("SEP") ){
             month1 = 8;
         }
         if (MonthNAme.equals("OCT") ){
             month1 = 9;
         }
         if (MonthNAme.equals("NOV") ){
             month1 = 10;
         }
         if (MonthNAme.equals("DEC") ){
             month1= 11;
         }
         // Only month1 reaches the fetch methods. They read the year from the YearsAll text, while
         // yearforMonth only sets the day count.
         Actmonth  = month1+1;
         if (DashBoard.red){
             getRedemptionByDate();
         }else if (DashBoard.SSales){
             getSSByDate();
         }else {
             getAccumulationByDate();
         }
     }

    /**
     * Steps the month view back one month, rolling from January to December of the previous year.
     * The lower bound is January two years before the current year: there the helper is closed and
     * the same month is reloaded.
     */
    public void ArrowleftByMonth(){
        ColorL.clear();
        MonthDates.clear();
        DatabyDates.clear();
         int year = Calendar.getInstance().get(Calendar.YEAR);
        if (yearforMonth == year -2 && month1 ==0 ){
            dbHelper.close();
        }else {
            if (month1 == 0){
                month1 = 11;
                yearforMonth = yearforMonth-1;
            }else {
                month1 = month1 -1;
            }
        }
        // Month_Name is recomputed after the step so that the header names the newly selected
        // month.
        dataByMonth();
        YearText.setText(Month_Name+" "+String.valueOf(yearforMonth));

        if (DashBoard.red){
           getRedemptionByDate();
        }else if (DashBoard.SSales){
            getSSByDate();
        }else {
            getAccumulationByDate();
        }

    }
    /**
     * Steps the month view forward one month, rolling December into January of the next year, up
     * to December of the current year.
     */
    public void ArrowRightByMonth(){
        ColorL.clear();
        MonthDates.clear();
        DatabyDates.clear();
        // The name set here is replaced by dataByMonth after the step, so the header shows the new
        // month.
        if (month1 ==0 ){
            Month_Name = "Jan";
        }
        if (month1 ==1 ){
            Month_Name = "Feb";
        }
        if (month1 ==2 ){
            Month_Name = "Mar";
        }
        if (month1 ==3 ){
            Month_Name = "April";
        }
        if (month1 ==4 ){
            Month_Name = "May";
        }
        if (month1 ==5 ){
            Month_Name = "June";
        }
        if (month1 ==6 ){
            Month_Name = "July";
        }
        if (month1 ==7 ){
            Month_Name = "Aug";
        }
        if (month1 ==8 ){
            Month_Name = "Sep";
        }
        if (month1 ==9 ){
            Month_Name = "Oct";
        }
        if (month1 ==10 ) {
            Month_Name = "Nov";
        }
        if (month1 ==11 ){
            Month_Name = "Dec";
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // At the upper bound nothing changes, and the same month is reloaded.
        if (yearforMonth == year && month1 == 11) {
        } else {
            if (month1 == 11) {
                month1 = 0;
                yearforMonth = yearforMonth + 1;
            } else {
                month1 = month1 + 1;
            }
        }
            dataByMonth();
            YearText.setText(Month_Name + " " + String.valueOf(yearforMonth));
            if (DashBoard.red){
                getRedemptionByDate();
            }else if (DashBoard.SSales) {
                getSSByDate();
            }else {
                getAccumulationByDate();
            }
    }

    /**
     * Sums Test.points for each day of month1. The date is built from the year dropdown text and
     * the 1-based month, and the day count comes from yearforMonth and month1. For example, month1
     * 10 and day 5 query the pattern "%<year>-11-05%".
     */
    public void getAccumulationByDate(){
        String selectedYear = YearsAll.getText().toString();
        GregorianCalendar cal = new GregorianCalendar(yearforMonth, month1, 1);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Actmonth = month1+1;
        for (int i=1; i<=daysInMonth; i++){
            if (i<10 && Actmonth< 10){
                date = selectedYear+"-0"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
            }else if (i<10 && Actmonth>9){
                date = selectedYear+"-"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
            }else if (i>9 && Actmonth<10){
                date = selectedYear+"-0"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
            }else {
                date = selectedYear+"-"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
            }
            // A failed query is printed and skipped; sum then keeps the previous day's value for
            // this cell.
            try {
                curCSV = db.rawQuery("select round(sum(points),0) from Test where accdate like ?", new String[]{"%" + date + "%"});
                while (curCSV.moveToNext()) {
                    sum = curCSV.getInt(0);
                }
                curCSV.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (sum >0 ){
                ColorL.add(R.color.colorBlue);
            }else {
                ColorL.add(R.color.colorWhite);
            }
            MonthDates.add(String.valueOf(i));
            DatabyDates.add(String.valueOf(sum));
        }
        // Unlike the other two fetch methods, this one leaves dbHelper open.
        dAapter = new DateAdapter(CalenderGrid.this,MonthDates,DatabyDates,ColorL);
        gridByDate.setAdapter(dAapter);
        dAapter.notifyDataSetChanged();
    }
    /**
     * Same day loop as getAccumulationByDate but sums Test.sales_value. round() is called without
     * a digits argument, so it rounds to a whole number.
     */
    public void getSSByDate(){
        String selectedYear = YearsAll.getText().toString();
        GregorianCalendar cal = new GregorianCalendar(yearforMonth, month1, 1);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Actmonth = month1+1;
        for (int i=1; i<=daysInMonth; i++){
            if (i<10 && Actmonth< 10){
                date = selectedYear+"-0"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
            }else if (i<10 && Actmonth>9){
                date = selectedYear+"-"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
            }else if (i>9 && Actmonth<10){
                date = selectedYear+"-0"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
            }
            else {
                date = selectedYear+"-"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
            }
            // The query runs outside the try, so only the cursor reads and the close are guarded
            // here.
            curCSV = db.rawQuery("select round(sum(sales_value)) from Test where accdate like ?", new String[]{"%" + date + "%"});
            try {
                while (curCSV.moveToNext()) {
                    sum = curCSV.getInt(0);
                }
                curCSV.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (sum >0 ){
                ColorL.add(R.color.colorBlue);
            }else {
                ColorL.add(R.color.colorWhite);
            }
            MonthDates.add(String.valueOf(i));
            DatabyDates.add(String.valueOf(sum));
        }
        dAapter = new DateAdapter(CalenderGrid.this,MonthDates,DatabyDates,ColorL);

        gridByDate.setAdapter(dAapter);
        dAapter.notifyDataSetChanged();
        // Closes the helper after loading, which is why byMonthData creates a new DBhelper before
        // each reload.
        dbHelper.close();
    }

    /**
     * Same day loop, summing Test1.points matched by red_date.
     */
    public void getRedemptionByDate(){
        String selectedYear = YearsAll.getText().toString();
        GregorianCalendar cal = new GregorianCalendar(yearforMonth, month1, 1);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Actmonth = month1+1;
        for (int i=1; i<=daysInMonth; i++){
            if (i<10 && Actmonth< 10){
                date = selectedYear+"-0"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
            }else if (i<10 && Actmonth>9){
                date = selectedYear+"-"+String.valueOf(Actmonth)+"-0"+String.valueOf(i);
            }else if (i>9 && Actmonth<10){
                date = selectedYear+"-0"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
            }
            else {
                date = selectedYear+"-"+String.valueOf(Actmonth)+"-"+String.valueOf(i);
            }
            // The query runs only while the database reports open. If it is skipped or fails,
            // curCSV still refers to the previous cursor, and the guarded block below catches any
            // resulting error.
            if (db.isOpen()){
                try {
                    curCSV = db.rawQuery("select round(sum(points),0) from Test1 where red_date like ?", new String[]{"%" + date + "%"});
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            try {
                while (curCSV.moveToNext()) {
                    sum = curCSV.getInt(0);
                }
                curCSV.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (sum >0 ){
                ColorL.add(R.color.colorBlue);
            }else {
                ColorL.add(R.color.colorWhite);
            }
            MonthDates.add(String.valueOf(i));
            DatabyDates.add(String.valueOf(sum));
        }
        dAapter = new DateAdapter(CalenderGrid.this,MonthDates,DatabyDates,ColorL);

        gridByDate.setAdapter(dAapter);
        dAapter.notifyDataSetChanged();
        dbHelper.close();
    }

    /**
     * Fills the year grid. It resets the four year lists, sets the twelve upper-case labels, and
     * queries one aggregate per month of the year shown in YearText using a "yyyy-MM" pattern.
     */
    public void DataByYear(){
        list.clear();
        ColorL1.clear();
        Data.clear();
        listDates.clear();
        list.add("JAN");
        list.add("FEB");
        list.add("MAR");
        list.add("APR");
        list.add("MAY");
        list.add("JUN");
        list.add("JUL");
        list.add("AUG");
        list.add("SEP");
        list.add("OCT");
        list.add("NOV");
        list.add("DEC");
        // Stores the "Redeem" intent extra in the static redeem field, or null when the intent has
        // no extras.
        Bundle extras = getIntent().getExtras();
        if(extras == null) {
            redeem= null;
        } else {
            redeem= extras.getString("Redeem");
        }
        for (int i =1; i<=12; i++){
            if (i<10){
                date = YearText.getText().toString()+"-0"+i;
            }else {
                date = YearText.getText().toString()+"-"+i;
            }

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            if (DashBoard.red){

                curCSV = db.rawQuery("select round(sum(points),0) from Test1 where red_date like'%" + date + "%'", null);
            }else if (DashBoard.SSales){
                curCSV = db.rawQuery("select round(sum(sales_value)) from Test"+" where accdate like'%" + date + "%'", null);
            }
            else {
                curCSV = db.rawQuery("select round(sum(points),0) from Test"+" where accdate like'%" + date + "%'", null);
            }
            // Each month's aggregate row adds one colour, one "yyyy-MM" date and one plain-string
            // total, so the lists line up with the labels by index.
            while (curCSV.moveToNext()){
                sum = curCSV.getInt(0);
                if (sum >0 ){
                    ColorL1.add(R.color.colorBlue);
                }else {
                    ColorL1.add(R.color.colorWhite);
                }
                listDates.add(date);

                BigDecimal bigDecimal = BigDecimal.valueOf(sum);
                Data.add(bigDecimal.toPlainString());
                curCSV.close();
            }
        }

            mAdapter = new MonthAdapter(CalenderGrid.this, list, Data,listDates,ColorL1);
            gridByMonth.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

    }

    /**
     * Clears every key in MyPrefs1, the restored SalesDetails month, the DashBoard source flags
     * and the mode flags, then starts HomeActivity instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        sharedpreferences1= getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedpreferences1.edit();
        editor1.clear();
        editor1.apply();
        SalesDetails.days =null;
        SalesDetails.month=null;
        SalesDetails.year=null;
        Intent i = new Intent(CalenderGrid.this,HomeActivity.class);
        DashBoard.red = false;
        DashBoard.SSales = false;
        btnYear = false;
        btnMonth = false;
        startActivity(i);
    }
    /**
     * The toolbar up button does the same reset as back, but opens DashBoard and finishes this
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                sharedpreferences1= getSharedPreferences(MyPREFERENCES1, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                editor1.clear();
                editor1.apply();
                SalesDetails.days =null;
                SalesDetails.month=null;
                SalesDetails.year=null;
                Intent i = new Intent(CalenderGrid.this,DashBoard.class);
                DashBoard.red = false;
                DashBoard.SSales = false;
                btnYear = false;
                btnMonth = false;
                startActivity(i);
            finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

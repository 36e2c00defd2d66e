/*
 * Lists the user's bank accounts whose status is Approved or Pending and lets a tapped row's
 * document image be viewed in a zoomable, full-screen layout. On view creation, init binds the
 * views and reads stored preferences. If a network is available, GetBankAccountNos posts a request
 * and filters the response into parallel lists, then copies them into same-indexed arrays that
 * feed the list adapter. A row tap uses the images entry at that position to build a document URL
 * for DownLoadImageTask, which fetches the bitmap off the UI thread and then hides the list to
 * show the image layout. The close icon brings the list back, and the add button opens a separate
 * bank details activity.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.jsibbold.zoomage.ZoomageView;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ListAdapter1;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.app.ui.bankdetails.BankDetailsActivity;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewBankDetails extends BaseFragment {

    /**
     * Document file names, appended in the same order as AccNos1, IfscCOde1, BankName1 and
     * Status1, so one index describes one account.
     */
    ArrayList<String> images1;
    URL uri;
    Button NewAdd;
    TextView RetBalance;
    ImageView imgClose;
    ImageView ZoomImage;
    RelativeLayout LayoutImage;
    ZoomageView zoomImage;
    /**
     * Sized to the number of listed rows; an entry is filled only when the row-click fallback
     * copies a row's thumbnail into it.
     */
    Bitmap[] bitmaps;
    ArrayList<String> bitmaps1;
    /**
     * Parallel arrays: index j in images, AccNos, IfscCOde, BankName and Status is the account
     * shown at list position j.
     */
    String[] images;
    String[] AccNos;
    String[] IfscCOde;
    String[] BankName;
    String[] Status;
    String IMEI;
    ArrayList<String> AccNos1;
    ArrayList<String> IfscCOde1;
    ArrayList<String> BankName1;
    ArrayList<String> Status1;
    ProgressBar imgP;
    ScaleGestureDetector scaleGDetector;
    /**
     * Shared between a task's onPreExecute and onPostExecute; each new download replaces it.
     */
    ProgressDialog progress = null;
    ProgressDialog pr1 = null;
    ListView listBankDetails;
    ListAdapter1 lAdapter;
    private ImageLoader imageLoader;
    SharedPreferences sharedpreferences;
    private ScaleGestureDetector scaleGestureDetector;
    private Matrix matrix = new Matrix();
    String balance = null;
    /**
     * Preference keys; this class reads only USER_CODE and Balance, from the MyPREFERENCES file.
     */
    public static final String Ret_Mobile = "retmob";
    public static final String USER_CODE = "usercode";
    public static final String Balance = "balance";
    public static final String SYNC_DATE = "synchdate";
    public static final String MODE = "mode";
    public static final String Tab_No = "tabNo";
    public static final String MyPREFERENCES = "MyPrefs";
    float scale = 1.f;

    AlertDialog.Builder builder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frg_bank_details, container, false);
        // onPostExecute hides this shared HomeActivity layout and the close handler does not
        // restore it, so it is shown again whenever the view is created.
        HomeActivity.mlayout.setVisibility(View.VISIBLE);
        init(view);
        // Undoes the image-view switch for only these three views; the drawer views hidden by
        // onPostExecute stay hidden.
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LayoutImage.setVisibility(View.GONE);
                listBankDetails.setVisibility(View.VISIBLE);
                NewAdd.setVisibility(View.VISIBLE);

            }
        });

        // Without a connection no request is sent, no adapter is set, and the list stays empty.
        if (isNetworkConnected(getActivity())) {
            GetBankAccountNos();
        }
        NewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent AndroidComponents = new Intent(getActivity(), BankDetailsActivity.class);
                startActivity(AndroidComponents);
            }
        });
        // A row can only exist after a successful response has set both the adapter and images, so
        // position always indexes a filled images array.
        listBankDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View imagePreviewClick,
                                    int position, long arg3) {
                try {
                    // The URL is the fixed document path plus the row's file name, passed through
                    // ServiceHandler.at, then checked by new URL; a malformed result throws here
                    // and lands in the catch.
                    new DownLoadImageTask((ImageView) zoomImage)
                            .execute(String.valueOf(new URL(ServiceHandler.at("https://loyalty.example/LoyaltyBankDocument/" + images[position]))));
                } catch (Exception ex) {
                    // Fallback: shows the row's own thumbnail from imageView3 in the zoom view and
                    // toasts the exception text; this needs that drawable to be a BitmapDrawable.
                    ImageView iv = (ImageView) imagePreviewClick.findViewById(R.id.imageView3);
                    bitmaps[position] = ((BitmapDrawable) iv.getDrawable()).getBitmap();
                    zoomImage.setImageBitmap(bitmaps[position]);
                    Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Must run before onCreateView wires any listener, because it binds every view those listeners
     * touch; it also marks HomeActivity as off its home screen with no back prompt.
     */
    public void init(View view) {
        HomeActivity.RoundImage.setVisibility(View.GONE);
        HomeActivity.HomeImage.setVisibility(View.VISIBLE);
        HomeActivity.isOnHome = false;
        HomeActivity.isBackPrompt = false;

        // Mode 0 is Context.MODE_PRIVATE.
        sharedpreferences = this.getActivity().getSharedPreferences(MyPREFERENCES, 0);
        balance = sharedpreferences.getString(Balance, null);
        IMEI = sharedpreferences.getString("imei", null);
        AccNos1 = new ArrayList<String>();
        IfscCOde1 = new ArrayList<String>();
        BankName1 = new ArrayList<String>();
        Status1 = new ArrayList<String>();
        bitmaps1 = new ArrayList<String>();

        NewAdd = (Button) view.findViewById(R.id.btnAddNew);
        images1 = new ArrayList<String>();
        imgClose = (ImageView) view.findViewById(R.id.imageClose);
        zoomImage = (ZoomageView) view.findViewById(R.id.imageZoom);
        listBankDetails = (ListView) view.findViewById(R.id.listBankDetails);
        LayoutImage = (RelativeLayout) view.findViewById(R.id.imageLayout);
        // permitAll lifts StrictMode checks for the calling thread, so disk or network work
        // started on the UI thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);

    }

    /**
     * Sends {"ActionTypes":"Select","UserCode":<stored user code>} as a POST and builds the list
     * inside the success callback.
     */
    private void GetBankAccountNos() {
        try {
            JSONObject jsonBody;
            jsonBody = new JSONObject();
            jsonBody.put("ActionTypes", "Select");
            jsonBody.put("UserCode", sharedpreferences.getString(USER_CODE, null));
            ServiceHandler service = new ServiceHandler(getContext());
            service.StringRequest(Request.Method.POST, jsonBody, "https://loyalty.example/api/EmployeeUser/GetBankDetails", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // ResponseData is read as text and parsed again as an array; if the key is
                        // missing, getString throws and the catch shows data_not_found.
                        JSONObject jsonobject = new JSONObject(result.toString());
                        JSONArray myarray = new JSONArray(jsonobject.getString("ResponseData"));
                        String s_ApplicationId[] = new String[myarray.length()];
                        for (int i = 0; i < s_ApplicationId.length; i++) {
                            JSONObject odj = (JSONObject) myarray.get(i);
                            // Example: statuses Approved, Rejected, Pending give two rows,
                            // Approved at index 0 and Pending at index 1 in every list.
                            s_ApplicationId[i] = (String) odj.get("s_AccountStatus");
                            // only approved or pending accounts are listed
                            if (s_ApplicationId[i].equals("Approved") || s_ApplicationId[i].equals("Pending")) {
                                // These lists are created empty only in init, and this request
                                // runs once per view creation, so rows are not duplicated.
                                Status1.add(String.valueOf(odj.get("s_AccountStatus")));
                                AccNos1.add(String.valueOf(odj.get("s_BankAccountNo")));
                                IfscCOde1.add(String.valueOf(odj.get("s_IFSCCode")));
                                BankName1.add(String.valueOf(odj.get("s_BankName")));
                                images1.add(String.valueOf(odj.get("s_FileName")));
                            }
                        }

                        String DataArr = jsonobject.getString("ResponseData");
                        String ResponseCode = jsonobject.getString("ResponseCode");
                        String ResponseMessage = jsonobject.getString("ResponseMessage");
                        Log.d("DAta", ResponseCode);
                        // "00" is the success code; any other code shows the server's
                        // ResponseMessage instead of a list, after the records have already been
                        // filtered.
                        if (ResponseCode.equalsIgnoreCase("00") && DataArr != null) {
                            // Every array takes the filtered count, so with the example above each
                            // has length 2 and index j matches list position j.
                            images = new String[Status1.size()];
                            bitmaps = new Bitmap[Status1.size()];
                            AccNos = new String[Status1.size()];
                            IfscCOde = new String[Status1.size()];
                            BankName = new String[Status1.size()];
                            Status = new String[Status1.size()];
                            bitmaps = new Bitmap[Status1.size()];
                            for (int j = 0; j < Status1.size(); j++) {
                                AccNos[j] = AccNos1.get(j);
                                IfscCOde[j] = IfscCOde1.get(j);
                                BankName[j] = BankName1.get(j);
                                Status[j] = Status1.get(j);
                                images[j] = images1.get(j);
                            }
                            // Only the four text arrays go to the adapter; images stays here for
                            // the click lookup.
                            lAdapter = new ListAdapter1(getActivity(), AccNos,
                                    IfscCOde, BankName, Status);
                            listBankDetails.setAdapter(lAdapter);
                        } else {
                            Toast.makeText(getActivity(), ResponseMessage, Toast.LENGTH_LONG).show();
                        }


                    } catch (JSONException e) {
                        // Any JSON problem, such as a missing key, ends in this toast and leaves
                        // the list without an adapter.
                        Toast.makeText(getActivity(), getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * AsyncTask: onPreExecute and onPostExecute run on the UI thread and doInBackground on a
     * worker thread, so the network read stays off the UI thread.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getActivity(), AlertDialog.THEME_TRADITIONAL);
            progress.setMessage("Loading...");
            // Cancelable lets the user dismiss the spinner, but the download still runs and
            // onPostExecute still switches the screen.
            progress.setCancelable(true);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
        }

        /**
         * Uses only the first URL; any failure is caught and yields null, and decodeStream also
         * returns null when the data is not an image. The finally closes the stream even when
         * decoding throws.
         */
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new java.net.URL(urldisplay).openStream();
                try {
                    mIcon11 = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon11;
        }

        /*
            onPostExecute(Result result)
                Runs on the UI thread after doInBackground(Params...).
         */
        protected void onPostExecute(Bitmap result) {
            // Runs even when result is null; the image layout is then shown with its image
            // cleared.
            progress.dismiss();
            listBankDetails.setVisibility(View.GONE);
            NewAdd.setVisibility(View.GONE);
            // Hides HomeActivity's shared layout, drawer icon and drawer text so the image fills
            // the screen.
            HomeActivity.mlayout.setVisibility(View.GONE);
            HomeActivity.imgDrawer.setVisibility(View.GONE);
            HomeActivity.drawerTxt.setVisibility(View.GONE);
            LayoutImage.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(result);
        }
    }


    /**
     * The dialog cannot be dismissed by back or outside taps; OK starts HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes activities above an existing HomeActivity in the
     * task.
     */
    public void showAlert1(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Intent HomeIntent = new Intent(getActivity(), HomeActivity.class);
                        HomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(HomeIntent);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}

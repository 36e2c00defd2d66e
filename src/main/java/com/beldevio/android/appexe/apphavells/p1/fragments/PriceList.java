/*
 * Lists the price-list brands returned by the server and opens a tapped brand's price-list page
 * inside the app. onCreateView updates HomeActivity's shared static views and calls init. init
 * wires the RecyclerView to an adapter backed by priceListModels and starts getPricItem.
 * getPricItem appends parsed items to that same list and notifies the adapter. A tap checks
 * connectivity first, then either replaces frame_container with a Price_List_Web for the item's
 * URL or shows an alert.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.PriceListAdapter;
import com.beldevio.android.appexe.apphavells.p1.models.PriceListModel;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseFragment supplies isNetworkConnected, which the click listener uses.
 */
public class PriceList extends BaseFragment {

    PriceListAdapter priceListAdapter;

    /**
     * The adapter holds this same list instance, so items added to it show up after
     * notifyDataSetChanged, without building a new adapter.
     */
    ArrayList<PriceListModel> priceListModels;
    RecyclerView recyclerView;
    ImageView listCrabtree,listHavells,listStandard;
    String Urlcrabtree="http://brand-two.example/en/download.html";
    String Urlstandard="http://brand-three.example/en/brochures-price-list.html";
    String Urlhavells="https://brand-one.example/en/experience-zone/brochures-and-price-lists.html";

    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Tab_No = "tabNo";
    public static final String Ret_Mobile = "retmob";
    public static final String MODE = "mode";
    SharedPreferences sharedpreferences;

    public PriceList() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_pricelist, container, false);

        // These HomeActivity statics are shared across screens: the layout is shown and the home
        // flag cleared whenever this fragment builds its view.
        HomeActivity.mlayout.setVisibility(View.VISIBLE);
        HomeActivity.isOnHome =false;
        init(view);

        return view;
    }

    public void init(View v) {
        PriceListAdapter.OnRecyclerClickListener listener = new PriceListAdapter.OnRecyclerClickListener() {
            @Override
            public void onRecyclerClick(PriceListModel priceListModel) {

                if (isNetworkConnected(getActivity())) {
                    // The transaction goes on the back stack, so Back returns from the web page to
                    // this list.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new Price_List_Web(priceListModel.getPriceListURL())).addToBackStack(null).commit();
                } else {
                    showAlert("NEED INTERNET CONNECTIVITY TO VIEW/DOWNLAOD PRICE LIST'");
                }
            }
        };
        // The round image is hidden, the home image is shown and the back prompt is turned off
        // while this screen is active.
        HomeActivity.RoundImage.setVisibility(View.GONE);
        HomeActivity.HomeImage.setVisibility(View.VISIBLE);
        HomeActivity.isBackPrompt = false;
        recyclerView = v.findViewById(R.id.recyclerView);
        priceListModels = new ArrayList<>();
        // The adapter is attached while the list is still empty, and the request callback fills it
        // later.
        priceListAdapter = new PriceListAdapter(getContext(), priceListModels,listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(priceListAdapter);
        getPricItem();




    }
    void getPricItem(){
        JSONObject js = new JSONObject();
        try {
            // ActionTypes and Source make up the whole request body; the server is expected to
            // reply with ResponseCode, ResponseMessage and ResponseData.
            js.put("ActionTypes","GetPriceList");
            js.put("Source","MOV");
            ServiceHandler handler = new ServiceHandler(getContext());
            handler.StringRequest(Request.Method.POST, js.toString(), "https://services.example/api/AdminMaster/GetBrandPriceListCatalog", true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject mainObject=new JSONObject(result);
                        String ResponseCode=mainObject.getString("ResponseCode");
                        // The message value is discarded, but getString still throws if the key is
                        // missing, so such a response is abandoned in the catch block.
                        mainObject.getString("ResponseMessage");
                        // For any code other than "00", nothing is added, but the adapter is still
                        // re-set and notified below.
                        if(ResponseCode.equalsIgnoreCase("00")){
                            String ResponseData=mainObject.getString("ResponseData");
                            JSONArray mainDataArray=new JSONArray(ResponseData);
                            // Every element must carry all seven keys, with SequenceNo as an int.
                            // If the third element lacks Status, the first two items stay in the
                            // list but the notify below is skipped.
                            for(int i=0;i<mainDataArray.length();i++){
                                JSONObject responseObject=mainDataArray.getJSONObject(i);
                                PriceListModel pv=new PriceListModel();
                                pv.setBrandCode(responseObject.getString("BrandCode"));
                                pv.setBrandImage(responseObject.getString("BrandImage"));
                                pv.setBrandImagePath(responseObject.getString("BrandImagePath"));
                                pv.setBrandName(responseObject.getString("BrandName"));
                                pv.setSequenceNo(responseObject.getInt("SequenceNo"));
                                pv.setPriceListURL(responseObject.getString("PriceListURL"));
                                pv.setStatus(responseObject.getString("Status"));
                                priceListModels.add(pv);
                            }

                        }

                        // Setting the same adapter again before notifying refreshes the
                        // RecyclerView with whatever the list now holds.
                        recyclerView.setAdapter(priceListAdapter);

                        priceListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        Log.v("Message",e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // This catch only covers building the request body; errors in the response are handled
            // inside the callback.
            e.printStackTrace();
        }
    }


    /**
     * The dialog cannot be cancelled with Back or an outside tap, so the OK button is the only way
     * to dismiss it.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Error Message");
        builder.setMessage(message).setCancelable(false)

                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}

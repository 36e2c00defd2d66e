/*
 * Shows the categories of one news channel and opens either a web page or a feed list for the
 * category the user taps. The channel code and name travel in the fragment arguments, so the
 * no-argument constructor can rebuild the fragment. init reads them, sets the title, posts the
 * code to the category service and fills categoryList from ResponseData. A tap on a category with
 * no usable RSS link opens Frg_News with its web link. Otherwise Frg_NewsList gets the link, a
 * breadcrumb title and the news and day counts. Both replace frame_rss and add a back-stack entry.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.CategoryAdaper;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.ChannelCategory;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frg_ChannelCat extends Fragment {
    View rootView;
    RecyclerView  channlesRecy;

    /**
     * Shared by reference with categoryAdaper; tap positions index into it.
     */
    List<ChannelCategory>categoryList;
   CategoryAdaper categoryAdaper;
    TextView title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.frg_channel,container,false);
        init();
        return rootView;
    }
    /**
     * Filled from the arguments in init, not in the constructor, so they are set again after the
     * system recreates the fragment.
     */
    String channleId,channelName;
    /**
     * Puts the values into the argument Bundle, which the system keeps and restores when it
     * recreates the fragment through the public no-argument constructor.
     */
    Frg_ChannelCat(String channleId,String channelName){
        Bundle args=new Bundle();
        args.putString("channleId",channleId);
        args.putString("channelName",channelName);
        setArguments(args);
    }
    /** For the system to recreate the fragment; the code and name come back from its arguments. */
    public Frg_ChannelCat(){
    }
    private void init() {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        channleId=requireArguments().getString("channleId");
        channelName=requireArguments().getString("channelName");
        categoryList=new ArrayList<>();
        title=rootView.findViewById(R.id.txtTitle);
        channlesRecy=rootView.findViewById(R.id.recyChannles);
        categoryAdaper=new CategoryAdaper(getActivity(),categoryList);
        channlesRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        channlesRecy.setAdapter(categoryAdaper);
        title.setText(channelName);
        GetAllChannelCategories();


        categoryAdaper.OnItemClick(new OnItemClick() {
            @Override
            public void getPosition(int position) {
                // Breadcrumb title. For example, the title "Sports" and the category "cricket"
                // give "Sports > CRICKET"; only the category part is uppercased, using the default
                // locale.
                String catName=title.getText().toString()+" > "+categoryList.get(position).getCatName().toUpperCase();
                // A link counts as missing when it is null, empty or the text "null", which is
                // what String.valueOf produces for a JSON null. The null check comes first so the
                // string calls cannot hit a null.
                if(categoryList.get(position).getCatLink()==null||categoryList.get(position).getCatLink().equalsIgnoreCase("null")||categoryList.get(position).getCatLink().equals("")){
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_rss,new Frg_News(categoryList.get(position).getWebLink())
                            ).addToBackStack(null).commit();
                }else {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_rss,new Frg_NewsList(categoryList.get(position).getCatLink(),catName, categoryList.get(position).getNoOfNews(), categoryList.get(position).getNoOfDays())
                            ).addToBackStack(null).commit();
                }
            }
        });
    }


    void GetAllChannelCategories(){
        JSONObject jsonPresent = null;
        try {
            jsonPresent = new JSONObject();
            // With a null channel code, org.json's put removes the key, so the body is sent as an
            // empty object.
            jsonPresent.put("ChannelCode", channleId);
            String url="https://loyalty.example/api/AdminMaster/GetChannelCategory";
            ServiceHandler serviceHandler;
            serviceHandler = new ServiceHandler(getContext());
            serviceHandler.StringRequest(Request.Method.POST, jsonPresent, url, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        Log.d("catagary_news",jsonObject.toString());
                        // ResponseData is parsed without checking any response code. A missing key
                        // or a non-array value throws, and the list stays empty.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj1 = (JSONObject) jsonArray.get(i);
                            // getInt accepts numeric strings such as "5" but throws on other text,
                            // which ends the loop.
                            ChannelCategory category=new ChannelCategory(String.valueOf(obj1.get("ChannelCatName")),
                                    String.valueOf(obj1.get("CatImagePath")),
                                    String.valueOf(obj1.get("ChannelCatCode")),
                                    String.valueOf(obj1.get("RSSFeedURL")),
                                    String.valueOf(obj1.get("WEBViewURL")),
                                    obj1.getInt("NoOfNewsDefault"),
                                    obj1.getInt("NoOfDays"));
                            categoryList.add(category);
                        }
                        // Runs only when every element parsed; after a mid-list failure, the
                        // earlier rows stay in the list without a refresh.
                        categoryAdaper.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {

        }

    }

}

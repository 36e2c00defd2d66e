/*
 * Shows all news channels in a two-column grid and opens a channel's category list when the user
 * taps one. init hides the layout's title view, connects channelList to rssChannelAdapter and
 * posts a fixed GetChannelList request. The callback appends each ResponseData entry and refreshes
 * the grid. A tap replaces frame_rss with Frg_ChannelCat for that channel's code and name, with a
 * back-stack entry so Back returns to the grid.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.RssChannelAdapter;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.Channel;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frg_Channels extends Fragment {
    View rootView;
    RecyclerView  channlesRecy;

    /**
     * Shared by reference with rssChannelAdapter; tap positions index into it.
     */
    List<Channel>channelList;
    RssChannelAdapter rssChannelAdapter;
    TextView title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.frg_channel,container,false);
        init();
        return rootView;
    }

    private void init() {
        // Built anew whenever the view is created, so returning from the back stack starts with an
        // empty list and fetches the channels again.
        channelList=new ArrayList<>();
        title=rootView.findViewById(R.id.txtTitle);
        channlesRecy=rootView.findViewById(R.id.recyChannles);
        // The frg_channel layout is also used by Frg_ChannelCat, which shows this title; the grid
        // does not use it.
        title.setVisibility(View.GONE);
        rssChannelAdapter=new RssChannelAdapter(getActivity(),channelList);
        // Two columns per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        channlesRecy.setLayoutManager(mLayoutManager);
        channlesRecy.setAdapter(rssChannelAdapter);
        GetAllChannels();
        rssChannelAdapter.OnItemClick(new OnItemClick() {
            @Override
            public void getPosition(int position) {
                // The channel code goes into Frg_ChannelCat's arguments and becomes the
                // ChannelCode of its category request.
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_rss,new Frg_ChannelCat(channelList.get(position).getChannelId(),channelList.get(position).getChannelName())
                        ).addToBackStack(null).commit();

            }
        });
    }

    void GetAllChannels(){
        JSONObject jsonPresent = null;
        try {
            jsonPresent = new JSONObject();
            // Fixed request body; the same action goes out on every load.
            jsonPresent.put("ActionTypes", "GetChannelList");
            String url="https://loyalty.example/api/AdminMaster/GetChannelList";
            ServiceHandler serviceHandler;
            serviceHandler = new ServiceHandler(getContext());
            serviceHandler.StringRequest(Request.Method.POST, jsonPresent, url, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // ResponseData is parsed without checking a response code; a missing key
                        // throws, and the grid stays empty.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("ResponseData"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj1 = (JSONObject) jsonArray.get(i);
                            // String.valueOf turns JSON nulls into the text "null", and a missing
                            // key throws and ends the loop.
                            Channel channel=new Channel(String.valueOf(obj1.get("ChannelName")),
                                    String.valueOf(obj1.get("ChannelCode")),
                                    String.valueOf(obj1.get("ChannelImagePath")));
                            channelList.add(channel);
                        }
                        // Skipped when any element fails; rows already added then stay unseen
                        // until the next refresh.
                        rssChannelAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {

        }

    }

}

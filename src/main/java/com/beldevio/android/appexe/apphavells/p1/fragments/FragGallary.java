/*
 * Shows gallery items fetched from the server in a single-column list, with a drop-down filter by
 * attachment type. On view creation, initialization sets up the list and adapter over an empty
 * productDetails list and, when online, requests the gallery. The response callback appends parsed
 * items to that same list and refreshes the adapter. Picking "ALL" rebuilds a GalleryAdapter over
 * the full list. Picking another type copies the matching items into FilterList and shows them
 * through a FilterAdapter, with a message when nothing matches.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.adapters.FilterAdapter;
import com.beldevio.android.appexe.apphavells.p1.adapters.GalleryAdapter;
import com.beldevio.android.appexe.apphavells.p1.models.FilterGallary;
import com.beldevio.android.appexe.apphavells.p1.models.GetGallery;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragGallary extends BaseFragment {

    /**
     * Static, so every instance shares one reference, which each initialization call replaces.
     */
    public static RecyclerView recycler_view_new;
    private GalleryAdapter productAdapter;
    FilterAdapter filterAdapter;
    /**
     * This is the backing list held by productAdapter. The callback adds to it in place, so a
     * notifyDataSetChanged is enough to show new items.
     */
    private List<GetGallery> productDetails;

    private View rootView;
    AutoCompleteTextView Types;
    TextView txtNotFound;

    /**
     * Reused across selections and cleared before each non-ALL filter.
     */
    private List<FilterGallary> FilterList;

    StaggeredGridLayoutManager mLayoutManagervertical;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
        initialization();



    // The first choice is ALL. The others are compared against each item's attachment type
    // converted to upper case.
    String allTypes []={"ALL","AUDIO","DOCUMENT","IMAGE","VIDEO"};

    // Every tap builds a new adapter and forces the drop-down open, so all five choices appear
    // whatever text the field holds.
    Types.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayAdapter<String> dropDownAdapter = new ArrayAdapter<String>(getActivity(), R.layout.drop_item, allTypes);
            Types.setAdapter(dropDownAdapter);
            Types.showDropDown();

        }
    });

        Types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The chosen value is read back from the field's text, not from the position argument.
            if(Types.getText().toString().equals("ALL")) {
                // A new adapter and layout manager are made over the unfiltered list, which
                // replaces any FilterAdapter shown before.
                productAdapter = new GalleryAdapter(getActivity(), productDetails);
                mLayoutManagervertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                mLayoutManagervertical.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                recycler_view_new.setHasFixedSize(true);
                recycler_view_new.setLayoutManager(mLayoutManagervertical);
                recycler_view_new.setItemAnimator(new DefaultItemAnimator());
                recycler_view_new.setAdapter(productAdapter);
                productAdapter.notifyDataSetChanged();
                // The list is empty before the response arrives, when the request was skipped
                // while offline, or when the server returned no items. Each case shows "NO CONTENT
                // AVAILABLE".
                if(productDetails.size()==0)
                {
                    txtNotFound.setVisibility(View.VISIBLE);
                    txtNotFound.setText("NO CONTENT AVAILABLE");
                }
                else
                {
                    txtNotFound.setVisibility(View.GONE);
                }
            }
            else {
                // Clearing first stops a previous filter's matches from piling up with the new
                // ones.
                FilterList.clear();
                    for(int i = 0; i< productDetails.size(); i++) {
                        // Only the item's type is upper-cased. For example, an item of type
                        // "Image" becomes "IMAGE" and matches the IMAGE choice exactly.
                        if(productDetails.get(i).getAttachmentType().toUpperCase().equals(Types.getText().toString()))
                        {
                            // Only title, attachment type, file attachment and messages are copied
                            // into the filtered entry.
                            FilterGallary filterGallary = new FilterGallary();
                            filterGallary.setTitle(productDetails.get(i).getTitle());
                            filterGallary.setAttachmentType(productDetails.get(i).getAttachmentType());
                            filterGallary.setFileAttachment(productDetails.get(i).getFileAttachment());
                            filterGallary.setMessages(productDetails.get(i).getMessages());
                            FilterList.add(filterGallary);
                        }
                }

                 filterAdapter = new FilterAdapter(getActivity(), FilterList);
                 mLayoutManagervertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                 mLayoutManagervertical.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
                 recycler_view_new.setHasFixedSize(true);
                 recycler_view_new.setLayoutManager(mLayoutManagervertical);
                 recycler_view_new.setItemAnimator(new DefaultItemAnimator());
                 recycler_view_new.setAdapter(filterAdapter);
                 filterAdapter.notifyDataSetChanged();
                // The message names the chosen type. For example, choosing VIDEO with no video
                // items shows "NO VIDEO AVAILABLE".
                if(FilterList.size()==0)
                  {
                    txtNotFound.setVisibility(View.VISIBLE);
                    txtNotFound.setText("NO "+Types.getText().toString()+" AVAILABLE");
                  }
                else
                  {
                    txtNotFound.setVisibility(View.GONE);
                  }



                }

        }
    });


        return rootView;
    }

    /**
     * The steps run in this order: find the views, create both lists, configure the RecyclerView,
     * wrap productDetails in an adapter, start the request, and then attach the adapter. The
     * request only queues a callback, so the adapter is in place before any items are added.
     */
    private void initialization() {
        txtNotFound=(TextView)rootView.findViewById(R.id.textNotFound);
        recycler_view_new = rootView.findViewById(R.id.recycler_view_new);
        productDetails = new ArrayList<>();

        FilterList = new ArrayList<>();

        Types=(AutoCompleteTextView)rootView.findViewById(R.id.textTypes);

        mLayoutManagervertical = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManagervertical.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        recycler_view_new.setHasFixedSize(true);
        recycler_view_new.setLayoutManager(mLayoutManagervertical);
        recycler_view_new.setItemAnimator(new DefaultItemAnimator());

        productAdapter = new GalleryAdapter(getActivity(), productDetails);

        // When isNetworkConnected returns false, a toast is shown and no request is sent, so the
        // list stays empty.
        if (isNetworkConnected(getActivity())) {
            getSubAggregates();
        } else {
            Toast.makeText(getActivity(), "NEED INTERNET CONNECTIVITY TO VIEW CONTENT", Toast.LENGTH_SHORT).show();
        }
        recycler_view_new.setAdapter(productAdapter);
    }

    /**
     * Posts a fixed body: page number 1, the GetGalleryDetailsByMobile action type and a fixed
     * FromDate. Only that first page is requested.
     */
    public void getSubAggregates() {

        Map<String, String> sendRegisterData = new HashMap<String, String>();
        sendRegisterData.put("PageNumber", "1");
        sendRegisterData.put("ActionTypes", "GetGalleryDetailsByMobile");
        sendRegisterData.put("FromDate", "2019-01-04 16:24:22");


        try {
            new ServiceHandler(getActivity()).jsonRequest(com.android.volley.Request.Method.POST,new JSONObject(sendRegisterData), "https://loyalty.example/api/AdminMaster/GetGalleryDetailList", true, new ServiceHandler.VolleyJsonCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        // The response is copied into a new JSONObject before reading.
                        JSONObject json = new JSONObject(jsonObject.toString());

                        // The ResponseCode is not checked. A missing or non-array ResponseData
                        // throws a JSONException and leads to the toast below.
                        JSONArray array = new JSONArray(json.getString("ResponseData"));

                        for (int i = 0; i < array.length(); i++) {

                            JSONObject ResponseDATA = (JSONObject) array.get(i);
                            GetGallery getGallery = new GetGallery();
                            // Every element needs all four keys. A missing key makes getString
                            // throw, which ends the loop while keeping the items already added.
                            getGallery.setTitle(ResponseDATA.getString("Title"));
                            getGallery.setAttachmentType(ResponseDATA.getString("AttachmentType"));
                            getGallery.setFileAttachment(ResponseDATA.getString("FileAttachment"));
                            getGallery.setMessages(ResponseDATA.getString("Messages"));
                            productDetails.add(getGallery);
                        }
                        System.out.println("my list : " + array);

                        // Only productAdapter is refreshed. If a type filter is already showing,
                        // FilterAdapter does not change until the user picks a type again.
                        productAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        productAdapter.notifyDataSetChanged();
                        // The fragment may be detached by the time the response arrives, and then
                        // getActivity() returns null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "UNABLE TO LOAD CONTENT", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while building or queueing the request.
            // Parse errors in the callback are handled by the inner catch.
            e.printStackTrace();
        }

    }
}

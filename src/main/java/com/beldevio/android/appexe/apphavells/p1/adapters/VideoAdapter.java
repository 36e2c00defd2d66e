/*
 * Fills a list with one row per Videos entry, showing its title and an image that Glide loads from
 * getvImage's value. getView inflates a new row on every call and never uses convertView, so rows
 * are not recycled.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.Videos;

import java.util.List;

public class VideoAdapter extends BaseAdapter {
    Context context;
    List<Videos> CatList;
    public static EditText txtqty;

    public VideoAdapter(Context context, List<Videos> contactList) {
        this.context = context;
        this.CatList = contactList;

    }

    @Override
    public int getCount() {
        return CatList.size();
    }

    @Override
    public Object getItem(int position) {
        return CatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position in CatList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the root layout params from the XML are not applied.
        v = inflater.inflate(R.layout.channle_items, null);

        TextView tittle = v.findViewById(R.id.ChannleName);
        ImageView image = v.findViewById(R.id.channleImage);


        Videos Category = CatList.get(position);


        tittle.setText(Category.getvTititle());
        // Glide loads the image in the background and sets it when ready. The request is tied to
        // the lifecycle of the given context.
        Glide.with(context).load(Category.getvImage()).into(image);


        return v;

    }
}

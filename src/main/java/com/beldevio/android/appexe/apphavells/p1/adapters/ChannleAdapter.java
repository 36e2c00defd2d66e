/*
 * Fills a list with one row per channel, showing its title and an image loaded by Glide. getView
 * inflates a new row on every call without reusing convertView. Because of that, no row keeps
 * content from an earlier position, but each scroll inflates views again.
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
import com.beldevio.android.appexe.apphavells.p1.common.Channles;

import java.util.List;

public class ChannleAdapter extends BaseAdapter {
    public static EditText txtqty;
    Context context;
    List<Channles> CatList;

    public ChannleAdapter(Context context, List<Channles> catList) {
        this.context = context;
        this.CatList = catList;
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
        // The id is simply the position, so it is not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.channle_items, null);

        TextView itemName = (TextView) v.findViewById(R.id.ChannleName);
        ImageView imageV = (ImageView) v.findViewById(R.id.channleImage);

        final Channles ch = CatList.get(position);
        itemName.setText(ch.getTitle());
        // Glide loads the image in the background and puts it into the row's ImageView when it is
        // ready.
        Glide.with(context).load(ch.getImage()).into(imageV);

        return v;
    }
};

/*
 * Drives a ticker of news headlines. Each row shows one feed title underlined, and tapping it
 * starts RssFeed with that item's link in the "news_link" extra. Adapter indexes wrap onto the
 * news list, so the headlines repeat as the list scrolls.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.Actvities.RssFeed;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.ItemClickListener;
import com.beldevio.android.appexe.apphavells.p1.models.News;

import java.util.List;

/**
 * Endless ticker. It reports Integer.MAX_VALUE items (none while tickerList is empty) and maps
 * each adapter index back onto tickerList.
 */
public class TickerAdapter extends RecyclerView.Adapter<TickerAdapter.ItemViewHolder> {
    private ItemClickListener onItemClickListener;

    Context context;
    List<News> tickerList;

    public TickerAdapter(Context context, List<News> tickerList ) {
        this.context = context;
        this.tickerList = tickerList;

    }

    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        this.onItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // With no parent, the root layout params in the XML are not applied to the row.
        View view = inflater.inflate(R.layout.ticker_item,null, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int i) {
        // Wraps the index, so with 3 news items index 7 maps to item 1. tickerList is not empty
        // here, since getItemCount reports no items while it is.
        final int position = i % tickerList.size();


        holder.ticker.setText(tickerList.get(position).getFeedTitle());
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the view's other paint flags. Setting it again on a
        // recycled row changes nothing.
        holder.ticker.setPaintFlags(holder.ticker.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.ticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent it = new Intent(context,RssFeed.class);
                // Uses the wrapped position, so the link always matches the title shown in this
                // row.
                it.putExtra("news_link",tickerList.get(position).getFeedLink() );

                context.startActivity(it);

            }
        });


    }



    @Override
    public int getItemCount() {
        // With 3 headlines, each one repeats about 715 million times across Integer.MAX_VALUE
        // rows, which in practice never runs out.
        return tickerList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{

        TextView ticker;
        LinearLayout main;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ticker = itemView.findViewById(R.id.txtTicker);
            main = itemView.findViewById(R.id.tickerMain);

        }
    }
}

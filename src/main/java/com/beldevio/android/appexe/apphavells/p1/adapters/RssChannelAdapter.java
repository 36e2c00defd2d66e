package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.control.Imageloader;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.Channel;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class RssChannelAdapter extends RecyclerView.Adapter<RssChannelAdapter.ItemViewHolder> {
    Activity context;
    OnItemClick onItemClick;
    List<Channel> channelList;
    /**
     * The click listener must be set before any row is tapped, since the click handler calls it
     * without a null check.
     */
    public void OnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    public RssChannelAdapter(Activity context,List<Channel> channelList){
        this.context=context;
        this.channelList=channelList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channels,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ItemViewHolder holder, final int position) {
        holder.iconText.setText(channelList.get(position).getChannelName());

        String imgURL=channelList.get(position).getChannelImage();
        // An image is loaded only when the URL is present, is not the text "null" in any case, and
        // is not empty. Otherwise the view's image is cleared.
        if (imgURL!=null && !imgURL.equalsIgnoreCase("null") && !imgURL.equalsIgnoreCase("")){

            // From API 29 up, Picasso loads the image with the logo as placeholder. Older versions
            // use Imageloader.
            if(Build.VERSION.SDK_INT>28){
                Picasso.get().load(channelList.get(position).getChannelImage()).placeholder(context.getResources().getDrawable(R.drawable.logo_havells)).into(holder.iconImage);
            }else {
                try {
                    Imageloader imageLoader = new Imageloader(context);
                    // The tag is set to the URL before DisplayImage is called.
                    holder.iconImage.setTag(channelList.get(position).getChannelImage());
                    imageLoader.DisplayImage(channelList.get(position).getChannelImage(), context, holder.iconImage);
                } catch (Exception e) {
                    // Used only when Imageloader throws. It downloads on a background thread
                    // without caching.
                    new DownLoadImageTask(holder.iconImage).execute(channelList.get(position).getChannelImage());
                }
            }

        } else {
            Picasso.get().cancelRequest(holder.iconImage);
            holder.iconImage.setTag(null);
            holder.iconImage.setImageDrawable(null);
        }
        holder.lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, not the holder's current adapter
                // position.
                onItemClick.getPosition(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        ImageView iconImage;
        TextView iconText;
        CardView lnr;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.itemIcon);
            iconText = itemView.findViewById(R.id.textIconName);
            lnr = itemView.findViewById(R.id.lnrChannel);
        }
    }

    /**
     * Fetches and decodes the first URL off the main thread. Any failure yields null, so
     * onPostExecute then clears the image.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /*
                doInBackground(Params... params), Override this method to perform a computation on a background thread.
                In this method, we are fetching the image from the URL and storing it in to the Bitmap using BitmapFactory class.
            */
        protected Bitmap doInBackground(String... urls) {
            String imageURL = urls[0];
            Bitmap bimage = null;
            try (InputStream in = new URL(imageURL).openStream()) {
                // Download Image from URL and decode it
                bimage = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bimage;
        }

        /*
                onPostExecute(Result result), that is called after the background computation finishes.
                Result parameter here is the value returned by doInBackground(Params... params) method.
                Here, we are setting the fetched bitmap to the ImageView.
            */
        protected void onPostExecute(Bitmap result) {
            imageView.setImageBitmap(result);
        }

    }

}

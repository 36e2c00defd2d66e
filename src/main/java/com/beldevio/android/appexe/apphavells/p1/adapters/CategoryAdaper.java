/*
 * Binds channel categories to RecyclerView rows, each with a name and an image, and reports taps
 * through an OnItemClick listener. The listener is set through the OnItemClick method and must be
 * set before any tap, since the click handler calls it directly. Images load with Picasso on
 * Android versions above P. On older versions Imageloader is used, and if it throws,
 * DownLoadImageTask fetches the bitmap on a worker thread.
 */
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
import com.beldevio.android.appexe.apphavells.p1.models.ChannelCategory;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class CategoryAdaper extends RecyclerView.Adapter<CategoryAdaper.ItemViewHolder> {
    Activity context;

    List<ChannelCategory> categoryList;
    OnItemClick onItemClick;
    public CategoryAdaper(Activity context, List<ChannelCategory> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    /**
     * Registers the listener whose getPosition is called when a row is tapped.
     */
    public void OnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channels_cat, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.iconText.setText(categoryList.get(position).getCatName());
        String imageUrl = categoryList.get(position).getCatImage();
        // A null, empty or literal "null" URL skips loading and clears any image left from a
        // recycled row.
        if (imageUrl != null && !imageUrl.equalsIgnoreCase("null") && !imageUrl.equalsIgnoreCase("")) {
            // SDK_INT greater than P means Android 10 or newer.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                Picasso.get().load(categoryList.get(position).getCatImage()).into(holder.iconImage);
            } else {
                try {
                    Imageloader imageloader = new Imageloader(context);
                    // The view is tagged with the URL it should show before DisplayImage is
                    // called.
                    holder.iconImage.setTag(categoryList.get(position).getCatImage());
                    imageloader.DisplayImage(categoryList.get(position).getCatImage(), context, holder.iconImage);
                } catch (Exception e) {
                    // If Imageloader throws, the image is instead downloaded directly by a
                    // background task.
                    DownLoadImageTask task = new DownLoadImageTask(holder.iconImage);
                    task.execute(categoryList.get(position).getCatImage());
                }
            }
        } else {
            Picasso.get().cancelRequest(holder.iconImage);
            holder.iconImage.setImageDrawable(null);
        }
        holder.lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
                onItemClick.getPosition(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView iconText;
        ImageView iconImage;
        CardView lnr;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.itemIcon);
            iconText = itemView.findViewById(R.id.textIconName);
            lnr = itemView.findViewById(R.id.lnrMain);


        }
    }

    /**
     * Downloads one image URL: doInBackground runs off the main thread and onPostExecute runs back
     * on it, where the view can be changed.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try {
                // try-with-resources closes the stream. Any failure, such as a bad URL or a
                // network error, is printed and leaves the result null.
                try (InputStream is = new URL(urlOfImage).openStream()) {
                    logo = BitmapFactory.decodeStream(is);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null bitmap, from a failed download or decode, clears the view's image.
            imageView.setImageBitmap(result);
        }
    }
}

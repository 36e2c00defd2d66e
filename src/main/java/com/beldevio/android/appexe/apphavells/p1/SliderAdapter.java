/*
 * Feeds banner pages to a ViewPager from a list of GetBanners. Each page inflates item_slider and
 * fills its ImageView either from a bundled drawable or from a remote path. The remote path is
 * loaded with Picasso on API levels above 28 and with Imageloader below that. Each page view
 * doubles as its own key object, which is how instantiateItem, isViewFromObject and destroyItem
 * agree.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.control.Imageloader;
import com.beldevio.android.appexe.apphavells.p1.models.GetBanners;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class SliderAdapter extends PagerAdapter {

    private Activity context;
    private List<GetBanners> Images;

    public SliderAdapter(Activity context, List<GetBanners> Images)
    {
        this.context = context;
        this.Images=Images;
    }

    @Override
    public int getCount() {
        // The page count follows the list size at call time, so the list passed in must not be
        // null.
        return Images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_slider, null);
        ImageView imgSlide = view.findViewById(R.id.imageSlide);
        // When isTimeOut is true, getImage is used as a drawable resource ID and no network load
        // happens.
        if(Images.get(position).isTimeOut()){
            imgSlide.setImageDrawable(context.getResources().getDrawable(Images.get(position).getImage()));
        }else {
            // Above 28 means API 29 or later uses Picasso; lower versions go through the project's
            // Imageloader.
            if(Build.VERSION.SDK_INT>28) {
                Picasso.get()
                        .load(Images.get(position).getPath())
                        .into(imgSlide);
            }else{
                Imageloader loader=new Imageloader(context);
                // The ImageView is tagged with the path before DisplayImage, which lets the loader
                // match a finished download to the view that asked for it.
                imgSlide.setTag(Images.get(position).getPath());
                loader.DisplayImage(Images.get(position).getPath(),context,imgSlide);
            }
        }
        ViewPager vp = (ViewPager) container;
        // The inflated view itself is returned as the page key, so isViewFromObject can use an
        // identity comparison.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the same view object that instantiateItem returned for this page.
        ViewPager vp = (ViewPager) container;
        View view1 = (View) view;
        vp.removeView(view1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Bitmap doInBackground(String... urls) {
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try {
                InputStream is = new URL(urlOfImage).openStream();
                /*
                    decodeStream(InputStream is)
                        Decode an input stream into a bitmap.
                 */
                logo = BitmapFactory.decodeStream(is);
            } catch (Exception e) { // Catch the download exception
                e.printStackTrace();
            }
            return logo;
        }

        /*
            onPostExecute(Result result)
                Runs on the UI thread after doInBackground(Params...).
         */
        protected void onPostExecute(Bitmap result) {
          imageView.setImageBitmap(result);
        }
    }


}

/*
 * Lists the videos of a YouTube playlist and opens the selected one in YouTubeActivity. The
 * playlist id is read from the "vid" preference. When a network is present, GetDivisions downloads
 * the playlist items in the background, parses them into Videos and adds them to mList. mList is
 * the same list the adapter holds, so notifying the adapter shows them. init must run before the
 * adapter is built, because it creates mList and finds the ListView. Back hides the embedded
 * player if it is visible; otherwise it goes to GalleryActivity.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.beldevio.android.appexe.apphavells.p1.adapters.VideoAdapter;
import com.beldevio.android.appexe.apphavells.p1.models.Videos;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoList extends YouTubeBaseActivity {
    TextView BName, UserNo;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String B_NAME = "bname";
    public static final String Vid = "vid";
    public static final String Ret_Mobile = "retmob";
    SharedPreferences sharedpreferences;
    ImageView imgSynch;
    VideoAdapter videoAdapter;
    YouTubePlayerView youView;
    ListView videoList;
    String playListId;
    ProgressDialog progress = null;
    List<Videos>mList;
    ImageView HomeImage;
    DBhelper dbHelper1;

    boolean isLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_view);

        init();

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        BName = (TextView) findViewById(R.id.textShopName);
        UserNo = (TextView) findViewById(R.id.textUserNo);

        BName.setText(sharedpreferences.getString(B_NAME, ""));
        UserNo.setText(sharedpreferences.getString(Ret_Mobile, ""));

        HomeImage = (ImageView) findViewById(R.id.imageHome);
        HomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(VideoList.this, HomeActivity.class);
                startActivity(a);
            }
        });
        imgSynch = (ImageView) findViewById(R.id.imageNotify);
        imgSynch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent dealerIntent = new Intent(VideoList.this, NotoficationActivity.class);
                startActivity(dealerIntent);
                finish();
            }
        });

        TextView CountNot =  (TextView) findViewById(R.id.textCount);
        dbHelper1  = new DBhelper(this);
        String val=dbHelper1.CountNotification();
        if(val.equals("0"))
        {
            CountNot.setVisibility(View.GONE);
        }
        else {
            CountNot.setVisibility(View.VISIBLE);
            CountNot.setText(val);
        }


        Intent intent=getIntent();
        // The playlist id must be set before GetDivisions is constructed, because the task builds
        // its request URL from it when it is created.
        playListId=sharedpreferences.getString(Vid,"");


        // The task starts before the adapter is attached. This works because onPostExecute runs
        // later on the main thread, after onCreate returns. Without a connection no request is
        // made, and the list stays empty with no message.
        if (new BaseFragment().isNetworkConnected(this)){
            new GetDivisions().execute();
        }
        // The adapter keeps a reference to mList, and the task fills that same instance. Replacing
        // mList with a new list would leave the adapter showing the old one.
        videoAdapter = new VideoAdapter(VideoList.this,mList);
        videoList.setAdapter(videoAdapter);
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mList, the list the adapter displays. This activity finishes
                // because YouTubeActivity starts a new VideoList on back, which reloads the
                // playlist.
                Intent intent =new Intent(VideoList.this,YouTubeActivity.class);
                intent.putExtra("VideoId",mList.get(position).getvID());
                startActivity(intent);
                finish();
            }
        });


    }

    public void init(){
        youView = findViewById(R.id.videoPlay);
        mList=new ArrayList<>();
        videoList = findViewById(R.id.listVideos);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBackPressed() {

        // While the embedded player is showing, back returns to the list in portrait orientation
        // instead of leaving the screen.
        if (youView.getVisibility()==View.VISIBLE){
            youView.setSelected(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            youView.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
        }else{
            Intent     intent = new Intent(this,GalleryActivity.class);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Each call creates a new dialog and stores it in progress. hideProgress dismisses only the
     * most recent one.
     */
    private void showProgress(String loaderlabel) {
        progress = new ProgressDialog(VideoList.this);
        progress.setMessage(loaderlabel);
        progress.setCancelable(false);
        if (progress != null) {
            progress.show();
        }
    }

    private void hideProgress() {
        if (progress.isShowing() && progress != null) {
            progress.dismiss();
        }
    }

    /**
     * The task fetches playlist items from the YouTube Data API and returns the raw response text.
     * Its client is shut down in finally, so each instance can run only once; a new task must be
     * created for each load.
     */
    public class GetDivisions extends AsyncTask<String, Integer, String> {
        HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response;
        /**
         * maxResults=50 limits the request to one page of at most 50 items. No page token is sent,
         * so a longer playlist shows only its first 50 videos.
         */
        String urrYoutube = "https://www.googleapis.com/youtube/v3/playlistItems?playlistId="+playListId+"&maxResults=50&part=snippet&key=YOUR_YOUTUBE_API_KEY";
        StringBuilder stringBuilder = new StringBuilder();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress("Checking user...");
        }

        @Override
        protected String doInBackground(String... params) {
            HttpGet httpGet = new HttpGet(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at(urrYoutube));
            InputStream content = null;
            try {
                response = httpclient.execute(httpGet);
                content = response.getEntity().getContent();
                // Lines are joined without separators. This is harmless for JSON, because line
                // breaks between tokens are not significant.
                BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
                String s;
                while ((s = buffer.readLine()) != null) {
                    stringBuilder.append(s);
                }

                content.close();


            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (content != null) {
                    try {
                        content.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                httpclient.getConnectionManager().shutdown();
            }
            // If the request fails partway, whatever was read so far is returned, possibly an
            // empty string. Parsing that throws in onPostExecute, a toast tells it, and the list
            // stays empty.
            return stringBuilder.toString();
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Im in c","");
            hideProgress();

            try {
                // The expected shape is items[], where each item has snippet.title,
                // snippet.resourceId.videoId and snippet.thumbnails.medium.url. A missing items,
                // snippet or resourceId ends the whole parse in the outer catch. A missing title,
                // videoId, thumbnails or medium skips only that item through the inner catch.
                JSONObject obj = new JSONObject(result);
                JSONArray jsonArray=new JSONArray(obj.getString("items"));

                Log.d("jsonArray",jsonArray.toString());


                for(int i=0;i<jsonArray.length();i++){

                    JSONObject o = (JSONObject) jsonArray.get(i);
                    JSONObject jObj = new JSONObject(o.getString("snippet"));
                    JSONObject jObjId = new JSONObject(jObj.getString("resourceId"));

                    try {
                        JSONObject jObjImages = new JSONObject(jObj.getString("thumbnails"));
                        JSONObject jObjImage = new JSONObject(jObjImages.getString("medium"));
                        Videos videos =new Videos(jObj.getString("title"),jObjImage.getString("url"),jObjId.getString("videoId"));
                        mList.add(videos);
                    }catch(JSONException e){
                        Log.d("jiMages",e.toString());

                    }
                }

                // The adapter is notified only after the loop, so items appear all at once. If the
                // outer catch fires, items already added stay in mList, but the adapter is not
                // told about them.
                videoAdapter.notifyDataSetChanged();

            } catch (JSONException e) {
                Log.v("Message", e.getLocalizedMessage());
                e.printStackTrace();
                // For example, an empty result fails in new JSONObject("") and shows error_api. A
                // non-empty body that is not the expected JSON shows error_response.
                Toast.makeText(VideoList.this, result.isEmpty() ? R.string.error_api : R.string.error_response, Toast.LENGTH_SHORT).show();
            }

        }
    }
}

/*
 * Shows a list of video playlists fetched from a gallery service, and opens the video list screen
 * for the playlist the user taps. The first time the fragment is visible to the user with a
 * network connection, setUserVisibleHint starts GetDivisions. That task posts a fixed JSON request
 * on a background thread, then parses the reply on the UI thread into pList and refreshes
 * cAdapter. A tap writes the playlist value into the "MyPrefs" shared preferences under "vid",
 * then starts VideoList and finishes the host activity. The value is handed over through
 * preferences, not through the intent.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.VideoList;
import com.beldevio.android.appexe.apphavells.p1.adapters.ChannleAdapter;
import com.beldevio.android.appexe.apphavells.p1.common.Channles;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragYoutube extends BaseFragment {

    private View rootView;
    /**
     * Backing list handed to cAdapter by reference; it is filled in place, so new rows appear only
     * after notifyDataSetChanged.
     */
    List<Channles> pList;
    ListView Channels;
    ChannleAdapter cAdapter;
    /**
     * Replaced by each showProgress call; hideProgress dismisses whichever dialog was created
     * last.
     */
    ProgressDialog progress = null;
    SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that carries the chosen playlist to the next screen.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Preference key under which the tapped playlist value is stored.
     */
    public static final String Vid = "vid";
    /**
     * Made visible only when the service returns Results exactly equal to "[]"; nothing here hides
     * it again.
     */
    TextView EmptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.frg_youtube, container, false);
        // Must run before the adapter is built, because init creates pList and looks up the
        // Channels list view that the next lines use.
        init();
        cAdapter = new ChannleAdapter(getActivity(), pList);
        Channels.setAdapter(cAdapter);
        Channels.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view,
                            int position, long id) {
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(Vid, String.valueOf(pList.get(position).getPlayList()));
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so a read in the next activity already sees the value.
                        editor.apply();
                        // The preference is written even when offline; only the screen change
                        // waits for a connection.
                        if (isNetworkConnected(getActivity())) {
                            Intent intent = new Intent(getActivity(), VideoList.class);
                            startActivity(intent);
                            // Closing the host activity means it is not kept underneath VideoList.
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), "NEED INTERNET CONNECTIVITY TO PROCEED", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

        );
        return rootView;
    }

    public void init() {
        EmptyText = rootView.findViewById(R.id.textEmpty);
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        Channels = rootView.findViewById(R.id.listChannels);
        // A fresh empty list on every view creation, so rows from a previous view are not carried
        // over.
        pList = new ArrayList<>();

    }

    /**
     * Makes the same gallery request through ServiceHandler's callback style and parses the reply
     * the same way as GetDivisions.onPostExecute.
     */
    private void GetGallery() {
        ServiceHandler handler = null;
        String url = "https://middleware.example:50001/RESTAdapter/SFAService/SFAService.svc/GetGalleryDetailsForSampark";
        JSONObject jsonObject = null;
        try {
            handler = new ServiceHandler(getContext());
            jsonObject = new JSONObject("{\"Data\":{\"GalleryType\":\"Video\"}}");
            // The method code 1 matches Volley's Request.Method.POST, which the other fragments
            // pass in this position.
            handler.StringRequest(1, jsonObject, url, true, new ServiceHandler.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    JSONObject jsonObjectYoutube = null;
                    try {
                        jsonObjectYoutube = new JSONObject(result);
                        String results = jsonObjectYoutube.getString("Results");
                        String responseStatusCode = jsonObjectYoutube.getString("ResponseStatusCode");
                        String message = jsonObjectYoutube.getString("Message");
                        Log.d("DAta", results);
                        // The empty check runs before the status check, so "[]" shows the empty
                        // text whatever the status code is. A spaced "[ ]" would not match and
                        // would go on to the status check.
                        if (results.equals("[]")) {
                            EmptyText.setVisibility(View.VISIBLE);
                        } else if (responseStatusCode.equalsIgnoreCase("14")) {
                            // Results is parsed a second time as an array. Each element must be an
                            // object with all three keys; otherwise the JSONException ends the
                            // loop, and rows added before it stay in pList without a refresh.
                            JSONArray jsonArray = new JSONArray(jsonObjectYoutube.getString("Results"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj1 = (JSONObject) jsonArray.get(i);
                                String GalleryThumbnail = obj1.getString("GalleryThumbnail");
                                String PlaylistName = obj1.getString("PlaylistName");
                                String PlaylistID = obj1.getString("PlaylistID");
                                Channles channles = new Channles(GalleryThumbnail, PlaylistName, PlaylistID);
                                pList.add(channles);
                            }
                            cAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        Log.v("Message", e.getLocalizedMessage());
                        e.printStackTrace();
                    }


                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Limits loading to once per fragment instance. It is set only after the task starts, so an
     * offline attempt is retried the next time the fragment becomes visible.
     */
    private boolean _hasLoadedOnce = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isVisible() is false until the fragment's view is attached and shown, so a hint that
        // arrives before then loads nothing.
        if (this.isVisible() && isVisibleToUser && !_hasLoadedOnce) {
            if (isNetworkConnected(getActivity())) {
                new GetDivisions().execute();
                _hasLoadedOnce = true;
            } else {
                Toast.makeText(getActivity(), "NEED INTERNET CONNECTIVITY TO VIEW VIDEOS", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Each call builds a new dialog. It cannot be cancelled, so Back cannot dismiss it while the
     * request runs.
     */
    private void showProgress(String message) {
        progress = new ProgressDialog(getActivity());
        progress.setMessage(message);
        progress.setCancelable(false);
        if (progress != null) {
            progress.show();
        }
    }

    private void hideProgress() {
        // Depends on showProgress having run first, which onPreExecute guarantees before
        // onPostExecute calls this.
        if (progress.isShowing() == true && progress != null) {
            progress.dismiss();
        }
    }

    /**
     * Builds an HTTP Basic header value from "login:pass". For example, "a" and "b" give "a:b",
     * which encodes to "Basic YTpi". NO_WRAP keeps the encoded text on a single header line.
     */
    private String getB64Auth(String login, String pass) {
        String source = login + ":" + pass;
        String ret = "Basic " + Base64.encodeToString(source.getBytes(), Base64.NO_WRAP);
        return ret;
    }

    /**
     * Single-use task: its client is shut down in doInBackground's finally, and an AsyncTask can
     * be executed only once anyway.
     */
    public class GetDivisions extends AsyncTask<String, Integer, String> {
        HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response;
        /**
         * Collects the response body line by line; readLine drops the line breaks, which JSON
         * parsing does not need.
         */
        StringBuilder stringBuilder = new StringBuilder();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog is up before the request
            // starts.
            showProgress("Loading...");
        }

        @Override
        protected String doInBackground(String... params) {


            String url = "https://middleware.example:50001/RESTAdapter/SFAService/SFAService.svc/GetGalleryDetailsForSampark";
            HttpPost httpPost = new HttpPost(ServiceHandler.at(url));
            httpPost.addHeader("Content-Type", "application/json");
            httpPost.addHeader("Authorization", getB64Auth("YOUR_USERNAME", "YOUR_PASSWORD"));

            try {
                StringEntity stringEntity = new StringEntity("{\"Data\":{\"GalleryType\":\"Video\"}}".replaceAll("^\"|\"$", ""));
                httpPost.setEntity(stringEntity);
                HttpResponse response = null;
                // Blocking network call, made here on the AsyncTask's worker thread and not on the
                // UI thread.
                response = httpclient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without separators.
                        stringBuilder.append(line);
                    }
                } finally {
                    // The stream is closed even if reading fails partway through.
                    content.close();
                }
            } catch (UnsupportedEncodingException e) {
                // Each failure is only printed. Whatever was read so far, possibly nothing, is
                // still returned and handled in onPostExecute.
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Releases the client's connections whether or not the request succeeded.
                httpclient.getConnectionManager().shutdown();
            }

            // Returns "" when the request failed before any data was read; onPostExecute turns
            // that into the error_api toast.
            return stringBuilder.toString();
        }

        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is hidden before parsing, so it closes on every outcome, including a
            // parse failure.
            hideProgress();
            JSONObject jsonObjectYoutube = null;
            try {
                // An empty or partial body throws here. The error is logged and told in a toast,
                // and the list stays empty without showing the empty-state text.
                jsonObjectYoutube = new JSONObject(result);
                String results = jsonObjectYoutube.getString("Results");
                String responseStatusCode = jsonObjectYoutube.getString("ResponseStatusCode");
                String message = jsonObjectYoutube.getString("Message");
                Log.d("DAtayoutube", results);
                if (results.equals("[]")) {
                    // An empty result only reveals the empty-state text; the list itself is left
                    // as it was.
                    EmptyText.setVisibility(View.VISIBLE);
                } else if (responseStatusCode.equalsIgnoreCase("14")) {
                    JSONArray jsonArray = new JSONArray(jsonObjectYoutube.getString("Results"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj1 = (JSONObject) jsonArray.get(i);
                        String GalleryThumbnail = obj1.getString("GalleryThumbnail");
                        String PlaylistName = obj1.getString("PlaylistName");
                        String PlaylistID = obj1.getString("PlaylistID");
                        Channles channles = new Channles(GalleryThumbnail, PlaylistName, PlaylistID);
                        pList.add(channles);
                    }
                    cAdapter.notifyDataSetChanged();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Log.v("Message", e.getLocalizedMessage());
                e.printStackTrace();
                // An empty body shows the error_api text; a non-empty body that failed to parse
                // shows error_response.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), result.isEmpty() ? R.string.error_api : R.string.error_response, Toast.LENGTH_SHORT).show();
            }

        }

    }
}

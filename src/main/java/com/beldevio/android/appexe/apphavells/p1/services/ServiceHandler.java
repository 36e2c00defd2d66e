package com.beldevio.android.appexe.apphavells.p1.services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Volley helper of the older screens, the one place their calls pass through: sends the JSON body
 * to the URL the caller gives, shows a progress dialog meanwhile when asked, and hands the answer
 * to the callback. A failed call only dismisses the dialog and shows a toast.
 */
public class ServiceHandler {

    public interface VolleyCallback {
        void onSuccess(String result);
    }

    public interface VolleyJsonCallback {
        void onSuccess(JSONObject result);
    }

    private static RequestQueue requestQueue;
    private final Context context;
    private ProgressDialog progressDialog;

    public ServiceHandler(Context context) {
        this.context = context;
    }

    public void StringRequest(int method, JSONObject body, String url, boolean showLoader, VolleyCallback callback) {
        StringRequest(method, body.toString(), url, showLoader, callback);
    }

    public void StringRequest(int method, String body, String url, boolean showLoader, VolleyCallback callback) {
        send(new StringRequest(method, at(url), response -> {
            hideLoader();
            callback.onSuccess(response);
        }, this::onError) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }
        }, showLoader);
    }

    /** The scheme screens' name for the same call. */
    public void StringRequestScheme(int method, JSONObject body, String url, boolean showLoader, VolleyCallback callback) {
        StringRequest(method, body, url, showLoader, callback);
    }

    public void jsonRequest(int method, JSONObject body, String url, boolean showLoader, VolleyJsonCallback callback) {
        send(new JsonObjectRequest(method, at(url), body, response -> {
            hideLoader();
            callback.onSuccess(response);
        }, this::onError), showLoader);
    }

    /** The URL with its scheme and host replaced by the app's base URL (system property app.base.url) when set; the path kept. */
    public static String at(String url) {
        String base = System.getProperty("app.base.url");
        return base == null ? url : base.replaceFirst("/+$", "") + url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
    }

    private void send(Request<?> request, boolean showLoader) {
        if (showLoader && context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog = ProgressDialog.show(context, null, "Please wait...", true, false);
        }
        // No retry: a repeated POST could submit an order or a redemption twice.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        synchronized (ServiceHandler.class) {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
            }
        }
        requestQueue.add(request);
    }

    private void hideLoader() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    private void onError(VolleyError error) {
        hideLoader();
        Toast.makeText(context, "SERVER ERROR, PLEASE TRY AGAIN", Toast.LENGTH_SHORT).show();
    }
}

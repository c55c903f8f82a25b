/*
 * Builds one Volley StringRequest for the XTRM token call and queues it through VolleySingleton
 * while the object is being constructed. The optional loading dialog is created first. Both
 * listeners hide that dialog and then call the callback, and they skip the callback when
 * onResultReceived is null.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.volley.VolleySingleton;

import java.util.Map;

/**
 * The XTRM auth (token) request: params (grant_type, client_id, client_secret) go as a form body.
 * The reply ({"access_token","token_type",...}) goes to onResult as it arrived; a network or HTTP
 * error, such as refused credentials, goes to onFailed. Sent from the constructor, like PostApi.
 */
public class XTRMPostApi {
    String TAG = getClass().getSimpleName();
    /**
     * Set only when flagProgress is true; every use checks the same flag first, so it is never
     * read while null.
     */
    LoadingDialog loadingDialog;

    public XTRMPostApi(final Map<String, String> params, String url, int method, Context mContext, final OnResultReceived onResultReceived, final boolean flagProgress) {
        if (flagProgress)
            loadingDialog = new LoadingDialog(mContext, "", false);
        Log.e(TAG, "Url: " + url);
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (flagProgress)
                            loadingDialog.hide();
                        if (onResultReceived != null)
                            onResultReceived.onResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (flagProgress)
                            loadingDialog.hide();
                        // Every Volley error maps to this one fixed message; the VolleyError and
                        // any server body are dropped.
                        if (onResultReceived != null)
                            onResultReceived.onFailed(" Something went wrong");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the request body, for example
                // grant_type=..&client_id=..&client_secret=.. for a POST.
                return params;
            }
        };
        // Timeout 300000 ms (5 minutes), one retry, backoff 1.0, so the retry waits 600000 ms and
        // onFailed can come about 15 minutes after the call.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        VolleySingleton.getInstance().init(mContext);
        VolleySingleton.getInstance().addToRequestQueue(request);
    }
}

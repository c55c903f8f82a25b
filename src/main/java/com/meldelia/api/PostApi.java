/*
 * Sends one JSON-bodied HTTP request through the shared Volley queue and reports the outcome to an
 * OnResultReceived callback. Building the object starts the request at once, so callers never call
 * a send method. The request shows an optional loading dialog first, then closes it on either
 * response or error before routing the outcome to onResult or onFailed based on the server's
 * "success" field.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostApi {
    Context mContext;
    Map<String, String> params;
    boolean flagProgress;
    String TAG = getClass().getSimpleName();
    private OnResultReceived onResultReceived;
    private String url;
    LoadingDialog loadingDialog;
    /**
     * Volley request method constant passed straight to JsonObjectRequest.
     */
    int method;

    public PostApi(Map<String, String> params, String url, int method, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {
        this.params = params;
        this.mContext = mContext;
        this.onResultReceived = onResultReceived;
        this.flagProgress = flagProgress;
        this.url = url;
        this.method = method;
        // Every call shares the process's one request queue, so no dispatcher threads are left
        // behind per call.
        VolleySingleton.getInstance().init(mContext);
        // Runs last so every field the request and its listeners read is already set.
        getResponse();

    }

    public void show() {

        // The dialog exists only when flagProgress is true, so hide must check the same flag
        // before touching it.
        if (flagProgress)
            loadingDialog = new LoadingDialog(mContext, "", false);

    }

    public void hide() {
        // Relies on show having run first; getResponse keeps that order.
        if (flagProgress)
            loadingDialog.hide();
    }

    public void getResponse() {

        show();
        Log.e(TAG, "Url: " + url);
        JsonObjectRequest postRequest = new JsonObjectRequest(method, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hide();
                        // A reply without a "success" key throws here and only prints the trace,
                        // and a value other than "0", "1" or "2" matches no branch, so in both
                        // cases the caller gets no callback.
                        try {
                            // "1" and "2" both count as success, "0" as failure with a message
                            if (response.getString("success").equals("1")) {
                                if (onResultReceived != null)
                                    onResultReceived.onResult(response.toString());
                            } else if (response.getString("success").equals("0")) {
                                if (onResultReceived != null)
                                    onResultReceived.onFailed(response.optString("message"));
                            } else if (response.getString("success").equals("2")) {
                                if (onResultReceived != null)
                                    onResultReceived.onResult(response.toString());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Any transport or HTTP error status ends here with one fixed message, so
                        // the server's error detail is not passed on.
                        hide();
                        if (onResultReceived != null)
                            onResultReceived.onFailed(" Something went wrong");
                    }
                }) {

            @Override
            public byte[] getBody() {
                // The params map is sent as JSON text, e.g. {"id":"5"}, not as form fields.
                return new JSONObject(params).toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // Falls back to an empty value when no token is stored.
                headers.put("Authorization", SharedPreferencesManager.getStringValue(mContext, "Authorization", ""));
                return headers;
            }
        };
        // Timeout 300000 ms with one retry; Volley grows the timeout by itself times 1.0, so the
        // retry waits 600000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        VolleySingleton.getInstance().addToRequestQueue(postRequest);
    }

}

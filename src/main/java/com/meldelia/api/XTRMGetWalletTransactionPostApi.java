package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one XTRM wallet request: the given JSON text as the body, the token stored by the XTRM
 * auth call ("<token_type> <access_token>") as Authorization, plus the given headers. XTRM
 * replies carry no "success" key, so any reply goes to onResult as it arrived; a network or HTTP
 * error goes to onFailed. The request is sent from the constructor, like PostApi's.
 */
public class XTRMGetWalletTransactionPostApi {
    /**
     * getClass() gives the subclass name, so the logs read XTRMBanksPostApi and so on.
     */
    String TAG = getClass().getSimpleName();
    LoadingDialog loadingDialog;

    /** headers: a Map of String, or Kotlin's HashMap of Any; each value is sent as text. */
    public XTRMGetWalletTransactionPostApi(final Map<String, ?> headers, String url, int method, final Context mContext, final String body, final OnResultReceived onResultReceived, final boolean flagProgress) {
        // The dialog exists only with flagProgress, and both listeners test the same flag before
        // hiding it.
        if (flagProgress)
            loadingDialog = new LoadingDialog(mContext, "", false);
        Log.e(TAG, "Url: " + url);
        StringRequest request = new StringRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (flagProgress)
                            loadingDialog.hide();
                        // A null callback is allowed; the reply is then dropped.
                        if (onResultReceived != null)
                            onResultReceived.onResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (flagProgress)
                            loadingDialog.hide();
                        // The VolleyError is not passed on, so every failure reaches onFailed with
                        // the same message.
                        if (onResultReceived != null)
                            onResultReceived.onFailed(" Something went wrong");
                    }
                }) {
            @Override
            public byte[] getBody() {
                // String.getBytes() uses the platform charset, which is UTF-8 on Android.
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Authorization is put first, so a given header of the same name replaces the
                // stored token.
                map.put("Authorization", SharedPreferencesManager.getStringValue(mContext, AppConstant.TOKEN_TYPE, "")
                        + " " + SharedPreferencesManager.getStringValue(mContext, AppConstant.ACCESS_TOKEN, ""));
                // headers must not be null. This runs when Volley sends the request, and a null
                // map throws there.
                for (Map.Entry<String, ?> entry : headers.entrySet())
                    map.put(entry.getKey(), String.valueOf(entry.getValue()));
                return map;
            }
        };
        // 300000 ms for the first try and, with backoff 1.0, 600000 ms for the one retry, which
        // sends the same body again: up to 15 minutes before onFailed.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        VolleySingleton.getInstance().init(mContext);
        VolleySingleton.getInstance().addToRequestQueue(request);
    }
}

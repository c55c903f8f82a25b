package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The GET request behind the chat calls (GetUserApi, GetinboxApi, GetGroupApi, GetMessagesApi,
 * CreateGroupApi, AddUserGroupApi). Their parameters come as a query fragment that starts with
 * "&" and is appended to the URL, so each URL already holds a "?". The reply is a JSON object
 * ({"success":"1","result":...}) handed to the caller's Reply. A network error or a reply that is
 * not JSON only hides the dialog: these calls have no failure callback.
 */
class ChatRequest {

    interface Reply {
        void onReply(JSONObject response) throws JSONException, UnsupportedEncodingException;
    }

    private final String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    ChatRequest(String url, final Context mContext, final boolean flagProgress, final Reply reply) {
        // Without progress no dialog exists, and hide() then does nothing.
        if (flagProgress)
            loadingDialog = new LoadingDialog(mContext, "", false);
        Log.e(TAG, "Url: " + url);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden before the body is parsed, so the dialog closes even when the
                        // reply is not JSON.
                        hide();
                        try {
                            reply.onReply(new JSONObject(response));
                        } catch (JSONException | UnsupportedEncodingException e) {
                            // A JSON error, including one thrown inside the caller's Reply, is
                            // only logged; the caller hears nothing.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hide();
                        Log.e(TAG, "onErrorResponse: " + error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Read when Volley sends the request, so the token stored at that moment is used.
                headers.put("Authorization", SharedPreferencesManager.getStringValue(mContext, "Authorization", ""));
                return headers;
            }
        };
        // 5 * 60 * 1000 = 300000 ms per attempt, one retry, multiplier 1.0 keeps the timeout
        // unchanged, so a failing call can take about ten minutes before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        VolleySingleton.getInstance().init(mContext);
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /** Replaces the list's contents with the reply's "result" array, read into type's elements. */
    static <T> void fill(List<T> list, JSONObject response, Class<T[]> type) {
        // Cleared first, so a reply without a "result" array leaves the list empty, not stale.
        list.clear();
        if (response.optJSONArray("result") != null)
            list.addAll(Arrays.asList(new Gson().fromJson(response.optJSONArray("result").toString(), type)));
    }

    private void hide() {
        if (loadingDialog != null)
            loadingDialog.hide();
    }
}

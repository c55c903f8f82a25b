package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.volley.VolleySingleton;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Loads the app's settings document (FIREBASE_SETTING, a plain JSON object with no "success"
 * key) and stores each of its keys in the preferences under its own name: the server paths
 * (AppConstant.BASE_PATH_KEY, CHAT_BASEPATH, XTRM_BASEPATH_KEY, WEBSOCKET_URL_KEY, CSV_PATH_KEY,
 * MOBILE_APP, XTRM_SIGNUP_KEY, PRIVACY_POLICY_KEY). The whole document is kept under
 * AppConstant.FIREBASE_SETTING.
 */
public class FirebaseSettingApi {

    private final String TAG = getClass().getSimpleName();

    public FirebaseSettingApi(final Context mContext, final OnResultReceived onResultReceived) {
        Log.e(TAG, "Url: " + WebServices.FIREBASE_SETTING);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, WebServices.FIREBASE_SETTING, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Every top-level key is stored under its own name, so a key missing from
                        // this reply keeps the value saved earlier; a nested object is stored as
                        // its JSON text.
                        Iterator<String> keys = response.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            SharedPreferencesManager.setStringValue(mContext, key, response.optString(key));
                        }
                        // The whole document is also kept under one key, after the single keys.
                        SharedPreferencesManager.setStringValue(mContext, AppConstant.FIREBASE_SETTING, response.toString());
                        onResultReceived.onResult(response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every network or parse error gives this same message, and nothing is
                        // stored.
                        onResultReceived.onFailed(" Something went wrong");
                    }
                });
        VolleySingleton.getInstance().init(mContext);
        VolleySingleton.getInstance().addToRequestQueue(request);
    }
}

package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Loads the company's app design and stores every key of the reply's result in the preferences
 * under its own name (colours such as app_toolbar_color, app_logo, company_id, ...; see
 * AppConstant.DesignAPIKeys and GetDesignAPIKeys): a GET of GET_APP_DESIGN + company code.
 * It runs before any colour is stored, so its loading dialog is the one that reads no colour.
 */
public class GetAppDesignApi {

    public GetAppDesignApi(String companyCode, final Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        final CustomLoadingDialog loadingDialog = flagProgress ? new CustomLoadingDialog(mContext, 1) : null;
        if (loadingDialog != null)
            loadingDialog.show();
        // PostApi's own dialog is switched off; this class shows and hides its own.
        new PostApi(new HashMap<String, String>(), WebServices.GET_APP_DESIGN + companyCode, Request.Method.GET, mContext, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Hidden before parsing, so the dialog closes even if the reply is not the
                // expected JSON.
                if (loadingDialog != null)
                    loadingDialog.hide();
                try {
                    JSONObject design = new JSONObject(result).getJSONObject("result");
                    Iterator<String> keys = design.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        SharedPreferencesManager.setStringValue(mContext, key, design.optString(key));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onResultReceived.onResult(result);
            }

            @Override
            public void onFailed(String message) {
                if (loadingDialog != null)
                    loadingDialog.hide();
                onResultReceived.onFailed(message);
            }
        }, false);
    }
}

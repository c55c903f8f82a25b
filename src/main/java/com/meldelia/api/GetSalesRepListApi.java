/*
 * Fetches a company's sales reps with a GET through PostApi, swaps the parsed reps into the shared
 * AppConstant.salesRepList, then hands the raw reply to the caller's callback; failures pass
 * straight through to the caller.
 */
package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.SalesRep;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Loads the company's sales reps into AppConstant.salesRepList before calling back: a GET of
 * GET_SALES_REP + company code, reply {"success":"1","result":[{"user_id","name"}]}.
 */
public class GetSalesRepListApi {

    public GetSalesRepListApi(String companyCode, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new PostApi(new HashMap<String, String>(), WebServices.GET_SALES_REP + companyCode, Request.Method.GET, mContext, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // Cleared first, so a reply with no "result" array or with broken JSON leaves the
                // list empty instead of keeping its previous contents.
                AppConstant.salesRepList.clear();
                try {
                    JSONArray reps = new JSONObject(result).optJSONArray("result");
                    if (reps != null)
                        AppConstant.salesRepList.addAll(Arrays.asList(new Gson().fromJson(reps.toString(), SalesRep[].class)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached even after a JSONException, so the caller always gets the reply text and
                // must check the list itself.
                onResultReceived.onResult(result);
            }

            @Override
            public void onFailed(String message) {
                // The list is not touched here, so after a failure it keeps what it held before.
                onResultReceived.onFailed(message);
            }
        }, flagProgress);
    }
}

package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;

import java.util.HashMap;

/**
 * Loads the user's extra-pay (bonus) payouts through PostApi, as a GET of GET_EXTRA_PAY + user id.
 * The reply, read with Gson into ExtraPayModel, is
 * {"success":"1","bonusHistory":[{"amount":12.5,"description","added_on"}]}.
 */
public class GetExtraPayApi {

    public GetExtraPayApi(String userId, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {
        // userId is appended straight to the path, with no separator or encoding; the reply goes
        // to the caller unchanged.
        new PostApi(new HashMap<String, String>(), WebServices.GET_EXTRA_PAY + userId, Request.Method.GET, mContext, onResultReceived, flagProgress);
    }
}

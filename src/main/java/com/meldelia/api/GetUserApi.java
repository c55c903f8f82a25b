package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.User;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Loads the users the current user can chat with (params "&user_id=..&role_id=..&conv_id=..";
 * users already in conversation conv_id are left out) into AppConstant.userList, then calls back
 * with the reply. Reply: {"success":"1","result":[{"user_id","user_name","icon","c_id"}]}.
 */
public class GetUserApi {

    /**
     * This onResult may throw UnsupportedEncodingException, so it is not
     * Callback.OnResultReceived, and it has no failure method.
     */
    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetUserApi(String params, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new ChatRequest(WebServices.GET_USERS + params, mContext, flagProgress, new ChatRequest.Reply() {
            @Override
            public void onReply(JSONObject response) throws UnsupportedEncodingException {
                // The list is filled before the callback runs, so the callback already sees the
                // new users.
                ChatRequest.fill(AppConstant.userList, response, User[].class);
                onResultReceived.onResult(response.toString());
            }
        });
    }
}

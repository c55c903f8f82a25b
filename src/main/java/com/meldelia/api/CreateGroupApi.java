package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Creates a chat group (params "&grp_name=..&user_id=..") and makes it the current conversation
 * (AppConstant.conversion_id), to which the user list then adds members. Reply:
 * {"success":"1","result":{"c_id":".."}}.
 */
public class CreateGroupApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public CreateGroupApi(String params, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new ChatRequest(WebServices.CREATE_GROUP + params, mContext, flagProgress, new ChatRequest.Reply() {
            @Override
            public void onReply(JSONObject response) throws UnsupportedEncodingException {
                JSONObject result = response.optJSONObject("result");
                // Only a result object carrying c_id changes the current conversation; otherwise
                // the previous conversion_id stays. The callback runs either way.
                if (result != null && result.has("c_id"))
                    AppConstant.conversion_id = result.optString("c_id");
                onResultReceived.onResult(response.toString());
            }
        });
    }
}

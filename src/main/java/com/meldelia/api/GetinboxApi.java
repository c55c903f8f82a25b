/*
 * Requests the user's inbox through ChatRequest, fills AppConstant.inboxList with the reply as
 * Group objects, then gives the caller the reply text.
 */
package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Loads the user's recent conversations (params "&user_id=..") into AppConstant.inboxList, then
 * calls back with the reply. Reply: {"success":"1","result":[Group]}.
 */
public class GetinboxApi {

    /**
     * Separate from com.meldelia.Callback.OnResultReceived: it has no failure method, and onResult
     * may throw UnsupportedEncodingException.
     */
    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetinboxApi(String params, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new ChatRequest(WebServices.GET_INBOX + params, mContext, flagProgress, new ChatRequest.Reply() {
            @Override
            public void onReply(JSONObject response) throws UnsupportedEncodingException {
                ChatRequest.fill(AppConstant.inboxList, response, Group[].class);
                // Called after the list is filled, so the caller can read inboxList at once.
                onResultReceived.onResult(response.toString());
            }
        });
    }
}

/*
 * Fetches the user's groups through ChatRequest and refreshes the shared group list before
 * relaying the reply.
 */
package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Loads the user's chat groups (params "&user_id=..") into AppConstant.groupList, then calls back
 * with the reply. Reply: {"success":"1","result":[Group]}.
 */
public class GetGroupApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetGroupApi(String params, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new ChatRequest(WebServices.GET_GROUPS + params, mContext, flagProgress, new ChatRequest.Reply() {
            @Override
            public void onReply(JSONObject response) throws UnsupportedEncodingException {
                // fill clears the shared list first, so a reply with no result array leaves it
                // empty; it runs before the callback so the caller sees the new groups.
                ChatRequest.fill(AppConstant.groupList, response, Group[].class);
                onResultReceived.onResult(response.toString());
            }
        });
    }
}

/*
 * Sends the add-members call through ChatRequest as soon as it is built; the instance keeps
 * nothing and only relays the reply's JSON text to the callback.
 */
package com.meldelia.api;

import android.content.Context;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Adds users to a chat group (params "&c_id=..&user_id=<id>,<id>,.."), then calls back with the
 * reply.
 */
public class AddUserGroupApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public AddUserGroupApi(String params, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new ChatRequest(WebServices.ADD_USER_GROUP + params, mContext, flagProgress, new ChatRequest.Reply() {
            @Override
            public void onReply(JSONObject response) throws UnsupportedEncodingException {
                // An UnsupportedEncodingException thrown by the callback passes up to ChatRequest.
                onResultReceived.onResult(response.toString());
            }
        });
    }
}

package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.ChatModel;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Loads the messages of one conversation (params "&c_id=..&user_id=..") into AppConstant.chatList,
 * oldest first, then calls back with the reply. Reply: {"success":"1","result":[ChatModel]}.
 */
public class GetMessagesApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetMessagesApi(String params, Context mContext, final OnResultReceived onResultReceived, boolean flagProgress) {
        new ChatRequest(WebServices.GET_MESSAGES + params, mContext, flagProgress, new ChatRequest.Reply() {
            @Override
            public void onReply(JSONObject response) throws UnsupportedEncodingException {
                // The shared list is replaced before the callback, keeping the reply's order. A
                // reply without a result array leaves it empty.
                ChatRequest.fill(AppConstant.chatList, response, ChatModel[].class);
                onResultReceived.onResult(response.toString());
            }
        });
    }
}

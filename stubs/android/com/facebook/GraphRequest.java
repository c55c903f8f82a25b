// Stand-in for the Facebook SDK's com.facebook.GraphRequest (facebook-core), with the "me" request
// alone. Facebook's Graph server can't be had here, so the request answers, on the main thread,
// with the profile that the access token carries: the fields asked for in "fields", or all of it.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Answers from the token's profile, unlike the SDK, which queries the Graph API over the
     * network.
     */
    public void executeAsync() {
        String fields = parameters.getString("fields");
        final JSONObject me;
        try {
            me = fields == null ? accessToken.profile : new JSONObject(accessToken.profile, fields.split(","));
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse());
            }
        });
    }
}

// Stand-in for the Facebook SDK's com.facebook.AccessToken (facebook-core). It holds the profile
// that the sign-in answer carried, which GraphRequest's "me" request answers with.
package com.facebook;

import org.json.JSONObject;

/**
 * Unlike the SDK's class, this one holds no token string, only a profile.
 */
public class AccessToken {

    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }
}

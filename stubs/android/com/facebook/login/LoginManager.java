// Stand-in for the Facebook SDK's com.facebook.login.LoginManager (facebook-login). The real one
// signs in through Facebook's app or site, which can't be had here. This one starts, for result,
// the intent that the Facebook app would answer, asking for the permissions given. The answer is
// read by the registered callback: RESULT_OK with the profile fields id, first_name, last_name and
// email as extras is a success whose access token carries that profile; RESULT_OK with an "error"
// extra is an error with that message; anything else is a cancelled sign-in.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {

    private static final String LOGIN_ACTION = "com.facebook.katana.LOGIN";
    private static final String FACEBOOK_APP = "com.facebook.katana";
    /** 0xface, the request code the sign-in is started with. */
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String[] PROFILE_FIELDS = {"id", "first_name", "last_name", "email"};
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Only the Facebook app is targeted; the SDK by default signs in on the web when that app
        // is missing.
        Intent intent = new Intent(LOGIN_ACTION).setPackage(FACEBOOK_APP);
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Handlers) callbackManager).register(LOGIN_REQUEST_CODE, new CallbackManager.Handlers.Handler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    callback.onCancel();
                } else if (data.hasExtra("error")) {
                    callback.onError(new FacebookException(data.getStringExtra("error")));
                } else {
                    Map<String, String> profile = new HashMap<>();
                    for (String field : PROFILE_FIELDS) {
                        profile.put(field, data.getStringExtra(field));
                    }
                    callback.onSuccess(new LoginResult(new AccessToken(new JSONObject(profile))));
                }
            }
        });
    }
}

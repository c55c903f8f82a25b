// Stand-in for the Facebook SDK's com.facebook.FacebookCallback (facebook-core). The SDK signs in
// through Facebook's app or site and its Graph server, which can't be had here; see LoginManager.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

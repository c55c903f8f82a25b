// Stand-in for the Facebook SDK's com.facebook.FacebookException (facebook-core): a failed sign-in
// or Graph request, with its message.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}

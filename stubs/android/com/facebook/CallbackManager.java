// Stand-in for the Facebook SDK's com.facebook.CallbackManager (facebook-core). The one that
// Factory.create makes hands an activity result to the handler registered for its request code;
// LoginManager.registerCallback registers the sign-in's.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new Handlers();
        }
    }

    /** The callback manager Factory makes: one result handler per request code. */
    final class Handlers implements CallbackManager {

        public interface Handler {
            void onActivityResult(int resultCode, Intent data);
        }

        private final Map<Integer, Handler> handlers = new HashMap<>();

        public void register(int requestCode, Handler handler) {
            handlers.put(requestCode, handler);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Handler handler = handlers.get(requestCode);
            if (handler == null) {
                return false;
            }
            handler.onActivityResult(resultCode, data);
            // Always true once a handler ran, where the SDK's manager passes on the handler's own
            // boolean answer.
            return true;
        }
    }
}

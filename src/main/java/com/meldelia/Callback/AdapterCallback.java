package com.meldelia.Callback;

/**
 * Lets a list adapter tell the screen hosting it that the action started from a row is done.
 */
public interface AdapterCallback {

    /**
     * Called once the action started from a row is done; what follows is up to the host.
     */
    void onFinish();
}

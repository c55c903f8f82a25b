package com.meldelia.Callback;

/**
 * The outcome of one server request: the reply text when it succeeds, a message when it fails.
 */
public interface OnResultReceived {

    /**
     * Receives the server's reply text as it came; each caller parses it.
     */
    void onResult(String result);

    void onFailed(String message);
}

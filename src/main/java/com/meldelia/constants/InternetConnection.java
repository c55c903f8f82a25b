package com.meldelia.constants;

/**
 * Called from the "No internet connection" snackbar of AppConstant.isConnected when the user taps
 * Retry; pos is the number the screen passed with the check, telling which request to repeat.
 */
public interface InternetConnection {

    /**
     * pos has meaning only to the screen that passed it with the check.
     */
    void Retry(int pos);
}

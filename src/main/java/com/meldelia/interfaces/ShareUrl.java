package com.meldelia.interfaces;

/**
 * The outcome of sharing a link.
 */
public interface ShareUrl {

    /**
     * Names keep this casing and spelling; implementations must match them exactly.
     */
    void OnSuccessfully(String message);

    void onFaild(String message);
}

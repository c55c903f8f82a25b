package com.meldelia.interfaces;

import com.meldelia.model.UserResultList;

import java.util.List;

/**
 * The outcome of loading the user's down-line list.
 */
public interface DownTier {

    /**
     * Receives the loaded down-line entries; failures go to onFailure.
     */
    void onSuccess(List<UserResultList> dataList);

    void onFailure(String msg);
}

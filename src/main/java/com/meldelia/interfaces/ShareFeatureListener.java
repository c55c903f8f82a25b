package com.meldelia.interfaces;

import com.meldelia.model.ShareModel;

/**
 * Called when one of the share channels in the share grid is tapped.
 */
public interface ShareFeatureListener {

    /**
     * model is the ShareModel behind the tapped grid cell.
     */
    void onShareClick(ShareModel model);
}

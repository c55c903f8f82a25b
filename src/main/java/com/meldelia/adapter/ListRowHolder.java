package com.meldelia.adapter;

import android.widget.TextView;

/**
 * Row holder of CustomListAdapterDialog, kept in each row view's tag: the phone number label.
 */
public class ListRowHolder {

    /**
     * Filled in when a row is inflated. Nothing in this class sets it.
     */
    public TextView label;
}

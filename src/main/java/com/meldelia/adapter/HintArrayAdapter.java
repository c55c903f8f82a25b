package com.meldelia.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.meldelia.R;

/**
 * Spinner adapter of plain strings (the resource passed in is not used, callers pass 0): the
 * closed spinner shows the chosen text in spinner_item, the drop-down one row per string.
 */
public class HintArrayAdapter extends ArrayAdapter<String> {

    public HintArrayAdapter(Context context, int resource) {
        // The adapter starts empty, so the caller adds the strings with add or addAll.
        super(context, R.layout.spinner_item);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}

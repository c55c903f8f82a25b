package com.meldelia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelia.R;

/**
 * Spinner adapter of plain strings that draws its own rows (the resource passed in is not used,
 * callers pass 0): the closed spinner shows the chosen text, the drop-down one row per string.
 */
public class HintArrayAdapter extends ArrayAdapter<String> {

    public HintArrayAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        TextView view = (TextView) (convertView != null ? convertView
                : android.view.LayoutInflater.from(getContext()).inflate(layout, parent, false));
        view.setText(getItem(position));
        return view;
    }
}

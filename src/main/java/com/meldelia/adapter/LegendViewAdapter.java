/*
 * Builds the pie chart legend as RecyclerView rows, each pairing a colour from the array with the
 * label at the same position. The row count follows the labels alone.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;

import java.util.ArrayList;

/**
 * The dashboard pie chart's legend: one colour box and label per slice, in slice order.
 */
public class LegendViewAdapter extends RecyclerView.Adapter<LegendViewAdapter.LegendHolder> {

    private Context context;
    private ArrayList<String> labels;
    private int[] colors;

    public LegendViewAdapter(Context context, ArrayList<String> labels, int[] colors) {
        this.context = context;
        this.labels = labels;
        this.colors = colors;
    }

    @Override
    public LegendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_legend, parent, false);
        return new LegendHolder(view);
    }

    @Override
    public void onBindViewHolder(LegendHolder holder, int position) {
        // Colours wrap when there are more labels than colours: with 5 colours, position 7 uses
        // colors[2]. The array must hold at least one colour, because a remainder by zero throws.
        holder.colorBox.setBackgroundColor(colors[position % colors.length]);
        holder.label.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        // The labels set the count, so any colours beyond the number of labels are never shown.
        return labels.size();
    }

    static class LegendHolder extends RecyclerView.ViewHolder {
        View colorBox;
        TextView label;

        LegendHolder(View view) {
            super(view);
            colorBox = view.findViewById(R.id.view_legend_color);
            label = view.findViewById(R.id.tv_legend_label);
        }
    }
}

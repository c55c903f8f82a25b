package com.meldelia.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a product card row; ProductTierListAdapter looks its views up through itemView.
 */
public class ProductView extends RecyclerView.ViewHolder {

    /**
     * Binds nothing itself; the adapter reads the card's views through itemView.
     */
    public ProductView(View itemView) {
        super(itemView);
    }
}

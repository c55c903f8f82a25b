/*
 * Shows each share target as an icon and label from item_share_feature, and turns a tap on the
 * whole row into a call on the listener given at construction. The list and listener are held as
 * passed, and only binding reads them.
 */
package com.meldelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.interfaces.ShareFeatureListener;
import com.meldelia.model.ShareModel;

import java.util.ArrayList;

/**
 * The share targets (icon and name) in a grid; a tap hands the target to the listener.
 */
public class ShareFeatureAdapter extends RecyclerView.Adapter<ShareFeatureAdapter.ShareHolder> {

    private ArrayList<ShareModel> shareList;
    private ShareFeatureListener listener;

    public ShareFeatureAdapter(ArrayList<ShareModel> shareList, ShareFeatureListener listener) {
        this.shareList = shareList;
        this.listener = listener;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_feature, parent, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareHolder holder, int position) {
        // Final so the click listener below can capture this row's model; a new listener is set on
        // each bind, replacing the one a recycled row carried from an earlier position.
        final ShareModel model = shareList.get(position);
        holder.imgIcon.setImageResource(model.getIcon());
        holder.tvName.setText(model.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null, or the tap throws.
                listener.onShareClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shareList.size();
    }

    static class ShareHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvName;

        ShareHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_share_icon);
            tvName = view.findViewById(R.id.tv_share_name);
        }
    }
}

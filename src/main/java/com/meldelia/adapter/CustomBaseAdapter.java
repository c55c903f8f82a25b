package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldelia.R;
import com.meldelia.activity.NetworkingDetails;
import com.meldelia.model.AffiliateTierModel;

import java.util.ArrayList;

/**
 * The affiliate tier table of MyNetworking: tier, members and revenue per row. Tapping a tier
 * opens NetworkingDetails with the tier ("myNetworkingVO") and the user id ("userID").
 */
public class CustomBaseAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AffiliateTierModel> tiers;
    private String userId;

    /** mode is not read: the one caller passes 1 (tier rows). */
    public CustomBaseAdapter(Context context, ArrayList<AffiliateTierModel> tiers, int mode, String userId) {
        this.context = context;
        this.tiers = tiers;
        this.userId = userId;
    }

    /** The row's text views, looked up once and kept in the row's tag. */
    private static class ViewHolder {
        TextView first;
        TextView second;
        TextView third;
    }

    @Override
    public int getCount() {
        return tiers.size();
    }

    @Override
    public Object getItem(int position) {
        return tiers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_networking_row, parent, false);
            holder = new ViewHolder();
            holder.first = view.findViewById(R.id.tv_network_first);
            holder.second = view.findViewById(R.id.tv_network_second);
            holder.third = view.findViewById(R.id.tv_network_third);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AffiliateTierModel tier = tiers.get(position);
        view.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.first.setText(tier.getTier());
        holder.second.setText(tier.getCount());
        holder.third.setText(tier.getAmount());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NetworkingDetails.class);
                intent.putExtra("myNetworkingVO", tier);
                intent.putExtra("userID", userId);
                context.startActivity(intent);
            }
        });
        return view;
    }
}

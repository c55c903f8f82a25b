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

    /**
     * Rows read this list live, so a caller that changes it must call notifyDataSetChanged.
     */
    private Context context;
    private ArrayList<AffiliateTierModel> tiers;
    private String userId;

    /** mode is not read: the one caller passes 1 (tier rows). */
    public CustomBaseAdapter(Context context, ArrayList<AffiliateTierModel> tiers, int mode, String userId) {
        this.context = context;
        this.tiers = tiers;
        this.userId = userId;
    }

    /**
     * A striped row of item_networking_row, which CustomBaseUserAdapter's rows share: its text
     * views are looked up once and kept in the row's tag.
     */
    static final class Row {
        final View view;
        final TextView first;
        final TextView second;
        final TextView third;

        private Row(View view) {
            this.view = view;
            first = view.findViewById(R.id.tv_network_first);
            second = view.findViewById(R.id.tv_network_second);
            third = view.findViewById(R.id.tv_network_third);
            view.setTag(this);
        }

        /** The recycled row, or a new one, with the stripe colour of its position. */
        static Row of(Context context, View convertView, ViewGroup parent, int position) {
            // A recycled view is one this adapter returned, so its tag already holds the Row built
            // in the constructor and no lookup runs again. A view with any other tag would fail
            // the cast.
            Row row = convertView != null ? (Row) convertView.getTag()
                    : new Row(LayoutInflater.from(context).inflate(R.layout.item_networking_row, parent, false));
            // The stripe is set on every bind because a recycled row keeps its old colour.
            // Position 0 gets odd_item_color and position 1 gets even_item_color.
            row.view.setBackgroundColor(ContextCompat.getColor(context,
                    position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
            return row;
        }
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
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row = Row.of(context, convertView, parent, position);
        final AffiliateTierModel tier = tiers.get(position);
        row.first.setText(tier.getTier());
        row.second.setText(tier.getCount());
        row.third.setText(tier.getAmount());
        // A new listener is set on each bind so that a recycled row opens the tier it shows now,
        // not its previous one.
        row.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NetworkingDetails.class);
                // These two extra keys must match the keys NetworkingDetails reads.
                intent.putExtra("myNetworkingVO", tier);
                intent.putExtra("userID", userId);
                context.startActivity(intent);
            }
        });
        return row.view;
    }
}

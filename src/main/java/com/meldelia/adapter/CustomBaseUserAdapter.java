package com.meldelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meldelia.R;
import com.meldelia.model.AffiliateUserModel;

import java.util.ArrayList;

/**
 * The members of one affiliate tier in NetworkingDetails: name, code and revenue per row. The row
 * of the user whose id was passed in is shown in bold.
 */
public class CustomBaseUserAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AffiliateUserModel> users;
    private String userId;

    /** mode is not read: the one caller passes 2 (user rows). */
    public CustomBaseUserAdapter(Context context, ArrayList<AffiliateUserModel> users, int mode, String userId) {
        this.context = context;
        this.users = users;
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
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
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
        AffiliateUserModel user = users.get(position);
        view.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.first.setText(user.getName());
        holder.second.setText(user.getCode());
        holder.third.setText(user.getAmount());
        int style = user.getUser_id() != null && user.getUser_id().equals(userId) ? Typeface.BOLD : Typeface.NORMAL;
        holder.first.setTypeface(null, style);
        holder.second.setTypeface(null, style);
        holder.third.setTypeface(null, style);
        return view;
    }
}

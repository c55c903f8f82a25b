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
    /** 2: user rows. */
    private int mode;
    private String userId;

    public CustomBaseUserAdapter(Context context, ArrayList<AffiliateUserModel> users, int mode, String userId) {
        this.context = context;
        this.users = users;
        this.mode = mode;
        this.userId = userId;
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_networking_row, parent, false);
        }
        AffiliateUserModel user = users.get(position);
        view.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        TextView first = view.findViewById(R.id.tv_network_first);
        TextView second = view.findViewById(R.id.tv_network_second);
        TextView third = view.findViewById(R.id.tv_network_third);
        first.setText(user.getName());
        second.setText(user.getCode());
        third.setText(user.getAmount());
        int style = mode == 2 && user.getUser_id() != null && user.getUser_id().equals(userId) ? Typeface.BOLD : Typeface.NORMAL;
        first.setTypeface(null, style);
        second.setTypeface(null, style);
        third.setTypeface(null, style);
        return view;
    }
}

package com.meldelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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
        // The rows come from CustomBaseAdapter.Row, so this list's recycled views also carry a Row
        // tag and the same striping.
        CustomBaseAdapter.Row row = CustomBaseAdapter.Row.of(context, convertView, parent, position);
        AffiliateUserModel user = users.get(position);
        row.first.setText(user.getName());
        row.second.setText(user.getCode());
        row.third.setText(user.getAmount());
        // A null user id never matches, even when userId is null. The style is applied in both
        // cases because a recycled row may still be bold.
        int style = user.getUser_id() != null && user.getUser_id().equals(userId) ? Typeface.BOLD : Typeface.NORMAL;
        row.first.setTypeface(null, style);
        row.second.setTypeface(null, style);
        row.third.setTypeface(null, style);
        return row.view;
    }
}

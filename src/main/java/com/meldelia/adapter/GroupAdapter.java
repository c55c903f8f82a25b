/*
 * Lists chat conversations in striped RecyclerView rows and opens the chosen one in ChatActivity.
 * Each bind fills the texts, then either loads the icon with Glide or resets it to a placeholder
 * when there is none, and sets a click listener tied to that row's Group. On every tap the
 * conversation id is sent both as an intent extra and in a static field.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.ChatActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Conversations (groups and recent chats) with icon, name, last message and its date. Tapping one opens its ChatActivity with the
 * conversation id and name as extras, after storing the id and admin-hide flag in AppConstant.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {

    private Context context;
    private List<Group> groups;

    public GroupAdapter(Context context, List<Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        final Group group = groups.get(position);
        // Even positions use odd_item_color and odd positions use even_item_color, so the first
        // row (position 0) counts as row one of an odd/even stripe.
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.tvName.setText(group.getGrp_name());
        holder.tvMessage.setText(group.getMessage());
        holder.tvDate.setText(group.getDate());
        // A null or an empty icon string falls through to the placeholder. Only a non-empty URL is
        // loaded, and it is cropped to a circle.
        if (group.getIcon() != null && !group.getIcon().isEmpty()) {
            Glide.with(context).load(group.getIcon()).circleCrop().into(holder.imgIcon);
        } else {
            // A recycled row would otherwise keep the previous conversation's icon.
            Glide.with(context).clear(holder.imgIcon);
            holder.imgIcon.setImageResource(R.drawable.adapter_round_placeholder);
        }
        // The listener is replaced on every bind, so it always captures the Group now at this
        // position, not the one the recycled row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static fields are set before the activity starts, so they already hold the
                // tapped conversation when ChatActivity is created.
                AppConstant.conversion_id = group.getC_id();
                AppConstant.isAdminHide = group.getIs_admin_hide();
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("conversion_id", group.getC_id());
                intent.putExtra("username", group.getGrp_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvName;
        TextView tvMessage;
        TextView tvDate;
        ImageView imgIcon;

        GroupHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_group_row);
            tvName = view.findViewById(R.id.tv_group_name);
            tvMessage = view.findViewById(R.id.tv_group_message);
            tvDate = view.findViewById(R.id.tv_group_date);
            imgIcon = view.findViewById(R.id.img_group_icon);
        }
    }
}

/*
 * Binds users to item_user rows and chooses a mode on each bind from the shared
 * AppConstant.ACTION. In chat mode a tap writes the chosen user's ids into AppConstant before
 * ChatActivity starts. In selection mode the check box writes straight into each User's selected
 * flag, so the list itself holds the selection.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.ChatActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.User;

import java.util.List;

/**
 * Users by name. In private mode (AppConstant.ACTION "private") a tap opens a one-to-one chat with
 * the user; otherwise each row has a check box that marks the user for adding to the group, read
 * back through getSelectedFriend.
 */
public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserHolder> {

    private Context context;
    /**
     * Held as passed and changed in place through setSelect; getSelectedFriend hands this same
     * list back.
     */
    private List<User> users;

    public UserAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    /** The users shown, each carrying its own selected flag. */
    public List<User> getSelectedFriend() {
        return users;
    }

    @Override
    public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(UserHolder holder, int position) {
        final User user = users.get(position);
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.tvName.setText(user.getUser_name());
        // ACTION is read on every bind, so rows bound after it changes follow the new mode, while
        // rows already on screen keep the old one until they are bound again.
        if (AppConstant.ACTION.equals("private")) {
            holder.chkSelect.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared state is written before startActivity, so it already holds this
                    // user's ids when the new screen is created.
                    AppConstant.select_userid = user.getUser_id();
                    AppConstant.conversion_id = user.getC_id();
                    AppConstant.isAdminHide = "false";
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("conversion_id", user.getC_id());
                    intent.putExtra("username", user.getUser_name());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.chkSelect.setVisibility(View.VISIBLE);
            // Cleared first because setChecked on a recycled box would otherwise fire the listener
            // left from its previous row and write this user's state into another user.
            holder.chkSelect.setOnCheckedChangeListener(null);
            holder.chkSelect.setChecked(user.isSelect());
            holder.chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    user.setSelect(isChecked);
                }
            });
            final CheckBox box = holder.chkSelect;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggle goes through the checked listener set above, so a tap anywhere on the
                    // row updates the user's flag too.
                    box.toggle();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvName;
        CheckBox chkSelect;

        UserHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_user_row);
            tvName = view.findViewById(R.id.tv_user_name);
            chkSelect = view.findViewById(R.id.chk_select_user);
        }
    }
}

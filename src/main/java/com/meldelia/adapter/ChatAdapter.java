/*
 * Binds ChatModel entries to one row layout, choosing alignment by the user_id comparison and
 * content by type, and sets every visibility, image and click listener on each bind because rows
 * are recycled. The message list is the caller's own reference, so add appends to it directly and
 * notifies only the new last position.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.ZoomImageActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.ChatModel;
import com.meldelia.utility.SharedPreferencesManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Messages of one conversation. The user's own messages sit on the right, others' on the left
 * under the sender's name and icon. A message is text, an image ("img", the message is its URL,
 * tapped to zoom) or a location ("location", "latitude,longitude", tapped to open a map).
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {

    private Context context;
    private ArrayList<ChatModel> messages;
    /** The logged-in user's id, read once: messages with this user_id are the user's own. */
    private String userId;

    public ChatAdapter(Context context, ArrayList<ChatModel> messages) {
        this.context = context;
        this.messages = messages;
        // A login made after the adapter is built is not reflected here; an empty stored id
        // matches only messages whose user_id is also empty.
        this.userId = SharedPreferencesManager.getStringValue(context, "user_id", "");
    }

    /** Appends a message that arrived on the socket and shows it. */
    public void add(ChatModel chatModel) {
        messages.add(chatModel);
        // After the append the new message sits at size - 1: for a list that held 4 messages,
        // position 4 is inserted.
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        return new ChatHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatHolder holder, int position) {
        final ChatModel chat = messages.get(position);
        // A null user_id makes the message someone else's.
        boolean mine = chat.getUser_id() != null
                && chat.getUser_id().equals(userId);
        holder.rowLayout.setGravity(mine ? Gravity.END : Gravity.START);
        holder.tvUsername.setVisibility(mine ? View.GONE : View.VISIBLE);
        holder.imgIcon.setVisibility(mine ? View.GONE : View.VISIBLE);
        holder.tvUsername.setText(chat.getUsername());
        // The sender icon loads only for others' messages with a non-empty icon URL.
        if (!mine && chat.getIcon() != null && !chat.getIcon().isEmpty()) {
            Glide.with(context).load(chat.getIcon()).circleCrop().into(holder.imgIcon);
        } else {
            // A recycled row would otherwise keep the previous message's sender icon.
            Glide.with(context).clear(holder.imgIcon);
            holder.imgIcon.setImageResource(R.drawable.adapter_round_placeholder);
        }

        // Calling equals on the literal lets a null type fall through to plain text; any type
        // other than "img" and "location" is shown as text.
        if ("img".equals(chat.getType())) {
            holder.tvMessage.setVisibility(View.GONE);
            holder.imgMessage.setVisibility(View.VISIBLE);
            Glide.with(context).load(chat.getMessage()).into(holder.imgMessage);
            holder.imgMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ZoomImageActivity.class);
                    intent.putExtra(AppConstant.ZOOM_IMAGE_URL, chat.getMessage());
                    intent.putExtra(AppConstant.ZOOM_NAME, chat.getUsername());
                    context.startActivity(intent);
                }
            });
            // The text view is hidden here, but its listener is still cleared so a recycled
            // location row stops opening a map.
            holder.tvMessage.setOnClickListener(null);
        } else {
            holder.imgMessage.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.VISIBLE);
            holder.tvMessage.setText(chat.getMessage());
            if ("location".equals(chat.getType())) {
                holder.tvMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a message "12.5,77.6" the URI is "geo:12.5,77.6?q=12.5,77.6", which
                        // a map app opens at and searches for those coordinates.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("geo:" + chat.getMessage() + "?q=" + chat.getMessage())));
                    }
                });
            } else {
                // Plain text gets no listener, removing any that a recycled location row left
                // behind.
                holder.tvMessage.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ChatHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvUsername;
        TextView tvMessage;
        ImageView imgMessage;
        ImageView imgIcon;

        ChatHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_chat_row);
            tvUsername = view.findViewById(R.id.tv_chat_username);
            tvMessage = view.findViewById(R.id.tv_chat_message);
            imgMessage = view.findViewById(R.id.img_chat_message);
            imgIcon = view.findViewById(R.id.img_chat_icon);
        }
    }
}

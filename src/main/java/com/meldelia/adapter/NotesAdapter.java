/*
 * Binds a list of notifications to striped rows, each showing the model's date and message. The
 * adapter keeps the caller's list object, so changes the caller makes to it appear once the
 * adapter is notified.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.model.NotificationModel;

import java.util.ArrayList;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> {

    private ArrayList<NotificationModel> notes;
    Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textDate;
        public TextView texTitle;
        // Row container belonging to this holder
        LinearLayout rowLayout;

        public MyViewHolder(View view) {
            super(view);
            textDate = view.findViewById(R.id.textDate);
            texTitle =  view.findViewById(R.id.texTitle);
            rowLayout = view.findViewById(R.id.relMain);



        }
    }


    public NotesAdapter(Context context,ArrayList<NotificationModel> notes) {
        this.notes = notes;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false gives the row the RecyclerView's
        // layout parameters while leaving the actual attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Even positions 0, 2 and 4 take odd_item_color and odd positions take even_item_color,
        // giving alternating backgrounds.
        if (position%2==0){
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.odd_item_color));
        }
        else {
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.even_item_color));
        }
        // The date and message fields are read directly from the model and set as text without any
        // formatting.
        NotificationModel model=notes.get(position);
        holder.textDate.setText(model.date);
        holder.texTitle.setText(model.message);

    }


    @Override
    public int getItemCount() {
        // notes must be non-null; the count follows the caller's list directly.
        return notes.size();
    }
}

/*
 * Binds each CardItems entry to a striped row and, on tap, copies that card's fields into static
 * AppConstant fields before opening the transfer screen. The intent carries no extras, so these
 * static fields are the whole hand-off to GiftCardTransferActivity and must all be set before
 * startActivity.
 */
package com.meldelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.GiftCardTransferActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.CardItems;

import java.util.ArrayList;

/**
 * The denominations of one gift-card brand: reward name, value range and status. Tapping one
 * stores it in AppConstant (read by GiftCardTransferActivity) and opens the transfer screen; this
 * screen closes, since the transfer screen's back opens it again.
 */
public class CardDetailsAdapter extends RecyclerView.Adapter<CardDetailsAdapter.CardHolder> {

    private Context context;
    /**
     * Held by reference; the adapter never changes it.
     */
    private ArrayList<CardItems> items;

    public CardDetailsAdapter(Context context, ArrayList<CardItems> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_details, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        final CardItems item = items.get(position);
        // Positions start at 0, so the first, third and every later odd-numbered row on screen get
        // odd_item_color.
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.tvRewardName.setText(item.cI_rewardName);
        // Example: a min of 10, a max of 500 and currency USD read "10 - 500 USD".
        holder.tvValue.setText(item.cI_minValue + " - " + item.cI_maxValue + " " + item.cI_currencyCode);
        holder.tvStatus.setText(item.cI_status);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is overwritten on each tap, so the transfer screen always sees the
                // card tapped last.
                AppConstant.RewardName = item.cI_rewardName;
                AppConstant.FaceValue = item.cI_faceValue;
                AppConstant.MinValue = item.cI_minValue;
                AppConstant.MaxValue = item.cI_maxValue;
                AppConstant.ValueTypes = item.cI_valueType;
                AppConstant.Sku = item.cI_sku;
                AppConstant.CardStatus = item.cI_status;
                AppConstant.CurrencyCode = item.cI_currencyCode;
                context.startActivity(new Intent(context, GiftCardTransferActivity.class));
                // The screen is closed only when the context is an Activity; any other context
                // just starts the transfer screen.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        TextView tvRewardName;
        TextView tvValue;
        TextView tvStatus;

        CardHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_card_row);
            tvRewardName = view.findViewById(R.id.tv_card_reward_name);
            tvValue = view.findViewById(R.id.tv_card_value);
            tvStatus = view.findViewById(R.id.tv_card_status);
        }
    }
}

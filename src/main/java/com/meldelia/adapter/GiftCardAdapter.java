/*
 * Shows gift-card brands as RecyclerView tiles of name and image. Each bind sets the tile's name,
 * starts a Glide load of its image URL into the tile, and replaces the tap listener, so a recycled
 * tile always acts on the brand now at its position.
 */
package com.meldelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.CardDetailsActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.GiftModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Digital gift-card brands with their card image. Tapping one stores the brand, image and its
 * four HTML texts in AppConstant (read by CardDetailsActivity) and opens the brand's
 * denominations; this screen closes, since the details screen's back opens it again.
 */
public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftHolder> {

    private Context context;
    private ArrayList<GiftModel> gifts;

    /**
     * The list is held by reference and is read on every count and bind.
     */
    public GiftCardAdapter(Context context, ArrayList<GiftModel> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_card, parent, false);
        return new GiftHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        final GiftModel gift = gifts.get(position);
        holder.tvName.setText(gift.getGiftName());
        // Glide's into replaces any earlier load on this view, so a recycled tile does not end up
        // with the previous brand's image.
        Glide.with(context).load(gift.getGiftImage()).into(holder.imgCard);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six fields are written before startActivity because the next screen reads
                // them instead of extras. Values left from an earlier tap are overwritten each
                // time.
                AppConstant.BrandName = gift.getGiftName();
                AppConstant.CardImage = gift.getGiftImage();
                AppConstant.DescriptionView = gift.getGiftDescription();
                AppConstant.ShortDesciptionView = gift.getGiftShortDescription();
                AppConstant.DisclaimerView = gift.getGiftDis();
                AppConstant.TermsView = gift.getGiftTream();
                context.startActivity(new Intent(context, CardDetailsActivity.class));
                // Finishing only works on an Activity context; with any other context the current
                // screen stays open.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    static class GiftHolder extends RecyclerView.ViewHolder {
        ImageView imgCard;
        TextView tvName;

        GiftHolder(View view) {
            super(view);
            imgCard = view.findViewById(R.id.img_gift_card);
            tvName = view.findViewById(R.id.tv_gift_name);
        }
    }
}

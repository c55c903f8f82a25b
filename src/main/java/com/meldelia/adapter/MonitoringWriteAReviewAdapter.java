/*
 * Shows link tiles in a RecyclerView and opens the tapped link in an in-app web view screen. Each
 * bind shows the tile's progress spinner and starts a Glide load of the logo URL. A listener on
 * that load hides the spinner whether the load succeeds or fails. The bind also installs a click
 * listener that builds the intent from that tile's RowItem. The adapter holds no Context: it takes
 * one from the row view when loading and from the tapped view when starting the activity.
 */
package com.meldelia.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.activity.LoadLinkInWebViewActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.RowItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

/**
 * Tiles of the monitoring or write-a-review links: the site's logo (with a spinner while it
 * loads) and its title. Tapping a tile opens the link in LoadLinkInWebViewActivity, flagged with
 * IS_MONITORING_LINK_PASS 1 on both screens, as MonitoringActivity and WriteReviewActivity do.
 */
public class MonitoringWriteAReviewAdapter extends RecyclerView.Adapter<MonitoringWriteAReviewAdapter.LinkHolder> {

    private List<RowItem> rowItems;

    /** isMonitoring is not read: both kinds of links are flagged the same. */
    public MonitoringWriteAReviewAdapter(List<RowItem> rowItems, boolean isMonitoring) {
        // The list is held by reference and is read on every count and bind.
        this.rowItems = rowItems;
    }

    @Override
    public LinkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitoring_write_review, parent, false);
        return new LinkHolder(view);
    }

    @Override
    public void onBindViewHolder(final LinkHolder holder, int position) {
        final RowItem item = rowItems.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The spinner is shown again on every bind because a recycled tile may have had it hidden
        // by an earlier load.
        holder.progress.setVisibility(View.VISIBLE);
        // The disk cache strategy ALL stores both the source data and the transformed result, so
        // logos shown before load from disk on later binds.
        Glide.with(holder.itemView.getContext())
                .load(item.getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load also hides the spinner, so a logo that cannot load never
                        // leaves the spinner running.
                        holder.progress.setVisibility(View.GONE);
                        // Returning false lets Glide go on to apply the result to the target.
                        // Returning true would mean the listener had handled it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.imgLogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), LoadLinkInWebViewActivity.class);
                // The title is sent under the key "id", alongside the URL under "link".
                intent.putExtra("id", item.getTitle());
                intent.putExtra("link", item.getLink());
                intent.putExtra(AppConstant.IS_MONITORING_LINK_PASS, 1);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rowItems.size();
    }

    static class LinkHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        ProgressBar progress;
        TextView tvTitle;

        LinkHolder(View view) {
            super(view);
            imgLogo = view.findViewById(R.id.imgLogo);
            progress = view.findViewById(R.id.progress);
            tvTitle = view.findViewById(R.id.tv_link_title);
        }
    }
}

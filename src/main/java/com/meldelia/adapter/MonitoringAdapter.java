/*
 * Feeds an adapter view with image rows, each loading its RowItem's URL through Glide while a
 * progress spinner is shown. getView reuses recycled row views and keeps their found views in a
 * ViewHolder stored as the view's tag. The Glide listener hides the spinner when a load ends,
 * whether it succeeded or failed.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meldelia.model.RowItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class MonitoringAdapter extends BaseAdapter {
	
	Context context;
	List<RowItem> rowItems;

	public MonitoringAdapter(Context context, List<RowItem> items) {
		this.context = context;
		this.rowItems = items;
	}

    /*private view holder class*/
	private class ViewHolder {
		ImageView imageView;
		ProgressBar mProgressBar;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view =convertView;
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated only when no recycled view is passed in; recycled views carry
		// their holder in the tag, so the view lookups are not repeated.
		if (convertView == null) {

			view = mInflater.inflate(com.meldelia.R.layout.list_item_monitoring, null);
			holder = new ViewHolder();
			holder.imageView = view.findViewById(com.getthereferral.sunsolar.R.id.imgLogo);
			holder.mProgressBar = view.findViewById(com.getthereferral.sunsolar.R.id.progress);
			view.setTag(holder);

		}else{
			holder = (ViewHolder) view.getTag();
		}

		RowItem rowItem = (RowItem) getItem(position);

        final ViewHolder finalHolder = holder;
        // The spinner is shown again on every bind, because a recycled row may have hidden it
        // after its previous image finished.
        holder.mProgressBar.setVisibility(View.VISIBLE);
		Glide.with(context)
				.load(rowItem.getUrl())
				.diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        finalHolder.mProgressBar.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide go on to set the image, or
                        // apply its failure handling, on the target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        finalHolder.mProgressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
				.into(holder.imageView);

		return view;
	}
	

	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf finds the first equal element, so two equal items in the list share that first
		// index as their id.
		return rowItems.indexOf(getItem(position));
	}
}

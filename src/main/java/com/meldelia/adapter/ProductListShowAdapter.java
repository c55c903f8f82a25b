/*
 * Binds products to striped rows showing a circular thumbnail, name and description, and makes the
 * thumbnail open a full-screen zoom view. All image requests share one static set of Glide
 * options. The tap handler checks for a usable URL before starting ZoomImageActivity with the
 * adjusted URL and the product name.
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
import com.meldelia.activity.ZoomImageActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.ProductShowList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The read-only product list: round product image, name and description. Tapping the image opens
 * it full size (without the "crop_" marker), as on the product tier cards.
 */
public class ProductListShowAdapter extends RecyclerView.Adapter<ProductListShowAdapter.ProductHolder> {

    /**
     * Built once and shared by every row: a default product drawable stands in while an image
     * loads and when the load fails.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_defaultproduct)
            .error(R.drawable.ic_defaultproduct);

    private List<ProductShowList> products;
    private Context context;

    /** viewType is not read: the callers pass 0. */
    public ProductListShowAdapter(List<ProductShowList> products, Context context, int viewType) {
        this.products = products;
        this.context = context;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_show, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        final ProductShowList product = products.get(position);
        // Position 0 gets odd_item_color and position 1 even_item_color. The colour is set on
        // every bind, so recycled rows take the stripe of their new position.
        holder.rowLayout.setBackgroundColor(ContextCompat.getColor(context,
                position % 2 == 0 ? R.color.odd_item_color : R.color.even_item_color));
        holder.tvName.setText(product.getProduct_name());
        holder.tvDescription.setText(product.getDescription());
        Glide.with(context).load(product.getImage()).apply(IMAGE_OPTIONS).circleCrop().into(holder.imgProduct);
        // Only the image is clickable; taps elsewhere on the row do nothing. The listener is
        // rebound each time, so it refers to this position's product.
        holder.imgProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null, empty or whitespace-only image URL makes the tap do nothing.
                if (product.getImage() != null && !product.getImage().trim().isEmpty()) {
                    Intent intent = new Intent(context, ZoomImageActivity.class);
                    // Every "crop_" in the URL is removed, so ".../crop_shoe.jpg" becomes
                    // ".../shoe.jpg".
                    intent.putExtra(AppConstant.ZOOM_IMAGE_URL, product.getImage().replace("crop_", ""));
                    intent.putExtra(AppConstant.ZOOM_NAME, product.getProduct_name());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductHolder extends RecyclerView.ViewHolder {
        LinearLayout rowLayout;
        ImageView imgProduct;
        TextView tvName;
        TextView tvDescription;

        ProductHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.ll_product_show_row);
            imgProduct = view.findViewById(R.id.img_product_show);
            tvName = view.findViewById(R.id.tv_product_show_name);
            tvDescription = view.findViewById(R.id.tv_product_show_description);
        }
    }
}

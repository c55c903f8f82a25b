/*
 * Fills a RecyclerView list of products, one row per ProductTierResult, showing name, image,
 * description, bonus and reward amounts. The constructor reads three tab titles once, and every
 * bind reuses them; the quotes and the checkmark tint are read from SharedPreferencesManager on
 * each bind. onBindViewHolder sets each block's visibility from string flags and amounts. It then
 * builds tier rows from product_referral_tiers when that list is present, or else from
 * product_tiers, inflating one child view per tier through getProductTieView. In viewType 1,
 * tapping a row marks it as the single selected product, in the item flags and in
 * AppConstant.selectProduct, and redraws the list; tapping the image opens ZoomImageActivity.
 */
package com.meldelia.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.R
import com.meldelia.activity.ZoomImageActivity
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.ProductTierResult
import com.meldelia.model.VerifiedProductTier
import com.meldelia.utility.AppConstantFile
import com.meldelia.utility.SharedPreferencesManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Holds the list passed in by reference, and the binding code writes selection flags and inserted
 * level 0 tiers back into its items, so the caller's objects change as rows are bound and tapped.
 */
class ProductTierListAdapter : RecyclerView.Adapter<ProductView> {

    /**
     * Set only by the three-argument constructor; an adapter made with the empty constructor
     * throws UninitializedPropertyAccessException as soon as getItemCount or a bind reads this
     * list.
     */
    lateinit var productList: List<ProductTierResult>
    lateinit var mContext: Context
    lateinit var productTierView: View
    /**
     * Tap selection works only when this is 1; the viewType parameter of onCreateViewHolder is a
     * separate value and is not this field.
     */
    var viewType = 0
    /**
     * Titles for the verified, sold and bonus labels, looked up once in the constructor and shown
     * unchanged in every row.
     */
    lateinit var verifiedName: String
    lateinit var soldName: String
    lateinit var bonusName: String

    constructor() {}

    constructor(productList: List<ProductTierResult>, context: Context, viewValue: Int) : this() {
        this.productList = productList
        this.mContext = context
        this.viewType = viewValue
        // Each title is fetched by tab key together with the stored company_code; the string after
        // the key is only the default used for company_code when none is stored, and !! throws if
        // getStringValue still returns null.
        verifiedName = DatabaseAdapter.getInstance().getTitleName(
            "tab_verified",
            SharedPreferencesManager.getStringValue(
                mContext,
                "company_code",
                "Verified Referral"
            )!!
        )
        soldName = DatabaseAdapter.getInstance().getTitleName(
            "tab_sold",
            SharedPreferencesManager.getStringValue(
                mContext,
                "company_code",
                "Sold Referral"
            )!!
        )
        bonusName = DatabaseAdapter.getInstance().getTitleName(
            "tab_extra_pay",
            SharedPreferencesManager.getStringValue(
                mContext,
                "company_code",
                "Bonus"
            )!!
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductView {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the RecyclerView.
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_layout_product_tier_list, null, false
            );
        return ProductView(view);
    }

    override fun getItemCount(): Int {
        return productList.size;
    }

    override fun onBindViewHolder(holder: ProductView, position: Int) {
        // Marking the holder non-recyclable keeps it from being handed to another position, so the
        // visibility and listeners set below stay with this row.
        holder.setIsRecyclable(false)

        // Zebra striping: positions 0, 2 and 4 get odd_item_color and tier colour code 1, while 1,
        // 3 and 5 get even_item_color and code 0, applied to both tier blocks so they match the
        // row.
        if (position % 2 == 0) {
            holder.itemView.findViewById<RelativeLayout>(R.id.rel_main).setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.odd_item_color
                )
            );
            AppConstantFile.setBackGroundColorForTier(
                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_verified_tier),
                1,
                holder.itemView.context
            )
            AppConstantFile.setBackGroundColorForTier(
                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier),
                1,
                holder.itemView.context
            )
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.rel_main).setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.even_item_color
                )
            );
            AppConstantFile.setBackGroundColorForTier(
                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_verified_tier),
                0,
                holder.itemView.context
            )
            AppConstantFile.setBackGroundColorForTier(
                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier),
                0,
                holder.itemView.context
            )
        }


        // A stored toolbar colour of two characters or fewer, including the empty default, falls
        // back to black, as in AppConstant.setBackgroungcolor.
        holder.itemView.findViewById<ImageView>(R.id.checkmark).setColorFilter(
            Color.parseColor(
                AppConstant.colorOrBlack(SharedPreferencesManager.getStringValue(
                    mContext,
                    AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
                ))
            )
        );
        // Both quotes are reread from preferences on every bind, so a stored change shows the next
        // time a row binds.
        holder.itemView.findViewById<TextView>(R.id.tv_product_verified_quote).text =
            SharedPreferencesManager.getStringValue(mContext, "verified_quote", "");
        holder.itemView.findViewById<TextView>(R.id.tv_product_sold_quote).text =
            SharedPreferencesManager.getStringValue(mContext, "sold_quote", "")

        holder.itemView.findViewById<TextView>(R.id.tv_verified_referral_name).text = verifiedName;
        holder.itemView.findViewById<TextView>(R.id.tv_product_verified_name).text = verifiedName;


        holder.itemView.findViewById<TextView>(R.id.tv_sold_referral_name).text = soldName;
        holder.itemView.findViewById<TextView>(R.id.tv_product_sold_name).text = soldName;

        holder.itemView.findViewById<TextView>(R.id.tv_bonus_referral_name).text = bonusName;

        holder.itemView.findViewById<TextView>(R.id.tv_product_name).text =
            productList.get(position).product_name;
        // Only the exact string "0" hides the bonus row; any other value, such as "0.00", shows it
        // with the text built as formatted amount, "/ ", eligibility and " Ref.", e.g. eligibility
        // 3 gives the formatted amount followed by "/ 3 Ref.".
        if (productList.get(position).bonus_amount.equals("0")) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_bonus_hide_show)
                .visibility = View.GONE
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_bonus_hide_show)
                .visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_bonus_amount).text = StringBuilder(
                AppConstantFile.getAmountInDouble(productList.get(position).bonus_amount) + "/ "
            ).append(productList.get(position).bonus_eligibility).append(" Ref.").toString()
        }

        // First pass over the single-amount rows: each is hidden when its amount is "0" and
        // otherwise shows the formatted amount; the tier code further down may hide or re-show
        // these rows.
        showHideVerifiedReferralView(
            holder.itemView.findViewById<LinearLayout>(R.id.ll_verified_referral_show_hide),
            productList.get(position).converted_opportunity_amount,
            holder.itemView.findViewById<TextView>(R.id.tv_ref_amt)
        )

        showHideVerifiedReferralView(
            holder.itemView.findViewById<LinearLayout>(R.id.ll_sold_referral_hide_show),
            productList.get(position).converted_customer_amount,
            holder.itemView.findViewById<TextView>(R.id.tv_sold_amount)
        )

        holder.itemView.setOnClickListener {
            AppConstant.selectProduct = productList.get(position)
            for (i in 0 until productList.size) {
                productList.get(i).isProductSelected = false
            }
            productList.get(position).isProductSelected = true
            notifyDataSetChanged()
        }

        // centerCrop is applied through the options and circleCrop after them, and
        // ic_defaultproduct is shown while loading and when the load fails.
        val requestOptions: RequestOptions =
            RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_defaultproduct)
                .error(R.drawable.ic_defaultproduct);
        Glide.with(holder.itemView.context).load(productList.get(position).Image)
            .apply(requestOptions).circleCrop()
            .into(holder.itemView.findViewById<ImageView>(R.id.img_product));
        // The checkmark follows the stored flag, not the tap, so after notifyDataSetChanged only
        // the row whose flag is true keeps it.
        if (productList.get(position).isProductSelected) {
            holder.itemView.findViewById<ImageView>(R.id.checkmark).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById<ImageView>(R.id.checkmark).setVisibility(View.GONE);
        }

        // A non-empty description only ever makes the details block visible; an empty one leaves
        // the block as the layout inflated it.
        if (productList.get(position).description.length > 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_description_details).visibility =
                View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_product_description).text =
                productList.get(position).description
        }

        // A showrewards value of exactly "0" hides the reward block and both tier blocks; the tier
        // code below checks the same flag again before it shows a tier block.
        if (productList.get(position).showrewards.equals("0")) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_reward_show).visibility =
                View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier)
                .setVisibility(View.GONE)
            holder.itemView.findViewById<LinearLayout>(R.id.ll_show_verified_tier)
                .setVisibility(View.GONE)

        }


        // The read-more link appears only for descriptions over 100 characters, e.g. 101
        // characters shows it and 100 does not.
        if(productList.get(position).description.length  > 100) {
            holder.itemView.findViewById<TextView>(R.id.tv_read_more).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_read_more).visibility = View.GONE
        }

        holder.itemView.findViewById<TextView>(R.id.tv_read_more).setOnClickListener {

            // The link's own text holds the state: "More..." expands to unlimited lines and flips
            // to "Less...", and any other text collapses to two lines and flips back to "More...".
            if (holder.itemView.findViewById<TextView>(R.id.tv_read_more).text.equals(
                    "More..."
                )
            ) {
                holder.itemView.findViewById<TextView>(R.id.tv_read_more).text = "Less..."
                holder.itemView.findViewById<TextView>(R.id.tv_product_description).setMaxLines(
                    Integer.MAX_VALUE
                )
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_read_more).text = "More..."
                holder.itemView.findViewById<TextView>(R.id.tv_product_description).maxLines =
                    2
            }


        }


        // Selection only happens when viewType is 1: every item's flag is cleared, this one is set
        // and stored in AppConstant.selectProduct, and notifyDataSetChanged rebinds all rows so
        // the checkmark check below shows on just this row.
        holder.itemView.setOnClickListener {
            if (viewType == 1) {
                AppConstant.selectProduct = productList.get(position)
                holder.itemView.findViewById<ImageView>(R.id.checkmark)
                    .setVisibility(View.VISIBLE);
                for (data in productList) {
                    data.isProductSelected = false;
                }
                productList.get(position).isProductSelected = true;
                notifyDataSetChanged();
            }
        }

        // product_referral_tiers takes precedence. When it is present, only the sold tier block is
        // built from it, with one inflated child per tier labelled by ordinalSuffixOf using the
        // tier count, and the product_tiers code below is skipped.
        if (productList.get(position).product_referral_tiers != null) {
            if (productList.get(position).showrewards.equals("0")) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier)
                    .setVisibility(View.GONE)
            } else if (!productList.get(position).product_referral_tiers.isEmpty()) {
                val tierCount = productList.get(position).product_referral_tiers.size

                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier)
                    .setVisibility(View.VISIBLE)
                holder.itemView.findViewById<LinearLayout>(R.id.ll_sold_referral_hide_show)
                    .setVisibility(View.GONE)
                // Clearing the container first stops a rebind of this row from stacking a second
                // set of tier views.
                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_child)
                    .removeAllViews();
                for (data in productList.get(position).product_referral_tiers) {
                    val tierView = getProductTieView(holder.itemView.context)!!
                    tierView.findViewById<TextView>(R.id.tv_product_tier_sold_amount).setText(
                        AppConstantFile.getAmountInDouble(data.converted_customer_amount)
                    )
                    tierView.findViewById<TextView>(R.id.tv_product_tier_name).text =
                        AppConstantFile.ordinalSuffixOf(
                            data.referral_tier,
                            tierCount,
                            "Sold", 1
                        )
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_child)
                        .addView(tierView);
                }
            } else {
                // An empty tier list falls back to the single verified row, as does a null list
                // below.
                showHideVerifiedReferralView(
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_verified_referral_show_hide),
                    productList.get(position).converted_opportunity_amount,
                    holder.itemView.findViewById<TextView>(R.id.tv_ref_amt)
                )
            }
        } else {
            showHideVerifiedReferralView(
                holder.itemView.findViewById<LinearLayout>(R.id.ll_verified_referral_show_hide),
                productList.get(position).converted_opportunity_amount,
                holder.itemView.findViewById<TextView>(R.id.tv_ref_amt)
            )
        }

        // Only products without product_referral_tiers use product_tiers, which feed both the sold
        // list here and the verified list further down.
        if (productList.get(position).product_referral_tiers == null) {
            if (productList.get(position).product_tiers != null) {
                if (productList.get(position).product_tiers != null) {
                    if (!productList.get(position).product_tiers.isEmpty()) {
                        // With rewards turned off, the sold tier block is hidden and the level 0
                        // insert is skipped, so product_tiers is left unchanged.
                        if (productList.get(position).showrewards.equals("0")) {
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier)
                                .setVisibility(View.GONE)
                        } else {

                            // Prepend a level 0 tier built from the product's own amounts
                            if (productList.get(position).product_tiers.get(0).level != 0) {
                                // Inserts into the shared list itself, so the level 0 tier stays
                                // for later binds; the level check stops a second insert when the
                                // row is bound again. The converted amounts may be decimals,
                                // e.g. "12.5".
                                productList[position].product_tiers.add(
                                    0, VerifiedProductTier(
                                        0, 0.toString(), 0,
                                        productList[position].converted_customer_amount.toDouble(),
                                        productList[position].converted_opportunity_amount.toDouble(),
                                        0, 0, 0, 0
                                    )
                                )
                            }

                            // After the insert the list starts at level 0, so levels 1 and 2 from
                            // the data give three sold rows, the first carrying the product's own
                            // converted_customer_amount.
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier)
                                .setVisibility(View.VISIBLE)
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_sold_referral_hide_show)
                                .setVisibility(View.GONE)
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_child)
                                .removeAllViews();
                            for (data in productList.get(position).product_tiers) {
                                val tierView: View = getProductTieView(holder.itemView.context)!!
                                tierView.findViewById<TextView>(R.id.tv_product_tier_sold_amount)
                                    .setText(
                                        AppConstantFile.getAmountInDouble(data.converted_customer_amount.toString())
                                    )
                                tierView.findViewById<TextView>(R.id.tv_product_tier_name).text =
                                    AppConstantFile.ordinalSuffixOf(
                                        data.level,
                                        productList.get(position).product_tiers.size, "Sold Amount"
                                    )
                                holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_child)
                                    .addView(tierView);
                            }
                        }
                    } else {
                        // With an empty product_tiers, the plain sold row is shown or hidden by
                        // its amount instead.
                        showHideVerifiedReferralView(
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_sold_referral_hide_show),
                            productList.get(position).converted_customer_amount,
                            holder.itemView.findViewById<TextView>(R.id.tv_sold_amount)
                        )
                    }
                } else {
                    showHideVerifiedReferralView(
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_sold_referral_hide_show),
                        productList.get(position).converted_customer_amount,
                        holder.itemView.findViewById<TextView>(R.id.tv_sold_amount)
                    )
                }


                // The verified list reuses the same product_tiers, so when the level 0 tier was
                // inserted above, it also heads this list with the product's
                // converted_opportunity_amount.
                if (!productList.get(position).product_tiers.isEmpty()) {
                    if (productList.get(position).showrewards.equals("0")) {
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_show_sold_tier)
                            .setVisibility(View.GONE)
                    } else {
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_show_verified_tier)
                            .setVisibility(View.VISIBLE)
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_verified_referral_show_hide)
                            .setVisibility(View.GONE)
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_show_verified_child)
                            .removeAllViews();
                        for (data in productList.get(position).product_tiers) {
                            val tierView: View = getProductTieView(holder.itemView.context)!!
                            tierView.findViewById<TextView>(R.id.tv_product_tier_sold_amount)
                                .setText(
                                    AppConstantFile.getAmountInDouble(data.converted_opportunity_amount.toString())
                                )
                            tierView.findViewById<TextView>(R.id.tv_product_tier_name).text =
                                AppConstantFile.ordinalSuffixOf(
                                    data.level,
                                    productList.get(position).product_tiers.size, "Verified Amount"
                                )
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_show_verified_child)
                                .addView(tierView);
                        }
                    }
                } else {
                    // Without tiers the verified row is only toggled by its amount; its text was
                    // already set by the first pass earlier in the bind.
                    hideShowVerifiedReferral(holder.itemView, productList.get(position))
                }
            } else {
                hideShowVerifiedReferral(holder.itemView, productList.get(position))
            }
        }


        holder.itemView.findViewById<ImageView>(R.id.img_product).setOnClickListener {
                // Any non-empty Image string passes this check, whitespace included. Every "crop_"
                // is removed from it, e.g. "a/crop_b.jpg" becomes "a/b.jpg", before it is passed
                // with the product name to ZoomImageActivity.
                if (productList[position].Image.length>0 || !productList[position].Image.isBlank()) {
                    val url= productList[position].Image.replace("crop_","")
                    val intent = Intent(
                        holder.itemView.context,
                        ZoomImageActivity::class.java
                    )
                    intent.putExtra(AppConstant.ZOOM_IMAGE_URL, url)
                    intent.putExtra(AppConstant.ZOOM_NAME, productList[position].product_name)
                    holder.itemView.context.startActivity(intent)
                }
        }
    }

    /**
     * Toggles the verified row by whether converted_opportunity_amount is exactly "0" and leaves
     * the amount text as it was.
     */
    private fun hideShowVerifiedReferral(itemView: View, productTierResult: ProductTierResult) {
        if (productTierResult.converted_opportunity_amount.equals("0")) {
            itemView.findViewById<LinearLayout>(R.id.ll_verified_referral_show_hide)
                .setVisibility(View.GONE)
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_verified_referral_show_hide)
                .setVisibility(View.VISIBLE)
        }
    }

    /**
     * Used for both the verified and the sold rows: the row is hidden for the exact string "0" and
     * otherwise shown, with the amount run through AppConstantFile.getAmountInDouble into the
     * given TextView.
     */
    private fun showHideVerifiedReferralView(
        referralRow: LinearLayout,
        amount: String,
        tvRefAmt: TextView
    ) {
        if (amount.equals("0")) {
            referralRow.visibility = View.GONE;
        } else {
            referralRow.visibility = View.VISIBLE;
            tvRefAmt.text = AppConstantFile.getAmountInDouble(amount);
        }
    }

    /**
     * Inflates one unattached tier row; callers fill its two TextViews and add it to a tier
     * container, and the !! at each call assumes inflate returns a view.
     */
    private fun getProductTieView(mContext: Context): View? {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.item_list_product_tier_level, null, false);
    }
}

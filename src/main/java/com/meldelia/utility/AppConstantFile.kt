package com.meldelia.utility

import android.content.Context
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.android.volley.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.PostApi
import com.meldelia.api.WebServices
import com.meldelia.constants.AppConstant
import com.meldelia.model.ProductTierResult
import org.json.JSONException
import org.json.JSONObject

/**
 * Helpers for the product screens: fetching the company's products with their tiers, and the
 * texts and colours of the tier boxes.
 */
object AppConstantFile {

    /**
     * Fetches the company's products into AppConstant.productList, then goes on to the product
     * step of a new referral (AppConstant.skipProductSelectScreen with the same flags).
     */
    fun getProductTireLevel(ctx: Context, isFinish: Boolean, isProductTierView: Boolean) {
        val params = HashMap<String, String>()
        params["company_id"] = SharedPreferencesManager.getStringValue(ctx, "company_id", "")
        params["user_id"] = SharedPreferencesManager.getStringValue(ctx, "user_id", "")
        PostApi(params, WebServices.GET_PRODUCTS, Request.Method.POST, ctx, object : OnResultReceived {
            override fun onResult(result: String) {
                try {
                    // The reply is parsed before the list is touched, so a reply without the
                    // result array throws here and the earlier products stay in place.
                    val products: List<ProductTierResult> = Gson().fromJson(
                        JSONObject(result).getJSONArray(AppConstant.SERVERRESULT).toString(),
                        object : TypeToken<List<ProductTierResult>>() {}.type
                    )
                    // Cleared first so a second fetch replaces the products rather than appending
                    // duplicates.
                    AppConstant.productList.clear()
                    AppConstant.productList.addAll(products)
                    // Reached only once the list holds the new products; it never runs when
                    // parsing throws.
                    AppConstant.skipProductSelectScreen(ctx, isFinish, isProductTierView)
                } catch (e: JSONException) {
                    // On a malformed reply no message is shown and no navigation happens.
                    e.printStackTrace()
                }
            }

            override fun onFailed(message: String?) {
                Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }

    /**
     * Gives a tier box the row colour opposite to its row: flag 1 on rows drawn in odd_item_color,
     * 0 on rows drawn in even_item_color.
     */
    fun setBackGroundColorForTier(view: LinearLayout, flag: Int, ctx: Context) {
        // Any flag other than 1 takes the odd colour; 2, for instance, behaves as 0.
        if (flag == 1) {
            view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.even_item_color))
        } else {
            view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.odd_item_color))
        }
    }

    /**
     * An amount as the server sends it ("50", "12.5") written as money, e.g. "$50.00". Text that
     * is not a number is shown as it is.
     */
    fun getAmountInDouble(amount: String): String {
        val value = amount.trim().toDoubleOrNull() ?: return amount
        // String.format uses the default locale, so the separator may be a comma, e.g. "$12,50"
        // for "12.5".
        return "$" + String.format("%.2f", value)
    }

    /**
     * The name of one tier: the ordinal of its level before the label, e.g. "2nd Sold Amount".
     * The last tier, which also covers every level above it, gets a "+" ("3rd+ Sold"). With
     * flag 1 the levels count from 1 to total; otherwise they count from 0, level 0 being the
     * product's own amount, named by the label alone.
     */
    fun ordinalSuffixOf(level: Int, total: Int, label: String, flag: Int = 0): String {
        // With flag 0 and total 3, the levels 0, 1 and 2 read "Sold Amount", "1st Sold Amount" and
        // "2nd+ Sold Amount".
        if (flag != 1 && level == 0) {
            return label
        }
        // With flag 1 and total 3, level 3 is the last and reads "3rd+ Sold Amount".
        val lastLevel = if (flag == 1) total else total - 1
        // With total 1 there is a single tier and no tier above it, so no "+" is added.
        val more = if (level == lastLevel && total > 1) "+" else ""
        return ordinal(level) + more + " " + label
    }

    private fun ordinal(number: Int): String {
        // 11, 12 and 13, and 111 to 113 as well, take "th" rather than "st", "nd" or "rd".
        if (number % 100 in 11..13) {
            return number.toString() + "th"
        }
        return when (number % 10) {
            1 -> number.toString() + "st"
            2 -> number.toString() + "nd"
            3 -> number.toString() + "rd"
            else -> number.toString() + "th"
        }
    }
}

/*
 * Each property looks its view up on the Activity by id every time it is read; nothing is cached,
 * so reading a property in a loop repeats the search of the view tree. The generic findViewById
 * result is cast to the declared type where it is read, so the layout must give each id a view of
 * that class or a subclass, or the read throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_my_down_tier_network

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R

/*
 * Stands in for what the kotlin-android-extensions plugin generates for res/layout/activity_my_down_tier_network.xml:
 * one property per view the screen uses, named as the view's id and looked up on the Activity
 * (a view missing from the layout fails where it is used, as with the plugin).
 */

val Activity.rv_share_menu_option: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_share_menu_option)!!

/**
 * Read only after setContentView has inflated this layout; before that the lookup finds nothing
 * and !! throws.
 */
val Activity.btn_copy_to_clipboard: Button
    get() = findViewById<Button>(R.id.btn_copy_to_clipboard)!!

/**
 * Reading getText() from this property gives whatever the user has typed at the moment of the
 * read.
 */
val Activity.ed_my_down_tier_suggest_message: EditText
    get() = findViewById<EditText>(R.id.ed_my_down_tier_suggest_message)!!

/**
 * Typed RelativeLayout, while the next two cl_ properties are LinearLayouts; each cast follows the
 * declared type, not the name.
 */
val Activity.cl_my_downtier_network: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.cl_my_downtier_network)!!

val Activity.cl_bottom_menu_view: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cl_bottom_menu_view)!!

val Activity.cl_top_menu_view: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cl_top_menu_view)!!

val Activity.iv_my_downtier_main_image: ImageView
    get() = findViewById<ImageView>(R.id.iv_my_downtier_main_image)!!

/**
 * Typed only as View, so callers get no layout-specific methods without a cast of their own.
 */
val Activity.il_navigation_layout: View
    get() = findViewById<View>(R.id.il_navigation_layout)!!

val Activity.tv_affiliate_suggested: TextView
    get() = findViewById<TextView>(R.id.tv_affiliate_suggested)!!

val Activity.tv_shared_suggested: TextView
    get() = findViewById<TextView>(R.id.tv_shared_suggested)!!

val Activity.tv_icon_team_tiers_member: TextView
    get() = findViewById<TextView>(R.id.tv_icon_team_tiers_member)!!

val Activity.tv_icon_copy_affiliate_code: TextView
    get() = findViewById<TextView>(R.id.tv_icon_copy_affiliate_code)!!

val Activity.tv_icon_training_document_link: TextView
    get() = findViewById<TextView>(R.id.tv_icon_training_document_link)!!

val Activity.tv_my_down_tier_earned: TextView
    get() = findViewById<TextView>(R.id.tv_my_down_tier_earned)!!

val Activity.tv_my_down_tier_member: TextView
    get() = findViewById<TextView>(R.id.tv_my_down_tier_member)!!

val Activity.tv_my_down_tier_pending: TextView
    get() = findViewById<TextView>(R.id.tv_my_down_tier_pending)!!

val Activity.tv_training_hint: TextView
    get() = findViewById<TextView>(R.id.tv_training_hint)!!

val Activity.tv_pending_amount_hint: TextView
    get() = findViewById<TextView>(R.id.tv_pending_amount_hint)!!

val Activity.tv_team_member_hint: TextView
    get() = findViewById<TextView>(R.id.tv_team_member_hint)!!

val Activity.tv_team_tier_hint: TextView
    get() = findViewById<TextView>(R.id.tv_team_tier_hint)!!

val Activity.tv_total_earned_hint: TextView
    get() = findViewById<TextView>(R.id.tv_total_earned_hint)!!

val Activity.tv_copy_affiliate_code_hint: TextView
    get() = findViewById<TextView>(R.id.tv_copy_affiliate_code_hint)!!

/**
 * The divider ids are read as TextView, so each must be a TextView in the layout, not a plain
 * View.
 */
val Activity.tv_team_member_divider: TextView
    get() = findViewById<TextView>(R.id.tv_team_member_divider)!!

val Activity.tv_team_tier_divider: TextView
    get() = findViewById<TextView>(R.id.tv_team_tier_divider)!!

val Activity.tv_total_earned_divider: TextView
    get() = findViewById<TextView>(R.id.tv_total_earned_divider)!!

val Activity.tv_training_document_divider: TextView
    get() = findViewById<TextView>(R.id.tv_training_document_divider)!!

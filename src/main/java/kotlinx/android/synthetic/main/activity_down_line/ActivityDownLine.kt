package kotlinx.android.synthetic.main.activity_down_line

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R

/*
 * Stands in for what the kotlin-android-extensions plugin generates for res/layout/activity_down_line.xml:
 * one property per view the screen uses, named as the view's id and looked up on the Activity
 * (a view missing from the layout fails where it is used, as with the plugin).
 */

val Activity.edt_search: EditText
    get() = findViewById<EditText>(R.id.edt_search)!!

/**
 * Each read calls findViewById again. Keep the view in a local when it is used many times in one
 * pass.
 */
val Activity.rvDowntierList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvDowntierList)!!

/**
 * The declared type is cast at the call site. A view of another class under this id throws
 * ClassCastException there.
 */
val Activity.emptyView: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.emptyView)!!

val Activity.rel_down_line: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rel_down_line)!!

val Activity.iv_down_main: ImageView
    get() = findViewById<ImageView>(R.id.iv_down_main)!!

/**
 * Typed as plain View, so any view class with this id is accepted.
 */
val Activity.nav_downline: View
    get() = findViewById<View>(R.id.nav_downline)!!

val Activity.no_lead_textview: TextView
    get() = findViewById<TextView>(R.id.no_lead_textview)!!

val Activity.no_lead_imageview: ImageView
    get() = findViewById<ImageView>(R.id.no_lead_imageview)!!

package kotlinx.android.synthetic.main.activity_wallet_login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldelia.R

/*
 * Stands in for what the kotlin-android-extensions plugin generates for res/layout/activity_wallet_login.xml:
 * one property per view the screen uses, named as the view's id and looked up on the Activity
 * (a view missing from the layout fails where it is used, as with the plugin).
 */

val Activity.btn_sign_in: Button
    get() = findViewById<Button>(R.id.btn_sign_in)!!

val Activity.rel_login_main: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rel_login_main)!!

/**
 * An Activity member or local with the same name takes precedence over this extension wherever
 * both are visible.
 */
val Activity.username: EditText
    get() = findViewById<EditText>(R.id.username)!!

val Activity.password: EditText
    get() = findViewById<EditText>(R.id.password)!!

/**
 * The property name must match the layout id exactly, spelling included; renaming one means
 * renaming the other.
 */
val Activity.navigatiolayout: View
    get() = findViewById<View>(R.id.navigatiolayout)!!

val Activity.img_login_main: ImageView
    get() = findViewById<ImageView>(R.id.img_login_main)!!

/**
 * Typed as View, so any view class with this id is accepted.
 */
val Activity.left_line: View
    get() = findViewById<View>(R.id.left_line)!!

val Activity.right_line: View
    get() = findViewById<View>(R.id.right_line)!!

val Activity.label_Email: TextView
    get() = findViewById<TextView>(R.id.label_Email)!!

val Activity.label_Password: TextView
    get() = findViewById<TextView>(R.id.label_Password)!!

/**
 * Every read repeats the lookup, so keep the result in a local when it is set several times.
 */
val Activity.tvMessage: TextView
    get() = findViewById<TextView>(R.id.tvMessage)!!

val Activity.label_signIn: TextView
    get() = findViewById<TextView>(R.id.label_signIn)!!

val Activity.img_logo: ImageView
    get() = findViewById<ImageView>(R.id.img_logo)!!

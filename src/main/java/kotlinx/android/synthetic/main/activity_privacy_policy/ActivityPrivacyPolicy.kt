package kotlinx.android.synthetic.main.activity_privacy_policy

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import com.meldelia.R

/*
 * Stands in for what the kotlin-android-extensions plugin generates for res/layout/activity_privacy_policy.xml:
 * one property per view the screen uses, named as the view's id and looked up on the Activity
 * (a view missing from the layout fails where it is used, as with the plugin).
 */

val Activity.wvPrivacyPolicy: WebView
    get() = findViewById<WebView>(R.id.wvPrivacyPolicy)!!

/**
 * AccountTest taps this button by id and expects the label "I Agree & Continue".
 */
val Activity.btnAgreeAndContinue: Button
    get() = findViewById<Button>(R.id.btnAgreeAndContinue)!!

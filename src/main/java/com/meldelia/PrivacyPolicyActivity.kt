/*
 * Shows a privacy policy page in a full-screen, untitled WebView and finishes with RESULT_OK when
 * its single button is tapped. The address comes from the stored "android_privacy_policy"
 * preference, with a fixed page used when that value is blank. The inner WebViewClient shows the
 * shared loading dialog when a page starts or a link is followed, and hides it when a page
 * finishes. Pressing Back sends the user to the home screen instead of returning to the caller.
 */
package com.meldelia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.meldelia.utility.LoadingDialog
import com.meldelia.utility.SharedPreferencesManager

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_privacy_policy.*

class PrivacyPolicyActivity : AppCompatActivity() {
    // The document URL is appended encoded after "url=".
    private val googleDocs = "https://docs.google.com/viewer?embedded=true&url="

    lateinit var mCutomDialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {

        requestWindowFeature(Window.FEATURE_NO_TITLE) //will hide the title
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) // hide the title bar
        val window = this.window
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setFinishOnTouchOutside(false)

        // The window features above are requested before setContentView, because requesting them
        // after content is added throws.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        // Must be created before loadWebView runs, since Callback.onPageStarted calls show() on
        // it.
        mCutomDialog = LoadingDialog(this, "Loading Privacy Policy...")

        wvPrivacyPolicy.settings.javaScriptEnabled = true
        wvPrivacyPolicy.settings.allowFileAccess = false
        wvPrivacyPolicy.isSoundEffectsEnabled = true
        wvPrivacyPolicy.settings.javaScriptCanOpenWindowsAutomatically = true
        wvPrivacyPolicy.settings.pluginState = WebSettings.PluginState.ON
        wvPrivacyPolicy.webViewClient = Callback()

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        loadWebView()
        // Only the exact extra "yes" gives the agree label; a missing or different value gives
        // "Close", and both labels run the same click handler.
        if (intent.getStringExtra("is_privacy_policy_value") == "yes") {
            btnAgreeAndContinue.text = "I Agree & Continue"
        } else {
            btnAgreeAndContinue.text = "Close"
        }

        btnAgreeAndContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Whatever the label, the click stores false under "is_allow_privacy" and returns
                // RESULT_OK with an empty Intent.
                SharedPreferencesManager.setBooleanValue(
                    this@PrivacyPolicyActivity,
                    "is_allow_privacy",
                    false
                )
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

        })
    }

    private fun loadWebView() {
        val urlServer =
            SharedPreferencesManager.getStringValue(this, "android_privacy_policy", "")
        // A missing preference returns the default "", so it is blank too; whitespace-only values
        // also fall back to the fixed page.
        if (urlServer.isBlank()) {
            wvPrivacyPolicy.loadUrl("http://app.example/privacypolicy.html")
        } else {
            wvPrivacyPolicy.loadUrl(urlServer)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    private inner class Callback : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.e("Privacy Policy: ", url)
            mCutomDialog.show()
        }

        /**
         * Document links are wrapped in the viewer prefix so the WebView renders them instead of
         * downloading. Returning true after loadUrl keeps the WebView from also loading the
         * original URL.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            mCutomDialog.show()
            // Office documents, PDFs and text files open through the Google Docs viewer
            if (!(url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".xls") || url.endsWith(
                    ".ods"
                ) || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".ppt") || url.endsWith(
                    ".pptx"
                ) || url.endsWith(".rtf") || url.endsWith(".txt") || url.endsWith(".csv"))
            ) {
                view.loadUrl(url)
            } else {
                view.loadUrl(googleDocs + URLEncoder.encode(url, "UTF-8"))
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            mCutomDialog.hide()
        }
    }

    // The caller never gets a result from this path, because setResult is not called before
    // finish, so it receives RESULT_CANCELED.
    override fun onBackPressed() {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
        finish()
    }

    // hide() dismisses the loader's own window, dismiss() the dialog that show() puts up.
    override fun onDestroy() {
        mCutomDialog.hide()
        mCutomDialog.dismiss()
        super.onDestroy()
    }
}

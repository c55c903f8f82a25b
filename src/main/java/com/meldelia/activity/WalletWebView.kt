/*
 * Shows a wallet web page inside a WebView, but only after the server accepts the stored wallet
 * token. onCreate sets up the layout, the database, the loading dialog, the toolbar and the theme,
 * and then starts validation. A successful validation calls loadWalletView. That method Base64
 * encodes the user id, company id and token, URL encodes the result and appends it to the wallet
 * link. A failed validation shows the server message, opens WalletLoginActivity and closes this
 * screen. CallToWebServer shows the shared dialog while each page loads, and back presses step
 * through the WebView history before leaving.
 */
package com.meldelia.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.PostApi
import com.meldelia.api.WebServices
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager

import java.net.URLEncoder
import java.util.HashMap

import org.json.JSONException

class WalletWebView : AppCompatActivity() {
    /**
     * Created in onCreate, then shown and hidden by CallToWebServer around every page load; the
     * safe calls there skip it while it is still null.
     */
    private var dialog: CustomLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConstant.setStatusBarColor(this, window)
        setContentView(R.layout.activity_load_link_in_web_view)
        // Called before configureActionBar, which reads the toolbar title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init()
        dialog = CustomLoadingDialog(this)
        configureActionBar()
        setTheme()
        // Runs last, so the dialog and views already exist when a successful result loads the
        // WebView.
        checkTokenValidation()
    }

    private fun checkTokenValidation() {
        val params = HashMap<String, String>()
        // A missing user id or token is sent as an empty string rather than being left out of the
        // request.
        params["user_id"] = SharedPreferencesManager.getStringValue(this, "user_id", "")
        params["token"] = SharedPreferencesManager.getStringValue(
            this,
            AppConstant.WALLET_TRANSCATION_TOKEN,
            ""
        )
        // The result body is never read; any call to onResult goes straight to loading the wallet
        // page.
        PostApi(params, WebServices.GET_WALLET_VALIDATION, Request.Method.POST, this, object : OnResultReceived {
            override fun onResult(result: String) {
                try {
                    loadWalletView()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Because finish() follows the login intent, pressing back from the login screen does
            // not return to this unvalidated wallet.
            override fun onFailed(result: String) {
                Toast.makeText(this@WalletWebView, result, Toast.LENGTH_LONG).show()
                startActivity(Intent(this@WalletWebView, WalletLoginActivity::class.java))
                finish()
            }
        }, true)
    }

    private fun loadWalletView() {
        // Missing preferences become empty values, so a key can be sent with nothing after its
        // equals sign. Values are joined as they are stored. For example,
        // user_id=7&company_id=3&access_token=ab is encoded whole, then URL encoded and appended
        // to the link.
        val text = ("user_id=" + SharedPreferencesManager.getStringValue(this, "user_id", "")
                + "&company_id=" + SharedPreferencesManager.getStringValue(this, "company_id", "")
                + "&access_token=" + SharedPreferencesManager.getStringValue(
            this,
            AppConstant.WALLET_TRANSCATION_TOKEN,
            ""
        ))
        // If encoding throws, getBase64 returns an empty string, so the link ends with nothing
        // after the base address.
        val base64encodedToken = getBase64(text)
        val link =
            WebServices.LOAD_MELDELIA_WALLET_WEB + URLEncoder.encode(base64encodedToken, "UTF-8")

        // All settings and the client are applied before loadUrl, so the first page already has
        // JavaScript enabled and triggers the loading dialog.
        findViewById<WebView>(R.id.webView_privacy).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView_privacy).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView_privacy).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView_privacy).settings.pluginState = WebSettings.PluginState.ON
        findViewById<WebView>(R.id.webView_privacy).webViewClient = CallToWebServer()
        findViewById<WebView>(R.id.webView_privacy).loadUrl(link)
    }

    private fun configureActionBar() {
        // The right-hand text is hidden here, yet it still gets a back listener further down.
        val textRight = findViewById<View>(R.id.navigation_layout)
            .findViewById<TextView>(R.id.textRight)
        textRight.visibility = View.INVISIBLE
        // The title is looked up by the "left_meldelia_wallet" key and the stored company code,
        // which defaults to "0000" when none is saved.
        val title = DatabaseAdapter.getInstance().getTitleName(
            "left_meldelia_wallet", SharedPreferencesManager.getStringValue(
                this,
                AppConstant.GetDesignAPIKeys.COMPANY_CODE.key,
                "0000"
            )
        )
        // An empty stored title falls back to the fixed "Meldelia Wallet" label.
        if (title.isNotEmpty()) {
            findViewById<View>(R.id.navigation_layout)
                .findViewById<TextView>(R.id.textTitle).text = title
        } else {
            findViewById<View>(R.id.navigation_layout)
                .findViewById<TextView>(R.id.textTitle).text = "Meldelia Wallet"
        }
        // Both the back image and the right text call onBackPressed, so they walk back through
        // WebView history just like the system back action.
        findViewById<View>(com.getthereferral.sunsolar.R.id.imgBack).setOnClickListener { onBackPressed() }

        findViewById<View>(com.getthereferral.sunsolar.R.id.textRight).setOnClickListener { onBackPressed() }
    }

    private fun setTheme() {
        AppConstant.setAppBackground(this,
            SharedPreferencesManager.getStringValue(
                this, AppConstant.APP_BACKGROUND_IMAGE, ""
            ),
            findViewById(R.id.img_privacy_main),
            findViewById(R.id.rel_privacy_main)
        )
        AppConstant.setTitlebarLogo(
            this,
            findViewById<View>(R.id.navigation_layout).findViewById(R.id.imgLogo),
            findViewById<View>(R.id.navigation_layout).findViewById(R.id.imgProgress)
        )

        AppConstant.setBackgroungcolor(
            findViewById<View>(R.id.navigation_layout)
                .findViewById(R.id.relbackground),
            SharedPreferencesManager.getStringValue(
                this,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key,
                ""
            )
        )
        AppConstant.setTexColor(
            findViewById<View>(R.id.navigation_layout).findViewById(R.id.textTitle),
            SharedPreferencesManager.getStringValue(
                this,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTintColor(
            this,
            findViewById<View>(R.id.navigation_layout).findViewById(R.id.imgBack)
        )

        // This option is shown with a home icon; its click calls finish() directly, so it leaves
        // at once without stepping through WebView history.
        findViewById<View>(R.id.navigation_layout).findViewById<View>(R.id.img_option).visibility =
            View.VISIBLE
        findViewById<View>(R.id.navigation_layout).findViewById<ImageView>(R.id.img_option).setImageResource(
            R.drawable.ic_home
        )
        AppConstant.setTintColor(
            this,
            findViewById<View>(R.id.navigation_layout).findViewById(R.id.img_option)
        )
        findViewById<View>(R.id.navigation_layout).findViewById<View>(R.id.img_option)
            .setOnClickListener { finish() }
        AppConstant.addReferralFromAllScreen(
            findViewById<View>(R.id.navigation_layout).findViewById(R.id.ivAddReferral),
            this
        )
    }

    /**
     * Always returns a non-null string; it is empty only when encoding fails.
     */
    fun getBase64(link: String): String {
        var base64encoded: String? = null
        try {
            // Base64.NO_WRAP pads the output with '=' and breaks no lines; the caller URL encodes
            // the '+', '/' and '=' it holds.
            base64encoded = Base64.encodeToString(link.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return base64encoded ?: ""
    }

    override fun onBackPressed() {
        // For example, after following two links inside the wallet, the first two back presses
        // return to earlier pages and the third one closes the activity.
        if (findViewById<WebView>(R.id.webView_privacy).canGoBack()) {
            findViewById<WebView>(R.id.webView_privacy).goBack()
        } else {
            super.onBackPressed()
        }
    }

    private inner class CallToWebServer : WebViewClient() {
        /**
         * The dialog is shown each time a page starts loading; a load that never finishes leaves
         * it on screen.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            dialog?.show()
        }

        /**
         * hide() keeps the dialog object, so the next page start can show it again.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dialog?.hide()
        }

        /**
         * The new URL is loaded into this same WebView, so every link stays inside the activity
         * and does not open another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }
    }
}

/*
 * Wallet sign-in screen that styles its views from stored design preferences, fills the email
 * field from the saved "email" preference and locks it. The sign-in button checks the input, then
 * connectivity, and then posts the credentials with type "wallet" to the login endpoint. On a
 * reply whose "success" is "1", the wallet transaction token is copied into
 * AppConstant.WALLET_LOGIN and preferences, WalletWebView starts and this screen finishes. Retry
 * is the InternetConnection callback, and code 1 repeats the login, matching the code passed to
 * isConnected.
 */
package com.meldelia.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.PostApi
import com.meldelia.api.WebServices
import com.meldelia.constants.AppConstant
import com.meldelia.constants.AppConstant.DesignAPIKeys
import com.meldelia.constants.AppConstant.GetDesignAPIKeys
import com.meldelia.constants.AppConstant.LoginAPIKeys
import com.meldelia.constants.InternetConnection
import com.meldelia.database.DatabaseAdapter
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.utility.ValidationManager
import com.squareup.picasso.Picasso

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_wallet_login.*

import org.json.JSONException
import org.json.JSONObject

class WalletLoginActivity : AppCompatActivity(), InternetConnection {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConstant.setStatusBarColor(this, window)
        setContentView(R.layout.activity_wallet_login)
        // The database is initialised before setTheme and configureActionBar, because
        // configureActionBar reads the title through DatabaseAdapter.getInstance().
        DatabaseAdapter.init()
        setTheme()
        init()
        configureActionBar()

        btn_sign_in.setOnClickListener {
            // The && short-circuits, so an invalid form shows its toast without a connectivity
            // check; the 1 passed to isConnected is the code Retry switches on.
            if (isRequestValid() && AppConstant.isConnected(this, this, rel_login_main, 1)) {
                Login()
            }
        }


        // The email is not typed by the user: it comes from the saved "email" preference, with an
        // empty default, and the field is disabled. An empty saved value therefore fails
        // validation with usernameRequired every time.
        username.setText(SharedPreferencesManager.getStringValue(this, "email", ""))
        username.isEnabled = false
    }

    fun init() {

    }

    private fun configureActionBar() {
        navigatiolayout.findViewById<TextView>(R.id.textRight).visibility = View.INVISIBLE
        // The title is looked up by the key "left_meldelia_wallet" and the stored company code, or
        // "0000" when none is stored; an empty result falls back to the fixed text below.
        val title = DatabaseAdapter.getInstance().getTitleName("left_meldelia_wallet", SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"))
        if (title.isNotEmpty()) {
            navigatiolayout.findViewById<TextView>(R.id.textTitle).text = title
        } else {
            navigatiolayout.findViewById<TextView>(R.id.textTitle).text = "Meldelia Wallet"
        }

        // Both the back arrow and the right-hand text close the screen, though textRight was just
        // made invisible.
        findViewById<View>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<View>(R.id.textRight).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setTheme() {
        // Every colour below is read from preferences with an empty default, so how an unset key
        // looks is left to the AppConstant helpers.
        AppConstant.setAppBackground(this, SharedPreferencesManager.getStringValue(this, AppConstant.APP_BACKGROUND_IMAGE, ""), img_login_main, rel_login_main)
        AppConstant.seteditTextTintLineColor(this, username)
        AppConstant.seteditTextTintLineColor(this, password)
        AppConstant.setButtonBorderDrawable(this, btn_sign_in)
        AppConstant.setBackgroungcolor(left_line, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""))
        AppConstant.setBackgroungcolor(right_line, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""))
        AppConstant.setTexColor(label_Email, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(label_Password, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(username, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(password, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setHintTextColor(username, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setHintTextColor(password, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(tvMessage, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(label_signIn, SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(btn_sign_in, SharedPreferencesManager.getStringValue(this, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, ""))

        // The logo URL also comes from preferences and is loaded asynchronously into img_logo by
        // Picasso.
        Picasso.with(this).load(SharedPreferencesManager.getStringValue(this, AppConstant.APP_LOGO, "")).into(img_logo)
        AppConstant.setTitlebarLogo(this, navigatiolayout.findViewById<ImageView>(R.id.imgLogo), navigatiolayout.findViewById<ProgressBar>(R.id.imgProgress))
        AppConstant.setBackgroungcolor(navigatiolayout.findViewById<RelativeLayout>(R.id.relbackground), SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))
        AppConstant.setTexColor(navigatiolayout.findViewById<TextView>(R.id.textTitle), SharedPreferencesManager.getStringValue(this, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setTintColor(this, navigatiolayout.findViewById<ImageView>(R.id.imgBack))
        AppConstant.addReferralFromAllScreen(navigatiolayout.findViewById<ImageView>(R.id.ivAddReferral), this)
    }

    override fun Retry(pos: Int) {
        // Only code 1 is handled; any other code does nothing.
        when (pos) {
            1 -> {
                if (AppConstant.isConnected(this, this, rel_login_main, 1)) {
                    Login()
                }
            }


        }
    }

    private fun isRequestValid(): Boolean {
        // Trimming with it <= ' ' removes spaces and control characters, so a field holding only
        // whitespace counts as empty.
        val email = username.text.toString().trim { it <= ' ' }
        // Checks run in order (empty email, email format, empty password), and the first failure
        // shows its toast and returns false.
        if (ValidationManager.isEmptyString(email)) {
            validationMessage(resources.getString(R.string.usernameRequired))
            return false
        } else if (!ValidationManager.isEmailValid(username.text.toString())) {
            validationMessage(resources.getString(R.string.emailInvalid))
            return false
        }
        val strPass = password.text.toString().trim { it <= ' ' }
        if (ValidationManager.isEmptyString(strPass)) {
            validationMessage(resources.getString(R.string.passwordRequired))
            return false
        }
        return true
    }

    fun validationMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun Login() {
        val params = HashMap<String, String>()
        // The email and password are sent as typed, without the trimming applied during
        // validation.
        params[LoginAPIKeys.EMAIL.getKey()] = username.text.toString()
        params[LoginAPIKeys.PASSWORD.getKey()] = password.text.toString()
        // The company code is read under the literal key "company_code", with an empty default.
        params[LoginAPIKeys.COMPANY_CODE.getKey()] = SharedPreferencesManager.getStringValue(this, "company_code", "")
        params[LoginAPIKeys.TYPE.getKey()] = "wallet"
        PostApi(params, WebServices.LOGIN, Request.Method.POST, this, object : OnResultReceived {
            override fun onResult(result: String) {
                try {
                    val reply = JSONObject(result)
                    val message = reply.getString("success")
                    // Any value of "success" other than "1" ends the handler silently, with no
                    // message and no navigation.
                    if (message == "1") {
                        val loginResult = reply.getJSONObject("result")
                        // Store only the wallet transaction token from the result
                        for (i in 0 until loginResult.length()) {
                            if (loginResult.names()!!.getString(i) == AppConstant.WALLET_TRANSCATION_TOKEN) {
                                AppConstant.WALLET_LOGIN = loginResult[loginResult.names()!!.getString(i)].toString()
                                SharedPreferencesManager.setStringValue(this@WalletLoginActivity, loginResult.names()!!.getString(i), loginResult[loginResult.names()!!.getString(i)].toString())
                            }
                        }
                        startActivity(Intent(this@WalletLoginActivity, WalletWebView::class.java))
                        finish()

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The failure text from PostApi is shown directly as a short toast.
            override fun onFailed(result: String) {
                Toast.makeText(this@WalletLoginActivity, result, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }

}

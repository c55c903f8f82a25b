/*
 * Lets the user send money from the in-app wallet to an email address entered on screen. onCreate
 * sets the layout, prepares the database adapter, binds views and then runs setMyTheme, which
 * colours the views from stored design preferences, shows the wallet balance, sets the title and
 * attaches listeners. Pressing submit runs isValidate, then the amount and balance checks, then a
 * confirmation dialog. Its Yes button calls transferFund, which builds the JSON body and hands it
 * to fundTranfer for the POST. Leaving the screen by back or the toolbar arrow finishes it and
 * opens FundTransferOptionsActivity.
 */
package com.meldelia.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.utility.ValidationManager
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONException
import org.json.JSONObject

class VirtualCardPaymentActivity : AppCompatActivity() {
    /**
     * Created in initItems; shown while the withdraw request is in flight and hidden in every
     * callback path.
     */
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var txtRight: TextView
    lateinit var txtTitle: TextView
    lateinit var toolbar: AppBarLayout
    lateinit var imgProgress: ProgressBar
    lateinit var imgLogo: ImageView
    lateinit var imgOption: ImageView
    lateinit var imgBack: ImageView
    lateinit var context: Context
    /**
     * Assigned in openDialog before it is shown, so the button lambdas that dismiss it always see
     * an initialized value.
     */
    lateinit var alertDialog: androidx.appcompat.app.AlertDialog
    lateinit var mDlgLoading: Dialog
    lateinit var btnSubmit: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: every later step passes this lateinit context, and reading it unset
        // throws UninitializedPropertyAccessException.
        context = this
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_paypayl_payment)
        // Runs before setMyTheme, which calls DatabaseAdapter.getInstance() to look up the screen
        // title.
        DatabaseAdapter.init()
        // Order matters: initItems binds the lateinit views that setMyTheme then reads and
        // colours.
        initItems()
        getData()
        setMyTheme()
    }

    private fun getData() {
    }

    private fun initItems() {
        loadingDialog = CustomLoadingDialog(context, true)
        // The toolbar views are looked up with ids from com.getthereferral.sunsolar.R, while the
        // other views use this package's R.
        txtRight = findViewById(com.getthereferral.sunsolar.R.id.textRight)
        txtTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(com.getthereferral.sunsolar.R.id.imgProgress)
        imgLogo = findViewById(com.getthereferral.sunsolar.R.id.imgLogo)
        imgOption = findViewById(com.getthereferral.sunsolar.R.id.img_option)
        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack)
        btnSubmit = findViewById(R.id.btn_submit)


    }

    private fun setMyTheme() {
        // Each colour is read from shared preferences by its design key, with "" as the default
        // when the key was never stored.
        AppConstant.setTexColor(
            txtRight,
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )

        AppConstant.setBackgroungcolor(
            toolbar,
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )
        )

        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)

        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColor(context, imgOption)
        AppConstant.setTexColor(
            txtTitle,
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTexColor(
            findViewById(R.id.edtAmount),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTexColor(
            findViewById(R.id.edtEmail),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )

        AppConstant.setTexColor(
            findViewById(R.id.txtAvailableBalanceText),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTexColor(
            findViewById(R.id.txtAvailableBalanceAmount),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setBackgroungcolor(
            findViewById(R.id.rel_wallet_top),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )
        )
        AppConstant.setBackgroungcolor(
            findViewById(R.id.rel_wallet_top2),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )
        )

        AppConstant.setBackgroungcolor(
            findViewById(R.id.lin_buttons),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )
        )
        AppConstant.setHintTextColor(
            findViewById(R.id.edtAmount),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setHintTextColor(
            findViewById(R.id.edtEmail),
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )

        AppConstant.setButtonBorderDrawable(context, btnSubmit)
        AppConstant.setTexColor(
            btnSubmit,
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, ""
            )
        )

        AppConstant.seteditTextTintLineColorForPayment(context, findViewById(R.id.edtAmount))
        AppConstant.seteditTextTintLineColorForPayment(context, findViewById(R.id.edtEmail))

        // The balance string is parsed with no guard here, unlike in setButtonListner. For
        // example, "25.5" formats to "25.50" and is shown as "$25.50". String.format uses the
        // device's default locale for the decimal separator.
        var fAmount = java.lang.Double.parseDouble(AppConstant.WALLET_AMOUNT)
        var sAmount = String.format("%.2f", fAmount)
        // The backslash escapes the dollar sign so Kotlin reads it as a literal and not as a
        // string template.
        sAmount = "\$$sAmount"
        findViewById<TextView>(R.id.txtAvailableBalanceAmount).text = sAmount

        findViewById<EditText>(R.id.edtAmount).requestFocus()

        var databaseAdapter: DatabaseAdapter = DatabaseAdapter.getInstance()
        // The title is looked up by screen key plus company code; the code defaults to "0000" when
        // no company code is stored.
        var title = databaseAdapter.getTitleName(
            "scr_title_virtual_card_transfer", SharedPreferencesManager.getStringValue(
                context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"
            )
        )
        // Both an empty result and the literal text "null" count as missing and fall back to the
        // fixed English title.
        if (title != "null" && title.isNotEmpty()) {
            txtTitle.text = title
        } else {
            txtTitle.text = "Virtual Card Transfer"
        }
        imgBack.setOnClickListener {
            finishAndOpenBackActivity()
        }

        // INVISIBLE keeps the right text's space in the toolbar layout, while GONE removes the
        // option icon's space entirely.
        txtRight.visibility = View.INVISIBLE
        imgOption.visibility = View.GONE

        setButtonListner()
    }

    private fun setButtonListner() {
        btnSubmit.setOnClickListener {
            // isValidate runs first, so the amount checks below only run when the amount and email
            // are non-empty and the email has a valid format.
            if (isValidate()) {
                var balance = 0
                // The amount must parse as a whole number greater than 10. Decimals such as "12.5"
                // give null from toIntOrNull and count as 0, so they get the invalid-amount
                // message. "10" is rejected and "11" passes.
                if ((findViewById<EditText>(R.id.edtAmount).text.toString().trim().toIntOrNull() ?: 0) > 10) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edtAmount).text.toString().trim())) {
                        var enteredAmount: Int =
                            findViewById<EditText>(R.id.edtAmount).text.toString().trim().toInt()

                        // Wallet balance; stays 0 when it can't be parsed
                        try {
                            // The balance is truncated to a whole number. With "25.99" the balance
                            // becomes 25, so 25 is accepted and 26 is refused. If parsing fails
                            // the balance stays 0, and every amount here is refused.
                            balance = AppConstant.WALLET_AMOUNT.toDouble().toInt()
                        } catch (e: NumberFormatException) {
                        }
                        if (enteredAmount < 0) {
                            enteredAmount = 0
                        }

                        // The comparison is strict, so transferring exactly the whole balance is
                        // allowed.
                        if (enteredAmount > balance) {
                            Toast.makeText(
                                this, getString(R.string.srry_dont_have_blnc),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            openDialog()
                        }
                    } else {
                        Toast.makeText(this, "Enter Amount", Toast.LENGTH_SHORT).show()

                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.enter_amount_valid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun openDialog() {

        // The confirmation text shows the trimmed amount and email as they are when the dialog
        // opens.
        var message: String =
            "Are you sure, you want to transfer \$" + findViewById<EditText>(R.id.edtAmount).text.toString()
                .trim() + " to " + findViewById<EditText>(R.id.edtEmail).text.toString()
                .trim() + "?"

        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle("Confirm")
        builder.setMessage(message)

        builder.setPositiveButton("Yes",
            DialogInterface.OnClickListener { dialog, which ->
                alertDialog.dismiss()
                // The amount is read again from the field when Yes is pressed and is passed on as
                // the trimmed string, not as the parsed Int.
                transferFund(findViewById<EditText>(R.id.edtAmount).text.toString().trim())
            })

        builder.setNegativeButton("No",
            DialogInterface.OnClickListener { dialog, which ->
                alertDialog.dismiss()
            })

        // create() must run before show(), and the property is set here so that both button
        // handlers can dismiss it.
        alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onBackPressed() {
        // super finishes this activity, then finishAndOpenBackActivity also starts the options
        // screen, so back goes there and not to whatever screen lies beneath.
        super.onBackPressed()
        finishAndOpenBackActivity()
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and returns false.
     * Empty fields also move focus to that field; a bad email format does not. The format check
     * gets the untrimmed email, while the other checks trim it.
     */
    private fun isValidate(): Boolean {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.edtAmount).text.toString().trim())) {
            val message: String = resources.getString(R.string.enter_amount)
            validationMessage(message)
            findViewById<EditText>(R.id.edtAmount).requestFocus()
            return false
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.edtEmail).text.toString().trim())) {
            findViewById<EditText>(R.id.edtEmail).requestFocus()
            val message: String = resources.getString(R.string.usernameRequired)
            validationMessage(message)
            return false
        } else if (!ValidationManager.isEmailValid(
                findViewById<EditText>(R.id.edtEmail).text.toString()
            )
        ) {
            val message: String = resources.getString(R.string.emailInvalid)
            validationMessage(message)
            return false
        }
        return true
    }

    private fun finishAndOpenBackActivity() {
        // finish() only marks the activity to close, so the startActivity call after it still runs
        // from this context.
        finish()
        startActivity(Intent(this, FundTransferOptionsActivity::class.java))
    }

    fun validationMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun transferFund(amount: String) {
        val jsonObject = JSONObject()
        val request = JSONObject()
        // The request object is attached before it is filled. JSONObject keeps the reference, so
        // the fields added below still appear in the output. The final shape is
        // {"UserWithdrawFund":{"request":{...}}}.
        jsonObject.put("request", request)
        // The account number and user id come from preferences keyed "spn_acc_no" and
        // "xtrm_pat_user_id", each defaulting to "".
        request.put(
            "IssuerAccountNumber",
            SharedPreferencesManager.getStringValue(context, "spn_acc_no", "")
        )
        request.put(
            "UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", "")
        )
        request.put("Amount", amount)
        request.put("Currency", "USD")
        request.put("UserLinkedBankID", "")
        // getStringExtra returns null when the launching intent lacks this extra. Android's
        // JSONObject.put with a null value removes the key, so PaymentMethodId is then left out of
        // the body.
        request.put("PaymentMethodId", intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID))
        // The entered email goes into the prepaid Visa email field, and the PayPal email and
        // linked bank fields are sent empty.
        request.put(
            "UserPrepaidVisaEmailID",
            findViewById<EditText>(R.id.edtEmail).text.toString().trim()
        )
        request.put("UserPayPalEmailID", "")
        val jsonMain = JSONObject()
        jsonMain.put("UserWithdrawFund", jsonObject)
        fundTranfer(jsonMain.toString())
    }


    /**
     * TRANSFERING FUND FROM WALLET TO USER
     */
    private fun fundTranfer(json: String) {
        loadingDialog.show()
        Log.e("JSon", json)
        // The call is made with an empty header map.
        val headers: Map<String, String> = java.util.HashMap()

        XTRMGetWalletTransactionPostApi(
            headers, WebServices.XTRM_USERWITHDRAWFUND,
            Request.Method.POST, context, json, object : OnResultReceived {
                override fun onResult(result: String) {
                    Log.e("fund tranfer", "" + result)
                    try {
                        // Any missing level in this path throws JSONException, which goes to the
                        // catch below; the screen then stays open after the dialog is hidden.
                        val operationStatus = JSONObject(result)
                            .getJSONObject("UserWithdrawFundResponse")
                            .getJSONObject("UserWithdrawFundResult")
                            .getJSONObject("OperationStatus")
                        // getString turns a JSON boolean true into "true", so a boolean or a
                        // string Success value both match here.
                        if (operationStatus.getString("Success").equals("true")) {
                            Toast.makeText(
                                context, "Payment has been transferred successfully",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // Only the first error is shown. An empty Errors array closes the
                            // screen with no message, and a missing array throws into the catch.
                            val jsonArray = operationStatus.getJSONArray("Errors")
                            if (jsonArray.length() > 0) {
                                Toast.makeText(
                                    context, jsonArray.getString(0),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // The screen closes after both a success and a reported failure, but not
                        // after a parse error.
                        finish()
                        loadingDialog.hide()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadingDialog.hide()
                    }

                }

                override fun onFailed(result: String) {
                    // On a transport failure the screen stays open and the callback's text is
                    // shown as a toast.
                    loadingDialog.hide()
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
                }
            }, true
        )
    }
}

/*
 * Lets the user move money from the in-app wallet to a PayPal email address. onCreate finds the
 * toolbar and submit views, applies colours saved in shared preferences, shows the balance and
 * title, and installs the click listeners. A submit click runs the field checks, then the amount
 * and balance checks, then a confirmation dialog; on Yes, transferFund builds the JSON request and
 * fundTranfer posts it and reads the operation status. Back navigation closes this screen and
 * opens FundTransferOptionsActivity, while a parsed server reply only closes it.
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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.constants.AppConstant.DesignAPIKeys
import com.meldelia.constants.AppConstant.GetDesignAPIKeys
import com.meldelia.database.DatabaseAdapter
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.utility.ValidationManager
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONObject

/**
 * Holds its views in lateinit fields, so any method reading them must run after initItems,
 * otherwise Kotlin throws UninitializedPropertyAccessException.
 */
class PaypalPaymentActivity : AppCompatActivity() {

    lateinit var context: Context
    lateinit var mDlgLoading: Dialog
    lateinit var btnSubmit: Button
    lateinit var imgOption: ImageView
    lateinit var toolbar: AppBarLayout
    lateinit var imgBack: ImageView
    lateinit var imgLogo: ImageView
    lateinit var txtRight: TextView
    lateinit var imgProgress: ProgressBar
    lateinit var txtTitle: TextView
    /**
     * Assigned anew in openDialog on each confirmed submit; both dialog buttons dismiss it through
     * this field.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Created in initItems and shown in fundTranfer; every outcome of the request (success reply,
     * unparseable reply, failure) hides it.
     */
    lateinit var loadingDialog: CustomLoadingDialog

    /**
     * The order matters: the status bar colour is set before the layout is inflated,
     * DatabaseAdapter.init runs before setMyTheme calls getInstance, and initItems fills the
     * lateinit views that setMyTheme then styles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_paypayl_payment)
        DatabaseAdapter.init()
        initItems()
        getData()
        setMyTheme()
    }

    /**
     * super.onBackPressed already finishes the activity; the extra call also starts
     * FundTransferOptionsActivity, so system Back behaves the same as the toolbar back icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAndOpenBackActivity()
    }

    /**
     * Only the toolbar views and the submit button are cached here; the amount, email and balance
     * views are looked up with findViewById each time they are used.
     */
    private fun initItems() {
        loadingDialog = CustomLoadingDialog(context, true)
        txtRight = findViewById(com.getthereferral.sunsolar.R.id.textRight)
        txtTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(com.getthereferral.sunsolar.R.id.imgProgress)
        imgLogo = findViewById(com.getthereferral.sunsolar.R.id.imgLogo)
        imgOption = findViewById(com.getthereferral.sunsolar.R.id.img_option)
        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack)
        btnSubmit = findViewById(R.id.btn_submit)
    }


    /**
     * Besides colours, this also writes the balance and screen title and installs the back and
     * submit listeners, so it must run once after initItems. Every colour comes from shared
     * preferences with an empty default when none is stored.
     */
    private fun setMyTheme() {
        AppConstant.setTexColor(
            txtRight,
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        // Toolbar, wallet header panels and button bar all take APP_TOOLBAR_COLOR, and all text
        // and hint colours take APP_TOOLBAR_TEXT_COLOR, except the submit button text, which uses
        // APP_BUTTON_TEXT_COLOR.
        AppConstant.setBackgroungcolor(
            toolbar,
            SharedPreferencesManager.getStringValue(
                context,
                DesignAPIKeys.APP_TOOLBAR_COLOR.key,
                ""
            )
        )

        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColor(context, imgOption)

        AppConstant.setTexColor(
            txtTitle,
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setTexColor(
            findViewById<EditText>(R.id.edtAmount),
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setTexColor(
            findViewById<EditText>(R.id.edtEmail),
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setTexColor(
            findViewById<TextView>(R.id.txtAvailableBalanceText),
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setTexColor(
            findViewById<TextView>(R.id.txtAvailableBalanceAmount),
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setBackgroungcolor(
            findViewById<RelativeLayout>(R.id.rel_wallet_top),
            SharedPreferencesManager.getStringValue(
                context,
                DesignAPIKeys.APP_TOOLBAR_COLOR.key,
                ""
            )
        )
        AppConstant.setBackgroungcolor(
            findViewById<RelativeLayout>(R.id.rel_wallet_top2),
            SharedPreferencesManager.getStringValue(
                context,
                DesignAPIKeys.APP_TOOLBAR_COLOR.key,
                ""
            )
        )
        AppConstant.setBackgroungcolor(
            findViewById<LinearLayout>(R.id.lin_buttons),
            SharedPreferencesManager.getStringValue(
                context,
                DesignAPIKeys.APP_TOOLBAR_COLOR.key,
                ""
            )
        )
        AppConstant.setHintTextColor(
            findViewById<EditText>(R.id.edtAmount),
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setHintTextColor(
            findViewById<EditText>(R.id.edtEmail),
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )

        AppConstant.setButtonBorderDrawable(context, btnSubmit)
        AppConstant.setTexColor(
            btnSubmit,
            SharedPreferencesManager.getStringValue(
                context,
                GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.seteditTextTintLineColorForPayment(
            context,
            findViewById<EditText>(R.id.edtAmount)
        )
        AppConstant.seteditTextTintLineColorForPayment(
            context,
            findViewById<EditText>(R.id.edtEmail)
        )

        // WALLET_AMOUNT is parsed as a double and shown with two decimals, e.g. "25.5" becomes
        // "$25.50"; String.format uses the default locale, so the decimal separator can differ.
        val balanceAmount = String.format("%.2f", AppConstant.WALLET_AMOUNT.toDouble())
        findViewById<TextView>(R.id.txtAvailableBalanceAmount).text = "$" + balanceAmount

        findViewById<EditText>(R.id.edtAmount).requestFocus()

        // The title text is looked up by key and company code, with "0000" as the code when none
        // is stored.
        val db = DatabaseAdapter.getInstance()
        var title = db.getTitleName(
            "scr_title_paypal_transfer",
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.COMPANY_CODE.key,
                "0000"
            )
        )
        // Falls back to the fixed English title when the lookup gives null, the literal text
        // "null" or an empty string.
        if (title == null || title == "null" || title.length == 0)
            title = "Paypal Transfer"
        txtTitle.text = title

        imgBack.setOnClickListener {
            finishAndOpenBackActivity()
        }
        txtRight.visibility = View.INVISIBLE
        imgOption.visibility = View.GONE

        setButtonListner()
    }

    private fun setButtonListner() {
        // The checks run in order: required and valid fields (isValidate), then the amount range,
        // then the balance; only when all pass does the confirmation dialog open.
        btnSubmit.setOnClickListener {
            if (isValidate()) {
                // amounts of 10 or less are rejected
                if ((findViewById<EditText>(R.id.edtAmount).text.toString().trim { it <= ' ' }.toIntOrNull() ?: 0) > 10) {
                    if ((!TextUtils.isEmpty(
                            findViewById<EditText>(
                                R.id.edtAmount
                            ).text.toString().trim()
                        ))
                    ) {
                        // Here the amount is already a whole number above 10, so the toInt call
                        // below cannot fail.
                        var wallet: Int
                        var amount = findViewById<EditText>(R.id.edtAmount).text.toString()
                            .trim { it <= ' ' }.toInt()
                        wallet = 0
                        // The balance is truncated to an int, e.g. "25.99" gives 25, so entering
                        // 26 is refused. If the balance text is not a number, wallet stays 0 and
                        // every amount is refused.
                        try {
                            wallet = AppConstant.WALLET_AMOUNT.toDouble().toInt()
                        } catch (e: NumberFormatException) {
                        }

                        if (amount < 0)
                            amount = 0
                        if (amount > wallet) {
                            Toast.makeText(
                                this,
                                getString(R.string.srry_dont_have_blnc),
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

    /**
     * The message quotes the trimmed amount and email as they are when the dialog opens.
     */
    private fun openDialog() {
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
        val message: String =
            "Are you sure, you want to transfer $" + findViewById<EditText>(R.id.edtAmount).text.toString()
                .trim { it <= ' ' } + " to " + findViewById<EditText>(R.id.edtEmail).text.toString()
                .trim { it <= ' ' } + "?"
        alertBuilder.setTitle("Confirm")
        alertBuilder.setMessage(message)
        alertBuilder.setPositiveButton(
            "Yes",
            DialogInterface.OnClickListener { dialog, which ->
                alertDialog.dismiss()
                // The amount field is read again at the moment Yes is clicked and sent as the
                // trimmed text, not as the parsed int.
                transferFund(findViewById<EditText>(R.id.edtAmount).text.toString().trim { it <= ' ' })
            })
        alertBuilder.setNegativeButton(
            "No",
            DialogInterface.OnClickListener { dialog, which ->
                alertDialog.dismiss()
            })
        // Stored in the field before it is shown, so the button lambdas, which refer to
        // alertDialog, always find it assigned.
        alertDialog = alertBuilder.create()
        alertDialog.show()
    }


    /**
     * Shows one toast for the first failing check and stops. Focus moves to the amount or email
     * field when that field is blank, but not when the email is merely invalid.
     */
    private fun isValidate(): Boolean {
        val amount: String = findViewById<EditText>(R.id.edtAmount).text.toString()
        if (TextUtils.isEmpty(amount.trim { it <= ' ' })) {
            var message: String = resources.getString(R.string.enter_amount)
            validationMessage(message)
            findViewById<EditText>(R.id.edtAmount).requestFocus()
            return false
        }

        val email: String = findViewById<EditText>(R.id.edtEmail).text.toString()
        if (TextUtils.isEmpty(email.trim { it <= ' ' })) {
            findViewById<EditText>(R.id.edtEmail).requestFocus()
            validationMessage(resources.getString(R.string.usernameRequired))
            return false
        }
        // The email is checked here untrimmed, while the request later sends the trimmed text.
        if (!ValidationManager.isEmailValid(findViewById<EditText>(R.id.edtEmail).text.toString())) {
            validationMessage(resources.getString(R.string.emailInvalid))
            return false
        }
        return true
    }

    /**
     * finish only schedules closing, so the following startActivity still opens the options
     * screen.
     */
    private fun finishAndOpenBackActivity() {

        finish()
        startActivity(Intent(this, FundTransferOptionsActivity::class.java))

    }

    /**
     * Shows the given message as a short toast.
     */
    fun validationMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Produces a body shaped as {"UserWithdrawFund":{"request":{…}}}. The account number and user
     * id come from shared preferences with empty defaults, and the currency is fixed to USD.
     */
    private fun transferFund(amount: String) {
        val mainJobj = JSONObject()
        val withdrawFund = JSONObject()
        val request = JSONObject()
        request.put(
            "IssuerAccountNumber",
            SharedPreferencesManager.getStringValue(context, "spn_acc_no", "")
        )
        request.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""))
        request.put("Amount", amount)
        request.put("Currency", "USD")
        request.put("UserLinkedBankID", "")
        // If the launching intent has no payment method extra, getStringExtra returns null and
        // JSONObject.put removes the key, so the request is sent without it.
        request.put(
            "PaymentMethodId", intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID)
        )
        request.put("UserPrepaidVisaEmailID", "")
        request.put(
            "UserPayPalEmailID",
            findViewById<EditText>(R.id.edtEmail).text.toString().trim { it <= ' ' }
        )

        withdrawFund.put("request", request)
        mainJobj.put("UserWithdrawFund", withdrawFund)

        fundTranfer(mainJobj.toString())
    }


    /**
     * Logs the full request body, then posts it with an empty header map to the withdraw endpoint.
     */
    private fun fundTranfer(body: String) {
        loadingDialog.show()
        Log.e("JSon",body)
        val headers: Map<String, String> = HashMap()
        XTRMGetWalletTransactionPostApi(headers,
            WebServices.XTRM_USERWITHDRAWFUND, Request.Method.POST, context, body, object : OnResultReceived {
                override fun onResult(result: String) {
                    Log.e("fund tranfer", result + "")
                    try {
                        val jobj = JSONObject(result)
                        // Expects the path UserWithdrawFundResponse → UserWithdrawFundResult →
                        // OperationStatus. A missing object or key throws JSONException, which
                        // hides the loader and leaves the screen open with no message.
                        val operationStatus = jobj.getJSONObject("UserWithdrawFundResponse")
                            .getJSONObject("UserWithdrawFundResult")
                            .getJSONObject("OperationStatus")
                        // Compared as text, so any value other than "true" takes the error branch.
                        val success = operationStatus.getString("Success")
                        if (success == "true") {

                            Toast.makeText(
                                context,
                                "Payment has been transferred successfully",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            // Only the first error is shown; an empty Errors array gives no toast
                            // at all, though the screen still closes.
                            val errorJsonarray = operationStatus.getJSONArray("Errors")
                            if (errorJsonarray.length() > 0) {
                                Toast.makeText(
                                    context,
                                    errorJsonarray.getString(0),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Closes without starting FundTransferOptionsActivity, unlike the back
                        // paths.
                        finish()
                        loadingDialog.hide()
                    } catch (e: org.json.JSONException) {
                        e.printStackTrace()
                        loadingDialog.hide()
                    }
                }
                // The screen stays open after a failure, so the user can submit again.
                override fun onFailed(result: String) {
                    loadingDialog.hide()
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
                }
            }, true
        )


    }

    private fun getData() {

    }

}

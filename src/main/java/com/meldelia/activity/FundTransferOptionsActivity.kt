/*
 * Shows the user's fund transfer payment options in a list. onCreate sets the status bar and
 * layout, initialises the database helper, binds the views, applies toolbar colours and a title
 * from stored settings, and then loads data. Loading reuses the shared AppConstant.paymentMethod
 * list when it already has entries. Otherwise it posts to the payment-methods web service behind a
 * loading dialog, keeps only the methods whose stored flag is enabled, and binds them. Because the
 * list lives in AppConstant, it persists between launches of this screen.
 */
package com.meldelia.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.meldelia.Callback.AdapterCallback
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.PaymentOptionAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.PaymentMethod
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AdapterCallback so that the list adapter can close this screen through onFinish.
 */
class FundTransferOptionsActivity : AppCompatActivity(), AdapterCallback {

    lateinit var context: Context
    lateinit var recylerView: RecyclerView
    lateinit var imgBack: ImageView
    lateinit var imgLogo: ImageView
    lateinit var imgProgress: ProgressBar
    lateinit var txtTitle: TextView
    lateinit var txtRight: TextView
    lateinit var toolbar : AppBarLayout

    /**
     * Assigned only when a list is bound. If the fetch fails or its JSON cannot be parsed, it
     * stays uninitialised, and reading it would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: PaymentOptionAdapter
    /**
     * Created only in fetchData, so it exists only when the shared list was empty at launch.
     */
    lateinit var loadingDialog: CustomLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this@FundTransferOptionsActivity
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_fund_trasnfer_options)
        // Runs before setMyTheme, which reads the title through DatabaseAdapter.getInstance().
        DatabaseAdapter.init()
        // Must come before setMyTheme and setData, because both touch the lateinit view fields;
        // reading an unbound field throws.
        initItems()
        setMyTheme()
        setData()
    }

    fun killActivity() {
        finish()
    }

    private fun setData() {
        // For example, if an earlier fetch stored two methods, reopening the screen shows those
        // two with no network call. If an earlier fetch stored none, every launch fetches again.
        if (AppConstant.paymentMethod.size > 0) {
            adapter = PaymentOptionAdapter(context, AppConstant.paymentMethod)
            recylerView.layoutManager = LinearLayoutManager(context)
            recylerView.adapter = adapter
        } else {
            fetchData()
        }
    }

    private fun fetchData() {
        loadingDialog = CustomLoadingDialog(this)
        // An empty map and a "{}" body are sent, so the request carries no parameters from this
        // screen.
        val mapData = HashMap<String, String>()
        loadingDialog.show()
        XTRMGetWalletTransactionPostApi(mapData,
            WebServices.XTRM_GETUSERPAYMENTMETHODS, Request.Method.POST, context, "{}", object : OnResultReceived {
                override fun onResult(result: String) {
                    Log.e("Payment Method", "" + result)
                    // The dialog is hidden here and in onFailed.
                    loadingDialog.hide()
                    try {
                        // Clearing first keeps repeated fetches from duplicating entries. If a
                        // JSONException is thrown partway through, the shared list keeps only the
                        // entries added before the error, and no adapter is bound.
                        AppConstant.paymentMethod.clear()
                        val paymentMethodDetails = JSONObject(result)
                            .getJSONObject("GetUserPaymentMethodsResponse")
                            .getJSONObject("UserPaymentMethodResult")
                            .getJSONObject("UserPaymentMethods")
                            .getJSONArray("UserPaymentMethodDetails")

                        // Only methods enabled in the stored settings are listed
                        for (i in 0..paymentMethodDetails.length() - 1) {
                            val json = paymentMethodDetails.getJSONObject(i)
                            // A fresh model is built for every element but is added only when one
                            // of the four branches matches. Names are compared exactly and
                            // case-sensitively, so any other name is skipped.
                            var ppmodel = PaymentMethod()

                            // The flag must be the string "true". A missing flag reads as "", so
                            // the method is hidden. For example, a "PayPal" element with
                            // PAYPALENABLE stored as "false" is dropped, while "Bank" with
                            // BANKTRANFSER "true" is added with the bank icon.
                            if (json.getString("UserPaymentMethodName") == "Bank"
                                && SharedPreferencesManager.getStringValue(
                                    context,
                                    AppConstant.BANKTRANFSER,
                                    ""
                                )
                                == "true"
                            ) {
                                ppmodel.userPaymentMethodId = json.getString("UserPaymentMethodId")
                                ppmodel.userPaymentMethodName =
                                    json.getString("UserPaymentMethodName")
                                ppmodel.userPaymentImage = R.drawable.ic_bank
                                AppConstant.paymentMethod.add(ppmodel)

                            } else if (json.getString("UserPaymentMethodName") == "Digital Gift Cards"
                                && SharedPreferencesManager.getStringValue(
                                    context,
                                    AppConstant.GIFTCARD,
                                    ""
                                )
                                == "true"
                            ) {
                                ppmodel.userPaymentMethodId = json.getString("UserPaymentMethodId")
                                ppmodel.userPaymentMethodName =
                                    json.getString("UserPaymentMethodName")
                                ppmodel.userPaymentImage = R.drawable.giftcard
                                AppConstant.paymentMethod.add(ppmodel)

                            } else if (json.getString("UserPaymentMethodName") == "Prepaid Virtual Debit Card"
                                && SharedPreferencesManager.getStringValue(
                                    context,
                                    AppConstant.DEBITCARD,
                                    ""
                                )
                                == "true"
                            ) {
                                ppmodel.userPaymentMethodId = json.getString("UserPaymentMethodId")
                                ppmodel.userPaymentMethodName =
                                    json.getString("UserPaymentMethodName")
                                ppmodel.userPaymentImage = R.drawable.ic_credit_card
                                AppConstant.paymentMethod.add(ppmodel)

                            } else if (json.getString("UserPaymentMethodName") == "PayPal"
                                && SharedPreferencesManager.getStringValue(
                                    context,
                                    AppConstant.PAYPALENABLE,
                                    ""
                                )
                                == "true"
                            ) {
                                ppmodel.userPaymentMethodId = json.getString("UserPaymentMethodId")
                                ppmodel.userPaymentMethodName =
                                    json.getString("UserPaymentMethodName")
                                ppmodel.userPaymentImage = R.drawable.ic_paypal
                                AppConstant.paymentMethod.add(ppmodel)
                            }
                        }

                        // Binds even when no methods passed the filter, which leaves the screen
                        // showing an empty list. The adapter gets the shared list itself, so later
                        // changes to AppConstant.paymentMethod reach the same collection.
                        adapter = PaymentOptionAdapter(context, AppConstant.paymentMethod)
                        recylerView.layoutManager = LinearLayoutManager(context)
                        recylerView.adapter = adapter

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Failure hides the loader and reports the message; the list is left untouched and
                // no retry is made.
                override fun onFailed(result: String) {
                    loadingDialog.hide()
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
                }
            }, true)
    }

    private fun initItems() {
        recylerView = findViewById(R.id.rv_payment_option)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgBack = findViewById(R.id.imgBack)
    }

    private fun setMyTheme() {
        // The right-hand text and the title both use the stored toolbar text colour. Each lookup
        // defaults to "" when the setting is absent.
        AppConstant.setTexColor(
            txtRight,
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setBackgroungcolor(
            toolbar, SharedPreferencesManager.getStringValue(
                context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""
            )
        )
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTexColor(
            txtTitle,
            SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )

        // Falls back to "0000" when no company code has been stored, and that value is then used
        // for the title lookup.
        val COMPANY_CODE = SharedPreferencesManager.getStringValue(
            context,
            AppConstant.GetDesignAPIKeys.COMPANY_CODE.key,
            "0000"
        )
        val title = DatabaseAdapter.getInstance().getTitleName(
            "scr_title_fund_transfer_modes", COMPANY_CODE
        )

        // The lookup can return the literal text "null" as well as an empty string. Either one
        // falls back to the bundled fund transfer option string.
        if (title != "null" && title.isNotEmpty()) {
            txtTitle.text = title
        } else {
            txtTitle.text = getString(R.string.fund_transfer_option)
        }

        // The back arrow simply finishes, returning to the previous screen.
        imgBack.setOnClickListener { finish() }
        // INVISIBLE rather than GONE, so the hidden text still takes up its space in the toolbar
        // layout.
        txtRight.visibility = View.INVISIBLE
    }

    /**
     * Called by the adapter through AdapterCallback; it closes the screen the same way
     * killActivity does.
     */
    override fun onFinish() {
        finish()
    }

}

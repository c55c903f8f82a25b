/*
 * Shows the user's linked bank accounts, fetched from a wallet web service, lets them pick one,
 * and passes its details to a payment screen. onCreate binds the views, applies stored theme
 * colours and wires the listeners. onResume calls fetchData every time the screen comes to the
 * foreground, so the list is requested again, for example after returning from the add-account
 * search screen. fetchData posts a nested JSON body built from two stored preference values; its
 * callback fills modelArrayList, replaces the adapter and switches between the list and the empty
 * view. The string flag AppConstant.isGiftCard picks the gift card screens for both the Next
 * button and back navigation, and the bank payment and fund transfer screens otherwise.
 */
package com.meldelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.LinkBankAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.Linkbank
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BankListActivity : AppCompatActivity() {
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var context: Context
    /**
     * Null until the first reply is parsed and replaced on every reply; the Next button reads its
     * selectedItem.
     */
    internal var adapter: LinkBankAdapter? = null
    /**
     * Cleared and refilled on every successful reply; when it has rows it is handed directly to
     * the new adapter, so the adapter shows this same list.
     */
    var modelArrayList: ArrayList<Linkbank> = ArrayList()
    lateinit var imgEmptyView: ImageView
    lateinit var recylerView: RecyclerView
    lateinit var txtRight: TextView
    lateinit var txtTitle: TextView
    lateinit var toolbar: AppBarLayout
    lateinit var imgProgress: ProgressBar
    lateinit var imgLogo: ImageView
    lateinit var imgOption: ImageView
    lateinit var imgBack: ImageView
    lateinit var txtErrorMsg: TextView
    lateinit var emptyView: RelativeLayout
    lateinit var btnNext: Button

    /**
     * The order matters: context is set before AppConstant uses it, setContentView runs before
     * initItems so findViewById can find the views, initItems runs before setMyTheme because
     * theming touches those views, and DatabaseAdapter.init runs before the title lookup in
     * setMyTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_bank_list)
        DatabaseAdapter.init()
        initItems()


        setMyTheme()
        setData()
    }

    /**
     * Runs after onCreate and on every return to this screen, so each return starts a new network
     * request and shows the loading dialog.
     */
    override fun onResume() {
        super.onResume()

        fetchData()
    }

    /**
     * At this point adapter is still null, so the list stays blank until fetchData's callback
     * installs an adapter.
     */
    private fun setData() {
        recylerView.layoutManager = LinearLayoutManager(context)

        recylerView.adapter = adapter
    }

    /**
     * The helper starts the screen to return to explicitly instead of relying on the back stack;
     * the toolbar back icon uses the same helper.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAndOpenBackActivity()
    }
    private fun finishAndOpenBackActivity(){
        finish()
        // The flag is compared as the string "true"; any other value, null included, leads to
        // FundTransferOptionsActivity.
        if (AppConstant.isGiftCard == "true") {
            startActivity(
                Intent(
                    this@BankListActivity,
                    CardDetailsActivity::class.java
                )
            )
        } else {
            startActivity(
                Intent(
                    this@BankListActivity,
                    FundTransferOptionsActivity::class.java
                )
            )
        }
    }
    /**
     * Sets the initial state before any data arrives: list visible, empty view hidden, Next button
     * hidden.
     */
    private fun initItems() {
        loadingDialog = CustomLoadingDialog(this)
        imgEmptyView = findViewById(com.getthereferral.sunsolar.R.id.no_lead_imageview)
        recylerView = findViewById(R.id.rv_payment_bank_account)!!
        txtRight = findViewById(com.getthereferral.sunsolar.R.id.textRight)
        txtTitle = findViewById(com.getthereferral.sunsolar.R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(com.getthereferral.sunsolar.R.id.imgProgress)
        imgLogo = findViewById(com.getthereferral.sunsolar.R.id.imgLogo)
        imgOption = findViewById(com.getthereferral.sunsolar.R.id.img_option)
        imgBack = findViewById(com.getthereferral.sunsolar.R.id.imgBack)
        txtErrorMsg = findViewById(com.getthereferral.sunsolar.R.id.no_lead_textview)
        // The empty view's message is fixed here; the callback only toggles visibility and never
        // changes this text.
        txtErrorMsg.text = getString(R.string.str_record_not_available)
        emptyView = findViewById(com.getthereferral.sunsolar.R.id.emptyView)
        emptyView.visibility = View.GONE
        recylerView.visibility = View.VISIBLE
        btnNext = findViewById(R.id.btn_next)
        btnNext.visibility = View.GONE
    }

    /**
     * Every colour is read from SharedPreferences with an empty-string default and passed to the
     * AppConstant helpers.
     */
    private fun setMyTheme() {

        AppConstant.setTexColor(
            txtRight,
            SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, "")
        )
        AppConstant.setBackgroungcolor(
            toolbar,
            SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, "")
        )
        AppConstant.setTexColor(
            btnNext,
            SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColor(context, imgOption)
        AppConstant.setTexColor(
            txtTitle, SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTexColor(
            txtErrorMsg, SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTexColor(
            btnNext, SharedPreferencesManager.getStringValue(
                context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setTintColorForReferralHistoryIcon(context, imgEmptyView)
        AppConstant.setButtonBorderWallet(context, btnNext)
        // The title is looked up by screen key and company code, with "0000" used when no company
        // code is stored.
        var titleName = DatabaseAdapter.getInstance().getTitleName(
            "scr_title_linked_bank_account",
            SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000")
        )
        // The lookup result is checked against the literal text "null" as well as against empty;
        // either case falls back to the string resource, so an empty stored title shows
        // R.string.linked_bank_account.
        if (titleName != "null" && titleName.isNotEmpty()) {
            txtTitle.text = titleName
        } else {
            txtTitle.text = getString(R.string.linked_bank_account)
        }
        imgBack.setOnClickListener {
            finishAndOpenBackActivity()
        }
        // INVISIBLE keeps the right-hand text's space in the toolbar while the option icon becomes
        // an add button that opens SearchBankActivity.
        txtRight.visibility = View.INVISIBLE
        imgOption.visibility = View.VISIBLE
        imgOption.setImageResource(R.drawable.ic_action_add)
        imgOption.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    SearchBankActivity::class.java
                )
            )
        }
        setButtonListner()
    }

    /**
     * Which item counts as selected is decided by LinkBankAdapter; this listener only reads
     * selectedItem and shows a toast when it is null.
     */
    private fun setButtonListner() {
        btnNext.setOnClickListener {
            var item: Linkbank? = adapter?.selectedItem
            if (item != null) {
                var beneName: String? = item.beneficiaryName
                var bankName: String? = item.bankName
                var accountNo: String? = item.accountNumber
                var payment: String? = item.paymentMethods
                // This screen finishes before the next one starts, so it is not left on the back
                // stack behind the payment screen.
                finish()
                if (AppConstant.isGiftCard == "true") {
                    startActivity(

                        Intent(this@BankListActivity, GiftCardTransferActivity::class.java).putExtra(
                            AppConstant.NAME,
                            beneName
                        )
                            .putExtra(AppConstant.BANK_NAME, bankName)
                            .putExtra(AppConstant.ACCOUNT_NUMBER, accountNo)
                            .putExtra(AppConstant.PAYMENT_METHOD, payment)
                            .putExtra(
                                AppConstant.PAYMENT_METHOD_ID,
                                intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID)
                            )
                            .putExtra(AppConstant.BENI_ID, item.beneficiaryId)

                    )
                } else {
                    startActivity(
                        Intent(this@BankListActivity, BankPaymentActivity::class.java).putExtra(
                            AppConstant.NAME,
                            beneName
                        )
                            .putExtra(AppConstant.BANK_NAME, bankName)
                            .putExtra(AppConstant.ACCOUNT_NUMBER, accountNo)
                            .putExtra(AppConstant.PAYMENT_METHOD, payment)
                            .putExtra(
                                AppConstant.PAYMENT_METHOD_ID,
                                intent.getStringExtra(AppConstant.PAYMENT_METHOD_ID)
                            )
                            .putExtra(AppConstant.BENI_ID, item.beneficiaryId)

                    )

                }
            } else {
                Toast.makeText(
                    context,
                    "Please select bank account",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /*
     * Method to get the linked bank account list
     *
     * */
    private fun fetchData() {

        // The loading dialog is shown before the request and hidden in both onResult and onFailed.
        loadingDialog.show()

        //create params
        val params = HashMap<String, Any>()
        // The body takes the shape
        // {"GetLinkedBankAccounts":{"Request":{"IssuerAccountNumber":…,"RecipientUserId":…}}},
        // with empty strings for missing preference values.
        var jsonObject = JSONObject()
        var body: String
        try {
            var request = JSONObject()
            request.put(
                "IssuerAccountNumber",
                SharedPreferencesManager.getStringValue(context, "spn_acc_no", "")
            )
            request.put(
                "RecipientUserId",
                SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", "")
            )


            var requestBody = JSONObject()
            requestBody.put("Request", request)

            body = jsonObject.put("GetLinkedBankAccounts", requestBody).toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            // If building the JSON fails, the body becomes an empty string and the request is
            // still sent.
            body = ""
        }

        // The body and the reply carry the user's ids and bank account details, so neither is
        // written to the log.
        Log.e("BODY", "Url jsonObject: linked bank accounts request")
        //prepare request api
        XTRMGetWalletTransactionPostApi(
            params,
            WebServices.XTRM_GETLINKEDBANKACCOUNTS,
            Request.Method.POST,
            this@BankListActivity,
            body,
            object : OnResultReceived {
                override fun onResult(result: String) {
                    Log.e("XTRM Wallet User Info: ", "response received")

                    loadingDialog.hide()

                    try {
                        // Clearing first keeps repeated onResume fetches from adding duplicate
                        // rows.
                        modelArrayList.clear()
                        val reply = JSONObject(result)
                        val jsonObjectResult =
                            reply.getJSONObject("GetLinkedBankAccountsResponse")
                        val linkedAccountsResult =
                            jsonObjectResult.getJSONObject("GetLinkedBankAccountsResult")
                        val operationStatus =
                            linkedAccountsResult.getJSONObject("OperationStatus")
                        val success = operationStatus.getString("Success")
                        // Success is read with getString and compared with the text "true"; any
                        // other value skips the loop and leaves the list empty.
                        if (success == "true") {
                            val beneficiary =
                                linkedAccountsResult.getJSONObject("Beneficiary")
                            val beneficiaryDetails: JSONArray =
                                beneficiary.getJSONArray("BeneficiaryDetails")
                            // Every field below is read with a get method that throws when its key
                            // is missing, so one incomplete entry sends the whole reply to the
                            // catch block.
                            for (i in 0 until beneficiaryDetails.length()) {
                                var beneficiary_details: JSONObject =
                                    beneficiaryDetails.getJSONObject(i)
                                var linkbank = Linkbank()
                                linkbank.beneficiaryId =
                                    beneficiary_details.getString("BeneficiaryId")
                                linkbank.beneficiaryName =
                                    beneficiary_details.getString("BeneficiaryName")
                                linkbank.setCurrency(beneficiary_details.getString("Currency"))
                                linkbank.setCountry(beneficiary_details.getString("Country"))
                                linkbank.setTransferFee(beneficiary_details.getString("TransferFee"))

                                val paymentMethod =
                                    beneficiary_details.getJSONObject("PaymentMethods")

                                linkbank.paymentMethods =
                                    paymentMethod.getString("Payment")

                                val bankDetails =
                                    beneficiary_details.getJSONObject("BankDetails")

                                val beneficiaryBankInformation =
                                    bankDetails.getJSONObject("BeneficiaryBankInformation")

                                linkbank.accountNumber =
                                    beneficiaryBankInformation.getString("AccountNumber")
                                linkbank.bankName =
                                    beneficiaryBankInformation.getString("BankName")
                                linkbank.setBranchName(beneficiaryBankInformation.getString("BranchName"))
                                // Every row starts unselected, so right after a reload the Next
                                // button finds no selected item.
                                linkbank.setSelected(false)
                                modelArrayList.add(linkbank)
                            }

                        }
                        Log.e("Size", "" + modelArrayList.size)
                        // For example, two parsed accounts show the list and the Next button and
                        // attach a new adapter over modelArrayList. Zero accounts, including a
                        // reply whose Success is not "true", show the empty view and hide Next.
                        if (modelArrayList.size > 0) {
                            recylerView.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                            btnNext.visibility = View.VISIBLE
                            adapter = LinkBankAdapter(context, modelArrayList)
                            recylerView.adapter = adapter!!

                            adapter!!.notifyDataSetChanged()
                        } else {
                            // This adapter holds a fresh empty list and is not attached to the
                            // RecyclerView, which is hidden in this branch.
                            adapter = LinkBankAdapter(context, ArrayList())
                            recylerView.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE
                            btnNext.visibility = View.GONE
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        recylerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        btnNext.visibility = View.GONE

                    }
                }

                // The server's failure text is shown as is; the list, adapter and view visibility
                // are left as they were.
                override fun onFailed(result: String) {
                    loadingDialog.hide()
                    //show toast
                    Toast.makeText(
                        this@BankListActivity,
                        result,
                        Toast.LENGTH_SHORT
                    ).show()

                }
            },
            true
        )

    }
}

/*
 * Fetches the user's digital gift cards from a web service and lists them, or shows an empty view
 * when there are none. onCreate binds the views, applies the stored theme colours and then calls
 * fetchData. fetchData posts a JSON request built from the stored account number. Its callback
 * turns the response into GiftModel rows for the RecyclerView and keeps each card's items in
 * AppConstant.CardItems, keyed by brand name. Both the back arrow and the system back key finish
 * this screen and start FundTransferOptionsActivity.
 */
package com.meldelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.meldelia.adapter.GiftCardAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.CardItems
import com.meldelia.model.GiftModel
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONException
import org.json.JSONObject

class DigitalGiftActivity : AppCompatActivity() {

    lateinit var txtTitle: TextView
    lateinit var txtRight: TextView
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var imgBack: ImageView
    lateinit var imgEmptyView: ImageView
    lateinit var emptyView: RelativeLayout
    lateinit var imgProgress: ProgressBar
    lateinit var imgLogo: ImageView
    lateinit var txtErrorMsg: TextView
    lateinit var toolbar: AppBarLayout
    lateinit var context: Context
    lateinit var rvGiftcard: RecyclerView
    /**
     * This one list is cleared at the start of every parsed result and handed directly to the
     * adapter, so the adapter shows whatever it holds.
     */
    var modelArrayList: ArrayList<GiftModel> = ArrayList()
    internal var adapter: GiftCardAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_digital_gift)
        // setMyTheme, which runs after this, calls DatabaseAdapter.getInstance().
        DatabaseAdapter.init()
        // Must run before setMyTheme and fetchData, because both read these lateinit views;
        // reading one before it is assigned throws UninitializedPropertyAccessException.
        initi()
        setMyTheme()
        fetchData()
    }

    private fun initi() {
        rvGiftcard = findViewById(R.id.rv_digital_gift_card)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgBack = findViewById(R.id.imgBack)
        rvGiftcard.setLayoutManager(LinearLayoutManager(context))
        txtErrorMsg = findViewById(R.id.no_lead_textview)
        // This text is only seen when the empty view is shown, after a result has no cards or the
        // request fails.
        txtErrorMsg.setText(getString(R.string.str_record_not_available))
        emptyView = findViewById(R.id.emptyView);
        // Stays hidden until a response decides between the list and the empty view.
        emptyView.visibility = View.GONE;
        imgEmptyView = findViewById(R.id.no_lead_imageview);
    }

    private fun setMyTheme() {
        AppConstant.setTexColor(txtRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))
        AppConstant.setBackgroungcolor(toolbar, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColorForReferralHistoryIcon(context,imgEmptyView);
        AppConstant.setTexColor(txtTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""))

        DatabaseAdapter.getInstance().getTitleName("scr_title_fund_transfer_modes", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"))
        txtTitle.text = getString(R.string.digital_gift_cards)
        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finishAndOpenBackActivity()
            }
        })
        // INVISIBLE hides the right-hand toolbar text but keeps its space in the layout, unlike
        // GONE.
        txtRight.setVisibility(View.INVISIBLE)
    }

    /**
     * Starts FundTransferOptionsActivity explicitly, so leaving this screen lands there whatever
     * is below it on the back stack.
     */
    private fun finishAndOpenBackActivity() {
        finish()
        startActivity(Intent(this@DigitalGiftActivity, FundTransferOptionsActivity::class.java))
    }

    /**
     * After the default back handling, it also opens FundTransferOptionsActivity through
     * finishAndOpenBackActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAndOpenBackActivity()
    }


    /**
     * Sends a body of the form {"GetGiftCards":{"Request":{"IssuerAccountNumber":<spn_acc_no
     * preference>,"Currency":"USD"}}}. If building the JSON throws, postdata keeps its initial
     * value and the request is still sent.
     */
    private fun fetchData() {
        // A new dialog is created on each fetch, and both onResult and onFailed hide it.
        loadingDialog = CustomLoadingDialog(context)
        val map = HashMap<String, Any>()
        var postdata = "";
        var jsonObject = JSONObject()
        try {
            val userDetailsJson = JSONObject()
            userDetailsJson.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""))
            userDetailsJson.put("Currency", "USD")
            val requestObjJson = JSONObject()
            requestObjJson.put("Request", userDetailsJson)
            jsonObject = jsonObject.put("GetGiftCards", requestObjJson)
            postdata = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        loadingDialog.show()
        Log.e("Digital Gift: ", postdata)
        XTRMGetWalletTransactionPostApi(map, WebServices.XTRM_GET_DIGITAL_GIFT_CARD, Request.Method.POST, context, postdata, object : OnResultReceived {
            override fun onResult(result: String) {
                Log.i("Gift Card Details: ", "" + result)
                loadingDialog.hide();
                // Every getString/getJSONObject throws on a missing key. The catch below then
                // shows the empty view, as a failed request does.
                try {
                    // Clearing first stops a repeated result from appending duplicate rows.
                    modelArrayList.clear();
                    val json = JSONObject(result)
                            .getJSONObject("GetGiftCardResponse")
                            .getJSONObject("GetGiftCardResult")
                    val operationStatus = json.getJSONObject("OperationStatus")
                    // Success is compared as a string, so any other value, such as "false", skips
                    // parsing. The list then stays empty and the empty view shows.
                    if (operationStatus.getString("Success").equals("true")) {
                        val giftCardArray = json.getJSONArray("GiftCard")
                        // For an empty GiftCard array the range is 0..-1, so the loop body never
                        // runs.
                        for (i in 0..giftCardArray.length() - 1) {
                            val giftCard = giftCardArray.getJSONObject(i)
                            val model = GiftModel()
                            model.giftName = giftCard.getString("brandName")
                            val imageUrls = giftCard.getJSONArray("imageUrls")
                            // Only the first image is used. An empty imageUrls array makes
                            // getJSONObject(0) throw, and the catch then hides the whole list,
                            // including cards parsed earlier.
                            val singleImageObj = imageUrls.getJSONObject(0)
                            model.giftImage = singleImageObj.getString("Img300W")
                            model.giftDescription = giftCard.getString("description")
                            model.giftShortDescription = giftCard.getString("shortDescription")
                            model.setGiftDis(giftCard.getString("disclaimer"))
                            model.setGiftTream(giftCard.getString("terms"))
                            // The model is added before its items are parsed. An exception in the
                            // item loop still ends in the catch, which hides the list.
                            modelArrayList.add(model)
                            val items = giftCard.getJSONArray("items");
                            val cardItemsList = ArrayList<CardItems>();
                            cardItemsList.clear();
                            for (j in 0..items.length() - 1) {
                                val itemObject = items.getJSONObject(j);
                                val cardItems = CardItems();
                                cardItems.cI_rewardName = itemObject.getString("rewardName");
                                cardItems.cI_faceValue = itemObject.getString("faceValue");
                                cardItems.cI_minValue = itemObject.getString("minValue");
                                cardItems.cI_maxValue = itemObject.getString("maxValue");
                                cardItems.cI_rewardType = itemObject.getString("rewardType");
                                cardItems.cI_sku = itemObject.getString("sku");
                                cardItems.cI_valueType = itemObject.getString("valueType");
                                cardItems.cI_status = itemObject.getString("status");
                                cardItems.cI_currencyCode = itemObject.getString("currencyCode");
                                cardItemsList.add(cardItems);
                            }
                            // The map is keyed by brand name. If two cards share a name, for
                            // example two "Store A" cards, the second card's item list replaces
                            // the first.
                            AppConstant.CardItems.put(model.giftName,cardItemsList);
                        }
                    }
                    if (modelArrayList.size > 0) {
                        rvGiftcard.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        // A fresh adapter is built over modelArrayList itself for each successful
                        // result.
                        adapter = GiftCardAdapter(context, modelArrayList)
                        rvGiftcard.adapter = adapter
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter = GiftCardAdapter(context, ArrayList<GiftModel>())
                        rvGiftcard.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    rvGiftcard.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                }

            }

            // Shows the empty view and puts the failure text from the API in a short toast.
            override fun onFailed(result: String) {
                loadingDialog.hide()
                adapter = GiftCardAdapter(context, ArrayList<GiftModel>())
                rvGiftcard.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }

}

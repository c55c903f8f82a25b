/*
 * An Android screen that shows a user's downline network: earned and pending totals, team member
 * count, a stored affiliate message, and a grid of share targets. onCreate builds and themes the
 * views, then sends two independent POST requests, each only after its own connectivity check. The
 * share-permission response is handed to ShareFeature.parseSharaPermission, and the amount
 * response fills the totals and the training link. Both responses end in loadData, which rebuilds
 * the share grid from the shared AppConstant.shareArrayList. Taps on grid items come back through
 * onShareClick, and connectivity retries come back through Retry with the tag the check was given.
 */
package com.meldelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.Request
import com.meldelia.R
import com.meldelia.adapter.ShareFeatureAdapter
import com.meldelia.api.WebServices
import com.meldelia.constants.AppConstant
import com.meldelia.constants.InternetConnection
import com.meldelia.database.DatabaseAdapter
import com.meldelia.interfaces.ShareFeatureListener
import com.meldelia.model.ShareModel
import com.meldelia.utility.ShareFeature
import com.meldelia.utility.SharedPreferencesManager
import kotlinx.android.synthetic.main.activity_my_down_tier_network.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Works as its own ShareFeatureListener for the share grid adapter and as its own
 * InternetConnection for the retry callbacks, so both adapters and network checks can be given
 * this activity.
 */
class MyDownTierNetwork : AppCompatActivity(), ShareFeatureListener,
    InternetConnection{

    /**
     * Set to this activity at the start of onCreate; every later helper call reads it, so nothing
     * may use it before onCreate runs.
     */
    lateinit var context: Context
    /**
     * Starts empty in onCreate and is replaced only by the how_app_works value of a successful
     * amount response; trainingDocument treats empty as not available.
     */
    var trainingLinks: String? = null
    lateinit var share_message: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context must be assigned here, before the helpers below that take it.
        context = this@MyDownTierNetwork
        // Hands an empty string to the clipboard helper before any view is built.
        ShareFeature.setClipboardText("",context)
        trainingLinks = ""
        AppConstant.setStatusBarColor(context, this.window!!)
        // The layout must be set before setScreenTheme and the synthetic view properties are
        // touched, because those properties look their views up in this content view.
        setContentView(R.layout.activity_my_down_tier_network)
        setScreenTheme()
        // Lays the share options out three per row; the adapter is attached later by loadData.
        val layoutManager = GridLayoutManager(context, 3)
        rv_share_menu_option.layoutManager = layoutManager
        setClickListeners()

        // the stored affiliate message may be the literal text "null"
        val affiliateMessage = if (SharedPreferencesManager.getStringValue(context,
                AppConstant.AFFILIATE_MESSAGE,
                ""
            )!! != "null" && SharedPreferencesManager.getStringValue(context, AppConstant.AFFILIATE_MESSAGE, ""
            )!! != null
        ) SharedPreferencesManager.getStringValue(context,AppConstant.AFFILIATE_MESSAGE,"")!!
        else ""

        // With no usable message, the label, copy button and text box are all hidden, so the copy
        // button cannot be tapped with an empty box from this path.
        if (affiliateMessage.isEmpty()) {
            tv_affiliate_suggested.visibility = View.GONE
            btn_copy_to_clipboard.visibility = View.GONE
            ed_my_down_tier_suggest_message.visibility = View.GONE
        } else {
            setFontValue(ed_my_down_tier_suggest_message)
            // The box is made unfocusable but scrollable, so a long message can be read and copied
            // but not edited.
            ed_my_down_tier_suggest_message.isFocusable = false
            ed_my_down_tier_suggest_message.isVerticalScrollBarEnabled = true
            ed_my_down_tier_suggest_message.movementMethod = ScrollingMovementMethod()
            tv_affiliate_suggested.visibility = View.VISIBLE
            btn_copy_to_clipboard.visibility = View.VISIBLE
            ed_my_down_tier_suggest_message.visibility = View.VISIBLE
            ed_my_down_tier_suggest_message.setText(affiliateMessage)
        }
        share_message = SharedPreferencesManager.getStringValue(context, "share_message", "")
        // Tag 1 ties a failed check to the share-permission branch of Retry.
        if (AppConstant.isConnected(
                context,
                this@MyDownTierNetwork,
                cl_my_downtier_network,
                1
            )
        ){
            getSharePermission()
        }
        // Checked separately with tag 2, so the amount request can still go out or be retried on
        // its own even when the permission request is not sent.
        if (AppConstant.isConnected(
                context,
                this@MyDownTierNetwork,
                cl_my_downtier_network,
                2
            )
        ){
            getAmountDetails()
        }
    }

    /**
     * Posts the stored company and user ids with a fixed Android device type; a missing preference
     * is sent as the empty string default.
     */
    private fun getSharePermission() {
        val params: HashMap<String, String> = HashMap()
        params.clear()
        params["company_id"] = SharedPreferencesManager.getStringValue(context,"company_id", "")
        params["user_id"] = SharedPreferencesManager.getStringValue(context,"user_id", "")
        params["device_type"] = "Android"
        com.meldelia.api.PostApi(params, WebServices.SHARING_PERMISSION, Request.Method.POST, this, object : com.meldelia.Callback.OnResultReceived {
            override fun onResult(result: String?) {
                // The response is parsed first and the grid is rebuilt afterwards, so loadData
                // sees whatever the parse left in the shared list.
                ShareFeature.parseSharaPermission(this@MyDownTierNetwork,result!!)
                loadData()

            }


            override fun onFailed(result: String?) {
                Toast.makeText(context, result!!, Toast.LENGTH_LONG).show()
            }
        }, true)
    }

    /**
     * Requests the earning totals for the stored user id and writes them into the three summary
     * text views.
     */
    private fun getAmountDetails() {
        val params: HashMap<String, String> = HashMap()
        params.clear()
        params["user_id"] = SharedPreferencesManager.getStringValue(
            context,
            "user_id",
            ""
        )

        com.meldelia.api.PostApi(
            params,
            WebServices.GET_AMOUNT_DETAILS,
            Request.Method.POST,
            this,
            object : com.meldelia.Callback.OnResultReceived {
                override fun onResult(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        // Only a success value of exactly "1" fills the totals; any other value
                        // shows the server's message field instead.
                        if (jsonObject.getString(AppConstant.SERVER_SUCCESS) == "1") {

                            val resultJsonObject = jsonObject.getJSONObject(AppConstant.SERVERRESULT)
                            // The amounts arrive as strings and are parsed to Double before
                            // formatting, so "12.5" becomes "$12.50" and "3" becomes "$3.00".
                            val totalEarning = resultJsonObject.getString("totalEarned").toDouble()
                            val pendingAmount = resultJsonObject.getString("pendingAmt").toDouble()
                            tv_my_down_tier_earned.text = "$"+ String.format("%.2f",totalEarning)
                            tv_my_down_tier_member.text = resultJsonObject.getString("teamMembers")
                            tv_my_down_tier_pending.text = "$"+String.format("%.2f",pendingAmount)
                            // This is the only place the training link is set, so a failed or
                            // unsuccessful amount response leaves trainingDocument showing its
                            // not-available toast.
                            trainingLinks = resultJsonObject.getString("how_app_works")

                        } else {
                            Toast.makeText(
                                context,
                                jsonObject.getString("message"),
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                        // The grid is rebuilt after either branch; whichever of the two responses
                        // arrives later sets the adapter last.
                        loadData()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailed(result: String?) {
                    Toast.makeText(context, result!!, Toast.LENGTH_LONG).show()
                }
            },
            true
        )

    }




    /**
     * Shows the share grid only when the shared list is non-null and non-empty, otherwise hides
     * it; a new adapter is built on each call.
     */
    fun loadData(){
        if (!(AppConstant.shareArrayList == null || AppConstant.shareArrayList.size == 0))
        {
            val adapter = ShareFeatureAdapter(AppConstant.shareArrayList, this)
            rv_share_menu_option.adapter = adapter
            rv_share_menu_option.visibility = View.VISIBLE
        }else{
            rv_share_menu_option.visibility = View.GONE
        }
    }
    /**
     * Wires the toolbar back arrow to close the screen, and the copy button to copy the suggested
     * message.
     */
    private fun setClickListeners() {
        il_navigation_layout.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        // The button re-reads the text box on each tap, so it copies whatever the box holds at
        // that moment.
        btn_copy_to_clipboard.setOnClickListener {
            if (ed_my_down_tier_suggest_message.text.toString().isEmpty()) {
                Toast.makeText(context, "Affiliate Message not available", Toast.LENGTH_LONG).show()
            } else {
                ShareFeature.setClipboardText(ed_my_down_tier_suggest_message.text.toString(), context)
            }
        }
    }


    /**
     * Applies the stored design settings to this screen; each colour is read from preferences with
     * an empty default and passed to the AppConstant helpers.
     */
    private fun setScreenTheme() {
        AppConstant.fontAwesomeAdd(context, tv_icon_team_tiers_member)
        AppConstant.fontAwesomeAdd(context, tv_icon_copy_affiliate_code)
        AppConstant.fontAwesomeAdd(context, tv_icon_training_document_link)

        // The suggested-message box gets the text-box border colour and the general text colour,
        // not the toolbar or tab colours.
        AppConstant.setEditTextBorderDrawable(context,ed_my_down_tier_suggest_message,
            SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key,""))
        AppConstant.setTexColor(ed_my_down_tier_suggest_message,SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key,""))


        AppConstant.setAppBackground(context,SharedPreferencesManager.getStringValue(context,
            AppConstant.APP_BACKGROUND_IMAGE, ""),iv_my_downtier_main_image,cl_my_downtier_network)

        // The toolbar logo helper is given the progress bar that sits next to the logo image.
        AppConstant.setTitlebarLogo(context,il_navigation_layout.findViewById<ImageView>(R.id.imgLogo),il_navigation_layout.findViewById<ProgressBar>(R.id.imgProgress))
        AppConstant.setBackgroungcolor(il_navigation_layout.findViewById<RelativeLayout>(R.id.relbackground),
            SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key,""))
        AppConstant.setBackgroungcolor(cl_bottom_menu_view,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key,""))
        AppConstant.setBackgroungcolor(cl_top_menu_view,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TAB_COLOR.key,""))
        // Text in the toolbar and in the earnings rows uses the toolbar text colour, while icons
        // and hints in the tab rows use the tab text colour.
        AppConstant.setTexColor(il_navigation_layout.findViewById<TextView>(R.id.textTitle),
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_icon_training_document_link,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_icon_copy_affiliate_code,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_icon_team_tiers_member,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_my_down_tier_pending,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_my_down_tier_earned,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_my_down_tier_member,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_training_hint,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_pending_amount_hint,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_team_member_hint,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_team_tier_hint,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_total_earned_hint,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_copy_affiliate_code_hint,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_team_member_divider,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_team_tier_divider,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_total_earned_divider,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTexColor(tv_training_document_divider,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,""))
        AppConstant.setTintColor(context,il_navigation_layout.findViewById<ImageView>(R.id.imgBack))
        AppConstant.setButtonTexColor(btn_copy_to_clipboard,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key,""))

        AppConstant.setButtonBorderDrawable(context, btn_copy_to_clipboard)
        // The right-hand toolbar text is hidden but still takes its space, since INVISIBLE keeps
        // the layout unchanged.
        findViewById<TextView>(R.id.textRight).visibility = View.INVISIBLE


        AppConstant.setTexColor(tv_shared_suggested,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key,""))

        AppConstant.setTexColor(tv_affiliate_suggested,
            SharedPreferencesManager.getStringValue(context,
                AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key,""))

        // The title is looked up in the database under the left_my_network key for the stored
        // company code, with "0000" passed when no code is stored.
        val strTitleName = DatabaseAdapter.getInstance().
        getTitleName("left_my_network", SharedPreferencesManager.getStringValue(context,
            AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"))
        // A stored "null" string or an empty result falls back to the my_network string resource.
        if("null" != strTitleName && strTitleName.isNotEmpty()){
            il_navigation_layout.findViewById<TextView>(R.id.textTitle).text = strTitleName
        }else{
            il_navigation_layout.findViewById<TextView>(R.id.textTitle).text = getString(R.string.my_network)

        }
        AppConstant.fontFamily(context,il_navigation_layout.findViewById<TextView>(R.id.textTitle))

        // The toolbar add-referral icon is handed to the shared AppConstant handler, with no
        // listener set here.
        AppConstant.addReferralFromAllScreen(il_navigation_layout.findViewById<ImageView>(R.id.ivAddReferral), context)

    }


    /**
     * Builds one message and sends it to the target whose name the tapped ShareModel carries.
     */
    override fun onShareClick(shareModel: ShareModel) {
        var msg: String
        // Two line separators set the suggested message apart from the referral block.
        val messageFooter = System.getProperty("line.separator")!!+System.getProperty("line.separator")
        // With a suggested message "Join us" and referral code AB12, msg is "Join us", a blank
        // line, the share_refer_code text, then AB12 on its own line; with no message, only the
        // last two lines are sent.
        if (ed_my_down_tier_suggest_message.text.toString().trim().isNotEmpty()) {
            msg = ed_my_down_tier_suggest_message.text.toString().trim();
            msg += messageFooter+getString(R.string.share_refer_code) +System.getProperty("line.separator")+ SharedPreferencesManager.getStringValue(context,AppConstant.YOUR_REFER_CODE,"")

        } else {
            msg = getString(R.string.share_refer_code)+System.getProperty("line.separator")+ SharedPreferencesManager.getStringValue(context,AppConstant.YOUR_REFER_CODE,"")
        }
        // Names are matched exactly and are case-sensitive; a name not listed here does nothing.
        when (shareModel.name) {
            "SMS" -> ShareFeature.sharePostOnSMS(this, msg)
            "Email" -> ShareFeature.sharePostOnEmail(this, msg)
            "Facebook" -> if (!ShareFeature.sendFaceBookPost(this, msg)) {
                Toast.makeText(this, "Facebook App is not installed", Toast.LENGTH_SHORT).show()
            }
            "Twitter" -> ShareFeature.sharePostOnTwitter(this, msg)

            "Nextdoor" -> ShareFeature.sharePostOnNextDoor(this, msg)
            "Whatsapp" -> ShareFeature.sharePostOnWhatsApp(this, msg)
        }

    }

    /**
     * Opens the training link in the in-app web view screen with a fixed id label and monitoring
     * flag 0; the view argument is not read.
     */
    fun trainingDocument(view: View) {
        if (trainingLinks!!.isNotEmpty() && trainingLinks!! != null){
            startActivity(
                Intent(
                    this@MyDownTierNetwork,
                    LoadLinkInWebViewActivity::class.java
                ).putExtra("id", "Training Document")
                    .putExtra("link", trainingLinks)
                    .putExtra(AppConstant.IS_MONITORING_LINK_PASS, 0)
            )
        }else{
            Toast.makeText(context, "Training Document is not available", Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Passes the stored referral code to the clipboard helper, which gets the empty string when no
     * code is stored.
     */
    fun shareAffiliateCode(view:View){
        ShareFeature.setClipboardText(SharedPreferencesManager.getStringValue(context, AppConstant.YOUR_REFER_CODE,""),context)

    }
    /**
     * Opens the team tiers page in the web view, with the stored user id added as a query
     * parameter; for user id 42 the link ends in "?user_id=42".
     */
    fun onTeamTierClick(view: View) {
        startActivity(
            Intent(
                this@MyDownTierNetwork,
                LoadLinkInWebViewActivity::class.java
            ).putExtra("id", "Team Tiers")
                .putExtra(
                    "link", WebServices.LOAD_TIER_PAGE +
                            "?user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "")
                )
                .putExtra(AppConstant.IS_MONITORING_LINK_PASS, 0)
        )
    }
    /**
     * Tag 1 re-sends the share-permission request and tag 2 the amount request, each after
     * another connectivity check.
     */
    override fun Retry(pos: Int) {
        if (pos==1) {
            if (AppConstant.isConnected(this,this,cl_my_downtier_network, pos)){
                getSharePermission()
            }
        } else if (pos==2) {
            if (AppConstant.isConnected(this,this,cl_my_downtier_network, pos)){
                getAmountDetails()
            }
        }

    }

    // Puts the app font (assets fonts/appfont.otf) on the suggested-message box.
    private fun setFontValue(view: TextView) {
        // Goes through the shared AppConstant font helper, so this box uses the same font as the
        // toolbar title.
        AppConstant.fontFamily(context, view)
    }
}

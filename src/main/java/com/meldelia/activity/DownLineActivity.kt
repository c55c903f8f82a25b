/*
 * Shows the signed-in user's downline list, lets the user filter it by typing, and styles the
 * screen from values saved in preferences. onCreate applies the theme, creates the loading dialog
 * and starts the load; WebCall is given the activity itself, and the result comes back through
 * onSuccess or onFailure. downLineList is only assigned in onSuccess, so the search field stays
 * disabled until then. filteredList is a reusable buffer that is rebuilt on each keystroke. Retry
 * is called back with the request code that loadDowntierList passes to the connectivity check.
 */
package com.meldelia.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.meldelia.R
import com.meldelia.adapter.DownTierAdapter
import com.meldelia.constants.AppConstant
import com.meldelia.constants.InternetConnection
import com.meldelia.database.DatabaseAdapter
import com.meldelia.interfaces.DownTier
import com.meldelia.model.UserResultList
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.webservices.WebCall

import kotlinx.android.synthetic.main.activity_down_line.*

class DownLineActivity : AppCompatActivity(), InternetConnection, DownTier {
    // Unset until onSuccess runs; reading it earlier throws, which is why edt_search is enabled
    // only after a successful load.
    lateinit var downLineList:List<UserResultList>
    // Cleared and refilled on every text change rather than replaced, so the same list object
    // backs each filtered adapter.
    var filteredList:MutableList<UserResultList>?= mutableListOf()
    lateinit var loadDialog:CustomLoadingDialog
    var TAG:String = DownLineActivity::class.java.simpleName

    /* ------------------------------------------------------------------------------*/
    /* ---------------------------------- WEBCALLS ----------------------------------*/
    /* ------------------------------------------------------------------------------*/

    override fun onSuccess(dataList: MutableList<UserResultList>?) {
        loadDialog.hide()

        // The !! throws if the callback delivers null; the unfiltered list kept here is what the
        // search filters against.
        downLineList = dataList!!
        // Enabling search here is safe because downLineList was assigned on the line above.
        edt_search.isEnabled = true

        rvDowntierList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE

        setAdapter(dataList)
    }

    override fun onFailure(msg: String) {
        loadDialog.hide()

        // Search stays disabled after a failure because downLineList may still be unset.
        edt_search.isEnabled = false

        rvDowntierList.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
    }

    // Only code 1 is handled, matching the code loadDowntierList passes to isConnected.
    override fun Retry(pos: Int) {
        if (pos == 1) {
            loadDowntierList()
        }
    }

    /* ------------------------------------------------------------------------------*/
    /* ---------------------------------- WEBSERVICE CALL ---------------------------*/
    /* ------------------------------------------------------------------------------*/

    private fun loadDowntierList() {

        val userId = SharedPreferencesManager.getStringValue(this, "user_id", "")
        // Disabled before the connectivity check so the field also stays disabled when offline and
        // no request is sent.
        edt_search.isEnabled = false

        // When the check fails no dialog is shown; a later Retry(1) runs this method again.
        if (AppConstant.isConnected(this, this, rel_down_line, 1)) {
            loadDialog.show()
            WebCall().loadDownTierList(this, userId, this, true)
        }
    }


    /* ------------------------------------------------------------------------------*/
    /* -------------------------- ACTIVITY RELATED OVERRIDE METHODS -----------------*/
    /* ------------------------------------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConstant.setStatusBarColor(this, window)
        setContentView(R.layout.activity_down_line)
        DatabaseAdapter.init()

        /** Initialize Themes */
        initThemes()
        // Must be created before loadDowntierList, which calls loadDialog.show().
        loadDialog = CustomLoadingDialog(this)
        /** Load Downline List */
        loadDowntierList()

        edt_search.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Emptied first so matches from the previous query do not carry over.
                filteredList?.clear()
                // Any non-empty query filters; matching is case-sensitive substring on email,
                // first name or last name, so "on" matches last name "Jones" and first name
                // "Ronald" but "ON" matches neither.
                if ((s?.length ?: 0) >= 1) {
                    for (item in downLineList){
                        if (item.email.contains(s.toString()) || item.firstname.contains(s.toString()) ||
                            item.lastname.contains(s.toString())){
                            filteredList?.add(item)
                        }
                    }
                    // The adapter is set even when nothing matched, so the list shows empty.
                    setAdapter(filteredList)

                    // filteredList is never reassigned to null here, so only the size test decides
                    // whether the toast appears.
                    if (filteredList!=null && filteredList!!.size==0){
                        Toast.makeText(this@DownLineActivity, "No Record found", Toast.LENGTH_SHORT).show()
                    }
                }else{
                    /** Show the full list when the search field is empty. */
                    setAdapter(downLineList)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /* ------------------------------------------------------------------------------*/
    /* ---------------------------------- SET ADAPTER -------------------------------*/
    /* ------------------------------------------------------------------------------*/

    private fun setAdapter(data: List<UserResultList>?) {
        // A fresh layout manager and adapter are built on every call, so each keystroke rebuilds
        // the whole list view.
        rvDowntierList.layoutManager = LinearLayoutManager(this)
        // data must not be null; filteredList is only ever set to a mutable list, so this holds for
        // the search path.
        rvDowntierList.adapter = DownTierAdapter(this,data!!)
    }

    /* ------------------------------------------------------------------------------*/
    /* ----------------------------------- INIT THEMES ------------------------------*/
    /* ------------------------------------------------------------------------------*/

    private fun initThemes() {
        val context = this

        // Applies the saved background image to iv_down_main inside the root layout rel_down_line.
        AppConstant.setAppBackground(context,
            SharedPreferencesManager.getStringValue(this, AppConstant.APP_BACKGROUND_IMAGE,"")
            ,iv_down_main,rel_down_line)
        AppConstant.setBackgroungcolor(nav_downline.findViewById<RelativeLayout>(R.id.relbackground),
            SharedPreferencesManager.getStringValue(this,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key,""))

        // The same stored text color is used for the search hint, the search text and the
        // empty-view label.
        AppConstant.setHintTextColor(edt_search, SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(edt_search, SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key, ""))
        AppConstant.setTexColor(no_lead_textview, SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.key, ""))

        // The empty-view icon is tinted with the toolbar color, read through GetDesignAPIKeys
        // rather than DesignAPIKeys.
        AppConstant.setTintColorForIcon(this,
            no_lead_imageview,
            SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.key, ""))

        /*Right button of Toolbar*/
        nav_downline.findViewById<TextView>(R.id.textRight).visibility = View.INVISIBLE

        /*Textview SetData*/
        val downline_label = DatabaseAdapter.getInstance().getTitleName("left_downtiers",SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key,"0000"))
        // The literal string "null" is treated as missing, as is an empty label; both fall back to
        // the R.string.downline resource.
        if (downline_label=="null" || downline_label.isEmpty()){
            nav_downline.findViewById<TextView>(R.id.textTitle).text = getString(R.string.downline)
        }else{
            nav_downline.findViewById<TextView>(R.id.textTitle).text = downline_label
        }

        /*----------------------- Tint Color Activity --------------------------*/
        AppConstant.setTintColor(context, nav_downline.findViewById<ImageView>(R.id.imgBack))

        /*Back button click event*/
        nav_downline.findViewById<ImageView>(R.id.imgBack).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Closing the activity returns to the previous screen.
                finish()
            }
        })

        /*------------------- Logo Image --------------------*/
        AppConstant.setTitlebarLogo(context,
            nav_downline.findViewById<ImageView>(R.id.imgLogo),
            nav_downline.findViewById<ProgressBar>(R.id.imgProgress))

        /** Add new Referral From All Screen*/
        AppConstant.addReferralFromAllScreen(nav_downline.findViewById<ImageView>(R.id.ivAddReferral), context)
    }
}

/*
 * Sends a share link to particular apps through ACTION_SEND or SMS intents, copies text to the
 * clipboard, and turns a server reply into stored share settings. parseSharaPermission writes each
 * channel's flag and link into SharedPreferencesManager, then loadShareContain rebuilds the global
 * AppConstant.shareArrayList from those stored flags. That rebuild happens after each parse,
 * including one that fails with a JSONException. The Twitter and Nextdoor senders match on a
 * package name prefix and show a toast when nothing matches. The Facebook sender matches on the
 * activity class name and reports the outcome as a Boolean.
 */
package com.meldelia.utility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.meldelia.R
import com.meldelia.constants.AppConstant
import com.meldelia.model.ShareModel
import org.json.JSONException
import org.json.JSONObject

object ShareFeature {


    /**
     * Returns true only when an activity whose class name contains "facebook" was found and
     * started. False means nothing was launched, leaving the caller to choose a fallback.
     */
    fun sendFaceBookPost(mContext: Context, shareLink: String): Boolean {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TITLE, shareLink)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
        // Look for a Facebook activity that can handle the share intent
        val packManager: PackageManager = mContext.getPackageManager()
        // Flag 0 lists matching activities without requiring the default category, so the loop
        // sees a wider set than the MATCH_DEFAULT_ONLY queries below.
        val resolvedInfoList: List<ResolveInfo> = packManager.queryIntentActivities(shareIntent, 0)
        var resolved = false
        for (resolveInfo in resolvedInfoList) {
            // Matching is case-sensitive and uses the activity's class name, not its package; the
            // first match in resolver order wins.
            if (resolveInfo.activityInfo.name.contains("facebook")) {
                val activity = ComponentName(
                    resolveInfo.activityInfo.applicationInfo.packageName,
                    resolveInfo.activityInfo.name
                )
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as an
                // application context.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                // Setting the component makes the intent explicit, so it goes straight to that
                // activity instead of through a chooser.
                shareIntent.component = activity
                shareIntent.putExtra(Intent.EXTRA_TITLE, shareLink)
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                mContext.startActivity(shareIntent)
                resolved = true
                break
            }
        }
        return resolved
    }

    /**
     * This sender does not query first. setPackage limits resolution to that one package, and if
     * it is absent startActivity throws ActivityNotFoundException, which the catch turns into a
     * toast.
     */
    fun sharePostOnWhatsApp(mContext: Context, shareLink: String) {
        try {
            val waIntent = Intent()
            waIntent.action = Intent.ACTION_SEND
            waIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
            waIntent.type = "text/plain"
            waIntent.setPackage("com.whatsapp")
            mContext.startActivity(waIntent)
        } catch (e: Exception) {
            Toast.makeText(
                mContext,
                "Whatsapp App is not installed", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Launches the link in the first default-category activity whose package starts with
     * com.twitter.android. With no match it only shows a toast and starts nothing.
     */
    fun sharePostOnTwitter(mContext: Context, shareLink: String) {
        var found = false
        val twitterIntent = Intent(Intent.ACTION_SEND)
        twitterIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
        twitterIntent.type = "text/plain"
        val packManager = mContext.packageManager
        val list = packManager.queryIntentActivities(twitterIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in list) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                // Pinning the class name makes the intent explicit, so the launch skips the
                // chooser and goes to the matched activity.
                twitterIntent.setClassName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                )
                found = true
                break
            }
        }
        if (found) {
            mContext   .startActivity(twitterIntent)
        } else {
            Toast.makeText(
                mContext,
                "Twitter App is not installed", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * No recipient is set and no package is pinned, so the system picks or offers the handling
     * app. There is no query or catch here; if nothing resolves the intent, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    fun sharePostOnEmail(mContext: Context, shareLink: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Links to share")
        mContext.startActivity(emailIntent)
    }

    /**
     * Follows the same flow as sharePostOnTwitter, matching packages whose name starts with
     * com.nextdoor.
     */
    fun sharePostOnNextDoor(mContext: Context, shareLink: String) {
        var found = false
        val nextDoor = Intent(Intent.ACTION_SEND)
        nextDoor.putExtra(Intent.EXTRA_TEXT, shareLink)
        nextDoor.type = "text/plain"
        val packageManager = mContext.packageManager
        val list = packageManager.queryIntentActivities(nextDoor, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in list) {
            if (resolveInfo.activityInfo.packageName.startsWith("com.nextdoor")) {
                nextDoor.setClassName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name
                )
                found = true
                break
            }
        }
        if (found) {
            mContext.startActivity(nextDoor)
        } else {
            Toast.makeText(
                mContext,
                "Nextdoor App is not installed", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The bare sms: URI opens an SMS handler with no recipient. sms_body is the conventional extra
     * key for prefilled message text.
     */
    fun sharePostOnSMS(mContext: Context, shareLink: String) {
        val smsIntent = Intent(Intent.ACTION_VIEW)
        smsIntent.data = Uri.parse("sms:")
        smsIntent.putExtra("sms_body", shareLink)
        mContext.startActivity(smsIntent)
    }

    /**
     * Copies text to the system clipboard and confirms with a toast only when the text is
     * non-empty; an empty string is still copied, without a toast.
     */
    fun setClipboardText(text: String, mContext: Context) {
        // HONEYCOMB is API level 11. Older devices only offer the text-only
        // android.text.ClipboardManager, while newer ones use ClipData.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            val clipboard =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as android.text.ClipboardManager
            clipboard.text = text
        } else {
            val clipboard = ContextCompat.getSystemService(
                mContext,
                ClipboardManager::class.java
            )
            // "text label" is the clip's description, not its content.
            val clip = ClipData.newPlainText("text label", text)

            // Set the clipboard's primary clip.
            clipboard!!.setPrimaryClip(clip)
        }
        if (text.isNotEmpty()) {
            Toast.makeText(
                mContext,
                "Link copied to clipboard",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Needs a success field equal to the string "1", plus a result object that holds both the
     * permission and link objects; otherwise getJSONObject throws JSONException. Example: if the
     * permission object holds only facebook = "true", facebook is stored as "true" and every other
     * flag as "", because optString returns an empty string for missing keys.
     */
    fun parseSharaPermission(context: Context, result: String) {
        try {
            val jsonObject = JSONObject(result)
            // A missing success key throws and lands in the catch. Any value other than "1" takes
            // the else branch and shows the server's message.
            if (jsonObject.getString(AppConstant.SERVER_SUCCESS) == "1") {
                val resultObject = jsonObject.getJSONObject(AppConstant.SERVERRESULT)
                val sharingPermission = resultObject.getJSONObject(AppConstant.SHARE_PERMISSION)
                val sharingLinksObject = resultObject.getJSONObject(AppConstant.SHARING_LINKS)
                // Each write overwrites the stored value. A flag absent from this response
                // therefore replaces an older "true" with "" and hides that channel on the next
                // rebuild.
                SharedPreferencesManager.setStringValue(
                    context,
                    "facebook",
                    sharingPermission.optString("facebook")
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    "twitter",
                    sharingPermission.optString("twitter")
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    "email_share",
                    sharingPermission.optString("email")
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    "sms",
                    sharingPermission.optString("sms")
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    "whatsapp",
                    sharingPermission.optString("whatsapp")
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    "nextdoor",
                    sharingPermission.optString("nextdoor")
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.IS_ALLOW_SHARE_REFEERAL,
                    sharingPermission.optString(AppConstant.IS_ALLOW_SHARE_REFEERAL)
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.IS_ALLOW_SHARE_ADVOCATE,
                    sharingPermission.optString(AppConstant.IS_ALLOW_SHARE_ADVOCATE)
                )

                // These links are only stored here; nothing in this file reads them back.
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.NEXTDOOR_SHARE_LINK,
                    sharingLinksObject.optString(AppConstant.NEXTDOOR_SHARE_LINK)
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.SMS_SHARE_LINK,
                    sharingLinksObject.optString(AppConstant.SMS_SHARE_LINK)
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.WHATSAPP_SHARE_LINK,
                    sharingLinksObject.optString(AppConstant.WHATSAPP_SHARE_LINK)
                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.TWITTER_SHARE_LINK,
                    sharingLinksObject.optString(AppConstant.TWITTER_SHARE_LINK)

                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.EMAIL_SHARE_LINK,
                    sharingLinksObject.optString(AppConstant.EMAIL_SHARE_LINK)

                )
                SharedPreferencesManager.setStringValue(
                    context,
                    AppConstant.FACEBOOK_SHARE_LINK,
                    sharingLinksObject.optString(AppConstant.FACEBOOK_SHARE_LINK)

                )
            } else {
                Toast.makeText(
                    context,
                    jsonObject.getString("message"),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // Runs after either branch. When the reply was not a success, the list reflects values
            // kept from an earlier parse, if any.
            loadShareContain(context)
        } catch (e: JSONException) {
            // Reached for malformed text, a missing required key, or a missing message field in
            // the else branch. The list is still rebuilt from whatever preferences already hold.
            e.printStackTrace()
            loadShareContain(context)
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the list in a fixed order: Facebook, Twitter, email, WhatsApp, SMS, Nextdoor. This
     * order is independent of the order used when parsing. A channel is added only when its stored
     * flag is exactly "true"; "false", "" or any other value leaves it out. Example: facebook
     * "true", twitter "false" and sms "true" give a two-item list, Facebook then SMS.
     */
    private fun loadShareContain(context: Context) {
        // A new instance is assigned, so anything still holding the previous list keeps the old
        // contents rather than seeing this update.
        AppConstant.shareArrayList = ArrayList()
        AppConstant.shareArrayList.clear()
        if (SharedPreferencesManager.getStringValue(
                context,
                "facebook",
                ""
            ) == "true"
        ) {
            AppConstant.shareArrayList.add(
                ShareModel(
                    context.resources.getString(R.string.txt_facebook),
                    R.drawable.ic_facebook_logo,
                    true
                )
            )
        }
        if (SharedPreferencesManager.getStringValue(
                context,
                "twitter",
                ""
            ) == "true"
        ) {
            AppConstant.shareArrayList.add(
                ShareModel(
                    context.resources.getString(R.string.txt_twitter),
                    R.drawable.ic_twitter,
                    true
                )
            )
        }
        // Email reads the email_share key, which parseSharaPermission fills from the server's
        // email field.
        if (SharedPreferencesManager.getStringValue(
                context,
                "email_share",
                ""
            ) == "true"
        ) {
            AppConstant.shareArrayList.add(
                ShareModel(
                    context.resources.getString(R.string.txt_email),
                    R.drawable.ic_email,
                    true
                )
            )
        }
        if (SharedPreferencesManager.getStringValue(
                context,
                "whatsapp",
                ""
            ) == "true"
        ) {
            AppConstant.shareArrayList.add(
                ShareModel(
                    context.resources.getString(R.string.txt_whatsapp),
                    R.drawable.ic_whatsapp,
                    true
                )
            )
        }
        if (SharedPreferencesManager.getStringValue(
                context,
                "sms",
                ""
            ) == "true"
        ) {
            AppConstant.shareArrayList.add(
                ShareModel(
                    context.resources.getString(R.string.txt_sms),
                    R.drawable.ic_sms,
                    true
                )
            )
        }
        if (SharedPreferencesManager.getStringValue(
                context,
                "nextdoor",
                ""
            ) == "true"
        ) {
            AppConstant.shareArrayList.add(
                ShareModel(
                    context.resources.getString(R.string.txt_nextdoor),
                    R.drawable.ic_nextdoor,
                    true
                )
            )
        }


    }
}

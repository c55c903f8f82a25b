/*
 * Turns JSON response strings from server calls into app state: toasts, values written through
 * SharedPreferencesManager, model objects added to static lists on AppConstant, and activity
 * navigation after login. Each static method takes a Context and the raw response text and parses
 * it with org.json. Most act only when the string field "success" equals "1". Nothing is returned,
 * so other code reads the results from shared preferences and the AppConstant lists after the
 * parser has run. Every parser catches JSONException and only prints it, so a malformed or
 * incomplete response stops processing partway, keeps whatever writes already happened, and gives
 * the caller no signal.
 */
package com.meldelia.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.meldelia.activity.MainActivity;
import com.meldelia.activity.SelectSalesRepActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Lead_model;
import com.meldelia.model.NotificationModel;
import com.meldelia.model.Product;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of static methods with no instance state of its own. Several of them show toasts or start
 * activities, which Android expects to happen on the main thread.
 */
public class ResponseParser {
    private static final String TAG = ResponseParser.class.getSimpleName();

    /**
     * Shows the server's "message" as a short toast. The success flag is never read, so failure
     * and success texts are shown the same way. If "message" is absent, the JSONException is
     * printed and no toast appears.
     */
    public static void createAccountParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            showMessage(mContext,job.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as createAccountParser: only the "message" field is toasted, whatever the
     * outcome, and nothing is stored.
     */
    public static void changePasswordParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            showMessage(mContext,job.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * The outcome is chosen by the "success" field compared as text. "1" stores the user record
     * and opens MainActivity, "2" opens SelectSalesRepActivity, and any other value leaves only
     * the toast. getString coerces numbers to text, so a JSON number 1 also matches "1".
     */
    public static void loginParser(Context mContext, String response) {
        Log.e(TAG, "loginParser: "+response );
        try {
            JSONObject job = new JSONObject(response);
            // The toast runs before success is checked, so it appears for every outcome. A missing
            // "message" throws here and skips everything after it, including navigation.
            showMessage(mContext,job.getString("message"));
            String success=job.getString("success");
            if (success.equals("1")){
                JSONObject result=job.getJSONObject("result");
                // Copies every top-level field of result into preferences under its own name,
                // converting each value with toString. Nested objects and arrays are therefore
                // stored as JSON text and numbers as digits. Example: {"user_id":42,"name":"A"}
                // stores "user_id"→"42" and "name"→"A". An empty result skips the loop, but
                // navigation still happens.
                for (int i=0;i<result.length();i++)
                {
                    SharedPreferencesManager.setStringValue(mContext,result.names().getString(i),result.get(result.names().getString(i)).toString());
                }
                // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to the
                // login screen. The finish() call casts mContext to Activity, so on success "1"
                // the context must be an Activity. Otherwise a ClassCastException escapes, because
                // only JSONException is caught.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
            else if (success.equals("2")){
                // No flags are set and finish() is not called, so the current screen stays beneath
                // the rep selection screen. Nothing is stored for this outcome.
                Intent intent = new Intent(mContext, SelectSalesRepActivity.class);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the login success branch but without navigation. It toasts the message, and on
     * "1" overwrites the preference for each field present in result. Keys absent from result keep
     * their earlier values.
     */
    public static void UpdateProfileParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            showMessage(mContext,job.getString("message"));
            String success=job.getString("success");
            if (success.equals("1")){
                JSONObject result=job.getJSONObject("result");
                for (int i=0;i<result.length();i++)
                {
                    SharedPreferencesManager.setStringValue(mContext,result.names().getString(i),result.get(result.names().getString(i)).toString());
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows no toast and acts only when success is "1". Every field of result is first stored raw,
     * as in loginParser. Selected nested values are then written under their own keys, so where a
     * name repeats, the later normalized write is the one that remains.
     */
    public static void getBonusParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            String success=job.getString("success");
            if (success.equals("1")) {
                JSONObject result = job.getJSONObject("result");

                for (int i = 0; i < result.length(); i++) {
                    SharedPreferencesManager.setStringValue(mContext, result.names().getString(i), result.get(result.names().getString(i)).toString());
                }

                // These two arrays go to static AppConstant fields rather than preferences. Any
                // exception while reading them is swallowed, so a value that is not an array, like
                // an absent key, leaves the previously held array in place.
                if (result.has("Monlink_data")) {
                    try {
                        AppConstant.jsonArrayMonlink = result.getJSONArray("Monlink_data");
                    } catch (Exception e) {
                    }
                }


                if (result.has("Ratlink_data")) {
                    try {
                        AppConstant.jsonArrayRevLink = result.getJSONArray("Ratlink_data");
                    } catch (Exception e) {
                    }
                }
                // Without a bonus object, only the two amounts are reset to "0" in the else
                // branch, and sharing, payment and display settings keep what was stored before.
                // With a bonus object, sharing_permission, payment_options and
                // display_settings_app are read with getJSONObject. A response that has bonus but
                // lacks one of them throws at that point and keeps the writes already made.
                if (result.has("bonus")) {

                    JSONObject bonus = result.getJSONObject("bonus");
                    // optString gives "" for a missing key, and that is replaced by "0". Example:
                    // {"amountToBePaid":""} stores "0", while {"amountToBePaid":"12.50"} stores
                    // "12.50".
                    if (!bonus.optString("amountToBePaid").equals("")) {
                        SharedPreferencesManager.setStringValue(mContext, "amountToBePaid", bonus.optString("amountToBePaid"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "amountToBePaid", "0");
                    }
                    if (!bonus.optString("totalPaidAmount").equals("")) {
                        SharedPreferencesManager.setStringValue(mContext, "totalPaidAmount", bonus.optString("totalPaidAmount"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "totalPaidAmount", "0");
                    }


                    // Each sharing flag below is kept only when its text is exactly "true";
                    // anything else, such as a missing key, "1" or "TRUE", is stored as "false". A
                    // JSON boolean true passes because optString turns it into "true". The email
                    // flag is stored under "email_share" rather than "email".
                    JSONObject sharing_permission = result.getJSONObject("sharing_permission");

                    if (sharing_permission.optString("facebook").equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, "facebook", sharing_permission.optString("facebook"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "facebook", "false");
                    }
                    if (sharing_permission.optString("twitter").equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, "twitter", sharing_permission.optString("twitter"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "twitter", "false");
                    }
                    if (sharing_permission.optString("email").equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, "email_share", sharing_permission.optString("email"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "email_share", "false");
                    }
                    if (sharing_permission.optString("whatsapp").equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, "whatsapp", sharing_permission.optString("whatsapp"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "whatsapp", "false");
                    }
                    if (sharing_permission.optString("sms").equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, "sms", sharing_permission.optString("sms"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "sms", "false");
                    }
                    if (sharing_permission.optString("nextdoor").equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, "nextdoor", sharing_permission.optString("nextdoor"));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, "nextdoor", "false");
                    }
                    // These two AppConstant keys serve as both the JSON field name and the
                    // preference key, under the same true-or-false rule.
                    if (sharing_permission.optString(AppConstant.IS_ALLOW_SHARE_ADVOCATE).equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, AppConstant.IS_ALLOW_SHARE_ADVOCATE, sharing_permission.optString(AppConstant.IS_ALLOW_SHARE_ADVOCATE));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, AppConstant.IS_ALLOW_SHARE_ADVOCATE, "false");
                    }

                    if (sharing_permission.optString(AppConstant.IS_ALLOW_SHARE_REFEERAL).equals("true")) {
                        SharedPreferencesManager.setStringValue(mContext, AppConstant.IS_ALLOW_SHARE_REFEERAL, sharing_permission.optString(AppConstant.IS_ALLOW_SHARE_REFEERAL));
                    } else {
                        SharedPreferencesManager.setStringValue(mContext, AppConstant.IS_ALLOW_SHARE_REFEERAL, "false");
                    }

                    // Payment and display settings are copied as returned, without defaults, so a
                    // missing field is stored as "" rather than "false" or "0". Each AppConstant
                    // key is used both to read the JSON field and to name the preference.
                    JSONObject payment_options = result.getJSONObject("payment_options");
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.PAYPALENABLE, payment_options.optString(AppConstant.PAYPALENABLE));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.BANKTRANFSER, payment_options.optString(AppConstant.BANKTRANFSER));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.DEBITCARD, payment_options.optString(AppConstant.DEBITCARD));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.GIFTCARD, payment_options.optString(AppConstant.GIFTCARD));
                    JSONObject display_settings_app = result.getJSONObject("display_settings_app");
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.AddReferrals, display_settings_app.optString(AppConstant.AddReferrals));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.HowAppWork, display_settings_app.optString(AppConstant.HowAppWork));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.ReferralHistory, display_settings_app.optString(AppConstant.ReferralHistory));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.PrivacyPolicy, display_settings_app.optString(AppConstant.PrivacyPolicy));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.ProductList, display_settings_app.optString(AppConstant.ProductList));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.MeldeliaWallet, display_settings_app.optString(AppConstant.MeldeliaWallet));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.DashboardDisplay, display_settings_app.optString(AppConstant.DashboardDisplay));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.CONTACT_US_DISPALY, display_settings_app.optString(AppConstant.CONTACT_US_DISPALY));
                    SharedPreferencesManager.setStringValue(mContext, AppConstant.ADVOCATE_STAGES, display_settings_app.optString(AppConstant.ADVOCATE_STAGES));
                } else {

                    // Reached only when result has no bonus object. Both amounts become "0", so
                    // readers find a value even when the server omits bonus data.
                    SharedPreferencesManager.setStringValue(mContext, "amountToBePaid", "0");
                    SharedPreferencesManager.setStringValue(mContext, "totalPaidAmount", "0");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds one NotificationModel per array element to AppConstant.notificationModelList. The list
     * is not cleared in this method, so a second call with the same response adds the same entries
     * again unless the list is emptied before the call.
     */
    public static void getNotificationParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            String success=job.getString("success");
            if (success.equals("1")){
                JSONArray result=job.getJSONArray("result");
                for (int i=0;i<result.length();i++)
                {
                    JSONObject jsonObject=result.getJSONObject(i);
                    NotificationModel notificationModel=new NotificationModel();
                    // Each field is read with getString, so an element lacking user_id, message or
                    // date throws and ends the loop. Elements before it are already in the list.
                    notificationModel.setUser_id(jsonObject.getString("user_id"));
                    notificationModel.setMessage(jsonObject.getString("message"));
                    notificationModel.setDate(jsonObject.getString("date"));
                    AppConstant.notificationModelList.add(notificationModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Notes reuse NotificationModel: note_desc goes into the message and added_on into the date,
     * and user_id stays unset.
     */
    public static void getNotesParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            String success=job.getString("success");
            // The list is cleared before the success test, so a response whose success is not "1"
            // leaves it empty. A missing success field, however, throws on the line above and
            // leaves the old notes in place.
            AppConstant.noteshList.clear();
            if (success.equals("1")){
                JSONArray result=job.getJSONArray("result");
                for (int i=0;i<result.length();i++)
                {
                    JSONObject jsonObject=result.getJSONObject(i);
                    NotificationModel notificationModel=new NotificationModel();
                    // getString makes a note without note_desc or added_on throw. This stops the
                    // loop with only the earlier notes added.
                    notificationModel.setMessage(jsonObject.getString("note_desc"));
                    notificationModel.setDate(jsonObject.getString("added_on"));
                    AppConstant.noteshList.add(notificationModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows msg as a short toast on the given context. Every caller in this class passes text
     * taken directly from the response.
     */
    public static void showMessage(Context mContext,String msg){
        Toast.makeText(mContext,msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Like createAccountParser, this toasts only the "message" field and ignores success.
     */
    public static void forgotPasswordParser(Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            showMessage(mContext,job.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the product list from the result array when success is "1". Fields are read with
     * optString, so missing ones become "" instead of throwing. A product whose JSON element is
     * not an object throws in getJSONObject and ends the loop with the earlier products already
     * added.
     */
    public static void productParser(Context mContext, String response, boolean tab) {
        try {
            JSONObject job = new JSONObject(response);
            String success=job.getString("success");
            if (success.equals("1")){
                JSONArray result=job.getJSONArray("result");

                // Both lists are emptied only after getJSONArray succeeds, so a missing result
                // array leaves them unchanged. The new products are then added to
                // onlyProductListShow.
                AppConstant.productList.clear();
                AppConstant.onlyProductListShow.clear();
                if (result.length()>0) {
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jsonObject = result.getJSONObject(i);
                        Product product = new Product();
                        // A single returned product is marked selected, while with two or more
                        // every product starts unselected. Example: a result of length 1 yields
                        // one product with selected true, and length 3 yields three with selected
                        // false. Both branches otherwise set the same fields, reading the image
                        // from "Image" and the reward visibility from "showrewards".
                        if (result.length() == 1) {
                            product.setCompany_product_map_id(jsonObject.optString("company_product_map_id"));
                            product.setCompany_id(jsonObject.optString("company_id"));
                            product.setProduct_id(jsonObject.optString("product_id"));
                            product.setProduct_name(jsonObject.optString("product_name"));
                            product.setDescription(jsonObject.optString("description"));
                            product.setImage(jsonObject.optString("Image"));
                            product.setConverted_customer_amount(jsonObject.optString("converted_customer_amount"));
                            product.setConverted_opportunity_amount(jsonObject.optString("converted_opportunity_amount"));
                            product.setBonus_amount(jsonObject.optString("bonus_amount"));
                            product.setBonus_eligibility(jsonObject.optString("bonus_eligibility"));
                            product.setIsVisibleReward(jsonObject.optString("showrewards"));
                            product.setSelected(true);
                        } else {
                            product.setCompany_product_map_id(jsonObject.optString("company_product_map_id"));
                            product.setCompany_id(jsonObject.optString("company_id"));
                            product.setProduct_id(jsonObject.optString("product_id"));
                            product.setProduct_name(jsonObject.optString("product_name"));
                            product.setDescription(jsonObject.optString("description"));
                            product.setImage(jsonObject.optString("Image"));
                            product.setConverted_customer_amount(jsonObject.optString("converted_customer_amount"));
                            product.setConverted_opportunity_amount(jsonObject.optString("converted_opportunity_amount"));
                            product.setBonus_amount(jsonObject.optString("bonus_amount"));
                            product.setBonus_eligibility(jsonObject.optString("bonus_eligibility"));
                            product.setIsVisibleReward(jsonObject.optString("showrewards"));
                            product.setSelected(false);
                        }
                        AppConstant.onlyProductListShow.add(product);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When success is "1", stores verifiedTotal and soldTotal, then fills unverifiedList,
     * verifiedList, soldList and closedList from the same-named arrays under result. Each lead
     * field is read with optString, so a missing field becomes "" rather than throwing.
     */
    public static void leadHistoryParser(final Context mContext, String response) {
        try {
            JSONObject job = new JSONObject(response);
            String success=job.getString("success");
            if (success.equals("1")){
                JSONObject result=job.getJSONObject("result");
                // A missing total is stored as "".
                SharedPreferencesManager.setStringValue(mContext, "verifiedTotal", result.optString("verifiedTotal"));
                SharedPreferencesManager.setStringValue(mContext, "soldTotal", result.optString("soldTotal"));

                // Each list is cleared just after its own getJSONArray call succeeds, in the order
                // unverified, verified, sold, closed. If a later array key is missing, the throw
                // leaves that list and the ones after it with their previous contents, while
                // earlier lists already hold new data.
                JSONArray unverified=result.getJSONArray("unverified");
                AppConstant.unverifiedList.clear();
                // The length check only avoids running an empty loop. A present but empty array
                // still leaves the list cleared.
                if (unverified.length()>0) {
                    for (int i = 0; i < unverified.length(); i++) {
                        JSONObject jsonObject = unverified.getJSONObject(i);
                        Lead_model lead = new Lead_model();

                        lead.setLead_id(jsonObject.optString("lead_id"));
                        lead.setProduct_id(jsonObject.optString("product_id"));
                        lead.setAffiliate_id(jsonObject.optString("affiliate_id"));
                        lead.setStatus_id(jsonObject.optString("status_id"));
                        lead.setEmail(jsonObject.optString("email"));
                        lead.setFirstname(jsonObject.optString("firstname"));
                        lead.setLastname(jsonObject.optString("lastname"));
                        lead.setPhone(jsonObject.optString("phone"));
                        lead.setTime_to_contact(jsonObject.optString("time_to_contact"));
                        lead.setAverage_electricity_bill(jsonObject.optString("average_electricity_bill"));

                        lead.setCall_back_date(jsonObject.optString("call_back_date"));
                        lead.setStreet1(jsonObject.optString("street1"));
                        lead.setStreet2(jsonObject.optString("street2"));
                        lead.setState(jsonObject.optString("state"));
                        lead.setCity(jsonObject.optString("city"));
                        lead.setZip(jsonObject.optString("zip"));
                        lead.setDevice(jsonObject.optString("device"));
                        lead.setShare(jsonObject.optString("share"));
                        lead.setAdded_on(jsonObject.optString("added_on"));
                        // An absent amt ends up as "" on the lead. A present one is copied as text
                        // and also logged with the bucket name.
                        if (jsonObject.has("amt")) {
                            lead.setAmt(jsonObject.optString("amt"));
                            Log.e(TAG, "leadHistoryParser: unverifiedList - " + lead.getAmt());
                        }
                        else {
                            lead.setAmt("");
                        }
                        lead.setDate(jsonObject.optString("date"));
                        lead.setProduct_name(jsonObject.optString("product_name"));
                        AppConstant.unverifiedList.add(lead);
                    }

                }
                // Verified leads are mapped field for field like unverified ones and added to
                // verifiedList.
                JSONArray verified=result.getJSONArray("verified");
                AppConstant.verifiedList.clear();
                if (verified.length()>0) {
                    for (int i = 0; i < verified.length(); i++) {
                        JSONObject jsonObject = verified.getJSONObject(i);
                        Lead_model lead = new Lead_model();
                        lead.setLead_id(jsonObject.optString("lead_id"));
                        lead.setProduct_id(jsonObject.optString("product_id"));
                        lead.setAffiliate_id(jsonObject.optString("affiliate_id"));
                        lead.setStatus_id(jsonObject.optString("status_id"));
                        lead.setEmail(jsonObject.optString("email"));
                        lead.setFirstname(jsonObject.optString("firstname"));
                        lead.setLastname(jsonObject.optString("lastname"));
                        lead.setPhone(jsonObject.optString("phone"));
                        lead.setTime_to_contact(jsonObject.optString("time_to_contact"));
                        lead.setAverage_electricity_bill(jsonObject.optString("average_electricity_bill"));

                        lead.setCall_back_date(jsonObject.optString("call_back_date"));
                        lead.setStreet1(jsonObject.optString("street1"));
                        lead.setStreet2(jsonObject.optString("street2"));
                        lead.setState(jsonObject.optString("state"));
                        lead.setCity(jsonObject.optString("city"));
                        lead.setZip(jsonObject.optString("zip"));
                        lead.setDevice(jsonObject.optString("device"));
                        lead.setShare(jsonObject.optString("share"));
                        lead.setAdded_on(jsonObject.optString("added_on"));
                        if (jsonObject.has("amt")) {
                            lead.setAmt(jsonObject.optString("amt"));
                            Log.e(TAG, "leadHistoryParser: verifiedList - " + lead.getAmt());
                        }
                        else {
                            lead.setAmt("");
                        }

                        lead.setDate(jsonObject.optString("date"));
                        lead.setProduct_name(jsonObject.optString("product_name"));
                        AppConstant.verifiedList.add(lead);
                    }
                }
                // Sold leads use the same field mapping. A missing "sold" array throws here, after
                // the unverified and verified lists have already been refreshed.
                JSONArray sold=result.getJSONArray("sold");
                // Sold leads go into soldList; that is the list the rest of the code reads for
                // this bucket.
                AppConstant.soldList.clear();
                if (sold.length()>0) {
                    for (int i = 0; i < sold.length(); i++) {
                        JSONObject jsonObject = sold.getJSONObject(i);
                        Lead_model lead = new Lead_model();
                        lead.setLead_id(jsonObject.optString("lead_id"));
                        lead.setProduct_id(jsonObject.optString("product_id"));
                        lead.setAffiliate_id(jsonObject.optString("affiliate_id"));
                        lead.setStatus_id(jsonObject.optString("status_id"));
                        lead.setEmail(jsonObject.optString("email"));
                        lead.setFirstname(jsonObject.optString("firstname"));
                        lead.setLastname(jsonObject.optString("lastname"));
                        lead.setPhone(jsonObject.optString("phone"));
                        lead.setTime_to_contact(jsonObject.optString("time_to_contact"));
                        lead.setAverage_electricity_bill(jsonObject.optString("average_electricity_bill"));
                        lead.setCall_back_date(jsonObject.optString("call_back_date"));
                        lead.setStreet1(jsonObject.optString("street1"));
                        lead.setStreet2(jsonObject.optString("street2"));
                        lead.setState(jsonObject.optString("state"));
                        lead.setCity(jsonObject.optString("city"));
                        lead.setZip(jsonObject.optString("zip"));
                        lead.setDevice(jsonObject.optString("device"));
                        lead.setShare(jsonObject.optString("share"));
                        lead.setAdded_on(jsonObject.optString("added_on"));
                        if (jsonObject.has("amt")) {
                            lead.setAmt(jsonObject.optString("amt"));
                            Log.e(TAG, "leadHistoryParser: soldList - " + lead.getAmt());
                        }
                        else {
                            lead.setAmt("");
                        }

                        lead.setDate(jsonObject.optString("date"));
                        lead.setProduct_name(jsonObject.optString("product_name"));
                        AppConstant.soldList.add(lead);
                    }
                }
                // Closed leads form the last bucket. If "closed" is missing, closedList keeps its
                // old entries while the other three lists and both totals already reflect this
                // response.
                JSONArray closed=result.getJSONArray("closed");
                AppConstant.closedList.clear();
                if (closed.length()>0) {
                    for (int i = 0; i < closed.length(); i++) {
                        JSONObject jsonObject = closed.getJSONObject(i);
                        Lead_model lead = new Lead_model();
                        lead.setLead_id(jsonObject.optString("lead_id"));
                        lead.setProduct_id(jsonObject.optString("product_id"));
                        lead.setAffiliate_id(jsonObject.optString("affiliate_id"));
                        lead.setStatus_id(jsonObject.optString("status_id"));
                        lead.setEmail(jsonObject.optString("email"));
                        lead.setFirstname(jsonObject.optString("firstname"));
                        lead.setLastname(jsonObject.optString("lastname"));
                        lead.setPhone(jsonObject.optString("phone"));
                        lead.setTime_to_contact(jsonObject.optString("time_to_contact"));
                        lead.setAverage_electricity_bill(jsonObject.optString("average_electricity_bill"));
                        lead.setCall_back_date(jsonObject.optString("call_back_date"));
                        lead.setStreet1(jsonObject.optString("street1"));
                        lead.setStreet2(jsonObject.optString("street2"));
                        lead.setState(jsonObject.optString("state"));
                        lead.setCity(jsonObject.optString("city"));
                        lead.setZip(jsonObject.optString("zip"));
                        lead.setDevice(jsonObject.optString("device"));
                        lead.setShare(jsonObject.optString("share"));
                        lead.setAdded_on(jsonObject.optString("added_on"));
                        if (jsonObject.has("amt")) {
                            lead.setAmt(jsonObject.optString("amt"));
                            Log.e(TAG, "leadHistoryParser: closedList - " + lead.getAmt());
                        }
                        else {
                            lead.setAmt("");
                        }

                        lead.setDate(jsonObject.optString("date"));
                        lead.setProduct_name(jsonObject.optString("product_name"));
                        AppConstant.closedList.add(lead);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

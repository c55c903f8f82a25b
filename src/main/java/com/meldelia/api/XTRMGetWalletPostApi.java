package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant.GetXTRMGetUserWalletBalanceAPIKeys;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks XTRM for the user's wallet balance. The body is built here from the stored wallet account:
 * {"GetUserWalletBalance":{"Request":{"IssuerAccountNumber":spn_acc_no,"UserID":xtrm_pat_user_id,
 * "Currency":"USD"}}}, with any params added to the Request. The reply is read by the caller
 * (UserWalletBalnceResponse.UserWalletBalanceResult.Balance).
 */
public class XTRMGetWalletPostApi extends XTRMGetWalletTransactionPostApi {

    public XTRMGetWalletPostApi(Map<String, String> params, String url, int method, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {
        // The body is built in a static helper because the super call must come first. No headers
        // are sent besides the parent's Authorization.
        super(new HashMap<String, String>(), url, method, mContext, body(params, mContext), onResultReceived, flagProgress);
    }

    private static String body(Map<String, String> params, Context mContext) {
        JSONObject body = new JSONObject();
        try {
            // Params are copied first, so a param under one of the three keys below is replaced by
            // the stored value.
            JSONObject request = new JSONObject(params);
            request.put(GetXTRMGetUserWalletBalanceAPIKeys.IssuerAccountNumber.getKey(), SharedPreferencesManager.getStringValue(mContext, "spn_acc_no", ""));
            request.put(GetXTRMGetUserWalletBalanceAPIKeys.UserID.getKey(), SharedPreferencesManager.getStringValue(mContext, "xtrm_pat_user_id", ""));
            request.put(GetXTRMGetUserWalletBalanceAPIKeys.Currency.getKey(), "USD");
            body.put("GetUserWalletBalance", new JSONObject().put("Request", request));
        } catch (JSONException e) {
            // The request is still sent after a JSON error. An error before the last put leaves
            // the body as "{}".
            e.printStackTrace();
        }
        return body.toString();
    }
}

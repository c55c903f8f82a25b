package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;

import java.util.Map;

/**
 * The XTRM bank search (XTRM_SEARCH_BANK): the same XTRM request as
 * XTRMGetWalletTransactionPostApi, with the body given before the method.
 */
public class XTRMBanksPostApi extends XTRMGetWalletTransactionPostApi {

    public XTRMBanksPostApi(Map<String, String> headers, String url, String body, int method, Context mContext, OnResultReceived onResultReceived, boolean flagProgress) {
        // The parameter order differs from the parent's: body comes before method here and is
        // passed on in the parent's slot after mContext.
        super(headers, url, method, mContext, body, onResultReceived, flagProgress);
    }
}

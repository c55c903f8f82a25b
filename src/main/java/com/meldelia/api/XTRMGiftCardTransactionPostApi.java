package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;

import java.util.Map;

/**
 * The gift-card withdrawal (XTRM_USERGIFTWITHDRAWFUND, first with an empty OTP, then with the
 * code): the same XTRM request as XTRMGetWalletTransactionPostApi.
 */
public class XTRMGiftCardTransactionPostApi extends XTRMGetWalletTransactionPostApi {

    public XTRMGiftCardTransactionPostApi(Map<String, String> headers, String url, int method, Context mContext, String body, OnResultReceived onResultReceived, boolean flagProgress) {
        // Arguments go through in the parent's order. The OTP, empty on the first call, travels
        // inside body.
        super(headers, url, method, mContext, body, onResultReceived, flagProgress);
    }
}

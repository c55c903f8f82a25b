package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;

import java.util.HashMap;

/**
 * Loads which fields of a form the company shows and requires, through PostApi as a GET of
 * GET_FIELD_VALIDATION + "<company_code>/<form>" (form 1 = register, 2 = referral). The reply is
 * read with Gson into FieldSettingsModel.
 */
public class GetFieldValidationApi {

    public GetFieldValidationApi(String pathSuffix, Context mContext, OnResultReceived onResultReceived) {
        // pathSuffix is appended as given, e.g. "ABC/1" for the register form; no dialog is shown.
        new PostApi(new HashMap<String, String>(), WebServices.GET_FIELD_VALIDATION + pathSuffix, Request.Method.GET, mContext, onResultReceived, false);
    }
}

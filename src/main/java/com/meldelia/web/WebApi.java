package com.meldelia.web;

import com.google.gson.JsonObject;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.WalletBalance;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The server calls made through Retrofit (RetrofitHelper). Bodies are sent as JSON, like PostApi;
 * the other calls take their full URL from WebServices.
 */
public interface WebApi {

    /** The company's texts in one language, e.g. lang "en-us". */
    @GET("api/language_data")
    Call<LangModel> getLanguageData(@Query("company_code") String companyCode, @Query("lang") String lang);

    @POST
    Observable<WalletBalance> getUserWalletBalance(@Url String url, @Body Map<String, String> params);

    /**
     * Like getUserWalletBalance, the reply's "success" field is checked by WebCall, not here.
     */
    @POST
    Observable<EmailVerify> sendEmailVerification(@Url String url, @Body Map<String, String> params);

    /** {"success":"1","result":[UserResultList]} */
    @GET
    Observable<JsonObject> loadDownTierList(@Url String url);
}

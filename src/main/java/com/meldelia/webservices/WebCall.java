/*
 * Each public method asks api() for a WebApi proxy, builds the endpoint's Observable from a URL
 * constant in WebServices, and hands it to call() with an anonymous Reply. call() subscribes, and
 * its Subscriber forwards either the parsed body or a transport failure to that Reply, which maps
 * it onto the caller's own listener interface. The class keeps no state of its own; every proxy
 * rests on the one Retrofit that RetrofitHelper holds for the process.
 */
package com.meldelia.webservices;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldelia.api.WebServices;
import com.meldelia.interfaces.DownTier;
import com.meldelia.interfaces.VerifyInterface;
import com.meldelia.interfaces.WalletBalanceInterface;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.UserResultList;
import com.meldelia.model.WalletBalance;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Server calls made through Retrofit (WebApi). Each runs off the main thread, reports on it, and
 * shows a loading dialog while it runs when asked. A reply whose "success" is not "1" counts as a
 * failure with its "message".
 */
public class WebCall {

    /**
     * Given to listeners whenever onError drops the throwable's text, and by loadDownTierList when
     * a refused reply has no "message".
     */
    private static final String ERROR_MESSAGE = " Something went wrong";

    /**
     * A fresh proxy is made on each request; the Retrofit beneath it, with its OkHttp client and
     * authorization header, is the shared one.
     */
    private WebApi api(Context context) {
        return RetrofitHelper.getInstance().getRetrofit(context).create(WebApi.class);
    }

    /** Sends the call and passes its reply, or the failure message, to the listener. */
    private <T> void call(Context context, Observable<T> observable, boolean showProgress, final Reply<T> reply) {
        // Null when no dialog was asked for, which is why both callbacks check before hiding it.
        final LoadingDialog loadingDialog = showProgress ? new LoadingDialog(context, "", false) : null;
        // Subscribing on the IO scheduler keeps the blocking HTTP call off the main thread;
        // observeOn runs the Reply and the listener on the main thread, where they may touch
        // views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Network failures, non-2xx HTTP statuses and bodies Gson cannot map all end
                    // here; the throwable is discarded and the listener sees only ERROR_MESSAGE.
                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null)
                            loadingDialog.hide();
                        reply.onFailed(ERROR_MESSAGE);
                    }

                    @Override
                    public void onNext(T t) {
                        if (loadingDialog != null)
                            loadingDialog.hide();
                        reply.onReply(t);
                    }
                });
    }

    private interface Reply<T> {
        void onReply(T t);

        void onFailed(String message);
    }

    /** params: user_id, company_id. */
    public void getUserWalletBalance(Map<String, String> params, Context context, final WalletBalanceInterface listener, boolean showProgress) {
        call(context, api(context).getUserWalletBalance(WebServices.GET_USER_WALLET_BALANCE, params), showProgress, new Reply<WalletBalance>() {
            @Override
            public void onReply(WalletBalance walletBalance) {
                // Comparing with the constant first makes a reply with no success field a failure
                // instead of a NullPointerException.
                if ("1".equals(walletBalance.getSuccess()))
                    listener.onWalletBalance(walletBalance);
                else
                    listener.onFailureWallet(walletBalance.getMessage());
            }

            @Override
            public void onFailed(String message) {
                listener.onFailureWallet(message);
            }
        });
    }

    /** params: company_code, email. The reply carries the code mailed to that address. */
    public void sendEmailVerification(Context context, Map<String, String> params, final VerifyInterface listener, boolean showProgress) {
        call(context, api(context).sendEmailVerification(WebServices.EMAIL_VERIFICATION, params), showProgress, new Reply<EmailVerify>() {
            @Override
            public void onReply(EmailVerify emailVerify) {
                if ("1".equals(emailVerify.getSuccess()))
                    listener.onSuccessResponse(emailVerify);
                else
                    listener.onFailedResponse(emailVerify.getMessage());
            }

            @Override
            public void onFailed(String message) {
                listener.onFailedResponse(message);
            }
        });
    }

    /** The users below userId in the advocate network, at every tier level. */
    public void loadDownTierList(Context context, String userId, final DownTier listener, boolean showProgress) {
        // userId is appended to the URL constant as it is, with no encoding.
        call(context, api(context).loadDownTierList(WebServices.GET_DOWN_TIER + userId), showProgress, new Reply<JsonObject>() {
            @Override
            public void onReply(JsonObject reply) {
                // The raw JsonObject is checked by hand; getAsString reads success sent as the
                // string "1" or the number 1 alike as "1".
                if (reply.has("success") && reply.get("success").getAsString().equals("1")) {
                    // The TypeToken keeps the element type for Gson; if "result" is absent Gson is
                    // given null and the listener receives null rather than an empty list.
                    List<UserResultList> list = new Gson().fromJson(reply.get("result"), new TypeToken<List<UserResultList>>() {
                    }.getType());
                    listener.onSuccess(list);
                } else {
                    listener.onFailure(reply.has("message") ? reply.get("message").getAsString() : ERROR_MESSAGE);
                }
            }

            @Override
            public void onFailed(String message) {
                listener.onFailure(message);
            }
        });
    }
}

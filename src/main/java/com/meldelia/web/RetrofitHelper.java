package com.meldelia.web;

import android.content.Context;

import com.meldelia.api.WebServices;
import com.meldelia.application.Application;
import com.meldelia.utility.SharedPreferencesManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for WebApi on the server's base address. Every request carries the
 * stored "Authorization" token, as PostApi's do.
 */
public class RetrofitHelper {

    /**
     * Created on first call and kept for the life of the process; every WebCall shares it.
     */
    private static RetrofitHelper instance;

    public static RetrofitHelper getInstance() {
        if (instance == null)
            instance = new RetrofitHelper();
        return instance;
    }

    private Retrofit retrofit;

    /**
     * The one client of the process. The token is read from the preferences of the running
     * application at send time, so a later login is picked up.
     */
    public synchronized Retrofit getRetrofit(Context context) {
        if (retrofit != null)
            return retrofit;
        // Connect and read timeouts of five minutes, so a slow server reply is waited for rather
        // than failed early.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // header() replaces any Authorization value a call already set. With no
                        // stored token, an empty value is sent.
                        Request request = chain.request().newBuilder()
                                .header("Authorization", SharedPreferencesManager.getStringValue(Application.getContext(), "Authorization", ""))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // Gson converts bodies to and from JSON. The RxJava adapter lets WebApi methods return
        // Observable as well as Call.
        retrofit = new Retrofit.Builder()
                .baseUrl(WebServices.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }
}

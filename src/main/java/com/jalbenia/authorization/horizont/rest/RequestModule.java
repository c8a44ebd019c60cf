/*
 * Builds Retrofit proxies of IInterfaceTransferAction that return RxJava 2 Observables and parse
 * JSON with Gson. getInstance creates one proxy for the cloud host on first use and caches it; its
 * client logs request lines and adds a ShieldInterceptor. getInterfaceTransferActionLight and
 * verifyController instead build a new proxy on every call around a caller-supplied client and
 * URL, so the caller's own interceptors and settings apply.
 */
package com.jalbenia.authorization.horizont.rest;

import com.jalbenia.authorization.horizont.common.utils.AuthHorizontConstants;
import com.jalbenia.authorization.horizont.rest.transfer.CheckingCode;
import com.jalbenia.authorization.horizont.rest.transfer.Verification;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestModule {

    private static IInterfaceTransferAction interfaceTransferAction;

    private static IInterfaceTransferAction getInterfaceTransferAction() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        ShieldInterceptor aShieldInterceptor = new ShieldInterceptor();

        HttpLoggingInterceptor aHttpLoggingInterceptor = new HttpLoggingInterceptor();
        // bodies carry credentials and tokens, so only request lines are logged
        aHttpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BASIC);

        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request before ShieldInterceptor changes it.
        builder.addInterceptor(aHttpLoggingInterceptor);
        builder.addInterceptor(aShieldInterceptor);

        OkHttpClient client = builder.build();

        return (new Retrofit.Builder()
                .baseUrl(String.format("https://%s", AuthHorizontConstants.CLOUD_IP_ADDRESS))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build())
                .create(IInterfaceTransferAction.class);
    }

    public static IInterfaceTransferAction getInterfaceTransferActionLight(OkHttpClient httpClient, String destinationUrl) {
        return (new Retrofit.Builder()
                .baseUrl(destinationUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build())
                .create(IInterfaceTransferAction.class);
    }

    /**
     * The cloud proxy and its OkHttp client are built once, on the first call, and shared by all
     * later callers.
     */
    public static IInterfaceTransferAction getInstance() {
        if (interfaceTransferAction == null) {
            interfaceTransferAction = getInterfaceTransferAction();
        }

        return interfaceTransferAction;
    }

    public static Observable<Verification> verifyController(
            OkHttpClient httpClient,
            String destinationUrl,
            String accessKey,
            CheckingCode checkingCode) {
        // Retrofit's body() is null for a non-2xx reply, and RxJava 2 map rejects a null result
        // with a NullPointerException, so such replies reach subscribers as errors rather than as
        // a Verification.
        return getInterfaceTransferActionLight(httpClient, destinationUrl)
                .verifyController(accessKey, checkingCode)
                .map(Response::body);
    }
}

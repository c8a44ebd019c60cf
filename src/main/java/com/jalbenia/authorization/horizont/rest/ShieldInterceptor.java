package com.jalbenia.authorization.horizont.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the cloud client (RequestModule). Nothing in the project tells what it added to the requests:
 * it hands each request on unchanged.
 */
public class ShieldInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The same request object is passed on, so its headers and body are left as they came.
        return chain.proceed(request);
    }
}

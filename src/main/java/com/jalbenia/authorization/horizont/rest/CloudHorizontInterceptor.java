/*
 * Rewrites each OkHttp request: sets Accept-Language, strips the internal marker headers and adds
 * Authorization from a per-request marker or from stored credentials. Its credentials, controller
 * id and remote flag are set from outside, so requests follow the last configuration applied.
 */
package com.jalbenia.authorization.horizont.rest;

import android.os.Build;
import android.os.LocaleList;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CloudHorizontInterceptor implements Interceptor {

    private String credentials;
    /**
     * Starts at -1 until configured; configureConnection sets null for local connections, which
     * addCloudHeaders sends as an empty value.
     */
    private Long controllerId = -1L;
    private boolean isRemoteConnection = false;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Markers are removed from the builder but still read later from originalRequest, so
        // removing them here does not lose their values.
        Request.Builder request = originalRequest.newBuilder()
                .header("Accept-Language", getLanguage())
                .removeHeader("NO_AUTHORIZATION")
                .removeHeader("CUSTOM_AUTHORIZATION_TOKEN")
                .removeHeader("CUSTOM_AUTHORIZATION_BASIC");

        addAuthorization(originalRequest, request);

        return chain.proceed(request.build());
    }

    private void addAuthorization(Request originalRequest, Request.Builder request) {
        String auth;
        // Remote requests ignore NO_AUTHORIZATION and always get cloud headers.
        if (isRemoteConnection) {
            addCloudHeaders(request);
            auth = getAuthorizationHeaderValue(originalRequest);
        } else {
            auth = originalRequest.header("NO_AUTHORIZATION") == null
                    ? getAuthorizationHeaderValue(originalRequest)
                    : "";
        }
        // Null or empty values add no header, e.g. before any credentials are set or when
        // NO_AUTHORIZATION is present locally.
        if (auth != null && !auth.isEmpty()) {
            request.addHeader("Authorization", auth);
        }
    }

    private String getAuthorizationHeaderValue(Request originalRequest) {
        String customAuthorization = originalRequest.header("CUSTOM_AUTHORIZATION_TOKEN");
        String customToken = originalRequest.header("CUSTOM_AUTHORIZATION_BASIC");

        // Precedence: CUSTOM_AUTHORIZATION_TOKEN gives "Token <value>", else
        // CUSTOM_AUTHORIZATION_BASIC gives "Basic <value>", else the stored credentials.
        return customAuthorization != null
                ? "Token " + customAuthorization
                : customToken != null
                ? "Basic " + customToken
                : credentials;
    }

    private String getLanguage() {
        // From API 24 the whole locale list is sent as language tags; earlier versions send only
        // the default language code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            return localeList.toLanguageTags();
        }
        return Locale.getDefault().getLanguage();
    }

    private void addCloudHeaders(Request.Builder request) {
        request.addHeader("X-Controller-Id", controllerId != null ? controllerId.toString() : "");
        request.addHeader("X-Legacy-Formatting", "1");
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public void setControllerId(Long controllerId) {
        this.controllerId = controllerId;
    }

    public void setRemoteConnection(boolean remoteConnection) {
        isRemoteConnection = remoteConnection;
    }

}

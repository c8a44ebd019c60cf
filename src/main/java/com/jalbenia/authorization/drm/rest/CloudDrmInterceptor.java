/*
 * OkHttp interceptor that rewrites each outgoing request. It sets Accept-Language from the device
 * locale and strips internal marker headers. For remote connections it adds a cloud header, and it
 * attaches Authorization when a value exists. AuthDrmControllerConnect.configureConnection sets
 * both fields.
 */
package com.jalbenia.authorization.drm.rest;

import android.os.Build;
import android.os.LocaleList;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CloudDrmInterceptor implements Interceptor {

	/**
	 * Full header value such as one from Credentials.basic; null after the no-arg constructor
	 * until setCredentials runs.
	 */
	private String credentials;
	private boolean isRemoteConnection = false;

	public CloudDrmInterceptor() {
	}

	public CloudDrmInterceptor(String username, String password) {
		credentials = Credentials.basic(username, password);
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request original = chain.request();

		Request.Builder requestBuilder = original.newBuilder()
				.header("Accept-Language", getLanguage())
				.removeHeader("NO_AUTHORIZATION")
				.removeHeader("CUSTOM_AUTHORIZATION_TOKEN")
				.removeHeader("CUSTOM_AUTHORIZATION_BASIC");

		//lets add cloud headers
		if (isRemoteConnection) {
			addCloudHeaders(requestBuilder);
		}
		// Reads the original request, because the builder has already dropped
		// CUSTOM_AUTHORIZATION_BASIC.
		addAuthorization(original, requestBuilder);

		Request request = requestBuilder.build();
		return chain.proceed(request);
	}

	private void addAuthorization(Request original, Request.Builder requestBuilder) {
		String authorization = getAuthorizationHeaderValue(original);
		if (authorization != null && !authorization.isEmpty()) {
			requestBuilder.addHeader("Authorization", authorization);
		}
	}

	private String getAuthorizationHeaderValue(Request original) {
		// A per-request CUSTOM_AUTHORIZATION_BASIC header overrides the stored credentials; only
		// "Basic " is prefixed, so its value must already be encoded.
		String customAuthorization = original.header("CUSTOM_AUTHORIZATION_BASIC");
		if (customAuthorization != null) {
			return "Basic " + customAuthorization;
		} else {
			return credentials;
		}
	}

	private String getLanguage() {
		// From API 24 all user locales are sent, as in "en-US,fr-FR"; older versions send only the
		// language, as in "en".
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return LocaleList.getDefault().toLanguageTags();
		} else {
			return Locale.getDefault().getLanguage();
		}
	}

	private void addCloudHeaders(Request.Builder requestBuilder) {
		requestBuilder.addHeader("X-Legacy-Formatting", "1");
	}

	public void setCredentials(String credentials) {
		this.credentials = credentials;
	}

	public void setRemoteConnection(boolean remoteConnection) {
		isRemoteConnection = remoteConnection;
	}
}

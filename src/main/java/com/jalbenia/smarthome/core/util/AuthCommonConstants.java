/*
 * String names for three authorization modes: custom basic, custom token and none.
 */
package com.jalbenia.smarthome.core.util;

public class AuthCommonConstants {

    public static final String CUSTOM_AUTHORIZATION_BASIC = "CUSTOM_AUTHORIZATION_BASIC";
    public static final String CUSTOM_AUTHORIZATION_TOKEN = "CUSTOM_AUTHORIZATION_TOKEN";
    public static final String NO_AUTHORIZATION = "NO_AUTHORIZATION";
}

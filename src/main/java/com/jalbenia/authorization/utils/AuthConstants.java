package com.jalbenia.authorization.utils;

/**
 * String identifiers of the authorization types.
 */
public class AuthConstants {

    /** Authorization for DRM */
    public static final String AUTH_TYPE_DRM = "drm";

    /** Authorization for Horizont */
    public static final String AUTH_TYPE_HORIZONT = "horizont";
}

/*
 * REST API version, the preference key and default for local token setup, and a scenario-name
 * pattern.
 */
package com.jalbenia.smarthome.core.util;

public class CoreConstants {
    public static final String REST_API_VERSION = "1.7";
    public static final String PREFERENCE_LOCAL_TOKEN_SETUP = "PREFERENCE_LOCAL_TOKEN_SETUP";
    public static final boolean LOCAL_TOKEN_SETUP_STATE_DEFAULT = false;

    /**
     * Accepts words of Latin letters, digits and the escaped Cyrillic ranges, separated by single
     * spaces, with optional trailing hyphens-then-digit groups. "Room 2" and "Room-1" match;
     * "Room-" fails.
     */
    public static final String PATTERN_SCENARIO_NAME = "^[a-zA-Z0-9\u0430-\u044F\u0410-\u042F]+( [a-zA-Z0-9\u0430-\u044F\u0410-\u042F]+)*(-*\\d)*$";
}

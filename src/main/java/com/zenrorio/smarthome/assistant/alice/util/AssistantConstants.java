/*
 * Integer codes for assistant types, mapped to icons by AssistantImageHelper; the default icon
 * code equals the first type's code.
 */
package com.zenrorio.smarthome.assistant.alice.util;

public class AssistantConstants {

    public static final int ASSISTANT_TYPE_ALICE = 1;
    public static final int ASSISTANT_TYPE_MARUSIA = 2;
    public static final int ASSISTANT_TYPE_START = 3;

    public static final int ASSISTANT_DEFAULT_ICON = 1;

}

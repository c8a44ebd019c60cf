/*
 * Maps an assistant type code from AssistantConstants to its drawable resource id.
 */
package com.zenrorio.smarthome.assistant.alice.util;

import com.zenrorio.smarthome.R;

public class AssistantImageHelper {

    /**
     * Returns a boxed Integer so that an unknown code can yield null instead of a resource id;
     * unboxing that null result would throw, so callers must check it.
     */
    public static Integer getIconTypeResource(int assistantDefaultIcon) {
        switch (assistantDefaultIcon) {
            case AssistantConstants.ASSISTANT_TYPE_ALICE: {
                return R.drawable.ic_assistant_type_alice;
            }
            case AssistantConstants.ASSISTANT_TYPE_MARUSIA: {
                return R.drawable.ic_assistant_type_marusia;
            }
            case AssistantConstants.ASSISTANT_TYPE_START: {
                return R.drawable.ic_assistant_type_start;
            }
            default: {
                return null;
            }
        }
    }
}

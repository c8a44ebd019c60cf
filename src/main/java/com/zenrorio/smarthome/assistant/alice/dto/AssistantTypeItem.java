package com.zenrorio.smarthome.assistant.alice.dto;

/** A kind of voice assistant the user can link (its sign and shown name). */
public class AssistantTypeItem {
    /**
     * Both fields are final and set once. type is boxed and may be null.
     */
    private final Integer type;
    private final String name;

    public AssistantTypeItem(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

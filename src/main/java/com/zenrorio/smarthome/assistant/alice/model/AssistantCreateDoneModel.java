/*
 * Stores the done-screen view given at construction; readArguments and loadData have empty bodies
 * and change nothing.
 */
package com.zenrorio.smarthome.assistant.alice.model;

import com.zenrorio.smarthome.assistant.alice.view.IAssistantCreateDoneView;

public class AssistantCreateDoneModel {
    private IAssistantCreateDoneView view;

    public AssistantCreateDoneModel(IAssistantCreateDoneView view) {
        this.view = view;
    }

    public void readArguments() {
    }

    public void loadData() {
    }
}

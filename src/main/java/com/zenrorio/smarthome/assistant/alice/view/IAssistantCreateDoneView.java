package com.zenrorio.smarthome.assistant.alice.view;

import com.zenrorio.smarthome.common.ui.ISmhCommonView;

public interface IAssistantCreateDoneView extends ISmhCommonView {
}

/*
 * Empty view interface that adds no methods to ISmhCommonView.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import com.zenrorio.smarthome.views.ISmhCommonView;

public interface IAssistantCreateDoneView extends ISmhCommonView {
}

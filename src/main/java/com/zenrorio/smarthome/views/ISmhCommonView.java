package com.zenrorio.smarthome.views;

/**
 * A screen of the app: the common screen's members and the app's connection to the controller.
 */
public interface ISmhCommonView extends com.zenrorio.smarthome.common.ui.ISmhCommonView, ISmhFragment {
}

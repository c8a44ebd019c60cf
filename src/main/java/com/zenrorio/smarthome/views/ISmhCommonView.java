package com.zenrorio.smarthome.views;

/** A common screen view that is a fragment of the app: the router activity, progress and the controller connection. */
public interface ISmhCommonView extends com.zenrorio.smarthome.common.ui.ISmhCommonView, ISmhFragment {
}

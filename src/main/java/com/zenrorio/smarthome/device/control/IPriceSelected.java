package com.zenrorio.smarthome.device.control;

/**
 * Reports a chosen price id along with the selected position.
 */
public interface IPriceSelected {
    void onPriceSelected(final int priceId, final int selectedPosition);
}

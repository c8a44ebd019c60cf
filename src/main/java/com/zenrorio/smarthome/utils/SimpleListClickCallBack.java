/*
 * Receives the adapter position of a clicked list row.
 */
package com.zenrorio.smarthome.utils;

public interface SimpleListClickCallBack {
    void click(int position);
}

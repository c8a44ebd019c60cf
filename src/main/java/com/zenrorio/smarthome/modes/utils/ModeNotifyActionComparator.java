/*
 * Orders actions by their first param, highest first. An action with no params counts as -1.
 * Params must be non-null, since size() is called directly.
 */
package com.zenrorio.smarthome.modes.utils;

import com.zenrorio.smarthome.modes.dto.IActionMode;

import java.util.Comparator;

public class ModeNotifyActionComparator implements Comparator<IActionMode> {
    @Override
    public int compare(IActionMode o1, IActionMode o2) {
        return -Integer.compare(o1.getParams().size() > 0 ? o1.getParams().get(0) : -1, o2.getParams().size() > 0 ? o2.getParams().get(0) : -1);
    }
}

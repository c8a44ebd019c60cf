/*
 * Orders mode script items by script id, highest first; a null item or one without a script counts
 * as id 0.
 */
package com.zenrorio.smarthome.modes.utils;

import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;

import java.util.Comparator;

public class ModeActionNoNumComparator implements Comparator<ModeAddScriptItem> {
    @Override
    public int compare(ModeAddScriptItem o1, ModeAddScriptItem o2) {
        return -Integer.compare(o1 != null && o1.getScript() != null ? o1.getScript().getId() : 0, o2 != null && o2.getScript() != null ? o2.getScript().getId() : 0);

    }
}

/*
 * Orders mode script items by action number, lowest first; a null item, a missing action or a null
 * action number each count as 0.
 */
package com.zenrorio.smarthome.modes.utils;

import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;

import java.util.Comparator;

public class ModeActionNumComparator implements Comparator<ModeAddScriptItem> {
    @Override
    public int compare(ModeAddScriptItem o1, ModeAddScriptItem o2) {
        return Integer.compare(o1 != null && o1.getAction() != null && o1.getAction().getActNum() != null ?  o1.getAction().getActNum() : 0, o2 != null && o2.getAction() != null && o2.getAction().getActNum() != null ? o2.getAction().getActNum() : 0);
    }
}

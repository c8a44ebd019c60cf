/*
 * Mode-side action entity that keeps no state of its own; each constructor hands its arguments
 * unchanged to the matching Action constructor, so what the fields mean and how they are stored
 * come from Action alone.
 */
package com.zenrorio.smarthome.modes.entity;

import com.zenrorio.smarthome.scripts.entity.Action;

import java.util.List;

public class ModeAction extends Action {

    public ModeAction() {
    }

    public ModeAction(Long id, Integer startupId, Integer emmtId, Integer number, Integer cmdId, Integer zclId, Long modId, List<Integer> zoneList, List<Integer> groupList, List<Integer> paramList) {
        super(id, startupId, emmtId, number, cmdId, zclId, modId, zoneList, groupList, paramList);
    }

    /**
     * Shorter form with no startupId or modId, and it takes id as an Integer rather than a Long.
     */
    public ModeAction(Integer id, Integer emmtId, Integer number, Integer cmdId, Integer zclId, List<Integer> zoneList, List<Integer> groupList, List<Integer> paramList) {
        super(id, emmtId, number, cmdId, zclId, zoneList, groupList, paramList);
    }
}

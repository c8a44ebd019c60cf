/*
 * Orders IId items by Integer id value; a missing id sorts after any present one, and two missing
 * ids compare equal, e.g. [null, 3, 1] becomes [1, 3, null].
 */
package com.zenrorio.smarthome.utils.comparators;

import com.zenrorio.smarthome.common.data.IId;

import java.util.Comparator;

/** Ascending by id; items without an id go last. */
public class SimpleIdComparator implements Comparator<IId> {

    @Override
    public int compare(IId o1, IId o2) {
        Integer id1 = o1.getId();
        Integer id2 = o2.getId();
        if (id1 == null) {
            return id2 == null ? 0 : 1;
        }
        if (id2 == null) {
            return -1;
        }
        return id1.compareTo(id2);
    }
}

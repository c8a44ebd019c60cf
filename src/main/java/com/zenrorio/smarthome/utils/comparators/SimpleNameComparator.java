package com.zenrorio.smarthome.utils.comparators;

import com.zenrorio.smarthome.common.data.IName;

import java.util.Comparator;

/** Alphabetical by name, case ignored; items without a name go last. */
public class SimpleNameComparator implements Comparator<IName> {

    @Override
    public int compare(IName o1, IName o2) {
        String name1 = o1.getName();
        String name2 = o2.getName();
        if (name1 == null) {
            return name2 == null ? 0 : 1;
        }
        if (name2 == null) {
            return -1;
        }
        // Case is ignored: "Apple" and "apple" give 0, so a stable sort keeps their input order.
        return name1.compareToIgnoreCase(name2);
    }
}

/*
 * Sorts one list with the three comparators of this package. The list includes an item whose id
 * and name are both null. Ids go up or down with the null item kept last each time. Names are
 * ordered without regard to case, again with null last.
 */
package com.zenrorio.smarthome.utils.comparators;

import static org.junit.Assert.assertEquals;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.common.data.IName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SimpleComparatorsTest {

    /**
     * Implements both interfaces, so the same list can be sorted by id and by name.
     */
    private static class Item implements IId, IName {
        final Integer id;
        final String name;

        Item(Integer id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public Integer getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private static List<Integer> ids(List<Item> items) {
        List<Integer> result = new ArrayList<>();
        for (Item item : items) result.add(item.id);
        return result;
    }

    private static List<String> names(List<Item> items) {
        List<String> result = new ArrayList<>();
        for (Item item : items) result.add(item.name);
        return result;
    }

    @Test
    public void listsAreOrderedByIdBothWaysAndByNameWithEmptyValuesLast() {
        // Each sort reorders this same list in place, so each one starts from the order the
        // previous sort left.
        List<Item> items = new ArrayList<>(Arrays.asList(
                new Item(2, "kitchen"), new Item(null, null), new Item(10, "Bedroom"), new Item(1, "attic")));

        items.sort(new SimpleIdComparator());
        assertEquals(Arrays.asList(1, 2, 10, null), ids(items));

        items.sort(new SimpleReverseIdComparator());
        assertEquals(Arrays.asList(10, 2, 1, null), ids(items));

        items.sort(new SimpleNameComparator());
        // "attic" comes before "Bedroom", so case is ignored. Plain String order would put
        // "Bedroom" first, because 'B' sorts before 'a'.
        assertEquals(Arrays.asList("attic", "Bedroom", "kitchen", null), names(items));
    }
}

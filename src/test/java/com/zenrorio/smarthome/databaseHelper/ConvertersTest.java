package com.zenrorio.smarthome.databaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ConvertersTest {

    @Test
    public void integerListsAreStoredAsJsonAndReadBack() {
        List<Integer> ids = Arrays.asList(3, 1, 65535);
        String stored = Converters.integerListToString(ids);
        assertEquals("[3,1,65535]", stored);
        assertEquals(ids, Converters.integerListFromString(stored));

        assertEquals(Collections.emptyList(), Converters.integerListFromString(Converters.integerListToString(Collections.emptyList())));
        assertNull(Converters.integerListFromString(Converters.integerListToString(null)));
        assertNull(Converters.integerListFromString(null));
    }
}

package com.zenrorio.smarthome.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SimpleNameGeneratorTest {

    @Test
    public void aTakenNameGetsTheFirstFreeNumber() {
        assertEquals("Kitchen", SimpleNameGenerator.generateNameByTemplate("Kitchen", Collections.emptyList()));
        assertEquals("Kitchen", SimpleNameGenerator.generateNameByTemplate("Kitchen", Arrays.asList("Bedroom", "Kitchen 2")));
        assertEquals("Kitchen 3", SimpleNameGenerator.generateNameByTemplate("Kitchen", Arrays.asList("Kitchen", "Kitchen 2", "Kitchen 4")));
    }
}

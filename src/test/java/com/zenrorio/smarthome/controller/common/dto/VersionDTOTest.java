/*
 * Checks VersionDTO ordering part by part. The parts compare as numbers, so 1.10 is above 1.7, a
 * missing trailing part counts as zero, and a letter prefix or a null string fails in the
 * constructor.
 */
package com.zenrorio.smarthome.controller.common.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class VersionDTOTest {

    @Test
    public void comparesApiVersionsPartByPart() {
        assertEquals(-1, new VersionDTO("1.3").compareTo(new VersionDTO("1.7")));
        assertEquals(0, new VersionDTO("1.7").compareTo(new VersionDTO("1.7")));
        assertEquals(0, new VersionDTO("1.7").compareTo(new VersionDTO("1.7.0")));
        assertEquals(1, new VersionDTO("1.10").compareTo(new VersionDTO("1.7")));
        assertEquals(1, new VersionDTO("2.0").compareTo(new VersionDTO("1.7")));
        assertThrows(IllegalArgumentException.class, () -> new VersionDTO("v1.7"));
        assertThrows(IllegalArgumentException.class, () -> new VersionDTO(null));
    }
}

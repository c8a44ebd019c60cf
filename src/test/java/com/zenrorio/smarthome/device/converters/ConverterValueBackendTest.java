/*
 * Checks that ConverterValueBackend maps hue degrees, kelvins, brightness percent and 0–1
 * saturation onto the backend scale and back.
 */
package com.zenrorio.smarthome.device.converters;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterValueBackendTest {

    @Test
    public void valuesGoToTheBackendScaleAndBack() {
        assertEquals(254, ConverterValueBackend.getHueToBackendValue(360));
        // Hue 180 is expected to survive the round trip unchanged, while 360 lands on 254.
        assertEquals(180, ConverterValueBackend.getHueFromBackendValue(ConverterValueBackend.getHueToBackendValue(180)));

        assertEquals(370, ConverterValueBackend.getKelvinsToBackend(2700));
        // 2700 K goes to 370, but 370 comes back as 2702, so a kelvin round trip can drift by a
        // few degrees.
        assertEquals(2702, ConverterValueBackend.getKelvinsFromBackend(370));
        assertEquals(2700, ConverterValueBackend.getKelvinsFromBackend(500));
        assertEquals(6500, ConverterValueBackend.getKelvinsFromBackend(100));

        // Brightness 0 is expected to become 1, not 0.
        assertEquals(1, ConverterValueBackend.getBrightnessToBackend(0));
        assertEquals(254, ConverterValueBackend.getBrightnessToBackend(100));
        assertEquals(50, ConverterValueBackend.getBrightnessFromBackend(127));

        assertEquals(127, ConverterValueBackend.getSaturationToBackend(0.5f));
        assertEquals(1f, ConverterValueBackend.getSaturationFromBackend(254f), 0.0001f);
    }
}

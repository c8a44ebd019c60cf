/*
 * Base for picker initializers, sizing the ring radius from view width.
 */
package com.zenrorio.smarthome.device.control.picker.circleNew.initializers;

public class SurfaceViewInitializer {
    protected int getRadius(int width) {
        return (int) (width / 2.35f);
    }

}

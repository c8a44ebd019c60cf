/*
 * Converts between the Siren entity and its ISirenDTO form field by field, switching strobe
 * between integer and Boolean and adding the receiver id that only the entity holds.
 */
package com.zenrorio.smarthome.device.control.siren.dto;

import com.zenrorio.smarthome.device.control.siren.entity.Siren;

public class SirenDataWrapper {

    /**
     * strobeState must be non-null, because comparing it with 1 unboxes it; any other value, such
     * as 0 or 2, becomes false.
     */
    public static ISirenDTO sirenEntityToDTO(Siren siren) {
        SirenDTO dto = new SirenDTO(
                siren.getDbId(),
                siren.getDevId(),
                siren.getStrobeState() == 1,
                siren.getSoundLevel(),
                siren.getDuration(),
                siren.getState());
        return dto;
    }

    /**
     * The Boolean strobe is unboxed, so it must be non-null; true becomes 1 and false becomes 0,
     * so an entity strobe of 2 comes back as 0 after a round trip.
     */
    public static Siren sirenDTOToEntity(ISirenDTO siren, String receiverId) {
        return new Siren(
                siren.getDbId(),
                siren.getDevId(),
                siren.getStrobeState() ? 1 : 0,
                siren.getSoundLevel(),
                siren.getDuration(),
                siren.getState(),
                receiverId
                );
    }
}

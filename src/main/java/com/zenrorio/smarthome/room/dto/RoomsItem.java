package com.zenrorio.smarthome.room.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The controller's room configuration: every room with its groups and devices. */
public class RoomsItem {
    /**
     * Empty instead of null when the reply has no rooms key, so callers can loop over it directly.
     */
    @SerializedName("rooms")
    private List<Room> rooms = new ArrayList<>();

    public List<Room> getRooms() {
        return rooms;
    }
}

/*
 * Integer codes for room types, 1 to 13 and each distinct; RoomImageHelper.getIconRoomResource
 * switches on them, so they must stay distinct compile-time constants, and TYPE_OTHER has no icon
 * case there.
 */
package com.zenrorio.smarthome.room.util;

public class RoomConstants {
    public static final int TYPE_BATHROOM = 1;
    public static final int TYPE_GARAGE = 2;
    public static final int TYPE_LIVING_ROOM = 3;
    public static final int TYPE_YARD = 4;
    public static final int TYPE_KIDS_ROOM = 5;
    public static final int TYPE_CLOSET = 6;
    public static final int TYPE_CORRIDOR = 7;
    public static final int TYPE_KITCHEN = 8;
    public static final int TYPE_LOGGIA = 9;
    public static final int TYPE_HALLWAY = 10;
    public static final int TYPE_BEDROOM = 11;
    public static final int TYPE_WC = 12;
    public static final int TYPE_OTHER = 13;
}

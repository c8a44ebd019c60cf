/*
 * Receives room selection; FragmentRoomList implements it for RoomListAdapter.
 */
package com.zenrorio.smarthome.room.view;

import com.zenrorio.smarthome.room.dto.ModelRoom;

public interface IDisplayRoomTypes {

    void onRoomClick(ModelRoom room);

}

/*
 * Declares one call, taking a Bundle, named for adding a room.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface IRoomRouter {
    void viewAddRoomNew(Bundle args);
}

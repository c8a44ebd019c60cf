/*
 * Host contract for the icon adapter: a click callback plus a Context for inflation.
 */
package com.zenrorio.smarthome.device.group.View;

import android.content.Context;

public interface IDisplayIconRoomTypes {
    void onClick(IconWrapper item);

    Context getContext();
}

/*
 * Supplies comparators for sorting rooms, group device list items and device icons. Rooms and
 * group items put special entries first and then sort by id in descending order, while icons sort
 * by getDvsn in ascending order. A null id counts as 0 in all three.
 */
package com.zenrorio.smarthome.device.list.util;

import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.DeviceIconDTO;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;

import java.util.Comparator;

public class ComparatorHelper {

  public static Comparator<ModelRoom> getRoomComparator() {
    // Default rooms, as judged by IModelRoom.checkDefaultRoom, sort first, and the first argument
    // is tested before the second.
    return new Comparator<ModelRoom>() {
      @Override
      public int compare(ModelRoom oRoom1, ModelRoom oRoom2) {
        int iId1 = 0;
        int iId2 = 0;
        if (oRoom1 != null) {
          iId1 = oRoom1.getIdRoom() != null ? oRoom1.getIdRoom() : 0;
        }
        if (oRoom2 != null) {
          iId2 = oRoom2.getIdRoom() != null ? oRoom2.getIdRoom() : 0;
        }

        if (IModelRoom.checkDefaultRoom(oRoom1.getRoomType(), oRoom1.getName()))
          return -1;
        if (IModelRoom.checkDefaultRoom(oRoom2.getRoomType(), oRoom2.getName()))
          return 1;

        // Negating the comparison puts higher ids first: ids 5 and 3 give -1, so room 5 comes
        // before room 3.
        return -Integer.compare(iId1, iId2);
      }
    };
  }

  public static Comparator<IGroupDevListItem> getGroupDevComparator() {
    return new Comparator<IGroupDevListItem>() {
      @Override
      public int compare(IGroupDevListItem o1, IGroupDevListItem o2) {
        long lId1 = 0;
        long lId2 = 0;
        IGroupDev oDev1 = null;
        IGroupDev oDev2 = null;
        if (o1 != null) {
          // item type 0 is always sorted first
          if (o1.getItemType() == 0) {
            return -1;
          }
          // Any item whose type is not 0 is cast to IGroupDev, so it must implement that interface
          // or the cast throws ClassCastException.
          oDev1 = (IGroupDev) o1;
        }

        if (oDev1 != null) {
          lId1 = oDev1.getId() != null ? oDev1.getId() : 0;
        }

        if (o2 != null) {
          if (o2.getItemType() == 0) {
            return 1;
          }
          oDev2 = (IGroupDev) o2;
        }

        if (oDev2 != null) {
          lId2 = oDev2.getId() != null ? oDev2.getId() : 0;
        }

        // Sorts by id in descending order, as with rooms.
        return -Long.compare(lId1, lId2);
      }
    };
  }

  public static Comparator<DeviceIconDTO> getDevIconComparator() {
    return new Comparator<DeviceIconDTO>() {
      @Override
      public int compare(DeviceIconDTO o1, DeviceIconDTO o2) {
        int iId1 = 0;
        int iId2 = 0;

        if (o1 != null) {
          iId1 = o1.getDvsn() != null ? o1.getDvsn() : 0;
        }

        if (o2 != null) {
          iId2 = o2.getDvsn() != null ? o2.getDvsn() : 0;
        }

        // Sorts in ascending order, so 2 comes before 7.
        return Integer.compare(iId1, iId2);
      }
    };
  }
}

/*
 * Implements the group type DAO, which has no queries: it keeps the database reference it is given
 * and needs no type converters.
 */
package com.zenrorio.smarthome.device.list.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupTypeDao_Impl extends GroupTypeDao {
  private final RoomDatabase __db;

  public GroupTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

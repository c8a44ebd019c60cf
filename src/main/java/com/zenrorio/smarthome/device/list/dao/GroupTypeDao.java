/*
 * Declares no queries; its implementation only stores the database.
 */
package com.zenrorio.smarthome.device.list.dao;

public abstract class GroupTypeDao {
}

/*
 * Generic Room DAO base: subclasses bind T to an entity and inherit single-object and list forms
 * of insert, update and delete.
 */
package com.zenrorio.smarthome.common.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

@Dao
public abstract class BaseDao<T>
{
	/**
	 * REPLACE removes a conflicting row and inserts this one; the returned Long is the inserted
	 * row id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract Long insert(T object);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract Long[] insert(List<T> objectList);

	@Update
	public abstract void update(T object);

	@Update
	public abstract int update(List<T> objects);

	@Delete
	public abstract void delete(T object);

	@Delete
	public abstract void delete(List<T> objects);
}

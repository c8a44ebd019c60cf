/*
 * Declares the Room database over the DRM controller table, exposing its data access object, with
 * the schema version taken from the constants class.
 */
package com.jalbenia.authorization.drm.databse

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalbenia.authorization.drm.databse.dao.DrmDao
import com.jalbenia.authorization.drm.databse.entity.DrmControllerEntity

@Database(entities = [DrmControllerEntity::class], version = AuthDrmDbConstants.DATABASE_VERSION)
abstract class AuthDrmDatabase : RoomDatabase() {
    abstract fun drmDao(): DrmDao
}

package com.jalbenia.authorization.drm.databse

import androidx.room.Database
import androidx.room.RoomDatabase
import com.jalbenia.authorization.drm.databse.dao.DrmDao

@Database(entities = [DrmEntity::class], version = AuthDrmDbConstants.DATABASE_VERSION)
abstract class AuthDrmDatabase : RoomDatabase() {
    abstract fun drmDao(): DrmDao
}

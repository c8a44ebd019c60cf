/*
 * Room row for controller_instances, keyed by controllerId, so each controller has at most one
 * stored row.
 */
package com.jalbenia.authorization.drm.databse.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "controller_instances")
class DrmControllerEntity(
    @PrimaryKey val controllerId: String,
    val domainId: Long,
    val dreId: String,
    val token: String,
    val model: String
)

/*
 * Converts stored DrmControllerEntity rows into DrmController objects by copying five fields in
 * constructor order. The list overload reuses the single-item overload for each element.
 */
package com.jalbenia.authorization.drm.utils

import com.jalbenia.authorization.drm.databse.entity.DrmControllerEntity
import com.jalbenia.authorization.drm.dto.DrmController

object AuthDrmDataWrapper {

    fun getDrmController(entity: DrmControllerEntity): DrmController =
        DrmController(entity.controllerId, entity.domainId, entity.dreId, entity.token, entity.model)

    /**
     * A null list becomes an empty list rather than null, so callers can iterate the result
     * without a null check.
     */
    fun getDrmController(entityList: List<DrmControllerEntity>?): List<DrmController> =
        entityList?.map { getDrmController(it) } ?: emptyList()
}

/*
 * Exposes static calls that fetch the database from the AuthDrmDbManager singleton and then call
 * the Room DAO. When the database is null, the reads fall back to an empty set, an empty string,
 * false or null. Saving copies a DrmController into an entity, and list reads turn entities back
 * into DTOs through AuthDrmDataWrapper.
 */
package com.jalbenia.authorization.drm.databse.dao

import com.jalbenia.authorization.drm.databse.AuthDrmDbManager
import com.jalbenia.authorization.drm.databse.entity.DrmControllerEntity
import com.jalbenia.authorization.drm.dto.DrmController
import com.jalbenia.authorization.drm.utils.AuthDrmDataWrapper

internal class DrmDaoWrapper {

    companion object {
        /**
         * The set is empty when the database, the DAO or the query result is null, or when the
         * table has no rows.
         */
        fun getExistedDomainIdList(): Set<Long> {
            return AuthDrmDbManager.getInstance().database?.drmDao()?.getDomainIdList()?.run {
                if (isEmpty()) HashSet()
                else toHashSet()
            } ?: HashSet()
        }

        /**
         * The entity is built by position, and dreId, token and model are all Strings, so
         * reordering the entity's constructor would silently swap them here.
         */
        fun saveController(controller: DrmController): Boolean {
            DrmControllerEntity(
                controller.controllerId,
                controller.domainId,
                controller.dreId,
                controller.token,
                controller.model
            ).run {
                // The insert is skipped entirely when the database is null.
                AuthDrmDbManager.getInstance().database?.drmDao()?.insert(this)
            }
            //TODO: cover with try catch
            return true
        }

        /**
         * No matching row and an unavailable database both give the same fallback, so callers
         * cannot tell the two cases apart.
         */
        fun readToken(controllerId: String): String {
            return AuthDrmDbManager.getInstance().database?.drmDao()?.getToken(controllerId) ?: ""
        }

        /**
         * This is true only when the database is reachable and a row with this controllerId
         * exists.
         */
        fun checkDrmInstance(controllerId: String): Boolean {
            return readController(controllerId) != null
        }

        fun readController(controllerId: String): DrmControllerEntity? {
            return AuthDrmDbManager.getInstance().database?.drmDao()?.readController(controllerId)
        }

        /**
         * The DAO result may be null here and is passed on unchanged for conversion.
         */
        fun readControllerList(dreId: String): List<DrmController> {
            return AuthDrmDataWrapper.getDrmController(
                AuthDrmDbManager.getInstance().database?.drmDao()
                    ?.readControllerList(dreId)
            )
        }

        /**
         * Keeps only the given dre's rows; for example, rows with dreIds A, B, A and argument A
         * leave the two A rows.
         */
        fun deleteDevices(dreId: String): Boolean {
            AuthDrmDbManager.getInstance().database?.drmDao()?.deleteDevices(dreId)
            //TODO: cover with try catch
            return true
        }

        fun deleteController(controllerId: String): Boolean {
            AuthDrmDbManager.getInstance().database?.drmDao()?.deleteController(controllerId)
            //TODO: cover with try catch
            return true
        }
    }
}

/*
 * Room queries over ControllerAccount rows, which are soft-deleted: deleteControllerById sets
 * is_deleted_51 to 1 instead of removing the row, and each list query keeps only rows where it is
 * 0. getControllerBySerial has no such filter and can return a deleted row.
 */
package com.jalbenia.authorization.horizont.controller.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.jalbenia.authorization.horizont.controller.entity.ControllerAccount;

import java.util.List;

@Dao
public abstract class ControllerAccountDao extends BaseDao<ControllerAccount> {

    /**
     * The is_deleted_51 value of live rows; as a compile-time constant it can be concatenated into
     * the annotation's query string below.
     */
    public static final int NOT_DELETED = 0;

    @Query(value = "SELECT * FROM ControllerAccount " +
            "WHERE ControllerAccount.accountId=:accountId AND is_deleted_51=0 ")
    public abstract List<ControllerAccount> getControllerList(Long accountId);

    @Query("SELECT * FROM ControllerAccount WHERE domain_id=:domainId AND is_deleted_51=0")
    public abstract List<ControllerAccount> getControllerListByDomain(Long domainId);

    @Query(value = "UPDATE ControllerAccount " +
            "SET is_deleted_51 = 1 " +
            "WHERE id = :id")
    public abstract void deleteControllerById(Long id);

    /**
     * Returns the account's live rows whose role is either Roles.ROLE_CONTROLLER_OWNER or
     * Roles.ROLE_ENROLL_ACCOUNT; IN (:accountId) with a single Long matches just that one id.
     */
    @Query(value = "SELECT * FROM ControllerAccount " +
            "WHERE  is_deleted_51 = " + NOT_DELETED + // not deleted only
            " AND accountId IN (:accountId) " +
            "AND role IN ('" + Roles.ROLE_CONTROLLER_OWNER + "', '" + Roles.ROLE_ENROLL_ACCOUNT + "')")
    public abstract List<ControllerAccount> getOwnControllerList(Long accountId);

    @Query("SELECT * FROM ControllerAccount WHERE cont_serial=:contSerial AND accountId=:accountId LIMIT 1")
    public abstract ControllerAccount getControllerBySerial(String contSerial, Long accountId);


    /**
     * Returns the number of rows updated, so 0 means no row has that id; soft-deleted rows are
     * updated as well.
     */
    @Query(value = "UPDATE ControllerAccount " +
            "set verified = :verifyStatus " +
            "WHERE id = :controllerAccountId")
    public abstract int updateVerifyStatus(Long controllerAccountId, boolean verifyStatus);
}

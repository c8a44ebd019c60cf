/*
 * Declares Room queries on the Account table that work by id. They sit on top of the generic
 * insert, update and delete that BaseDao provides.
 */
package com.jalbenia.authorization.horizont.account.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.jalbenia.authorization.horizont.account.entity.Account;

@Dao
public abstract class AccountDao extends BaseDao<Account> {

    @Query("SELECT * FROM Account WHERE id = :accountId")
    public abstract Account getAccountById(Long accountId);

    /**
     * Removes the row completely. The return value is the number of rows deleted, which is 0 when
     * no account has this id.
     */
    @Query("DELETE FROM Account WHERE id = :accountId")
    public abstract int deleteAccountById(Long accountId);

    /**
     * Changes only the two token columns and returns how many rows matched. That count is 0 for an
     * unknown id.
     */
    @Query("UPDATE Account SET token = :token, refreshToken = :refreshToken WHERE id = :accountId")
    public abstract int updateAccountTokens(Long accountId, String token, String refreshToken);

    /**
     * Keeps the account row but clears both tokens. Contrast this with deleteAccountById, which
     * removes the row.
     */
    @Query("UPDATE Account SET token = NULL, refreshToken = NULL WHERE id = :accountId")
    public abstract int resetAccountTokens(Long accountId);
}

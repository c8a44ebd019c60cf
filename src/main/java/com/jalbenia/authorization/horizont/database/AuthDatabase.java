/*
 * Declares the Room database that holds accounts, domains, controller accounts and the controller
 * post queue, with one data access object per table. AuthDbManager builds it under DATABASE_NAME.
 */
package com.jalbenia.authorization.horizont.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.jalbenia.authorization.horizont.account.dao.AccountDao;
import com.jalbenia.authorization.horizont.account.entity.Account;
import com.jalbenia.authorization.horizont.controller.dao.ControllerAccountDao;
import com.jalbenia.authorization.horizont.controller.dao.PostControllerQueueDao;
import com.jalbenia.authorization.horizont.controller.entity.ControllerAccount;
import com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity;
import com.jalbenia.authorization.horizont.domain.dao.DomainDao;
import com.jalbenia.authorization.horizont.domain.entity.Domain;

/**
 * The entity list and version must match the implementation's schema. If an entity changes and
 * DATABASE_VERSION is not raised, Room's check fails when the database is opened.
 */
@Database(entities = {Account.class, Domain.class, ControllerAccount.class, PostControllerQueueEntity.class},
        version = AuthDatabase.DATABASE_VERSION)
public abstract class AuthDatabase extends RoomDatabase {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "com.zenrorio.smarthome.auth.db";

    // AuthDatabase_Impl implements each DAO accessor by creating the DAO once and then returning
    // the same instance.
    public abstract AccountDao accountDao();

    public abstract DomainDao domainDao();

    public abstract ControllerAccountDao controllerAccountDao();

    public abstract PostControllerQueueDao postControllerQueueDao();
}

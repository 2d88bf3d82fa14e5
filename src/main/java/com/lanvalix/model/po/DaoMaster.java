/*
 * Sets up the user's database for four tables through greenDAO. createAllTables runs each table's
 * CREATE statement, the constructor registers the same four DAO classes so the base class builds a
 * config for each, and newSession hands those configs to a DaoSession.
 */
package com.lanvalix.model.po;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the user's database (schema version 1): knows all its DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        RelationPODao.createTable(db, ifNotExists);
        UserProfilePODao.createTable(db, ifNotExists);
        LikeEachDataDao.createTable(db, ifNotExists);
        MsgCountDataDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(RelationPODao.class);
        registerDaoClass(UserProfilePODao.class);
        registerDaoClass(LikeEachDataDao.class);
        registerDaoClass(MsgCountDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities by key, so reading one row twice in a session
        // gives back the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}

/*
 * Builds one DAO per table for a single session and registers each under its entity class. Each
 * DAO works on its own copy of the master's config, carrying the identity scope chosen for this
 * session. The getters return those same four instances for as long as the session lives.
 */
package com.lanvalix.model.po;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session that holds the DAOs of the user's database.
 */
public class DaoSession extends AbstractDaoSession {

    private final RelationPODao relationPODao;
    private final UserProfilePODao userProfilePODao;
    private final LikeEachDataDao likeEachDataDao;
    private final MsgCountDataDao msgCountDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        relationPODao = new RelationPODao(config(daoConfigMap, RelationPODao.class, type), this);
        userProfilePODao = new UserProfilePODao(config(daoConfigMap, UserProfilePODao.class, type), this);
        likeEachDataDao = new LikeEachDataDao(config(daoConfigMap, LikeEachDataDao.class, type), this);
        msgCountDataDao = new MsgCountDataDao(config(daoConfigMap, MsgCountDataDao.class, type), this);

        // Registering by entity class lets the session's generic calls, such as insert(entity) or
        // load(Class, key), find the DAO that handles that class.
        registerDao(RelationPO.class, relationPODao);
        registerDao(UserProfilePO.class, userProfilePODao);
        registerDao(LikeEachData.class, likeEachDataDao);
        registerDao(MsgCountData.class, msgCountDataDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The map must hold a config for the class, which DaoMaster's constructor provides for all
        // four. Cloning leaves the master's config as it was while this session sets its own
        // identity scope on the copy.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public RelationPODao getRelationPODao() {
        return relationPODao;
    }

    public UserProfilePODao getUserProfilePODao() {
        return userProfilePODao;
    }

    public LikeEachDataDao getLikeEachDataDao() {
        return likeEachDataDao;
    }

    public MsgCountDataDao getMsgCountDataDao() {
        return msgCountDataDao;
    }
}

/*
 * Keeps the set of uids flagged as liked-each-other in a greenDAO table. The DAO is fetched lazily
 * from the StoreService session and cached until clear. Reads run on the caller's thread. Writes
 * are queued on settingStorePools, so they apply in call order but may not yet be visible to a
 * read made right after.
 */
package com.lanvalix.model.store;

import base.common.utils.ObjectUtils;

import com.lanvalix.model.api.StoreService;
import com.lanvalix.model.po.LikeEachData;
import com.lanvalix.model.po.LikeEachDataDao;

import core.common.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public enum LikeEachStore {

    INSTANCE;

    /**
     * volatile so a DAO published by one thread is seen fully by others reading outside the lock.
     */
    private volatile LikeEachDataDao likeEachDataDao;

    private LikeEachDataDao getLikeEachDao() {
        // Reads the field into a local once, so the null check and the return use the same
        // reference.
        LikeEachDataDao dao = likeEachDataDao;
        if (ObjectUtils.isNull(dao)) {
            synchronized (this) {
                dao = likeEachDataDao;
                if (ObjectUtils.isNull(dao)) {
                    synchronized (this) {
                        dao = StoreService.INSTANCE.getDaoSession().getLikeEachDataDao();
                        likeEachDataDao = dao;
                    }
                }
            }
        }

        return dao;
    }

    /**
     * Dropping the DAO makes the next access fetch it again from the current session.
     */
    public void clear() {
        likeEachDataDao = null;
    }

    public boolean getLikeEach(long uid) {
        try {

            QueryBuilder<LikeEachData> qBuilder = getLikeEachDao().queryBuilder();
            qBuilder.where(LikeEachDataDao.Properties.Uid.eq(uid));
            // True when at least one row matches the uid. Errors are logged and reported as false.
            return !ObjectUtils.isEmptyCollection(qBuilder.list());
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    public void setLikeEach(final long uid) {
        // insertOrReplace means setting the same uid twice leaves one row.
        BaseStoreUtils.settingStorePools.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    getLikeEachDao().insertOrReplace(new LikeEachData(uid));
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }

    /**
     * Replaces the whole table with exactly the given uids. An empty set leaves the table empty.
     */
    public void resetLikeEach(final HashSet<Long> uids) {
        BaseStoreUtils.settingStorePools.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    final List<LikeEachData> list = new ArrayList<>();
                    for (long uid : uids) {
                        list.add(new LikeEachData(uid));
                    }

                    final LikeEachDataDao dao = getLikeEachDao();
                    // Running the delete and the insert in one transaction means readers never see
                    // the table half-rebuilt. If the insert fails, the delete is rolled back too.
                    dao.getSession().runInTx(new Runnable() {
                        @Override
                        public void run() {
                            dao.deleteAll();
                            dao.insertOrReplaceInTx(list);
                        }
                    });
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }
}

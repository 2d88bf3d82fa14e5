/*
 * Caches user profile rows per uid in a greenDAO table. Lookups run on the caller's thread. Writes
 * are queued on userStorePools and applied in order, so a lookup made right after an insert may
 * miss it. The DAO is fetched lazily from the StoreService session and cached until clear.
 */
package com.lanvalix.model.store;

import base.common.utils.ObjectUtils;

import com.lanvalix.model.api.StoreService;
import com.lanvalix.model.po.UserProfilePO;
import com.lanvalix.model.po.UserProfilePODao;

import core.common.log.Logger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public enum UserProfileStore {

    INSTANCE;

    /**
     * Cached DAO. It is null before first use and after clear.
     */
    private UserProfilePODao userProfilePODao;

    private UserProfilePODao getUserProfilePODao() {
        if (ObjectUtils.isNull(userProfilePODao)) {
            synchronized (this) {
                if (ObjectUtils.isNull(userProfilePODao)) {
                    synchronized (this) {
                        userProfilePODao = StoreService.INSTANCE.getDaoSession().getUserProfilePODao();
                    }
                }
            }
        }

        return userProfilePODao;
    }

    public void clear() {
        userProfilePODao = null;
    }

    /**
     * First row matching the uid, or null when there is none or the query fails.
     */
    public UserProfilePO getUserProfilePO(long uid) {
        try {

            QueryBuilder<UserProfilePO> qBuilder = getUserProfilePODao().queryBuilder();
            qBuilder.where(UserProfilePODao.Properties.Uid.eq(uid));
            List<UserProfilePO> srcListInfo = qBuilder.list();
            if (!ObjectUtils.isEmptyCollection(srcListInfo)) {
                return srcListInfo.get(0);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Returns right away. The write happens later on the user store pool.
     */
    public void insertUserProfilePO(UserProfilePO po) {
        offer(po, BaseStoreUtils.StoreEventType.INSERT);
    }

    /**
     * INSERT overwrites any row with the same key, and UPDATE changes an existing row. Other event
     * types do nothing. Failures are logged and not reported back.
     */
    public void offer(final UserProfilePO userProfilePO, final BaseStoreUtils.StoreEventType storeEventType) {
        BaseStoreUtils.userStorePools.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (BaseStoreUtils.StoreEventType.INSERT == storeEventType) {
                        getUserProfilePODao().insertOrReplaceInTx(userProfilePO);
                    } else if (BaseStoreUtils.StoreEventType.UPDATE == storeEventType) {
                        getUserProfilePODao().updateInTx(userProfilePO);
                    }
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }
}

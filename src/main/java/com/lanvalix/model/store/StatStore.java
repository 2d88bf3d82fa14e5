/*
 * Buffers statistics records in the common DAO session: inserts and deletes are queued on
 * statStorePools, and getStatData reads a batch of at most 50. The DAO is fetched lazily and kept
 * for the life of the process.
 */
package com.lanvalix.model.store;

import base.common.utils.ObjectUtils;

import com.lanvalix.model.api.StoreService;
import libx.stat.android.store.StatData;
import libx.stat.android.store.StatDataDao;

import core.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public enum StatStore {

    INSTANCE;

    /**
     * Comes from the common session, not the session the other stores use.
     */
    private StatDataDao statDataDao;

    private StatDataDao getStatDataDao() {
        if (ObjectUtils.isNull(statDataDao)) {
            synchronized (this) {
                if (ObjectUtils.isNull(statDataDao)) {
                    synchronized (this) {
                        statDataDao = StoreService.INSTANCE.getCommonDaoSession().getStatDataDao();
                    }
                }
            }
        }

        return statDataDao;
    }

    /**
     * Returns up to 50 rows in ascending key order. Errors return an empty list, so callers never
     * get null.
     */
    public List<StatData> getStatData() {
        try {
            QueryBuilder<StatData> qBuilder = getStatDataDao().queryBuilder();
            qBuilder.orderAsc(StatDataDao.Properties.Key);
            qBuilder.limit(50);
            return qBuilder.list();
        } catch (Exception e) {
            Logger.error(e);
        }
        return new ArrayList<>();
    }

    public void insertStatData(StatData statData) {
        offer(statData, BaseStoreUtils.StoreEventType.INSERT);
    }

    /**
     * Queued behind earlier inserts on the same single-thread pool, so the deletes run after them.
     */
    public void deleteStatData(List<StatData> statDatas) {
        offer(statDatas, BaseStoreUtils.StoreEventType.DELETE_LIST);
    }

    /**
     * Only INSERT is handled. Any other type is accepted but does nothing. The Future from submit
     * is not kept, and errors are logged inside the task.
     */
    public void offer(final StatData data, final BaseStoreUtils.StoreEventType storeEventType) {
        BaseStoreUtils.statStorePools.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (BaseStoreUtils.StoreEventType.INSERT == storeEventType) {
                        getStatDataDao().insertInTx(data);
                    }
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }

    /**
     * Only DELETE_LIST deletes the given rows. Other types are ignored.
     */
    public void offer(final List<StatData> statDatas, final BaseStoreUtils.StoreEventType storeEventType) {
        BaseStoreUtils.statStorePools.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (BaseStoreUtils.StoreEventType.DELETE_LIST == storeEventType) {
                        getStatDataDao().deleteInTx(statDatas);
                    }
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }
}

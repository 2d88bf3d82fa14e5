/*
 * Persists relation rows per uid in a greenDAO table. Reads run on the caller's thread. Every
 * write goes through one of the two offer methods onto relationStorePools, so writes keep their
 * call order. The DAO is fetched lazily from the StoreService session and cached until clear.
 */
package com.lanvalix.model.store;

import base.common.utils.ObjectUtils;

import com.lanvalix.model.api.StoreService;
import com.lanvalix.model.po.RelationPO;
import com.lanvalix.model.po.RelationPODao;

import core.common.log.Logger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public enum RelationStore {

    INSTANCE;

    /**
     * Cached DAO. It is null before first use and after clear.
     */
    private RelationPODao relationPODao;

    private RelationPODao getRelationPODao() {
        if (ObjectUtils.isNull(relationPODao)) {
            synchronized (this) {
                if (ObjectUtils.isNull(relationPODao)) {
                    synchronized (this) {
                        relationPODao = StoreService.INSTANCE.getDaoSession().getRelationPODao();
                    }
                }
            }
        }

        return relationPODao;
    }

    public void clear() {
        relationPODao = null;
    }

    /**
     * First row matching the uid, or null when there is none or on error.
     */
    public RelationPO getRelationPO(long uid) {
        try {

            QueryBuilder<RelationPO> qBuilder = getRelationPODao().queryBuilder();
            qBuilder.where(RelationPODao.Properties.Uid.eq(uid));
            List<RelationPO> srcListInfo = qBuilder.list();
            if (!ObjectUtils.isEmptyCollection(srcListInfo)) {
                return srcListInfo.get(0);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * The list overload uses insertOrReplace, while the single insert below uses plain insert.
     */
    public void insertRelationPO(List<RelationPO> list) {
        offer(list);
    }

    public void insertRelationPO(RelationPO po) {
        offer(po, BaseStoreUtils.StoreEventType.INSERT);
    }

    public void updateRelationPO(RelationPO po) {
        offer(po, BaseStoreUtils.StoreEventType.UPDATE);
    }

    /**
     * Returns rows whose type is either FAVORITE or FRIEND. On error it returns null, not an empty
     * list.
     */
    public List<RelationPO> queryRelationLimitSize() {
        try {
            QueryBuilder<RelationPO> qBuilder = getRelationPODao().queryBuilder();
            qBuilder.whereOr(RelationPODao.Properties.Type.eq(RelationType.FAVORITE.value()), RelationPODao.Properties.Type.eq(RelationType.FRIEND.value()));
            return qBuilder.list();
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Runs later on the relation pool. Rows whose key already exists are overwritten.
     */
    public void offer(final List<RelationPO> relationPOs) {
        BaseStoreUtils.relationStorePools.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    getRelationPODao().insertOrReplaceInTx(relationPOs);
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }

    /**
     * Only INSERT and UPDATE do anything. Other event types are queued and then ignored. A plain
     * insert of an existing key throws, which is logged and dropped.
     */
    public void offer(final RelationPO relationPO, final BaseStoreUtils.StoreEventType storeEventType) {
        BaseStoreUtils.relationStorePools.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (BaseStoreUtils.StoreEventType.INSERT == storeEventType) {
                        getRelationPODao().insertInTx(relationPO);
                    } else if (BaseStoreUtils.StoreEventType.UPDATE == storeEventType) {
                        getRelationPODao().updateInTx(relationPO);
                    }
                } catch (Throwable e) {
                    Logger.error(e);
                }
            }
        });
    }
}

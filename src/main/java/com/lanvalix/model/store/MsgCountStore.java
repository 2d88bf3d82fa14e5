/*
 * Reads and writes per-uid message count rows through a lazily fetched greenDAO DAO, cached until
 * clear. Unlike the other stores, inserts here run on the caller's thread.
 */
package com.lanvalix.model.store;

import base.common.utils.ObjectUtils;

import com.lanvalix.model.api.StoreService;
import com.lanvalix.model.po.MsgCountData;
import com.lanvalix.model.po.MsgCountDataDao;

import core.common.log.Logger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public enum MsgCountStore {

    INSTANCE;

    private MsgCountDataDao msgCountDataDao;

    /**
     * Fetches the DAO from the StoreService session on first use. Later calls return the cached
     * one until clear nulls it.
     */
    private MsgCountDataDao getMsgCountDataDao() {
        if (ObjectUtils.isNull(msgCountDataDao)) {
            synchronized (this) {
                if (ObjectUtils.isNull(msgCountDataDao)) {
                    synchronized (this) {
                        msgCountDataDao = StoreService.INSTANCE.getDaoSession().getMsgCountDataDao();
                    }
                }
            }
        }

        return msgCountDataDao;
    }

    /**
     * Forces the next access to fetch the DAO from the current session.
     */
    public void clear() {
        msgCountDataDao = null;
    }

    /**
     * Returns the first row with the uid, or null when there is none or the query throws.
     */
    public MsgCountData getMsgCountData(long uid) {
        try {

            QueryBuilder<MsgCountData> qBuilder = getMsgCountDataDao().queryBuilder();
            qBuilder.where(MsgCountDataDao.Properties.Uid.eq(uid));
            List<MsgCountData> srcListInfo = qBuilder.list();
            if (!ObjectUtils.isEmptyCollection(srcListInfo)) {
                return srcListInfo.get(0);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * insertOrReplace overwrites a row with the same key. Failures are logged and swallowed, so
     * the caller gets no signal.
     */
    public void insertMsgCountData(MsgCountData po) {
        try {
            getMsgCountDataDao().insertOrReplaceInTx(po);
        } catch (Throwable e) {
            Logger.error(e);
        }
    }
}

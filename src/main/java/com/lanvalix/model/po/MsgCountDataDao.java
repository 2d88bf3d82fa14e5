/*
 * Maps MsgCountData objects to the MSG_COUNT_DATA table, whose single column UID is the primary
 * key. Writes go through bindValues, which fills the statement's first parameter. Reads go through
 * readKey and the two readEntity forms, which take the column at the given cursor offset.
 * updateKeyAfterInsert then puts the row id SQLite assigned back into the entity.
 */
package com.lanvalix.model.po;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_COUNT_DATA", keyed by uid.
 */
public class MsgCountDataDao extends AbstractDao<MsgCountData, Long> {

    public static final String TABLENAME = "MSG_COUNT_DATA";

    public static class Properties {
        /**
         * Ordinal 0 means parameter 1 in statements and column offset+0 in cursors. The true flag
         * makes it the primary key, named UID in the table.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
    }

    public MsgCountDataDao(DaoConfig config) {
        super(config);
    }

    public MsgCountDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_COUNT_DATA\" (" +
                "\"UID\" INTEGER PRIMARY KEY);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_COUNT_DATA\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgCountData entity) {
        // Bindings are cleared because greenDAO reuses statements. Without this, a null uid would
        // leave the prior entity's value bound, instead of inserting NULL so that SQLite assigns
        // one.
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgCountData entity) {
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MsgCountData readEntity(Cursor cursor, int offset) {
        return new MsgCountData(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    public void readEntity(Cursor cursor, MsgCountData entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgCountData entity, long rowId) {
        // Because UID is an INTEGER PRIMARY KEY, rowId equals the key. An entity inserted without
        // a uid thus learns the value SQLite gave it, for example 12.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgCountData entity) {
        return entity != null ? entity.getUid() : null;
    }

    @Override
    public boolean hasKey(MsgCountData entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * Maps RelationPO objects to the RELATION_PO table: UID as the primary key and TYPE as a nullable
 * integer. bindValues fills statement parameters 1 and 2 from uid and type. readEntity reads the
 * same two fields back from consecutive cursor columns. updateKeyAfterInsert copies the row id
 * SQLite assigned into uid.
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
 * DAO for table "RELATION_PO", keyed by uid.
 */
public class RelationPODao extends AbstractDao<RelationPO, Long> {

    public static final String TABLENAME = "RELATION_PO";

    public static class Properties {
        public final static Property Uid = new Property(0, Long.class, "uid", true, "UID");
        /**
         * Ordinal 1 means parameter 2 and cursor column offset+1. It is not a key, and the table
         * allows NULL in it.
         */
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
    }

    public RelationPODao(DaoConfig config) {
        super(config);
    }

    public RelationPODao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RELATION_PO\" (" +
                "\"UID\" INTEGER PRIMARY KEY," +
                "\"TYPE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATION_PO\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelationPO entity) {
        // Cleared first because statements are reused: a RelationPO with a null type would
        // otherwise keep the type of the entity written before it. For example, after writing (5,
        // 2), writing (6, null) must store TYPE as NULL, not 2.
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelationPO entity) {
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RelationPO readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 0, UID comes from
        // column 0 and TYPE from column 1, each read as null when the column holds NULL.
        return new RelationPO(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, RelationPO entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(RelationPO entity, long rowId) {
        // UID is the table's row id, so the id SQLite assigned to a null uid is written back into
        // the entity here.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RelationPO entity) {
        return entity != null ? entity.getUid() : null;
    }

    @Override
    public boolean hasKey(RelationPO entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

/*
 * Maps StatData objects to the STAT_DATA table, whose columns are KEY (position 0, autoincrement
 * primary key) and CONTENT (position 1, text). greenDAO calls bindValues to fill insert and update
 * statements, readKey and readEntity to turn cursor rows back into objects, and
 * updateKeyAfterInsert to copy the new row id into the inserted entity. createTable and dropTable
 * are the schema hooks DaoMaster uses.
 */
package libx.stat.android.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "STAT_DATA".
*/
public class StatDataDao extends AbstractDao<StatData, Long> {

    public static final String TABLENAME = "STAT_DATA";

    /**
     * Properties of entity StatData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the cursor column offset used below and is one less than the
         * statement bind index.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "KEY");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public StatDataDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public StatDataDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statement do nothing on an existing
        // schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STAT_DATA\" (" +
                "\"KEY\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"CONTENT\" TEXT);"); // 1: content
        db.execSQL("CREATE INDEX " + constraint + "IDX_STAT_DATA_KEY" +
                " ON \"STAT_DATA\"" +
                " (\"KEY\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StatData entity) {
        // Statements are reused and a null field is skipped rather than bound, so without clearing
        // it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            // When key is null nothing is bound here, and SQLite assigns the next AUTOINCREMENT id
            // on insert.
            stmt.bindLong(1, key);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StatData entity) {
        // Same binding rules as the SQLiteStatement variant, applied to greenDAO's statement
        // wrapper.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 3, KEY is read
        // from column 3 and CONTENT from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StatData readEntity(Cursor cursor, int offset) {
        StatData entity = new StatData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StatData entity, int offset) {
        // Refreshes an existing object in place, setting a field to null where its column is NULL.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StatData entity, long rowId) {
        // Gives the inserted entity the row id SQLite produced, so later updates and deletes can
        // find its row.
        entity.setKey(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StatData entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StatData entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

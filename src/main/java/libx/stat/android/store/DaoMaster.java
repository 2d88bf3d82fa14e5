/*
 * Wires the single StatData table into greenDAO. Static helpers create or drop every registered
 * table, the constructor registers StatDataDao under SCHEMA_VERSION, and newSession hands the
 * collected DAO configs to a fresh DaoSession. The nested open helpers decide what happens when
 * Android opens the database file: OpenHelper creates the tables for a new database, and
 * DevOpenHelper also wipes and rebuilds them on a version upgrade. newDevSession chains these
 * steps, opening a writable database through DevOpenHelper and returning a session with
 * session-scoped identity caching.
 */
package libx.stat.android.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/***
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Version handed to the open helpers; raising it makes Android run onUpgrade on a database
     * stored under a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        StatDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        StatDataDao.dropTable(db, ifExists);
    }

    /**
     * Opens or creates the named database through DevOpenHelper, so any later schema upgrade
     * discards the stored rows.
     */
    public static DaoSession newDevSession(Context context, String name)
    {
        DevOpenHelper helper = new DevOpenHelper(context,name);
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        return  new DaoMaster(db).newSession();
    }
    public DaoMaster(SQLiteDatabase db)
    {
        this(new StandardDatabase(db));
    }
    /**
     * Registration builds the DaoConfig that each DaoSession later clones; a DAO not registered
     * here has no entry in daoConfigMap.
     */
    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(StatDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With session scope, an entity loaded twice through the same session comes back as the
        // same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Drops all tables in onUpgrade and then recreates them through onCreate.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps the drop from failing when a table is absent; onCreate then rebuilds
            // an empty schema, so every previous row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }

    }
    /***
     * Calls {@link #createAllTables} if the tables do not yet exist.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so CREATE TABLE fails if the table already exists; Android only calls
            // this for a newly created database.
            createAllTables(db, false);
        }
    }
}

/*
 * Opens the database with the shared schema version and, unlike the base helpers, creates tables
 * only where they are missing.
 */
package libx.stat.android.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class StatOpenHelper extends DaoMaster.OpenHelper {

    public StatOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(org.greenrobot.greendao.database.Database db) {
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        // Tables are dropped only when the version does not increase; on a real upgrade, existing
        // rows are kept and only missing tables are added.
        if (newVersion <= oldVersion) {
            DaoMaster.dropAllTables(db, true);
        }

        DaoMaster.createAllTables(db, true);  // 不存在就创建表

    }
}

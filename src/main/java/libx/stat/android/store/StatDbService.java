/*
 * Lazily opens the libxStat database once per process and keeps one shared DaoSession.
 * getDaoSession first builds the DaoMaster with double-checked locking on the class, then builds
 * the session the same way, each step logging and swallowing any failure. If opening fails, the
 * master stays null, the method returns null, and the next call tries again.
 */
package libx.stat.android.store;


import libx.stat.android.LibxStatLog;
import libx.stat.android.LibxStatService;

public final class StatDbService {
    public static final StatDbService INSTANCE = new StatDbService();

    private StatDbService() {
    }

    private static final String LibxStatDbName = "libxStat";
    private static volatile DaoMaster daoMaster;
    private static volatile DaoSession daoSession;
    public final DaoSession getDaoSession() {
        if (daoMaster == null) {
            synchronized (getClass()) {
                if (daoMaster == null) {
                    try {
                        // StatOpenHelper creates the table on first open; the context comes from
                        // LibxStatService.
                        daoMaster = new DaoMaster(new StatOpenHelper(LibxStatService.INSTANCE.getAppContext(), LibxStatDbName, null).getWritableDatabase());
                    } catch (Throwable e) {
                        LibxStatLog.INSTANCE.e("getDaoMaster", e);
                    }
                }
            }
        }
        if (daoSession == null) {
            synchronized (getClass()) {
                if (daoSession == null) {
                    try {
                        // Reads the volatile field once so the null check and newSession use the
                        // same value.
                        DaoMaster daoMaster1 = daoMaster;
                        daoSession = daoMaster1 == null ? null : daoMaster1.newSession();
                    } catch (Throwable e) {
                        LibxStatLog.INSTANCE.e("getDaoSession", e);
                    }
                }
            }
        }
        return daoSession;
    }

    /**
     * Same as getDaoSession; calling it early opens the database before first use.
     */
    public final DaoSession init() {
        return getDaoSession();
    }
}

/*
 * Lazily opens two SQLite databases through greenDAO and hands out one session for each. The
 * enum's single instance holds the opened database and both sessions. Every public method is
 * synchronized, so concurrent first calls open each file once. getCommonDaoSession starts the
 * common store if needed and creates its tables. getDaoSession opens the user database on first
 * use.
 */
package com.lanvalix.model.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanvalix.model.po.DaoMaster;
import com.lanvalix.model.po.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import base.sys.app.AppInfoUtils;

/**
 * Opens the app's databases: the common one, shared by every user, at startup; the user's one
 * (relations, profiles, messages) when a store first needs it.
 */
public enum StoreService {
    INSTANCE;

    private static final String COMMON_DB = "common.db";
    private static final String USER_DB = "user.db";

    private Database commonDatabase;
    private DaoSession daoSession;
    private libx.stat.android.store.DaoSession commonDaoSession;

    public synchronized void startCommonStoreService() {
        if (commonDatabase != null) {
            return;
        }
        commonDatabase = open(COMMON_DB);
    }

    public synchronized libx.stat.android.store.DaoSession getCommonDaoSession() {
        if (commonDaoSession == null) {
            startCommonStoreService();
            // Passing true skips tables that already exist, so running this on an existing file
            // keeps its data.
            libx.stat.android.store.DaoMaster.createAllTables(commonDatabase, true);
            commonDaoSession = new libx.stat.android.store.DaoMaster(commonDatabase).newSession();
        }
        return commonDaoSession;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            Database database = open(USER_DB);
            DaoMaster.createAllTables(database, true);
            daoSession = new DaoMaster(database).newSession();
        }
        return daoSession;
    }

    private static Database open(String name) {
        Context context = AppInfoUtils.getAppContext();
        // Schema version 1 with empty callbacks: the helper only creates or opens the file, and
        // the tables come from the DAO masters.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return new StandardDatabase(helper.getWritableDatabase());
    }
}

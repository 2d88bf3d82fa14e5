package com.lanvalix.model.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

import base.sys.app.AppInfoUtils;

/**
 * Opens the app's databases: the common one, shared by every user, at startup.
 */
public enum StoreService {
    INSTANCE;

    private static final String COMMON_DB = "common.db";

    private Database commonDatabase;

    public synchronized void startCommonStoreService() {
        if (commonDatabase != null) {
            return;
        }
        Context context = AppInfoUtils.getAppContext();
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, COMMON_DB, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        commonDatabase = new StandardDatabase(helper.getWritableDatabase());
    }
}

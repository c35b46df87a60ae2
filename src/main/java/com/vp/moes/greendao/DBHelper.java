/*
 * Keeps one DaoSession over the database file vp_db for the whole process. The first getInstance
 * call opens the database on the calling thread, creating or upgrading it; later calls return the
 * same object and ignore their context.
 */
package com.vp.moes.greendao;

import android.content.Context;

/**
 * Opens the app's local database once (the search history lives here, so it outlasts the
 * process) and hands out the session over it.
 */
public class DBHelper {

    private static final String DB_NAME = "vp_db";

    private static DBHelper instance;

    private final DaoSession daoSession;

    private DBHelper(Context context) {
        // Using the application context keeps the singleton from holding on to the screen that
        // first asked for it.
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        // One session only, so every caller shares its identity cache.
        daoSession = daoMaster.newSession();
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

/*
 * Holds the single DaoSession that every store class uses. The first getInstance call opens or
 * creates the database through DatabaseHelper, which also runs any schema migration. init exists
 * to trigger that at start-up rather than on the first query.
 */
package com.seldenex.gv.database;

import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.greendao.gen.DaoMaster;
import com.seldenex.gv.greendao.gen.DaoSession;

public class SdkInitializer {

    private static SdkInitializer instance;
    private DaoSession daoSession;
    public SdkInitializer(){
        // Database file name; changing it opens a separate, empty database.
        DatabaseHelper helper = new DatabaseHelper(VocApp.getInstance(), "voc-db", null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static SdkInitializer getInstance() {
        // The instance is created lazily, on the first call.
        if(instance == null){
            instance = new SdkInitializer();
        }
        return instance;
    }


    /**
     * Opens the database at start-up.
     */
    public static void init() {
        // Forces the database to open and migrate now instead of on the first store access.
        getInstance();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

/*
 * Opens the app's greenDAO database and changes what happens when the schema version rises.
 * greenDAO's DevOpenHelper by default drops and recreates every table on upgrade; this override
 * instead passes the four listed DAO classes to MigrationHelper.
 */
package com.seldenex.gv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.seldenex.gv.greendao.gen.DaoMaster;
import com.seldenex.gv.greendao.gen.GiftBeanDao;
import com.seldenex.gv.greendao.gen.JPushMsgBeanDao;
import com.seldenex.gv.greendao.gen.LiveChannelInfoBeanDao;
import com.seldenex.gv.greendao.gen.MusicInfoListBeanDao;

public class DatabaseHelper extends DaoMaster.DevOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the tables named here are handed to the migration, so a new entity's DAO must be
        // added to this list.
        MigrationHelper.migrate(db,
                GiftBeanDao.class,
                JPushMsgBeanDao.class,
                LiveChannelInfoBeanDao.class,
                MusicInfoListBeanDao.class
        );
    }
}

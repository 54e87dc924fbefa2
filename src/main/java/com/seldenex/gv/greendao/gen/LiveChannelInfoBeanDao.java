package com.seldenex.gv.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.seldenex.gv.bean.LiveChannelInfoBean;

/**
 * DAO for table "LIVE_CHANNEL_INFO_BEAN", in the form greenDAO generates it.
 */
public class LiveChannelInfoBeanDao extends AbstractDao<LiveChannelInfoBean, Long> {

    public static final String TABLENAME = "LIVE_CHANNEL_INFO_BEAN";

    /**
     * Properties of entity LiveChannelInfoBean.
     */
    public static class Properties {
        /**
         * The ordinal is also this column's cursor offset, and ordinal plus one is its bind index.
         * Column order in CREATE TABLE must match, e.g. LIVE_STATUS has ordinal 7, bind index 8
         * and offset + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Access_code = new Property(1, String.class, "access_code", false, "ACCESS_CODE");
        public final static Property Device_pic = new Property(2, String.class, "device_pic", false, "DEVICE_PIC");
        public final static Property liveID = new Property(3, String.class, "liveID", false, "LIVE_ID");
        public final static Property LiveMakeTime = new Property(4, String.class, "liveMakeTime", false, "LIVE_MAKE_TIME");
        public final static Property LiveName = new Property(5, String.class, "liveName", false, "LIVE_NAME");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        /**
         * The int properties are primitives, so their columns are NOT NULL, they are always bound,
         * and they are read with no null check.
         */
        public final static Property LiveStatus = new Property(7, int.class, "liveStatus", false, "LIVE_STATUS");
        public final static Property LiveType = new Property(8, int.class, "liveType", false, "LIVE_TYPE");
        public final static Property Live_pic = new Property(9, String.class, "live_pic", false, "LIVE_PIC");
        public final static Property Play_url_m3u8 = new Property(10, String.class, "play_url_m3u8", false, "PLAY_URL_M3U8");
        public final static Property Play_url_rtmp = new Property(11, String.class, "play_url_rtmp", false, "PLAY_URL_RTMP");
        public final static Property PushAddr = new Property(12, String.class, "pushAddr", false, "PUSH_ADDR");
        public final static Property ReleaseAddr = new Property(13, String.class, "releaseAddr", false, "RELEASE_ADDR");
    }

    public LiveChannelInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public LiveChannelInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_CHANNEL_INFO_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"ACCESS_CODE\" TEXT,\"DEVICE_PIC\" TEXT,\"LIVE_ID\" TEXT,\"LIVE_MAKE_TIME\" TEXT,\"LIVE_NAME\" TEXT,\"USER_NAME\" TEXT,\"LIVE_STATUS\" INTEGER NOT NULL,\"LIVE_TYPE\" INTEGER NOT NULL,\"LIVE_PIC\" TEXT,\"PLAY_URL_M3U8\" TEXT,\"PLAY_URL_RTMP\" TEXT,\"PUSH_ADDR\" TEXT,\"RELEASE_ADDR\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_CHANNEL_INFO_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveChannelInfoBean entity) {
        // The statement is reused across entities. Clearing it makes any value left unbound below
        // go in as NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String access_codeValue = entity.access_code;
        if (access_codeValue != null) {
            stmt.bindString(2, access_codeValue);
        }
        String device_picValue = entity.device_pic;
        if (device_picValue != null) {
            stmt.bindString(3, device_picValue);
        }
        String liveIDValue = entity.liveID;
        if (liveIDValue != null) {
            stmt.bindString(4, liveIDValue);
        }
        String liveMakeTimeValue = entity.liveMakeTime;
        if (liveMakeTimeValue != null) {
            stmt.bindString(5, liveMakeTimeValue);
        }
        String liveNameValue = entity.liveName;
        if (liveNameValue != null) {
            stmt.bindString(6, liveNameValue);
        }
        String userNameValue = entity.userName;
        if (userNameValue != null) {
            stmt.bindString(7, userNameValue);
        }
        // Primitive fields have no null case and are always bound.
        stmt.bindLong(8, entity.liveStatus);
        stmt.bindLong(9, entity.liveType);
        String live_picValue = entity.live_pic;
        if (live_picValue != null) {
            stmt.bindString(10, live_picValue);
        }
        String play_url_m3u8Value = entity.play_url_m3u8;
        if (play_url_m3u8Value != null) {
            stmt.bindString(11, play_url_m3u8Value);
        }
        String play_url_rtmpValue = entity.play_url_rtmp;
        if (play_url_rtmpValue != null) {
            stmt.bindString(12, play_url_rtmpValue);
        }
        String pushAddrValue = entity.pushAddr;
        if (pushAddrValue != null) {
            stmt.bindString(13, pushAddrValue);
        }
        String releaseAddrValue = entity.releaseAddr;
        if (releaseAddrValue != null) {
            stmt.bindString(14, releaseAddrValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveChannelInfoBean entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LiveChannelInfoBean readEntity(Cursor cursor, int offset) {
        LiveChannelInfoBean entity = new LiveChannelInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LiveChannelInfoBean entity, int offset) {
        // offset is where this entity's columns begin in the row, so the same reader works when
        // other columns come before them.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.access_code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.device_pic = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.liveID = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.liveMakeTime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.liveName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.userName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        // Read without a null check, since the column is NOT NULL.
        entity.liveStatus = cursor.getInt(offset + 7);
        entity.liveType = cursor.getInt(offset + 8);
        entity.live_pic = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.play_url_m3u8 = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.play_url_rtmp = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.pushAddr = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.releaseAddr = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
    }

    @Override
    protected final Long updateKeyAfterInsert(LiveChannelInfoBean entity, long rowId) {
        // Stores the new rowid in the entity so later updates and deletes can find it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LiveChannelInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LiveChannelInfoBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write a changed entity back to its row.
        return true;
    }
}

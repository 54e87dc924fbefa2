package com.seldenex.gv.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.seldenex.gv.bean.JPushMsgBean;

/**
 * DAO for table "JPUSH_MSG_BEAN", in the form greenDAO generates it.
 */
public class JPushMsgBeanDao extends AbstractDao<JPushMsgBean, Long> {

    public static final String TABLENAME = "JPUSH_MSG_BEAN";

    /**
     * Properties of entity JPushMsgBean.
     */
    public static class Properties {
        /**
         * Each ordinal is a column position, and binds use ordinal + 1. For example, Sender has
         * ordinal 4, binds at 5 and reads at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Body = new Property(1, String.class, "body", false, "BODY");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Msgtype = new Property(3, String.class, "msgtype", false, "MSGTYPE");
        public final static Property Sender = new Property(4, String.class, "sender", false, "SENDER");
        public final static Property SenderUserID = new Property(5, String.class, "senderUserID", false, "SENDER_USER_ID");
        public final static Property SenderImg = new Property(6, String.class, "senderImg", false, "SENDER_IMG");
        /**
         * TIME is the only NOT NULL column besides the key. A time left at 0 is stored as 0.
         */
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
    }

    public JPushMsgBeanDao(DaoConfig config) {
        super(config);
    }

    public JPushMsgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must follow the Properties ordinals, because readEntity reads by position.
        db.execSQL("CREATE TABLE " + constraint + "\"JPUSH_MSG_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"BODY\" TEXT,\"TITLE\" TEXT,\"MSGTYPE\" TEXT,\"SENDER\" TEXT,\"SENDER_USER_ID\" TEXT,\"SENDER_IMG\" TEXT,\"TIME\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JPUSH_MSG_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JPushMsgBean entity) {
        // Clearing first keeps a null field from inheriting the value bound for a previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound so SQLite assigns it through AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
        String bodyValue = entity.body;
        if (bodyValue != null) {
            stmt.bindString(2, bodyValue);
        }
        String titleValue = entity.title;
        if (titleValue != null) {
            stmt.bindString(3, titleValue);
        }
        String msgtypeValue = entity.msgtype;
        if (msgtypeValue != null) {
            stmt.bindString(4, msgtypeValue);
        }
        String senderValue = entity.sender;
        if (senderValue != null) {
            stmt.bindString(5, senderValue);
        }
        String senderUserIDValue = entity.senderUserID;
        if (senderUserIDValue != null) {
            stmt.bindString(6, senderUserIDValue);
        }
        String senderImgValue = entity.senderImg;
        if (senderImgValue != null) {
            stmt.bindString(7, senderImgValue);
        }
        // time is a primitive, so it is always bound.
        stmt.bindLong(8, entity.time);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JPushMsgBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JPushMsgBean readEntity(Cursor cursor, int offset) {
        JPushMsgBean entity = new JPushMsgBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JPushMsgBean entity, int offset) {
        // Every text column may be NULL and reads back as null. Only TIME is read without a check.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.body = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.msgtype = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.sender = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.senderUserID = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.senderImg = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.time = cursor.getLong(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(JPushMsgBean entity, long rowId) {
        // After an insert, the entity takes the new rowid as its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JPushMsgBean entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(JPushMsgBean entity) {
        // A null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

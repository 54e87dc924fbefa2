package com.seldenex.gv.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.seldenex.gv.bean.GiftBean;

/**
 * DAO for table "GIFT_BEAN", in the form greenDAO generates it.
 */
public class GiftBeanDao extends AbstractDao<GiftBean, Long> {

    public static final String TABLENAME = "GIFT_BEAN";

    /**
     * Properties of entity GiftBean.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in CREATE TABLE and in readEntity, and the bind
         * index is ordinal + 1. For example, GiftName has ordinal 1, binds at 2 and reads at
         * offset + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GiftName = new Property(1, String.class, "giftName", false, "GIFT_NAME");
        public final static Property GiftImg = new Property(2, String.class, "giftImg", false, "GIFT_IMG");
        /**
         * Primitive properties map to NOT NULL columns and are always bound. String and Long
         * properties may be NULL.
         */
        public final static Property GiveCurrencyID = new Property(3, int.class, "giveCurrencyID", false, "GIVE_CURRENCY_ID");
        public final static Property GiveCurrencyValue = new Property(4, int.class, "giveCurrencyValue", false, "GIVE_CURRENCY_VALUE");
        public final static Property ReceiveCurrencyID = new Property(5, int.class, "receiveCurrencyID", false, "RECEIVE_CURRENCY_ID");
        public final static Property ReceiveCurrencyValue = new Property(6, int.class, "receiveCurrencyValue", false, "RECEIVE_CURRENCY_VALUE");
        public final static Property AppID = new Property(7, int.class, "appID", false, "APP_ID");
        public final static Property ModifyTime = new Property(8, long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Is_choosen = new Property(10, boolean.class, "is_choosen", false, "IS_CHOOSEN");
        public final static Property position = new Property(11, int.class, "position", false, "POSITION");
    }

    public GiftBeanDao(DaoConfig config) {
        super(config);
    }

    public GiftBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals, since rows are read by position, not by
        // name.
        db.execSQL("CREATE TABLE " + constraint + "\"GIFT_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"GIFT_NAME\" TEXT,\"GIFT_IMG\" TEXT,\"GIVE_CURRENCY_ID\" INTEGER NOT NULL,\"GIVE_CURRENCY_VALUE\" INTEGER NOT NULL,\"RECEIVE_CURRENCY_ID\" INTEGER NOT NULL,\"RECEIVE_CURRENCY_VALUE\" INTEGER NOT NULL,\"APP_ID\" INTEGER NOT NULL,\"MODIFY_TIME\" INTEGER NOT NULL,\"CREATE_TIME\" INTEGER NOT NULL,\"IS_CHOOSEN\" INTEGER NOT NULL,\"POSITION\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GIFT_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GiftBean entity) {
        // Clearing first makes a null field on this entity leave its slot NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound, so SQLite assigns one through AUTOINCREMENT.
            stmt.bindLong(1, id);
        }
        String giftNameValue = entity.giftName;
        if (giftNameValue != null) {
            stmt.bindString(2, giftNameValue);
        }
        String giftImgValue = entity.giftImg;
        if (giftImgValue != null) {
            stmt.bindString(3, giftImgValue);
        }
        stmt.bindLong(4, entity.giveCurrencyID);
        stmt.bindLong(5, entity.giveCurrencyValue);
        stmt.bindLong(6, entity.receiveCurrencyID);
        stmt.bindLong(7, entity.receiveCurrencyValue);
        stmt.bindLong(8, entity.appID);
        stmt.bindLong(9, entity.modifyTime);
        stmt.bindLong(10, entity.createTime);
        // The boolean is stored as 1 or 0 and read back as getShort(...) != 0.
        stmt.bindLong(11, entity.is_choosen ? 1L : 0L);
        stmt.bindLong(12, entity.position);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GiftBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which is 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GiftBean readEntity(Cursor cursor, int offset) {
        GiftBean entity = new GiftBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GiftBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.giftName = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.giftImg = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // The NOT NULL columns are read without a null check. SQL NULL would read as 0.
        entity.giveCurrencyID = cursor.getInt(offset + 3);
        entity.giveCurrencyValue = cursor.getInt(offset + 4);
        entity.receiveCurrencyID = cursor.getInt(offset + 5);
        entity.receiveCurrencyValue = cursor.getInt(offset + 6);
        entity.appID = cursor.getInt(offset + 7);
        entity.modifyTime = cursor.getLong(offset + 8);
        entity.createTime = cursor.getLong(offset + 9);
        entity.is_choosen = cursor.getShort(offset + 10) != 0;
        entity.position = cursor.getInt(offset + 11);
    }

    @Override
    protected final Long updateKeyAfterInsert(GiftBean entity, long rowId) {
        // After an insert, the entity takes the new rowid as its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GiftBean entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(GiftBean entity) {
        // A null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

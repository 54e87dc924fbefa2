package com.seldenex.gv.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.seldenex.gv.bean.MusicInfoListBean;

/**
 * DAO for table "MUSIC_INFO_LIST_BEAN", in the form greenDAO generates it.
 */
public class MusicInfoListBeanDao extends AbstractDao<MusicInfoListBean, Long> {

    public static final String TABLENAME = "MUSIC_INFO_LIST_BEAN";

    /**
     * Properties of entity MusicInfoListBean.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and, plus one, the bind index; the CREATE TABLE column
         * order must match.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity field ID is distinct from the key id: it is stored in MUSIC_ID, not in _id.
         */
        public final static Property ID = new Property(1, String.class, "ID", false, "MUSIC_ID");
        public final static Property MusicName = new Property(2, String.class, "MusicName", false, "MUSIC_NAME");
        public final static Property Singer = new Property(3, String.class, "Singer", false, "SINGER");
        public final static Property Mp3URL = new Property(4, String.class, "Mp3URL", false, "MP3_URL");
        public final static Property KrcURL = new Property(5, String.class, "KrcURL", false, "KRC_URL");
        public final static Property playUrl = new Property(6, String.class, "playURL", false, "PLAY_URL");
    }

    public MusicInfoListBeanDao(DaoConfig config) {
        super(config);
    }

    public MusicInfoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id means the ids of deleted rows are never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_INFO_LIST_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,\"MUSIC_ID\" TEXT,\"MUSIC_NAME\" TEXT,\"SINGER\" TEXT,\"MP3_URL\" TEXT,\"KRC_URL\" TEXT,\"PLAY_URL\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, SQLite raises an error when the table is absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_INFO_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicInfoListBean entity) {
        // The statement is reused, so clearing makes every unbound value below go in as NULL, not
        // as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String IDValue = entity.ID;
        if (IDValue != null) {
            stmt.bindString(2, IDValue);
        }
        String MusicNameValue = entity.MusicName;
        if (MusicNameValue != null) {
            stmt.bindString(3, MusicNameValue);
        }
        String SingerValue = entity.Singer;
        if (SingerValue != null) {
            stmt.bindString(4, SingerValue);
        }
        String Mp3URLValue = entity.Mp3URL;
        if (Mp3URLValue != null) {
            stmt.bindString(5, Mp3URLValue);
        }
        String KrcURLValue = entity.KrcURL;
        if (KrcURLValue != null) {
            stmt.bindString(6, KrcURLValue);
        }
        String playURLValue = entity.playURL;
        if (playURLValue != null) {
            stmt.bindString(7, playURLValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicInfoListBean entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MusicInfoListBean readEntity(Cursor cursor, int offset) {
        MusicInfoListBean entity = new MusicInfoListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MusicInfoListBean entity, int offset) {
        // offset is where this entity's columns start in the row. Every column here is nullable,
        // so each one is null-checked.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.ID = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.MusicName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.Singer = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.Mp3URL = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.KrcURL = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.playURL = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }

    @Override
    protected final Long updateKeyAfterInsert(MusicInfoListBean entity, long rowId) {
        // Stores the new rowid so later updates and deletes can address this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MusicInfoListBean entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MusicInfoListBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}

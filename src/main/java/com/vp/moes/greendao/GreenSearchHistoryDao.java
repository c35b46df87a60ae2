/*
 * Maps GreenSearchHistory to GREEN_SEARCH_HISTORY for greenDAO. The base class calls bindValues to
 * fill insert and update statements, readKey and readEntity to turn cursor rows into keys and
 * objects, and updateKeyAfterInsert to hand the new row id back to the entity. Properties fixes
 * the column positions: 0 is _id, 1 is NAME and 2 is APPID. The table SQL, the bind indexes (one
 * higher, because SQLite counts parameters from 1) and the cursor offsets all follow that order,
 * so changing a column means changing every one of them together.
 */
package com.vp.moes.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GREEN_SEARCH_HISTORY".
 */
public class GreenSearchHistoryDao extends AbstractDao<GreenSearchHistory, Long> {

    public static final String TABLENAME = "GREEN_SEARCH_HISTORY";

    /**
     * Properties of entity GreenSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * True marks _id as the primary key; Android's cursor adapters expect a column with that
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Appid = new Property(2, String.class, "appid", false, "APPID");
    }

    public GreenSearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public GreenSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the statement reads CREATE TABLE IF NOT EXISTS, so a second call leaves an
        // existing table alone.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GREEN_SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"APPID\" TEXT);"); // 2: appid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GREEN_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    /** Binds the entity's values to the insert/update statement as parameters. */
    @Override
    protected void bindValues(SQLiteStatement stmt, GreenSearchHistory entity) {
        // The statement is reused between entities, so old bindings are cleared first. A null
        // field is then left unbound and written as NULL, and a null id lets SQLite choose the row
        // id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(3, appid);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected GreenSearchHistory readEntity(Cursor cursor, int offset) {
        GreenSearchHistory entity = new GreenSearchHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // appid
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, GreenSearchHistory entity, int offset) {
        // Fills an existing object in place, with the same null rules as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(GreenSearchHistory entity, long rowId) {
        // Example: an entity inserted with a null id that lands as row 12 gets id 12 here, and 12
        // becomes its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(GreenSearchHistory entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets the base class run update statements for this entity.
        return true;
    }
}

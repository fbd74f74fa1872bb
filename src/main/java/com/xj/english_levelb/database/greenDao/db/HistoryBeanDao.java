/*
 * Maps HistoryBean to the HISTORY_BEAN SQLite table for greenDAO: four columns in a fixed order,
 * keyed by the material address text. The ordinals in Properties, the 1-based placeholders in
 * bindValues and the cursor offsets in readEntity all follow that same order. A new column must go
 * in the same position in each of them and in createTable. greenDAO calls bindValues when writing
 * rows and readKey or readEntity when loading them.
 */
package com.xj.english_levelb.database.greenDao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xj.english_levelb.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN". The key is the material address (MATERIAL_CONTENT), so
 * insertOrReplace of the same material replaces its row.
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, String> {

    /**
     * createTable and dropTable write the same name literally, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key. The first is the column's position in
         * statements and cursors.
         */
        public final static Property MaterialContent = new Property(0, String.class, "materialContent", true, "MATERIAL_CONTENT");
        public final static Property MaterialName = new Property(1, String.class, "materialName", false, "MATERIAL_NAME");
        public final static Property MaterialCover = new Property(2, String.class, "materialCover", false, "MATERIAL_COVER");
        /**
         * Declared boolean but stored as INTEGER 1 or 0.
         */
        public final static Property IsVertical = new Property(3, boolean.class, "isVertical", false, "IS_VERTICAL");
    }


    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so the statement then fails if the table is already
        // there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"MATERIAL_CONTENT\" TEXT PRIMARY KEY NOT NULL ," + // 0: materialContent
                "\"MATERIAL_NAME\" TEXT," + // 1: materialName
                "\"MATERIAL_COVER\" TEXT," + // 2: materialCover
                "\"IS_VERTICAL\" INTEGER NOT NULL );"); // 3: isVertical
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // The statement is reused between entities and a null field skips its bind. Clearing first
        // makes that slot send SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        String materialContent = entity.getMaterialContent();
        if (materialContent != null) {
            // Placeholders are 1-based, so Properties ordinal 0 binds at 1, and so on up to 4.
            stmt.bindString(1, materialContent);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(2, materialName);
        }

        String materialCover = entity.getMaterialCover();
        if (materialCover != null) {
            stmt.bindString(3, materialCover);
        }
        // Always bound because the column is NOT NULL: true becomes 1 and false becomes 0.
        stmt.bindLong(4, entity.getIsVertical() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Same binding for Android's own statement type. The two overloads must stay identical.
        stmt.clearBindings();

        String materialContent = entity.getMaterialContent();
        if (materialContent != null) {
            stmt.bindString(1, materialContent);
        }

        String materialName = entity.getMaterialName();
        if (materialName != null) {
            stmt.bindString(2, materialName);
        }

        String materialCover = entity.getMaterialCover();
        if (materialCover != null) {
            stmt.bindString(3, materialCover);
        }
        stmt.bindLong(4, entity.getIsVertical() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, and the key is its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // Any nonzero IS_VERTICAL value becomes true, so 1 gives true and 0 gives false.
        HistoryBean entity = new HistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // materialContent
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // materialName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // materialCover
                cursor.getShort(offset + 3) != 0 // isVertical
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Refills an existing object in place instead of building a new one, in the same column
        // order.
        entity.setMaterialContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMaterialName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaterialCover(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsVertical(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // The key is the address text, not the SQLite rowid, so the rowid is ignored. An insert
        // with a null address is refused by the NOT NULL primary key.
        return entity.getMaterialContent();
    }

    @Override
    public String getKey(HistoryBean entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getMaterialContent();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // Dereferences the entity without a check, so the argument must not be null.
        return entity.getMaterialContent() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place, located by their address key.
        return true;
    }

}

/*
 * Maps ChapterInfo to the CHAPTER_INFO table through greenDAO's AbstractDao, keyed by the chapter
 * link. createTable gives the schema; the two bindValues overloads write an entity's seven fields
 * into statement slots 1 to 7, and the two readEntity overloads read them back from cursor columns
 * offset to offset + 6, in the order of the Properties ordinals. Keeping that one order across
 * schema, Properties, binding and reading is what lets an entity round-trip; greenDAO calls these
 * methods itself.
 */
package com.evdeto.maoer.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAPTER_INFO".
 */
public class ChapterInfoDao extends AbstractDao<ChapterInfo, String> {

    public static final String TABLENAME = "CHAPTER_INFO";

    /**
     * Properties of entity ChapterInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The chapter link is the key; Id holds the id of the book the chapter belongs to.
         */
        public final static Property Link = new Property(0, String.class, "link", true, "LINK");
        /**
         * Ordinals 0 to 6 give each column's cursor position relative to offset; statement slots
         * are the ordinal plus 1.
         */
        public final static Property Tit = new Property(1, String.class, "tit", false, "TIT");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Num = new Property(3, int.class, "num", false, "NUM");
        public final static Property CurrIndex = new Property(4, int.class, "currIndex", false, "CURR_INDEX");
        /**
         * Start and End are boxed Longs, so unlike Num and CurrIndex they can be NULL.
         */
        public final static Property Start = new Property(5, Long.class, "start", false, "START");
        public final static Property End = new Property(6, Long.class, "end", false, "END");
    }


    public ChapterInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NUM and CURR_INDEX are NOT NULL because the entity holds them as int.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_INFO\" (" + //
                "\"LINK\" TEXT PRIMARY KEY NOT NULL ," + // 0: link
                "\"TIT\" TEXT," + // 1: tit
                "\"ID\" TEXT," + // 2: id
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"CURR_INDEX\" INTEGER NOT NULL ," + // 4: currIndex
                "\"START\" INTEGER," + // 5: start
                "\"END\" INTEGER);"); // 6: end
    }

    @Override
    public void bindValues(DatabaseStatement stmt, ChapterInfo entity) {
        // Drops the bindings of the previous entity, so a null field is written as NULL rather
        // than keeping an old value.
        stmt.clearBindings();

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(1, link);
        }

        String tit = entity.getTit();
        if (tit != null) {
            stmt.bindString(2, tit);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        // The two int fields are bound every time, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getCurrIndex());

        // A null start leaves slot 6 NULL; end does the same with slot 7.
        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(6, start);
        }

        Long end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(7, end);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, ChapterInfo entity) {
        // Same positions and values as the DatabaseStatement overload above.
        stmt.clearBindings();

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(1, link);
        }

        String tit = entity.getTit();
        if (tit != null) {
            stmt.bindString(2, tit);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getCurrIndex());

        Long start = entity.getStart();
        if (start != null) {
            stmt.bindLong(6, start);
        }

        Long end = entity.getEnd();
        if (end != null) {
            stmt.bindLong(7, end);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, the link, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ChapterInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match the seven-argument ChapterInfo constructor.
        ChapterInfo entity = new ChapterInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // link
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tit
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.getInt(offset + 3), // num
            cursor.getInt(offset + 4), // currIndex
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // start
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // end
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChapterInfo entity, int offset) {
        // Refills an existing entity in place, with the same column order and null handling as the
        // constructor form.
        entity.setLink(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTit(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setCurrIndex(cursor.getInt(offset + 4));
        entity.setStart(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEnd(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(ChapterInfo entity, long rowId) {
        // The key is the link the entity already holds, so the SQLite rowId is not used.
        return entity.getLink();
    }

    /** @inheritdoc */
    @Override
    public String getKey(ChapterInfo entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getLink();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChapterInfo entity) {
        // An entity has a key exactly when its link is non-null.
        return entity.getLink() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that loaded entities may be refilled and updated in place, which
        // readEntity(cursor, entity, offset) supports.
        return true;
    }

}

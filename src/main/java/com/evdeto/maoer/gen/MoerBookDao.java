/*
 * Maps MoerBook objects to rows of the MOER_BOOK SQLite table through the greenDAO base class,
 * which calls these methods during inserts, queries and refreshes. Properties fixes each field's
 * ordinal and column name, and createTable lays the columns out in that same order. The bindValues
 * overloads write fields into statement slots at ordinal plus one, and the readEntity methods read
 * them back from cursor positions at offset plus ordinal. Booleans are stored as 0 or 1 integers,
 * String fields other than the key may be NULL, and the String _id column is the primary key.
 * Adding or reordering a field means changing all of these places together.
 */
package com.evdeto.maoer.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evdeto.maoer.remotes.MoerBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evdeto.maoer.gen.DaoSession;

/**
 * DAO for table "MOER_BOOK".
 */
public class MoerBookDao extends AbstractDao<MoerBook, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MOER_BOOK";

    /**
     * Properties of entity MoerBook.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag (fourth argument) is true;
         * queries built from these constants use the last argument as the column name.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Ok = new Property(1, boolean.class, "ok", false, "OK");
        public final static Property BkIntro = new Property(2, String.class, "bkIntro", false, "BK_INTRO");
        public final static Property TopTime = new Property(3, String.class, "topTime", false, "TOP_TIME");
        public final static Property Check = new Property(4, boolean.class, "check", false, "CHECK");
        public final static Property BkName = new Property(5, String.class, "bkName", false, "BK_NAME");
        public final static Property LastSection = new Property(6, String.class, "lastSection", false, "LAST_SECTION");
        public final static Property BkAuthor = new Property(7, String.class, "bkAuthor", false, "BK_AUTHOR");
        public final static Property BkImg = new Property(8, String.class, "bkImg", false, "BK_IMG");
        public final static Property ReadTime = new Property(9, String.class, "readTime", false, "READ_TIME");
        /**
         * One field traced through: ordinal 10 is column READ_MILLS, bound at statement slot 11
         * and read from cursor position offset + 10.
         */
        public final static Property ReadMills = new Property(10, long.class, "readMills", false, "READ_MILLS");
        public final static Property LastTime = new Property(11, String.class, "lastTime", false, "LAST_TIME");
        public final static Property FirstTime = new Property(12, String.class, "firstTime", false, "FIRST_TIME");
        public final static Property ReadChapter = new Property(13, int.class, "readChapter", false, "READ_CHAPTER");
        public final static Property CurrChar = new Property(14, int.class, "currChar", false, "CURR_CHAR");
        public final static Property CurrPage = new Property(15, int.class, "currPage", false, "CURR_PAGE");
        public final static Property CurrChaName = new Property(16, String.class, "currChaName", false, "CURR_CHA_NAME");
        public final static Property BookHasUpdate = new Property(17, boolean.class, "bookHasUpdate", false, "BOOK_HAS_UPDATE");
        public final static Property Readed = new Property(18, boolean.class, "readed", false, "READED");
        public final static Property RealSize = new Property(19, int.class, "realSize", false, "REAL_SIZE");
        public final static Property ChaptersCount = new Property(20, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public final static Property ClearCacheFlag = new Property(21, boolean.class, "clearCacheFlag", false, "CLEAR_CACHE_FLAG");
        public final static Property MinSort = new Property(22, String.class, "minSort", false, "MIN_SORT");
        public final static Property IsEnd = new Property(23, int.class, "isEnd", false, "IS_END");
        /**
         * The field is a float, but it is bound with bindDouble, stored in a REAL column, and
         * narrowed back with getFloat when read.
         */
        public final static Property BkIndex = new Property(24, float.class, "bkIndex", false, "BK_INDEX");
        public final static Property Amount = new Property(25, int.class, "amount", false, "AMOUNT");
        public final static Property ChapterName = new Property(26, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterNum = new Property(27, int.class, "chapterNum", false, "CHAPTER_NUM");
        /**
         * The highest ordinal is 28, so a cursor must supply 29 columns starting at offset, and
         * statements have 29 bind slots.
         */
        public final static Property Sex = new Property(28, int.class, "sex", false, "SEX");
    }


    /**
     * Built from the table metadata in config and the owning session.
     */
    public MoerBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because reads and binds address
        // columns by position. Every name is double-quoted, which is what lets the column CHECK,
        // an SQL keyword, be used. Primitive fields get NOT NULL columns, and String fields other
        // than _id allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MOER_BOOK\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"OK\" INTEGER NOT NULL ," + // 1: ok
                "\"BK_INTRO\" TEXT," + // 2: bkIntro
                "\"TOP_TIME\" TEXT," + // 3: topTime
                "\"CHECK\" INTEGER NOT NULL ," + // 4: check
                "\"BK_NAME\" TEXT," + // 5: bkName
                "\"LAST_SECTION\" TEXT," + // 6: lastSection
                "\"BK_AUTHOR\" TEXT," + // 7: bkAuthor
                "\"BK_IMG\" TEXT," + // 8: bkImg
                "\"READ_TIME\" TEXT," + // 9: readTime
                "\"READ_MILLS\" INTEGER NOT NULL ," + // 10: readMills
                "\"LAST_TIME\" TEXT," + // 11: lastTime
                "\"FIRST_TIME\" TEXT," + // 12: firstTime
                "\"READ_CHAPTER\" INTEGER NOT NULL ," + // 13: readChapter
                "\"CURR_CHAR\" INTEGER NOT NULL ," + // 14: currChar
                "\"CURR_PAGE\" INTEGER NOT NULL ," + // 15: currPage
                "\"CURR_CHA_NAME\" TEXT," + // 16: currChaName
                "\"BOOK_HAS_UPDATE\" INTEGER NOT NULL ," + // 17: bookHasUpdate
                "\"READED\" INTEGER NOT NULL ," + // 18: readed
                "\"REAL_SIZE\" INTEGER NOT NULL ," + // 19: realSize
                "\"CHAPTERS_COUNT\" INTEGER NOT NULL ," + // 20: chaptersCount
                "\"CLEAR_CACHE_FLAG\" INTEGER NOT NULL ," + // 21: clearCacheFlag
                "\"MIN_SORT\" TEXT," + // 22: minSort
                "\"IS_END\" INTEGER NOT NULL ," + // 23: isEnd
                "\"BK_INDEX\" REAL NOT NULL ," + // 24: bkIndex
                "\"AMOUNT\" INTEGER NOT NULL ," + // 25: amount
                "\"CHAPTER_NAME\" TEXT," + // 26: chapterName
                "\"CHAPTER_NUM\" INTEGER NOT NULL ," + // 27: chapterNum
                "\"SEX\" INTEGER NOT NULL );"); // 28: sex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop does nothing when the table is absent; with false, a missing
        // table is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOER_BOOK\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, MoerBook entity) {
        // Clearing first matters because null strings are skipped below; without it, a reused
        // statement would keep the previous entity's value in those slots instead of NULL.
        stmt.clearBindings();
 
        // A null _id leaves slot 1 unbound and therefore NULL, which the NOT NULL primary key
        // column rejects on insert.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        // Booleans are written as 1 for true and 0 for false, matching the getShort != 0 test used
        // when reading.
        stmt.bindLong(2, entity.getOk() ? 1L: 0L);
 
        String bkIntro = entity.getBkIntro();
        if (bkIntro != null) {
            stmt.bindString(3, bkIntro);
        }

        String topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindString(4, topTime);
        }
        stmt.bindLong(5, entity.getCheck() ? 1L: 0L);
 
        String bkName = entity.getBkName();
        if (bkName != null) {
            stmt.bindString(6, bkName);
        }
 
        String lastSection = entity.getLastSection();
        if (lastSection != null) {
            stmt.bindString(7, lastSection);
        }
 
        String bkAuthor = entity.getBkAuthor();
        if (bkAuthor != null) {
            stmt.bindString(8, bkAuthor);
        }
 
        String bkImg = entity.getBkImg();
        if (bkImg != null) {
            stmt.bindString(9, bkImg);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(10, readTime);
        }
        // Slot 11 holds READ_MILLS, ordinal 10; every slot index is the ordinal plus one because
        // statement parameters count from 1.
        stmt.bindLong(11, entity.getReadMills());
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(12, lastTime);
        }
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(13, firstTime);
        }
        // The int fields go through bindLong, which widens them without loss.
        stmt.bindLong(14, entity.getReadChapter());
        stmt.bindLong(15, entity.getCurrChar());
        stmt.bindLong(16, entity.getCurrPage());
 
        String currChaName = entity.getCurrChaName();
        if (currChaName != null) {
            stmt.bindString(17, currChaName);
        }
        // Slots 18, 19 and 22 are the other boolean columns and use the same 1/0 encoding.
        stmt.bindLong(18, entity.getBookHasUpdate() ? 1L: 0L);
        stmt.bindLong(19, entity.getReaded() ? 1L: 0L);
        stmt.bindLong(20, entity.getRealSize());
        stmt.bindLong(21, entity.getChaptersCount());
        stmt.bindLong(22, entity.getClearCacheFlag() ? 1L: 0L);
 
        String minSort = entity.getMinSort();
        if (minSort != null) {
            stmt.bindString(23, minSort);
        }
        stmt.bindLong(24, entity.getIsEnd());
        // The float is widened to double for binding, and getFloat narrows it again on read.
        stmt.bindDouble(25, entity.getBkIndex());
        stmt.bindLong(26, entity.getAmount());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(27, chapterName);
        }
        stmt.bindLong(28, entity.getChapterNum());
        // Slot 29 is the last column, SEX, which has ordinal 28.
        stmt.bindLong(29, entity.getSex());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. The two must stay identical slot for slot, or rows written through
     * different paths will differ.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, MoerBook entity) {
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
        stmt.bindLong(2, entity.getOk() ? 1L: 0L);
 
        String bkIntro = entity.getBkIntro();
        if (bkIntro != null) {
            stmt.bindString(3, bkIntro);
        }

        String topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindString(4, topTime);
        }
        stmt.bindLong(5, entity.getCheck() ? 1L: 0L);
 
        String bkName = entity.getBkName();
        if (bkName != null) {
            stmt.bindString(6, bkName);
        }
 
        String lastSection = entity.getLastSection();
        if (lastSection != null) {
            stmt.bindString(7, lastSection);
        }
 
        String bkAuthor = entity.getBkAuthor();
        if (bkAuthor != null) {
            stmt.bindString(8, bkAuthor);
        }
 
        String bkImg = entity.getBkImg();
        if (bkImg != null) {
            stmt.bindString(9, bkImg);
        }
 
        String readTime = entity.getReadTime();
        if (readTime != null) {
            stmt.bindString(10, readTime);
        }
        stmt.bindLong(11, entity.getReadMills());
 
        String lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindString(12, lastTime);
        }
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(13, firstTime);
        }
        stmt.bindLong(14, entity.getReadChapter());
        stmt.bindLong(15, entity.getCurrChar());
        stmt.bindLong(16, entity.getCurrPage());
 
        String currChaName = entity.getCurrChaName();
        if (currChaName != null) {
            stmt.bindString(17, currChaName);
        }
        stmt.bindLong(18, entity.getBookHasUpdate() ? 1L: 0L);
        stmt.bindLong(19, entity.getReaded() ? 1L: 0L);
        stmt.bindLong(20, entity.getRealSize());
        stmt.bindLong(21, entity.getChaptersCount());
        stmt.bindLong(22, entity.getClearCacheFlag() ? 1L: 0L);
 
        String minSort = entity.getMinSort();
        if (minSort != null) {
            stmt.bindString(23, minSort);
        }
        stmt.bindLong(24, entity.getIsEnd());
        stmt.bindDouble(25, entity.getBkIndex());
        stmt.bindLong(26, entity.getAmount());
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(27, chapterName);
        }
        stmt.bindLong(28, entity.getChapterNum());
        stmt.bindLong(29, entity.getSex());
    }

    /**
     * Reads only the primary key column at offset + 0, so the base class can get the key without
     * building a whole entity. A NULL cell comes back as null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MoerBook readEntity(Cursor cursor, int offset) {
        // Builds a new MoerBook from one cursor row, passing constructor arguments in ordinal
        // order. Offset lets the row's columns start partway into a wider result: for example,
        // offset 3 puts _id at cursor column 3 and sex at column 31.
        MoerBook entity = new MoerBook( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.getShort(offset + 1) != 0, // ok
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bkIntro
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // topTime
            cursor.getShort(offset + 4) != 0, // check
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bkName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastSection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bkAuthor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bkImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // readTime
            cursor.getLong(offset + 10), // readMills
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // firstTime
            cursor.getInt(offset + 13), // readChapter
            cursor.getInt(offset + 14), // currChar
            cursor.getInt(offset + 15), // currPage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // currChaName
            cursor.getShort(offset + 17) != 0, // bookHasUpdate
            cursor.getShort(offset + 18) != 0, // readed
            cursor.getInt(offset + 19), // realSize
            cursor.getInt(offset + 20), // chaptersCount
            cursor.getShort(offset + 21) != 0, // clearCacheFlag
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // minSort
            cursor.getInt(offset + 23), // isEnd
            cursor.getFloat(offset + 24), // bkIndex
            cursor.getInt(offset + 25), // amount
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // chapterName
            cursor.getInt(offset + 27), // chapterNum
            cursor.getInt(offset + 28) // sex
        );
        // The caller owns the returned instance; nothing here keeps a reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MoerBook entity, int offset) {
        // Overwrites every field of an existing instance from the row instead of allocating a new
        // one, so anyone holding that object sees the new values. It must read the same positions
        // as the constructing overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Any nonzero stored value reads back as true, so both 1 and 5 become true.
        entity.setOk(cursor.getShort(offset + 1) != 0);
        entity.setBkIntro(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTopTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheck(cursor.getShort(offset + 4) != 0);
        entity.setBkName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastSection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBkAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBkImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReadTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadMills(cursor.getLong(offset + 10));
        entity.setLastTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFirstTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReadChapter(cursor.getInt(offset + 13));
        entity.setCurrChar(cursor.getInt(offset + 14));
        entity.setCurrPage(cursor.getInt(offset + 15));
        // As with the other text columns, a NULL cell is checked with isNull first and becomes a
        // null field instead of being read as text.
        entity.setCurrChaName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBookHasUpdate(cursor.getShort(offset + 17) != 0);
        entity.setReaded(cursor.getShort(offset + 18) != 0);
        entity.setRealSize(cursor.getInt(offset + 19));
        entity.setChaptersCount(cursor.getInt(offset + 20));
        entity.setClearCacheFlag(cursor.getShort(offset + 21) != 0);
        entity.setMinSort(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsEnd(cursor.getInt(offset + 23));
        // Reads the REAL column narrowed to float, the reverse of the bindDouble call used when
        // writing.
        entity.setBkIndex(cursor.getFloat(offset + 24));
        entity.setAmount(cursor.getInt(offset + 25));
        entity.setChapterName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setChapterNum(cursor.getInt(offset + 27));
        entity.setSex(cursor.getInt(offset + 28));
     }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(MoerBook entity, long rowId) {
        // The key is the String _id the entity already carries, so the SQLite rowId produced by
        // the insert is ignored.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MoerBook entity) {
        // Accepts a null entity and returns a null key rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MoerBook entity) {
        // Unlike getKey, this dereferences entity directly, so a null argument throws
        // NullPointerException. A non-null entity whose id is null reports false.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Fixed at true for this entity type; the base class reads this flag when handling
        // MoerBook instances.
        return true;
    }
    
}

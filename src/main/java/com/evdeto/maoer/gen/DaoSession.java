/*
 * Builds the DAOs that this session hands out. For each of the two tables it copies the master's
 * config, gives the copy an identity scope of the requested type, creates the DAO on that copy and
 * registers it under its entity class. Callers then reach the DAOs through the two getters.
 */
package com.evdeto.maoer.gen;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.remotes.MoerBook;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table of the shelf database, each with its own identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig moerBookDaoConfig;
    private final DaoConfig chapterInfoDaoConfig;

    private final MoerBookDao moerBookDao;
    private final ChapterInfoDao chapterInfoDao;

    /**
     * daoConfigMap must hold an entry for both DAO classes, as DaoMaster's constructor registers
     * them. A missing entry makes get return null, and the clone call then throws a
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The master's configs are cloned, so every session keeps its own identity scope.
        moerBookDaoConfig = daoConfigMap.get(MoerBookDao.class).clone();
        moerBookDaoConfig.initIdentityScope(type);

        chapterInfoDaoConfig = daoConfigMap.get(ChapterInfoDao.class).clone();
        chapterInfoDaoConfig.initIdentityScope(type);

        moerBookDao = new MoerBookDao(moerBookDaoConfig, this);
        chapterInfoDao = new ChapterInfoDao(chapterInfoDaoConfig, this);

        // Registering by entity class is what lets the base session find the right DAO for a
        // MoerBook or a ChapterInfo object.
        registerDao(MoerBook.class, moerBookDao);
        registerDao(ChapterInfo.class, chapterInfoDao);
    }

    public MoerBookDao getMoerBookDao() {
        return moerBookDao;
    }

    public ChapterInfoDao getChapterInfoDao() {
        return chapterInfoDao;
    }

}

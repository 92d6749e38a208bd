/*
 * Both DAOs come from one session on one writable connection, and callers reach them through the
 * instance's public fields.
 */
package app.database;

import android.content.Context;

import com.evdeto.maoer.gen.ChapterInfoDao;
import com.evdeto.maoer.gen.DaoMaster;
import com.evdeto.maoer.gen.DaoSession;
import com.evdeto.maoer.gen.MoerBookDao;

import org.greenrobot.greendao.database.Database;

/**
 * 书架数据库 - 书架上的书 (MOER_BOOK) 和它们的章节目录 (CHAPTER_INFO)。
 * BaseApp opens it once at start; getInstance() is null before that.
 */
public class DaoManager {

    private static final String DB_NAME = "maoer.db";

    private static DaoManager instance;

    public final MoerBookDao bookDao;
    public final ChapterInfoDao chapterInfoDao;

    private DaoManager(Context context) {
        // greenDAO's open helper creates the tables when the file is new; the database opens on
        // the calling thread.
        Database db = new DaoMaster.OpenHelper(context, DB_NAME).getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        bookDao = session.getMoerBookDao();
        chapterInfoDao = session.getChapterInfoDao();
    }

    public static void init(Context context) {
        // A second call replaces the instance with a new connection.
        instance = new DaoManager(context);
    }

    public static DaoManager getInstance() {
        return instance;
    }
}

package app.history;

import android.content.Context;

import com.evdeto.maoer.gen.MoerBookDao;
import com.evdeto.maoer.remotes.MoerBook;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * 阅读历史 - recently opened books. They live in a database file of their own, in a table of the
 * shelf's shape, so recording a book here never puts it on the shelf. BaseApp opens it at start.
 */
public class RecentBookStore {

    private static final String DB_NAME = "maoer_history.db";

    private static RecentBookStore instance;

    public final MoerBookDao historyDao;

    private RecentBookStore(Context context) {
        Database db = new DatabaseOpenHelper(context, DB_NAME, 1) {
            @Override
            public void onCreate(Database db) {
                MoerBookDao.createTable(db, false);
            }
        }.getWritableDb();
        historyDao = new MoerBookDao(new DaoConfig(db, MoerBookDao.class), null);
    }

    public static void init(Context context) {
        instance = new RecentBookStore(context);
    }

    public static RecentBookStore getInstance() {
        return instance;
    }

    /**
     * 最近阅读的在前: the reader stamps readMills before it records a book.
     */
    public static List<MoerBook> loadAll() {
        return getInstance().historyDao.queryBuilder()
                .orderDesc(MoerBookDao.Properties.ReadMills)
                .list();
    }
}

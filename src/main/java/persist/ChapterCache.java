package persist;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.database.DaoManager;
import app.storage.FileUtils;
import com.evdeto.maoer.gen.ChapterInfoDao;

import download.task.ChapterEntry;

/**
 * The chapter lists of books (ChapterInfo table) and the chapter texts on disk: FileUtils.speakerRootDir, the book's folder, then one file per chapter
 * named by its index and title with the "data6" suffix, in UTF-8.
 */
public class ChapterCache {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /** The stored chapter list of a book, in chapter order. */
    public static List<ChapterInfo> queryChapters(String bookId) {
        return DaoManager.getInstance().chapterInfoDao.queryBuilder()
                .where(ChapterInfoDao.Properties.Id.eq(bookId))
                .orderAsc(ChapterInfoDao.Properties.CurrIndex).list();
    }

    /** Replaces the characters that file systems refuse with '_'. */
    public static String sanitizeFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /** "12-Chapter title" for index 12. */
    public static String buildFileName(int index, String chapterName) {
        return index + "-" + sanitizeFileName(chapterName);
    }

    public static File chapterFile(String bookId, int index, String chapterName) {
        return new File(FileUtils.speakerRootDir + sanitizeFileName(bookId) + File.separator
                + buildFileName(index, chapterName) + "data6");
    }

    public static boolean hasChapterFile(ChapterInfo chapter) {
        return chapterFile(chapter.getId(), chapter.getCurrIndex(), chapter.getDurChapterName()).exists();
    }

    public static boolean hasChapterFile(ChapterEntry chapter) {
        return chapterFile(chapter.bookId, chapter.chapterIndex, chapter.chapterName).exists();
    }

    /** Writes the text, replacing an earlier copy; a failed write leaves the chapter uncached. */
    public static void saveChapterContent(String bookId, int index, String chapterName, String content) {
        File file = chapterFile(bookId, index, chapterName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
    }
}

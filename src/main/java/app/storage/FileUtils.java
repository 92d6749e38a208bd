package app.storage;

import com.evdeto.maoer.base.BaseApp;

import java.io.File;
import java.util.Locale;

/**
 * Where the app keeps its files, all under its private files directory, and the file jobs the
 * settings and downloads need.
 */
public class FileUtils {

    public static final String basePath = BaseApp.app.getFilesDir().getAbsolutePath() + File.separator;

    /** Speaker files: fonts under pathfont, the synthesizer's audio output. */
    public static final String speakerDir = basePath + "speaker";

    /** Cached chapters, one folder per book; ends with a separator. */
    public static final String speakerRootDir = basePath + "chapters" + File.separator;

    /** The unzipped speech resources (common.jet and one file per voice). */
    public static final String xfttsDir = basePath + "xftts";

    /** Present once the speech resources are unzipped. */
    public static final String resourcePath = xfttsDir + File.separator + "common.jet";

    public static final String downloadTargetDir = basePath + "download";

    public static void createDirectory(String path) {
        new File(path).mkdirs();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteRecursively(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The size of everything under path: "0B", "512B", "1.50KB", "2.25MB", "1.00GB". */
    public static String formatFileSize(String path) {
        long size = sizeOf(new File(path));
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}

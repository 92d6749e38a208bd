package app.storage;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;
import com.evdeto.maoer.remotes.MoerBook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import content.shape.TrimPathContent;

/**
 * Small shared store, used in three roles. Header role: the extra request headers of web pages,
 * kept per site. Current book role (getInstance()): the book being listened to. Trim path role
 * (new WebStorageCache(n)): the trim paths that cut one shape's path.
 */
public class WebStorageCache {

    private static WebStorageCache instance;

    /** Header maps by site key (see keyOf). */
    public Map<String, Map<String, String>> entries = new HashMap<>();

    /** The book the speaker plays, shown in the main screen's "now listening" popup. */
    public MoerBook book;

    /** Applied last to first, like nested trims. */
    public List<TrimPathContent> trimPaths;

    public WebStorageCache() {
    }

    public WebStorageCache(int expectedTrimPaths) {
        this.trimPaths = new ArrayList<>(expectedTrimPaths);
    }

    public static synchronized WebStorageCache getInstance() {
        if (instance == null) {
            instance = new WebStorageCache();
        }
        return instance;
    }

    /**
     * The key under which a page's headers are kept: its scheme and host, so that every page of
     * one site shares them.
     */
    public String keyOf(String url) {
        int start = url.indexOf("://");
        int end = url.indexOf('/', start < 0 ? 0 : start + 3);
        return end < 0 ? url : url.substring(0, end);
    }

    public void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    /** Cuts the path to each visible trim's start and end (percent), shifted by its offset (degrees). */
    public void applyTrimPaths(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            if (!trim.hidden) {
                Utils.applyTrimPathIfNeeded(path, trim.start.getValue() / 100f, trim.end.getValue() / 100f,
                        trim.offset.getValue() / 360f);
            }
        }
    }
}

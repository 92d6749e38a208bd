package app.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Small shared store. Header role: the extra request headers of web pages, kept per site.
 */
public class WebStorageCache {

    /** Header maps by site key (see keyOf). */
    public Map<String, Map<String, String>> entries = new HashMap<>();

    /**
     * The key under which a page's headers are kept: its scheme and host, so that every page of
     * one site shares them.
     */
    public String keyOf(String url) {
        int start = url.indexOf("://");
        int end = url.indexOf('/', start < 0 ? 0 : start + 3);
        return end < 0 ? url : url.substring(0, end);
    }
}

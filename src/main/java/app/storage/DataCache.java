package app.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects from one screen to the next under a key that travels in the intent.
 */
public class DataCache {

    private static final DataCache instance = new DataCache();

    public final Map<String, Object> cache = new HashMap<>();

    public static DataCache getInstance() {
        return instance;
    }
}

/*
 * Exercises FileCache: a serialized list written and read back, entries whose header gives a save
 * time and a lifetime in seconds, and eviction by size through its lru part. The first test uses
 * the app-wide instance. The others build a cache over a new temporary folder that already holds a
 * 10-byte file, and wait until the start-up scan has counted it, so the tracked total starts at 10
 * bytes.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdeto.maoer.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The disk cache that MasterBkPresenter writes each category page to.
 */
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    @Test
    public void putsGetsAndExpiresEntries() throws Exception {
        FileCache cache = FileCache.getInstance(BaseApp.app);
        ArrayList<String> page = new ArrayList<>(Arrays.asList("book1", "book2"));
        cache.write("EXTRA_MASTER_TAG_BK3_a_hot", page);
        assertEquals(page, cache.read("EXTRA_MASTER_TAG_BK3_a_hot"));
        // A key that was never written reads as null.
        assertNull(cache.read("EXTRA_MASTER_TAG_BK4_a_hot"));

        // An entry saved with a lifetime: 13-digit save time, '-', seconds, ' ', then the value.
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        new ObjectOutputStream(value).writeObject("chapters");
        long now = System.currentTimeMillis();
        cache.writeBytes("fresh", withHeader(now, 60, value.toByteArray()));
        // Saved 5000 ms ago with a 1 s lifetime; 5 s is more than 1 s, so the entry has expired.
        cache.writeBytes("stale", withHeader(now - 5000, 1, value.toByteArray()));
        assertEquals("chapters", cache.read("fresh"));
        assertNull(cache.read("stale"));
        assertFalse(cache.lru.fileFor("stale").exists());
    }

    @Test
    public void aKeyReadBeforeItWasWrittenDoesNotStopEviction() throws Exception {
        // A budget of 100 bytes, of which the seed file already takes 10.
        FileCache cache = cacheOf(100);
        // Reading a key that does not exist happens before the writes, so anything this read
        // records is older than "a" and "b".
        assertNull(cache.read("never"));
        Thread.sleep(5); // that entry is older than the writes below
        cache.writeBytes("a", new byte[60]);
        cache.writeBytes("b", new byte[60]);
        // After "b" is written, 10 + 60 + 60 = 130 bytes exceed the limit of 100. Older files must
        // go, and "a" is removed even though "never" was touched earlier.
        assertFalse(cache.lru.fileFor("a").exists());
        assertTrue(cache.lru.fileFor("b").exists());
    }

    @Test
    public void rewritingAKeyCountsItsFileOnce() throws Exception {
        FileCache cache = cacheOf(100);
        cache.writeBytes("a", new byte[40]);
        cache.writeBytes("a", new byte[40]);
        cache.writeBytes("b", new byte[40]);
        // Rewriting "a" replaces its 40 bytes instead of adding to them: 10 + 40 + 40 = 90, which
        // fits in 100. Counting "a" twice would give 130 and evict it.
        assertEquals(90, cache.lru.totalSize.get());
        assertTrue(cache.lru.fileFor("a").exists());
    }

    /** A cache of maxSize bytes over a new folder holding one 10-byte file, once its start-up scan has counted it. */
    private static FileCache cacheOf(long maxSize) throws Exception {
        File dir = Files.createTempDirectory("cache").toFile();
        Files.write(new File(dir, "seed").toPath(), new byte[10]);
        FileCache cache = new FileCache(dir, maxSize, Integer.MAX_VALUE);
        // The scan runs apart from this thread; polling until it has counted the seed keeps the
        // test's writes from racing it.
        while (cache.lru.fileCount.get() == 0) {
            Thread.sleep(1);
        }
        return cache;
    }

    private static byte[] withHeader(long savedAt, int seconds, byte[] value) {
        // The header is the save time padded to 13 digits, a '-', the lifetime, then a space; for
        // example savedAt 42 with 60 seconds gives "0000000000042-60 ".
        byte[] header = (String.format("%013d-%d ", savedAt, seconds)).getBytes();
        // copyOf makes room after the header, and arraycopy fills that room with the serialized
        // value.
        byte[] data = Arrays.copyOf(header, header.length + value.length);
        System.arraycopy(value, 0, data, header.length, value.length);
        return data;
    }
}

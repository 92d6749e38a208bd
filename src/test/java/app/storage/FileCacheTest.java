package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.evdeto.maoer.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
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
        assertNull(cache.read("EXTRA_MASTER_TAG_BK4_a_hot"));

        // An entry saved with a lifetime: 13-digit save time, '-', seconds, ' ', then the value.
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        new ObjectOutputStream(value).writeObject("chapters");
        long now = System.currentTimeMillis();
        cache.writeBytes("fresh", withHeader(now, 60, value.toByteArray()));
        cache.writeBytes("stale", withHeader(now - 5000, 1, value.toByteArray()));
        assertEquals("chapters", cache.read("fresh"));
        assertNull(cache.read("stale"));
        assertFalse(cache.lru.fileFor("stale").exists());
    }

    private static byte[] withHeader(long savedAt, int seconds, byte[] value) {
        byte[] header = (String.format("%013d-%d ", savedAt, seconds)).getBytes();
        byte[] data = Arrays.copyOf(header, header.length + value.length);
        System.arraycopy(value, 0, data, header.length, value.length);
        return data;
    }
}

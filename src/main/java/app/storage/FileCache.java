/*
 * Stores Java-serialized objects as files in one directory, one file per key, and evicts the least
 * recently used files to stay within a file count and a byte total. write serializes a value, and
 * writeBytes stores the bytes and then has DiskLru.record charge the new file, evicting the oldest
 * tracked files until both limits hold. read touches the key, loads the file, applies an optional
 * expiry header through BytesUtil, and deserializes. DiskLru's counters and time map are shared
 * with a FileSizeScanner that its constructor starts on a separate thread to seed them from the
 * directory.
 */
package app.storage;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FileCache {
    /** Would hear of the disk cache's evictions; no caller passes one. */
    public interface Listener {
    }

    /**
     * Byte-array helpers that parse the optional text header placed ahead of the serialized
     * payload.
     */
    public static class BytesUtil {
        // Header layout: 13-digit save time, '-', lifetime in seconds, then a space.
        public static boolean isExpired(byte[] data) {
            String[] parts = null;
            boolean hasHeader = BytesUtil.hasHeader(data);
            if(hasHeader) {
                // The save time is bytes 0 to 12, and the lifetime runs from byte 14 up to the
                // first space; hasHeader ensures that space comes after index 14.
                parts = new String[]{new String(BytesUtil.copyRange(data, 0, 13)), new String(BytesUtil.copyRange(data, 14, BytesUtil.indexOf(data, ' ')))};
            }
            if(parts != null && parts.length == 2) {
                String saveTime = parts[0];
                // Leading zeros are stripped before parsing, e.g. "0000000001000" becomes "1000".
                while(saveTime.startsWith("0")) {
                    saveTime = saveTime.substring(1, saveTime.length());
                }
                long savedAt = Long.valueOf(saveTime);
                long lifetime = Long.valueOf(parts[1]);
                // The time is compared in milliseconds: savedAt 1000 with a lifetime of 5 seconds
                // expires once now passes 6000.
                return System.currentTimeMillis() > lifetime * 1000L + savedAt;
            }
            // Data without a header never counts as expired.
            return false;
        }

        /**
         * Returns a new array of length to - from and copies at most the bytes available, so a
         * range that runs past the end is zero-filled: 10 bytes with from 8 and to 12 gives 4
         * bytes, the last two zero.
         */
        public static byte[] copyRange(byte[] data, int from, int to) {
            int length = to - from;
            if(length < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[length];
            System.arraycopy(data, from, copy, 0, Math.min(data.length - from, length));
            return copy;
        }

        public static boolean hasHeader(byte[] data) {
            // Needs more than 15 bytes, byte 45 ('-') at index 13, and the first space after index
            // 14, so the lifetime field has at least one byte.
            return data != null && data.length > 15 && data[13] == 45 && BytesUtil.indexOf(data, ' ') > 14;
        }

        /**
         * Linear scan that compares each byte with the char's value and returns the first match,
         * or -1 when there is none.
         */
        public static int indexOf(byte[] data, char c) {
            for(int i = 0; i < data.length; ++i) {
                if(data[i] == c) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Tracks each file's last-use time plus a running count and byte total, so that record can
     * evict the oldest files.
     */
    public class DiskLru {
        /**
         * Last-use time in milliseconds per file; the map is synchronized, but iterating it needs
         * its lock, which evictOldest takes.
         */
        public final Map<File, Long> fileTimes;
        public File directory;
        public final int maxCount;
        public final long maxSize;
        /**
         * Running count and byte total, adjusted by record, writeBytes and evictions, and replaced
         * outright by the scanner when it finishes.
         */
        public final AtomicInteger fileCount;
        public final AtomicLong totalSize;

        public DiskLru(File directory, long maxSize, int maxCount, Listener listener) {
            this.fileTimes = Collections.synchronizedMap(new HashMap<>());
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // The scan runs concurrently, so right after construction the counters may still be
            // zero.
            new Thread(new FileSizeScanner(this)).start();
        }

        // Evicts the oldest files until the new file fits the count and size limits, then records it.
        public static void record(DiskLru lru, File file) {
            int count = lru.fileCount.get();
            // Evicts one file per pass while one more file would exceed maxCount; with maxCount 3
            // and 3 files it evicts once, leaving 2.
            while(count + 1 > lru.maxCount) {
                long freed = lru.evictOldest();
                lru.totalSize.addAndGet(-freed);
                count = lru.fileCount.addAndGet(-1);
            }
            lru.fileCount.addAndGet(1);
            long freed = 0L;
            long length = file.length();
            // Each pass subtracts what the last eviction freed; with maxSize 100, a total of 90
            // and a new 30-byte file, evicting a 25-byte file leaves 65, and 95 fits, so the loop
            // stops.
            for(long size = lru.totalSize.get(); size + length > lru.maxSize; size = lru.totalSize.addAndGet(-freed)) {
                freed = lru.evictOldest();
            }
            lru.totalSize.addAndGet(length);
            Long now = System.currentTimeMillis();
            // The disk timestamp and the map value are set to the same instant, and evictOldest
            // compares the map value.
            file.setLastModified(now);
            lru.fileTimes.put(file, now);
        }

        /**
         * Picks the entry with the smallest time, deletes that file, and returns its length
         * measured before deletion, so callers can subtract the bytes that were freed.
         */
        public final long evictOldest() {
            // An empty map frees nothing, so callers subtract 0.
            if(this.fileTimes.isEmpty()) {
                return 0L;
            }
            Set<Map.Entry<File, Long>> entries = this.fileTimes.entrySet();
            File oldest;
            // The lock guards iteration over the synchronized map's entry set.
            synchronized(this.fileTimes) {
                oldest = null;
                Long oldestTime = null;
                for(Map.Entry<File, Long> entry: entries) {
                    if(oldest == null) {
                        oldest = entry.getKey();
                        oldestTime = entry.getValue();
                    }
                    else if(entry.getValue().longValue() < oldestTime.longValue()) {
                        oldest = entry.getKey();
                        oldestTime = entry.getValue();
                    }
                }
            }
            // Length is read before deleting, because a deleted file reports 0.
            long length = oldest.length();
            // A key that was read but never written has an entry and no file: it goes too.
            if(oldest.delete() || !oldest.exists()) {
                this.fileTimes.remove(oldest);
            }
            return length;
        }

        /**
         * Resolves the key's file and stamps it as just used, even when no file exists yet; read
         * calls this on every lookup.
         */
        public final File touch(String key) {
            File file = this.fileFor(key);
            Long now = System.currentTimeMillis();
            file.setLastModified(now);
            this.fileTimes.put(file, now);
            return file;
        }

        public final File fileFor(String key) {
            // File names come from String.hashCode, so keys with equal hash codes, such as "Aa"
            // and "BB" (both 2112), share one file.
            return new File(this.directory, key.hashCode() + "");
        }
    }

    /**
     * One FileCache per directory and process, keyed as the absolute path, "_" and the pid.
     */
    public static Map<String, FileCache> instances;
    public DiskLru lru;

    static {
        FileCache.instances = new HashMap<>();
    }

    /**
     * Returns the cached instance for the cachebk directory in this process, or creates one with a
     * 50,000,000-byte limit and Integer.MAX_VALUE as the count limit.
     */
    public static FileCache getInstance(Context context) {
        File dir = new File(FileUtils.downloadTargetDir, "cachebk");
        int pid = android.os.Process.myPid();
        FileCache fileCache = FileCache.instances.get(dir.getAbsoluteFile() + "_" + pid);
        if(fileCache == null) {
            fileCache = new FileCache(dir, 50000000L, Integer.MAX_VALUE);
            int currentPid = android.os.Process.myPid();
            FileCache.instances.put(dir.getAbsolutePath() + "_" + currentPid, fileCache);
        }
        return fileCache;
    }

    /**
     * Returns the deserialized object, or null when the file is missing, expired, unreadable or
     * not a valid serialized stream.
     */
    public Object read(String key) {
        RandomAccessFile file = null;
        byte[] data = null;
        boolean expired = false;
        try {
            // Touching before the existence check means a miss still leaves a map entry.
            File cacheFile = this.lru.touch(key);
            if(!cacheFile.exists()) {
                return null;
            }
            file = new RandomAccessFile(cacheFile, "r");
            int length = (int)file.length();
            data = new byte[length];
            file.read(data);
            if(BytesUtil.isExpired(data)) {
                expired = true;
            }
            else if(BytesUtil.hasHeader(data)) {
                int headerEnd = BytesUtil.indexOf(data, ' ');
                // Drops the header by keeping everything after the first space, which leaves only
                // the serialized payload.
                data = BytesUtil.copyRange(data, headerEnd + 1, length);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if(file != null) {
                try {
                    file.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(expired) {
            // Expired files are deleted only after the read handle has been closed in the finally
            // block.
            this.lru.touch(key).delete();
            return null;
        }
        if(data == null) {
            return null;
        }
        ByteArrayInputStream byteStream = null;
        ObjectInputStream objectStream = null;
        try {
            byteStream = new ByteArrayInputStream(data);
            objectStream = new ObjectInputStream(byteStream);
            return objectStream.readObject();
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if(byteStream != null) {
                try {
                    byteStream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
            if(objectStream != null) {
                try {
                    objectStream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Serializes value with Java serialization and hands the bytes to writeBytes; any failure is
     * printed and swallowed, so the caller gets no signal.
     */
    public void write(String key, Serializable value) {
        ObjectOutputStream objectStream = null;
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            objectStream = new ObjectOutputStream(byteStream);
            objectStream.writeObject(value);
            this.writeBytes(key, byteStream.toByteArray());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                objectStream.close();
            }
            catch(IOException ignored) {
            }
        }
    }

    /**
     * Creates the parent directory if it is missing, overwrites the key's file, and records the
     * file in the LRU from the finally block, so record runs even when the write failed.
     */
    public void writeBytes(String key, byte[] data) {
        File file = this.lru.fileFor(key);
        // The file being replaced leaves the totals before record adds the new one.
        if(file.exists()) {
            this.lru.fileCount.addAndGet(-1);
            this.lru.totalSize.addAndGet(-file.length());
        }
        try {
            if(file.getParentFile().exists()) {
                file.createNewFile();
            }
            else {
                FileUtils.createDirectory(file.getParentFile().getAbsolutePath());
                file.createNewFile();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(data);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            if(stream != null) {
                try {
                    stream.flush();
                    stream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
            DiskLru.record(this.lru, file);
        }
    }

    /**
     * Ensures the directory exists, printing rather than throwing on failure, then builds the
     * DiskLru, which starts the size scan.
     */
    public FileCache(File dir, long maxSize, int maxCount) {
        try {
            if(!dir.exists() && !dir.mkdirs()) {
                throw new RuntimeException("can\'t make dirs in " + dir.getAbsolutePath());
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        this.lru = new DiskLru(dir, maxSize, maxCount, null);
    }
}

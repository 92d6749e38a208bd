/*
 * Seeds a DiskLru from its directory once, on its own thread: each file's last-modified time goes
 * into fileTimes, and the summed length and file count replace the counters. A null listing leaves
 * everything unchanged.
 */
package app.storage;

import java.io.File;

public class FileSizeScanner implements Runnable {
    public final FileCache.DiskLru owner;

    public FileSizeScanner(FileCache.DiskLru owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        File[] files = this.owner.directory.listFiles();
        if(files != null) {
            int totalSize = 0;
            int count = 0;
            for(File file: files) {
                totalSize = (int)(totalSize + file.length());
                ++count;
                this.owner.fileTimes.put(file, file.lastModified());
            }
            this.owner.totalSize.set(totalSize);
            this.owner.fileCount.set(count);
        }
    }
}

package task;

import com.evdeto.maoer.epub.NetPageLoader;

/**
 * Fetches one chapter for the loader; NetPageLoader posts it with a delay for the chapters after
 * the current one.
 */
public final class ChapterPreloadTask implements Runnable {
    public final NetPageLoader loader;
    public final int index;

    public ChapterPreloadTask(NetPageLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void run() {
        loader.preloadChapter(index);
    }
}

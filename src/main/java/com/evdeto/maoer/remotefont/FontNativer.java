/*
 * Starts a font file download through the FileDownloader library and reports progress, completion
 * and failure to a listener the caller supplies. Callers reach the single instance through
 * getFontNativer, which uses double-checked locking. downloadFont binds the download service and
 * creates the font folder. It derives the task id from the URL and target path and checks the
 * network. Then it asks getStatus whether a task with that id is already running. A new task is
 * started when none is running; a running task just gets the new listener. Only a newly started
 * task returns 0.
 */
package com.evdeto.maoer.remotefont;

import android.text.TextUtils;

import com.ioquulinstudio.maoer.R;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import app.common.StringUtils;
import app.storage.FileUtils;
import app.storage.JsonAssetLoader;

import java.io.File;

public class FontNativer {
    private static final String TAG = "FontNativer";
    /**
     * Volatile so the double-checked lock in getFontNativer never hands another thread a reference
     * before the constructor has finished.
     */
    private static volatile FontNativer fontNativer = null;
    public static final String DEST_FONTS = "pathfont";
    /**
     * Ends with a separator, so a file name can be appended directly to build a target path.
     */
    public static final String FONT_ABSOLUTE = FileUtils.speakerDir + File.separator + DEST_FONTS + File.separator;
    /**
     * Callbacks run from the download listener: end when the file is on disk, error with a
     * message, and progress as a whole percent.
     */
    public interface NativerFontListener {
        void nativerEnd();
        void nativerError( String error);
        void nativeProgress(int percent);
    }
    private FontNativer() {}

    public static FontNativer getFontNativer() {
        if (fontNativer == null) {
            synchronized (FontNativer.class) {
                if (fontNativer == null) {
                    fontNativer = new FontNativer();
                }
            }
        }
        return fontNativer;
    }
    public long downloadFont(final NativerFontListener nativerFontListener,
                             final FontSelect fontSelect ) {
        // Binds the download service when it is not connected yet, so the create and
        // replaceListener calls below have a service to talk to.
        if ( !FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().bindService();
        }
        // Makes sure the font folder exists before a task writes into it.
        FileUtils.createDirectory( FONT_ABSOLUTE );

        // Set before the network check, because getStatus and replaceListener look the task up by
        // this id. The same URL and path always give the same id, so a repeated call finds the
        // task already running.
        fontSelect.id = FileDownloadUtils.generateId( fontSelect.DownloadUrl, fontSelect.desPath);

        // With no network the listener gets an error with an empty message and the user sees a
        // toast. No task is created and the method returns -1.
        if ( !  StringUtils.isNetworkAvailable() ) { // 没有网络
            if ( nativerFontListener != null ) {
                nativerFontListener.nativerError( "" );
            }
            JsonAssetLoader.showToast( R.string.internet_no_on );
            return -1L ;
        }

        final FileDownloadListener downloadListener = new FileDownloadListener() {
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // For example, 512 bytes of 2048 give 0.25 × 100 = 25.
                int percent = (int) (( (float)soFarBytes / totalBytes) * 100 ) ;
                // A non-positive total is a length not known yet: there is no percent to report,
                // and the download goes on.
                if ( totalBytes <= 0 ) {
                    return;
                }
                if ( nativerFontListener != null ) {
                    nativerFontListener.nativeProgress( percent );
                }
            }
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}

            // The listener only gets nativerEnd once a file exists at desPath. Otherwise
            // completion passes with no callback at all.
            public void completed(BaseDownloadTask task) {
                File file = new File( fontSelect.desPath );
                if ( !file.exists() ) {
                    return;
                }
                if (nativerFontListener != null) {
                    nativerFontListener.nativerEnd();
                }
            }

            // Hands the throwable's message to the listener; that message may be null.
            public void error(BaseDownloadTask task, Throwable throwable) {
                if (nativerFontListener != null) {
                    nativerFontListener.nativerError( throwable.getMessage()   );
                }
                throwable.getMessage();
            }

            public void warn(BaseDownloadTask task) {}


        };
        try {
            if ( getStatus(fontSelect) == -1 ) {
                // A status of -1 starts a new task writing to desPath. It asks for up to 100
                // progress callbacks over the whole download.
                FileDownloader.getImpl().create(fontSelect.DownloadUrl)
                        .setPath(fontSelect.desPath).setCallbackProgressTimes(100 ).setListener( downloadListener ).start();
                return 0L;
            }else if ( getStatus(fontSelect) == 0 ) {
                // A running task keeps downloading; only its callbacks move to the new listener.
                // The caller gets -1 here, the same value as the failure paths.
                FileDownloader.getImpl().replaceListener(fontSelect.id, downloadListener);
                return -1L;
            }
        } catch ( Exception ex ) {
            // Any exception from creating or starting the task is printed, and the method falls
            // through to -1.
            ex.printStackTrace();
        }
        return -1L;
    }

    // 0 正在下载    -1  没有下载
    public int getStatus(FontSelect fontSelect) {
        // A null entry or one without a URL counts as not downloading.
        if ( fontSelect == null || TextUtils.isEmpty( fontSelect.DownloadUrl ) ) {
            return -1;
        }else {

            int status = FileDownloader.getImpl().getStatus(fontSelect.id, fontSelect.desPath);
            // Only the progress status maps to 0. Pending, paused, completed and error all give
            // -1, so downloadFont starts a new task for them.
            if ( status == FileDownloadStatus.progress ) {
                return 0;
            }
            return -1;
        }
    }
}

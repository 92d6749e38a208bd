/*
 * Opens the bundled asset "xunfeiasset.zip" and extracts every entry under the directory in
 * FileUtils.xfttsDir, then emits Boolean.TRUE to an RxJava Single subscriber. The same object is
 * also a bottom-bar tab listener that moves the main activity's pager to the chosen tab.
 * Extraction runs synchronously inside subscribe, so it occupies whatever thread the Single is
 * subscribed on. An IOException is thrown out of subscribe rather than passed to the emitter here.
 */
package callbacks;

import android.content.Context;

import com.evdeto.maoer.custom.bottombaritem.BottomBarItem;
import com.evdeto.maoer.custom.bottombaritem.BottomBarLayout;
import com.evdeto.maoer.view.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.reactivex.SingleEmitter;

public final class MainAssetUnpacker implements BottomBarLayout.OnTabSelectedListener, io.reactivex.SingleOnSubscribe {
    /**
     * Used as the Context for opening assets and as the owner of pagerMaster.
     */
    public final MainActivity activity;


    public void onTabSelected(BottomBarItem itemView, int prePosition, int position) {
        // prePosition is ignored and the tab index is used directly as the page index, so tab
        // order must match page order.
        this.activity.pagerMaster.setCurrentItem(position);
    }

    @Override
    public void subscribe(SingleEmitter e) throws IOException {
        Context context = this.activity;
        Objects.requireNonNull(context);

        String xfttsDir = app.storage.FileUtils.xfttsDir;

        String assetZipName = "xunfeiasset.zip";

        ZipInputStream in = new ZipInputStream(context.getAssets().open(assetZipName));

        // The loop ends only when getNextEntry returns null, and the zip stream is closed on that
        // path.
        for (; ; ) {
            ZipEntry zipEntry = in.getNextEntry();
            //没有zip条目，返回null
            if (zipEntry == null) {
                in.close();
                break;
            }

            String zipEntryName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // Directory entry names end with a separator, so the last character is dropped:
                // "voices/" becomes "voices" before it is joined to xfttsDir.
                zipEntryName = zipEntryName.substring(0, zipEntryName.length() - 1);

                StringBuilder pathBuilder = (new StringBuilder()).append(xfttsDir).append(File.separator).append(zipEntryName);

                File desFile = new File(pathBuilder.toString());
                //判断是否存在
                if (desFile.exists()) {
                    // A directory that already exists is skipped; mkdirs runs only for new ones.
                    continue;
                }

                desFile.mkdirs();
            } else {
                // File entries keep their full relative path, so "a/b.dat" lands at
                // xfttsDir/a/b.dat.
                StringBuilder pathBuilder = (new StringBuilder()).append(xfttsDir).append(File.separator).append(zipEntryName);

                File desFile = new File(pathBuilder.toString());

                if (!desFile.exists()) {
                    // Parent directories are created here as well, so a file entry works even when
                    // no directory entry for its folder came before it.
                    desFile.getParentFile().mkdirs();
                    desFile.createNewFile();
                }

                // FileOutputStream truncates an existing file, so running again overwrites earlier
                // output.
                FileOutputStream fos = new FileOutputStream(desFile);

                byte[] buffer = new byte[1024];
                int length;

                // ZipInputStream.read returns -1 at the end of the current entry, not the whole
                // archive, so this copies exactly one entry.
                while ((length = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                    fos.flush();
                }

                fos.close();
            }
        }

        // Reached only after every entry has been written.
        e.onSuccess(Boolean.TRUE);
    }

    /**
     * flags is not used.
     */
    public MainAssetUnpacker(MainActivity activity, int flags) {
        super();
        this.activity = activity;
    }

}

package font;

import android.text.TextUtils;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.remotefont.FontNativer;
import com.evdeto.maoer.remotefont.FontSelect;
import com.ioquulinstudio.maoer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.storage.PrefsManager;
import io.reactivex.ObservableOnSubscribe;

/**
 * The reading fonts: the system's, and those the book server serves under /fonts/ (host REMOTE_URL),
 * each downloaded once into FontNativer.FONT_ABSOLUTE. The one in StudyConfig is checked.
 */
public final class FontSource {
    private static final String[] FONT_FILES = {"DejaVuSerif.ttf", "DejaVuSansMono.ttf"};

    public static final ObservableOnSubscribe<List<FontSelect>> FONT_LIST = emitter -> {
        String current = StudyConfig.getInstance().getFontPath();
        List<FontSelect> fonts = new ArrayList<>();
        // The system font has no file: an empty path puts it back.
        FontSelect system = new FontSelect();
        system.ShowName = BaseApp.getResString(R.string.font_default);
        system.desPath = "";
        system.isDownload = true;
        system.isChecked = TextUtils.isEmpty(current);
        fonts.add(system);
        String server = "http://" + PrefsManager.getInstance().preferences.getString("REMOTE_URL", "api.books.example") + "/fonts/";
        for (String file : FONT_FILES) {
            FontSelect font = new FontSelect();
            font.FileName = file;
            font.ShowName = file.substring(0, file.lastIndexOf('.'));
            font.DownloadUrl = server + file;
            font.desPath = FontNativer.FONT_ABSOLUTE + file;
            font.isDownload = new File(font.desPath).exists();
            font.isChecked = font.desPath.equals(current);
            fonts.add(font);
        }
        emitter.onNext(fonts);
        emitter.onComplete();
    };
}

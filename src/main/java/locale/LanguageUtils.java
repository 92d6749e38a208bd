package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.storage.PrefsManager;
import config.Constants;

/**
 * The app's display language: "zh_cn" (simplified, the default) or "zh_tw" (traditional). The
 * choice is kept in the preferences and put on the resources at once (BaseApp puts it there again at
 * each start); the caller recreates its screen to show it. The requests ask for the same language.
 */
public class LanguageUtils {

    public static boolean isTraditional() {
        return "zh_tw".equals(PrefsManager.getInstance().getString("MAOER_LANGUAGE", "zh_cn"));
    }

    public static void setLanguage(Context context, String language) {
        PrefsManager.getInstance().putString("MAOER_LANGUAGE", language);
        Constants.LANGUAGE = language;
        Locale locale = "zh_tw".equals(language) ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE;
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

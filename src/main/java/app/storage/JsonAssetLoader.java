package app.storage;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.evdeto.maoer.base.BaseApp;
import com.google.gson.Gson;
import com.ioquulinstudio.maoer.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Reads the JSON files bundled in assets, and the small view helpers the screens share: toasts,
 * the soft keyboard, dp sizes, number formats and keyword highlighting.
 */
public class JsonAssetLoader {

    /** Parses the asset file into the given type. */
    public static <T> T loadJson(String file, Class<T> type) {
        try (Reader reader = new InputStreamReader(BaseApp.app.getAssets().open(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new RuntimeException("cannot read asset " + file, e);
        }
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApp.app, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        Toast.makeText(BaseApp.app, text, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Rounds to the nearest pixel; 8 dp on a density of 2.75 gives 22. */
    public static int dpToPx(float dp) {
        return Math.round(dp * BaseApp.app.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Counts from ten thousand up in 万 with one decimal: 123456 gives "12.3万", 9999 stays "9999". */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000.0);
    }

    /** One decimal: 8.25 gives "8.3". */
    public static String formatScore(double score) {
        return String.format(Locale.US, "%.1f", score);
    }

    /** Colors every occurrence of keyword in text with the accent color. */
    public static CharSequence highlight(String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (keyword == null || keyword.isEmpty()) {
            return spannable;
        }
        int color = ContextCompat.getColor(BaseApp.app, R.color.colorAccent);
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** True for colors on which dark text and icons read better. */
    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }
}

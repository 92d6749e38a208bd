package app.storage;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.evdeto.maoer.base.BaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the reading place of shelf books (bookId + "STUDY_BACK", the chapter index that the
 * shelf shows) and the search history (newest first), and answers permission questions.
 */
public class StudyBackTool {

    public static void saveCurrChar(String bookId, int chapterIndex) {
        PrefsManager.getInstance().putInt(bookId + "STUDY_BACK", chapterIndex);
    }

    /** The stored words, newest first; empty when none. */
    public static List<String> getSearchHistory() {
        String json = PrefsManager.getInstance().preferences.getString("SEARCH_HISTORY", "[]");
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    /** Stores the words as they are; null clears the history. */
    public static void setSearchHistory(List<String> words) {
        PrefsManager.getInstance().putString("SEARCH_HISTORY", words == null ? null : new Gson().toJson(words));
    }

    /** Puts the word first; a word searched again moves up instead of showing twice. */
    public static void addSearchHistory(String word) {
        List<String> words = getSearchHistory();
        words.remove(word);
        words.add(0, word);
        setSearchHistory(words);
    }

    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(BaseApp.app, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

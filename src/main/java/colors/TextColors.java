package colors;

import app.storage.PrefsManager;

/**
 * The reader's own text colors, one per background preset; 0 when none was chosen.
 */
public class TextColors {

    public static int get(int index) {
        return PrefsManager.getInstance().preferences.getInt("STUDY_TEXT_COLOR" + index, 0);
    }
}

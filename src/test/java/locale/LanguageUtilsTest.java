package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdeto.maoer.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/**
 * The settings tab's language chooser: simplified until traditional is chosen, and the choice
 * reaches the resources.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageUtilsTest {

    @Test
    public void keepsAndAppliesTheChosenLanguage() {
        assertFalse(LanguageUtils.isTraditional());

        LanguageUtils.setLanguage(BaseApp.app, "zh_tw");
        assertTrue(LanguageUtils.isTraditional());
        assertEquals(Locale.TRADITIONAL_CHINESE, BaseApp.app.getResources().getConfiguration().locale);

        LanguageUtils.setLanguage(BaseApp.app, "zh_cn");
        assertFalse(LanguageUtils.isTraditional());
        assertEquals(Locale.SIMPLIFIED_CHINESE, BaseApp.app.getResources().getConfiguration().locale);
    }
}

/*
 * Checks the settings screen: changes to text size, night mode and the two fonts show at once on a
 * sample text and are written to the database on pause. A second test saves font indexes straight
 * into the database and opens a new screen each time, to see which index the font spinner starts
 * at.
 */
package quadetix.storiesbook.biblestories.setting_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingActivityTest extends AppTestCase {

    private void saveFontIndex(int index) {
        Settings settings = database().getSettings();
        settings.setFontIndex(index);
        database().updateSettings(settings);
    }

    @Test
    public void changesShowOnTheSampleAndAreSavedOnPause() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity screen = controller.get();
        // The float overload rounds to the seek bar's whole-number progress, so 24f sets 24.
        screen.indicatorSeekBar.setProgress(24f);
        screen.switchButton.setChecked(true);
        screen.spinnerFont.setSelection(7);
        screen.spinnerFontQuote.setSelection(3);
        settle();
        // The sample shows the new size and the night-mode colour before anything is saved.
        assertEquals(24f, screen.txtTextSample.getTextSize(), 0.01f);
        assertEquals(screen.getResources().getColor(R.color.grey_400), screen.txtTextSample.getCurrentTextColor());

        // Nothing is written until pause; the settings are then read back from the database.
        controller.pause();
        Settings saved = database().getSettings();
        assertEquals(24f, saved.getTextSize(), 0.01f);
        assertTrue(saved.isNightMode());
        assertEquals(7, saved.getFontIndex());
        assertEquals(3, saved.getQuoteFontIndex());
    }

    @Test
    public void aSavedFontIsKeptAndOnlyAnIndexOutsideTheListResets() {
        // Index 7 and index 10 are kept as saved, while 11 falls back to 0, so the test expects
        // the font list to end at index 10.
        saveFontIndex(7);
        assertEquals(7, Robolectric.buildActivity(SettingActivity.class).setup().get().spinnerFont.getSelectedItemPosition());
        saveFontIndex(10);
        assertEquals(10, Robolectric.buildActivity(SettingActivity.class).setup().get().spinnerFont.getSelectedItemPosition());
        saveFontIndex(11);
        assertEquals(0, Robolectric.buildActivity(SettingActivity.class).setup().get().spinnerFont.getSelectedItemPosition());
    }
}

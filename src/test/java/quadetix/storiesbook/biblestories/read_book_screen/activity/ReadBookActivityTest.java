/*
 * Checks the reading screen: one pager page per chapter, a chapter drawer, saved text settings
 * applied to the pages, and the bookmark restored on open and written on pause. open() starts the
 * activity with a book_id extra and returns the controller, so tests can drive pause() themselves.
 * Other tests cover a book with no chapters, the create-quote dialog fed from the clipboard, and
 * the settings button.
 */
package quadetix.storiesbook.biblestories.read_book_screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.setting_screen.SettingActivity;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReadBookActivityTest extends AppTestCase {

    private ActivityController<ReadBookActivity> open(int bookId) throws Exception {
        ActivityController<ReadBookActivity> controller =
                Robolectric.buildActivity(ReadBookActivity.class, new Intent().putExtra("book_id", bookId)).setup();
        settle();
        return controller;
    }

    @Test
    public void showsOnePagePerChapterWithTheTitleEmptiedAndTheSettingsApplied() throws Exception {
        // Settings are saved before the screen opens because it reads them while starting.
        Settings settings = database().getSettings();
        settings.setTextSize(24f);
        settings.setNightMode(true);
        database().updateSettings(settings);

        ReadBookActivity reader = open(1).get();
        // Here child 1 of the flipper is the loaded content, not the empty view as on the list
        // screens.
        assertEquals(1, reader.viewFlipper.getDisplayedChild());
        assertEquals(3, reader.viewPager.getAdapter().getCount());
        assertEquals("Noah's Ark", reader.txtTitle.getText().toString());
        // Drawer row 1 shows the second chapter's title.
        assertEquals("Chapter 2: The Flood Comes", text(row(reader.recyclerViewChapter, 1), R.id.txt_content));

        TextView content = reader.viewPager.getChildAt(0).findViewById(R.id.txt_content);
        // The page text begins with the story itself ("Long ago"), not with the chapter title.
        assertTrue(content.getText().toString().startsWith("Long ago"));
        assertEquals(24f, content.getTextSize(), 0.01f);
        // Night mode is shown by the grey_400 text colour.
        assertEquals(reader.getResources().getColor(R.color.grey_400), content.getCurrentTextColor());
    }

    @Test
    public void opensAtTheSavedChapterAndSavesTheChapterOnPause() throws Exception {
        Book book = database().getBookById(1);
        // The bookmark is a zero-based page index: 2 opens the third chapter.
        book.setBookmark(2);
        database().updateBook(book);

        ActivityController<ReadBookActivity> controller = open(1);
        ReadBookActivity reader = controller.get();
        assertEquals(2, reader.viewPager.getCurrentItem());

        // A chapter picked in the drawer turns the pager to it.
        row(reader.recyclerViewChapter, 1).performClick();
        assertEquals(1, reader.viewPager.getCurrentItem());
        // Pausing writes the current page (1) back as the bookmark and stores this book's id as
        // the last one read in the settings.
        controller.pause();
        assertEquals(1, database().getBookById(1).getBookmark());
        assertEquals(1, database().getSettings().getBookId());
    }

    @Test
    public void theDrawerOpensAndClosesWithNoChapters() throws Exception {
        // Book 99 does not exist, so the drawer has no chapters. Opening and closing without
        // animation takes effect at once and must not fail.
        ReadBookActivity reader = open(99).get();
        reader.drawerLayout.openDrawer(Gravity.LEFT, false);
        reader.drawerLayout.closeDrawer(Gravity.LEFT, false);
        assertFalse(reader.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void createQuoteSavesTheClipboardTextAndRefusesBlankText() throws Exception {
        ReadBookActivity reader = open(1).get();
        // The dialog takes its text from the clipboard, which is still empty here, so save is
        // refused with a toast and the dialog stays open.
        reader.imvCreateNewQuote.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter your quote!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // With text on the clipboard, save stores it as an own quote in category 0 and closes the
        // dialog.
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "Be strong and of a good courage."));
        reader.imvCreateNewQuote.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals("Your quote is saved!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(database().getQuotesByCategory(0).stream()
                .anyMatch(quote -> "Be strong and of a good courage.".equals(quote.getText())));
    }

    @Test
    public void settingsButtonOpensSettings() throws Exception {
        ReadBookActivity reader = open(1).get();
        reader.imvSetting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Opens BookInfoActivity on book 1 of the bundled database before each test, then checks what it
 * shows and does. The checks cover the book's fields, the author's other books, the favourite
 * toggle saved to the database, the reader intent, and sharing the dialog as an image through the
 * FileProvider. One test uses a book id with no row. Another starts the screen with the database
 * held, to observe the related list before its result is posted.
 */
package quadetix.storiesbook.biblestories.book_info_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.read_book_screen.activity.ReadBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BookInfoActivityTest extends AppTestCase {
    private BookInfoActivity info;

    @Before
    public void open() throws Exception {
        Intent intent = new Intent().putExtra("book_id", 1).putExtra("read_now", false);
        info = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        // Lets the screen's background loads finish before any assertion runs.
        settle();
    }

    @Test
    public void showsTheBookItsAuthorAndTheAuthorsOtherBooks() throws Exception {
        assertEquals("Noah's Ark", info.txtBookName.getText().toString());
        assertEquals("Samuel Hart", info.txtAuthor.getText().toString());
        assertEquals("3 chapters", info.txtChapter.getText().toString());
        assertEquals("1520", info.txtView.getText().toString());
        assertEquals("Genesis 6-9", info.txtReference.getText().toString());
        assertEquals("Author: Samuel Hart", info.txtAuthorTitle.getText().toString());
        // Book 1's author has two other books in the bundled data.
        assertEquals(2, info.recyclerViewSameAuthor.getAdapter().getItemCount());
        assertEquals("David and Goliath", text(row(info.recyclerViewSameAuthor, 0), R.id.txt_book_title));

        // A related book reloads this screen with it, and its own related books leave it out.
        row(info.recyclerViewSameAuthor, 0).performClick();
        settle();
        assertEquals("David and Goliath", info.txtBookName.getText().toString());
        assertEquals("Noah's Ark", text(row(info.recyclerViewSameAuthor, 0), R.id.txt_book_title));
    }

    @Test
    public void theRelatedListChangesOnlyWhenTheMainThreadShowsIt() throws Exception {
        // The database is held so the screen's load waits; the helper returns once the result is
        // posted but not yet run, so the adapter still reports 0 items.
        BookInfoActivity screen = startBeforeItsLoadIsShown(() -> Robolectric.buildActivity(
                BookInfoActivity.class, new Intent().putExtra("book_id", 1)).setup().get());
        assertEquals(0, screen.recyclerViewSameAuthor.getAdapter().getItemCount());
        settle();
        assertEquals(2, screen.recyclerViewSameAuthor.getAdapter().getItemCount());
    }

    @Test
    public void withNoBookFoundTheHeartDoesNothingWhileReadAndShareStillWork() throws Exception {
        // Id 99 has no row in the bundled data.
        BookInfoActivity missing = Robolectric.buildActivity(BookInfoActivity.class,
                new Intent().putExtra("book_id", 99)).setup().get();
        settle();
        // The heart has no visible effect here; the click only has to not throw.
        missing.imvFavorite.performClick();
        missing.btnReadBook.performClick();
        // The reader still receives the requested id even though no book was loaded.
        assertEquals(99, shadowOf(missing).getNextStartedActivity().getIntExtra("book_id", 0));

        missing.btnShare.performClick();
        settle();
        // The share dialog is the latest dialog Robolectric recorded, and its share-now item
        // starts the chooser.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_share_now).performClick();
        settle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(missing).getNextStartedActivity().getAction());
    }

    @Test
    public void favouriteToggleIsSaved() {
        info.imvFavorite.performClick();
        assertTrue(database().getBookById(1).isFavorite());
        info.imvFavorite.performClick();
        // The second click clears the flag, leaving no favourite in the database.
        assertEquals(0, database().getFavoriteBooks().size());
    }

    @Test
    public void readOpensTheReaderAndRecordsTheReading() {
        info.btnReadBook.performClick();
        Intent reader = shadowOf(info).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(1, reader.getIntExtra("book_id", 0));
        // A non-zero lastUpdated shows that the reading was recorded.
        assertNotEquals(0L, database().getBookById(1).getLastUpdated());
    }

    @Test
    public void shareNowSharesTheDialogAsAnImage() throws Exception {
        info.btnShare.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_share_now).performClick();
        settle();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority must match the FileProvider the app declares; AppTestCase clears
        // FileProvider's cache so each test resolves it afresh.
        assertEquals("quadetix.storiesbook.biblestories.provider", image.getAuthority());
        assertTrue(image.getPath().endsWith(".jpg"));
    }
}

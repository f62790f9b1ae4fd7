/*
 * Checks the reading-history screen, which lists books by the time they were last read and opens a
 * book's info screen when its row is tapped. The helper marks a book as read by giving it a time
 * and writing it back through the database. The screen is then built with Robolectric and settle()
 * is called before the list is checked. A second test reads the adapter before and after settle()
 * to show that loaded rows appear only at that point. The third shows the empty state when nothing
 * has been read.
 */
package quadetix.storiesbook.biblestories.history_of_reading_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.biblestories.model.data.Book;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoryOfReadingActivityTest extends AppTestCase {

    /**
     * Reading is simulated by lastUpdated alone; the bookmark is left as it is.
     */
    private void read(int bookId, long time) {
        Book book = database().getBookById(bookId);
        book.setLastUpdated(time);
        database().updateBook(book);
    }

    @Test
    public void listsTheBooksReadNewestFirstAndOpensOne() throws Exception {
        read(3, 1000L);
        read(1, 2000L);
        HistoryOfReadingActivity screen = Robolectric.buildActivity(HistoryOfReadingActivity.class).setup().get();
        settle();
        // Only the two books given a time show up, so books with no reading time are left out.
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        // Book 1 was read later (2000 after 1000), so it is in row 0: newest first.
        assertEquals("Noah's Ark", text(row(screen.recyclerView, 0), R.id.txt_book_name));
        assertEquals("Ruth Miller", text(row(screen.recyclerView, 1), R.id.txt_author));
        // The interstitial that may come before a book opens is requested with the screen.
        Field ad = HistoryOfReadingActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        assertTrue(((InterstitialAd) ad.get(screen)).isLoading());

        // Row 1 is book 3, so the book_id extra carried to the info screen must be 3.
        row(screen.recyclerView, 1).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(3, info.getIntExtra("book_id", 0));
    }

    @Test
    public void theListChangesOnlyWhenTheMainThreadShowsIt() throws Exception {
        read(3, 1000L);
        HistoryOfReadingActivity screen = startBeforeItsLoadIsShown(
                () -> Robolectric.buildActivity(HistoryOfReadingActivity.class).setup().get());
        // Before settle() the adapter is still empty even though the data is already in the
        // database.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        settle();
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void showsTheEmptyStateBeforeAnyReading() throws Exception {
        HistoryOfReadingActivity screen = Robolectric.buildActivity(HistoryOfReadingActivity.class).setup().get();
        settle();
        // With no book read, the flipper shows child 1, the empty-state view.
        assertEquals(1, screen.viewFlipper.getDisplayedChild());
    }
}

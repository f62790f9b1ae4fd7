/*
 * Checks the app's database layer against the data it starts with and against its own writes, with
 * assertions alone and no screen. The first two tests only read: single rows, missing ids, lists
 * and ordering. The last two write through the update and insert methods and then read back
 * through other queries, so each write is proven by a query different from the one that made it.
 * The field is filled once per test, because JUnit builds a new instance of the class for every
 * test method.
 */
package quadetix.storiesbook.biblestories.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.list_quotes_screen.quote.Quote;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.data.Category;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;

import java.util.List;

import org.junit.Test;

public class AppDatabaseTest extends AppTestCase {
    private final AppDatabase db = database();

    @Test
    public void readsEachColumnIntoItsField() {
        // Book 4 is read in full so that each getter is checked against a known row; id 99 then
        // shows that a missing book gives null rather than an exception.
        Book book = db.getBookById(4);
        assertEquals("The Good Samaritan", book.getTitle());
        assertEquals(2, book.getAuthorId());
        assertEquals("the_good_samaritan.jpg", book.getImageUrl());
        assertEquals(2, book.getChapterTotal());
        // The view count is compared as text, so the getter's value must equal the string "1102",
        // not the number.
        assertEquals("1102", book.getViewCount());
        assertEquals("Luke 10:25-37", book.getReference());
        assertFalse(book.isFavorite());
        assertNull(db.getBookById(99));

        assertEquals("Ruth Miller", db.getAuthorName(2));
        // A missing author does not give null; it falls back to the literal name "Unknown".
        assertEquals("Unknown", db.getAuthorName(99));

        // Index 1 of the category list holds id 2, so the list comes back in an order where the
        // second entry is category 2.
        Category newTestament = db.getCategories().get(1);
        assertEquals(2, newTestament.getCategoryId());
        assertEquals("New Testament", newTestament.getCategoryName());
        assertEquals(2, newTestament.getBookCount());
        assertEquals("Faith", db.getQuoteCategories().get(1).getText());
        assertEquals("Chapter 3: The Rainbow", db.getChaptersByBook(1).get(2).getTitle());

        Settings settings = db.getSettings();
        assertEquals(18f, settings.getTextSize(), 0.01f);
        assertFalse(settings.isNightMode());
    }

    @Test
    public void listsBooksByAuthorCategoryAndName() {
        // Both arguments are 1: the author whose book 1 is left out. The two remaining titles must
        // come in this exact order.
        List<Book> sameAuthor = db.getBooksByAuthorExcept(1, 1);
        assertEquals(2, sameAuthor.size());
        assertEquals("David and Goliath", sameAuthor.get(0).getTitle());
        assertEquals("The Prodigal Son", sameAuthor.get(1).getTitle());
        assertEquals(3, db.getBooksByCategory(1).size());
        // The upper-case query still finds "David and Goliath", so a name search must ignore case.
        assertEquals("David and Goliath", db.searchBooksByName("GOLIATH").get(0).getTitle());
        assertEquals(5, db.getAllBooks().size());
    }

    @Test
    public void savesBookMarksFavouritesReadingTimesAndSettings() {
        Book book = db.getBookById(2);
        book.setBookmark(1);
        book.setFavorite(true);
        book.setLastUpdated(5000L);
        db.updateBook(book);
        // After book 2 gets the only reading time set in this test, the recent list must put it
        // first. Bookmark and time are read back from that list, not from getBookById.
        Book saved = db.getRecentBooks().get(0);
        assertEquals(2, saved.getBookId());
        assertEquals(1, saved.getBookmark());
        assertEquals(5000L, saved.getLastUpdated());
        assertEquals(2, db.getFavoriteBooks().get(0).getBookId());

        Settings settings = db.getSettings();
        settings.setNightMode(true);
        settings.setTextSize(22f);
        settings.setBookId(2);
        settings.setFontIndex(4);
        settings.setQuoteFontIndex(9);
        // All five setting fields are written in one call and each is read back, so an update that
        // drops any column fails here.
        db.updateSettings(settings);
        Settings read = db.getSettings();
        assertTrue(read.isNightMode());
        assertEquals(22f, read.getTextSize(), 0.01f);
        assertEquals(2, read.getBookId());
        assertEquals(4, read.getFontIndex());
        assertEquals(9, read.getQuoteFontIndex());
    }

    @Test
    public void insertsLikesAndDeletesOwnQuotes() {
        // Category 0 starts with one quote. After the insert, index 0 must be the new one, so new
        // quotes sort ahead of the old one.
        assertEquals(1, db.getQuotesByCategory(0).size());
        Quote quote = new Quote();
        quote.setId(42L);
        quote.setText("Be still.");
        quote.setAuthor("Unknown");
        db.insertQuote(quote);
        Quote saved = db.getQuotesByCategory(0).get(0);
        assertEquals("Be still.", saved.getText());
        assertEquals("Unknown", saved.getAuthor());

        saved.setFavorite(true);
        db.updateQuoteLiked(saved);
        // Liking the new quote brings the liked list with argument 1 to two entries.
        assertEquals(2, db.getLikedQuotes(1).size());

        // The return value is the number of rows removed: 1 the first time, 0 when the id is
        // already gone.
        assertEquals(1, db.deleteQuote(42L));
        assertEquals(0, db.deleteQuote(42L));
        // The random pick is expected never to come from category 0, where the user's own quotes
        // are kept.
        assertNotEquals(0, db.getRandomQuote().getCategoryId());
    }
}

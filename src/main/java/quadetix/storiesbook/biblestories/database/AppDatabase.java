/*
 * Gives the app one shared handle on a packaged SQLite database and turns its rows into model
 * objects. Read methods call ensureDatabaseOpen, run a raw query, copy columns by position into
 * new objects and close the cursor. List methods walk from moveToFirst until isAfterLast;
 * single-row methods read only the first row. Book, chapter, category, quote and settings rows are
 * read this way. A few methods write back bookmarks, favorites, liked flags and settings, or
 * insert and delete quotes. All of them share the one database field of the singleton.
 */
package quadetix.storiesbook.biblestories.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import quadetix.storiesbook.biblestories.list_quotes_screen.quote.Quote;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.data.Category;
import quadetix.storiesbook.biblestories.model.data.QuoteCategory;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;
import quadetix.storiesbook.biblestories.state.ReaderState;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteAssetHelper opens "biblestories.sqlite" from the app's packaged assets at schema version
 * 1, so the tables queried here come with the app rather than being created in code.
 */
public class AppDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    private static AppDatabase instance;

    /**
     * Shared by every method. ensureDatabaseOpen reopens it, but insertQuote and deleteQuote use
     * it directly.
     */
    private SQLiteDatabase database;

    /**
     * Created on the first call and then reused. Contexts passed to later calls are ignored.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    private AppDatabase(Context context) {
        super(context, "biblestories.sqlite", null, 1);
    }

    /**
     * Reopens the handle if it was never opened or has been closed. Callers that skip this need an
     * earlier call to have opened it.
     */
    public void ensureDatabaseOpen() {
        if (database == null || !database.isOpen())
            this.database = getWritableDatabase();
    }

    /**
     * Builds one bullet per book in name order. For example, two books "Abel" and "Noah" give "-
     * Abel\n\n- Noah\n\n". An empty table gives "".
     */
    public String getBookTitlesText() {
        ensureDatabaseOpen();
        Cursor cursor = database.rawQuery("SELECT * FROM Book ORDER BY Name ASC", null);
        if (cursor == null) return "";
        if (!cursor.moveToFirst()) { cursor.close(); return ""; }

        StringBuilder builder = new StringBuilder();
        while (!cursor.isAfterLast()) {
            int index = 1;
            // Column 1 holds the title, the same column the Book mapping reads with setTitle.
            String content = "- " + cursor.getString(index) + "\n\n";
            builder.append(content);
            cursor.moveToNext();
        }
        cursor.close();

        return builder.toString();
    }

    /**
     * Every Book-reading method here repeats this positional mapping, so a change to the Book
     * table's column order must be made in each copy. Columns 10 and 11 are not read.
     */
    public List<Book> getAllBooks() {
        ensureDatabaseOpen();

        List<Book> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Book ORDER BY Name ASC", null);
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Book book = new Book();

            book.setBookId(cursor.getInt(0));
            book.setTitle(cursor.getString(1));
            book.setAuthorId(cursor.getInt(2));
            book.setImageUrl(cursor.getString(3));
            book.setSummary(cursor.getString(4));
            book.setChapterTotal(cursor.getInt(5));
            book.setBookmark(cursor.getInt(6));
            // Only the value 1 counts as enabled; 0 or any other value gives false.
            book.setEnabled(cursor.getInt(7) == 1);
            book.setPageNumber(cursor.getInt(8));
            book.setViewCount(cursor.getString(9));
            book.setReference(cursor.getString(12));
            book.setLastUpdated(cursor.getLong(13));
            book.setFavorite(cursor.getInt(14) == 1);

            list.add(book);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Returns null when no book has that id.
     */
    public Book getBookById(int bookId) {
        ensureDatabaseOpen();

        Book book = null;
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE Id = ?", new String[]{String.valueOf(bookId)});
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            if (!cursor.isAfterLast()) {
                book = new Book();

                book.setBookId(cursor.getInt(0));
                book.setTitle(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setImageUrl(cursor.getString(3));
                book.setSummary(cursor.getString(4));
                book.setChapterTotal(cursor.getInt(5));
                book.setBookmark(cursor.getInt(6));
                book.setEnabled(cursor.getInt(7) == 1);
                book.setPageNumber(cursor.getInt(8));
                book.setViewCount(cursor.getString(9));
                book.setReference(cursor.getString(12));
                book.setLastUpdated(cursor.getLong(13));
                book.setFavorite(cursor.getInt(14) == 1);
            }
        }
        if (cursor != null) cursor.close();

        return book;

    }

    public String getAuthorName(int authorId) {
        ensureDatabaseOpen();

        // Returned unchanged when no author row matches. Otherwise the name comes from column 1.
        String name = "Unknown";
        Cursor cursor = database.rawQuery("SELECT * FROM Author WHERE Id = ?", new String[]{String.valueOf(authorId)});
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getCount() != 0) {
                int indexAuthorName = 1;
                name = cursor.getString(indexAuthorName);
            }
        }
        if (cursor != null) cursor.close();

        return name;
    }

    /**
     * Matches the text anywhere inside NameSearch but sorts by Name. For example, "gen" becomes
     * "%gen%". An empty search becomes "%%", which matches every non-null NameSearch. A % or _
     * typed by the user acts as a wildcard.
     */
    public List<Book> searchBooksByName(String search) {
        ensureDatabaseOpen();

        List<Book> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE NameSearch LIKE ? ORDER BY Name ASC",
                new String[]{"%" + search + "%"});
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Book book = new Book();

            book.setBookId(cursor.getInt(0));
            book.setTitle(cursor.getString(1));
            book.setAuthorId(cursor.getInt(2));
            book.setImageUrl(cursor.getString(3));
            book.setSummary(cursor.getString(4));
            book.setChapterTotal(cursor.getInt(5));
            book.setBookmark(cursor.getInt(6));
            book.setEnabled(cursor.getInt(7) == 1);
            book.setPageNumber(cursor.getInt(8));
            book.setViewCount(cursor.getString(9));
            book.setReference(cursor.getString(12));
            book.setLastUpdated(cursor.getLong(13));
            book.setFavorite(cursor.getInt(14) == 1);

            list.add(book);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public List<ReaderState> getChaptersByBook(int bookId) {
        ensureDatabaseOpen();

        List<ReaderState> list = new ArrayList<>();
        // The query has no ORDER BY, so chapter order is whatever SQLite returns. Column 3 is not
        // read.
        Cursor cursor = database.rawQuery("SELECT * FROM 'Chapter' WHERE BookId = ?"
                , new String[]{String.valueOf(bookId)});
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }
        while (!cursor.isAfterLast()) {
            ReaderState chapter = new ReaderState();
            // The book id comes from the argument, not from column 1.
            chapter.setChapterId(cursor.getInt(0));
            chapter.setBookId(bookId);
            chapter.setTitle(cursor.getString(2)); // Title
            chapter.setContent(cursor.getString(4)); // Content
            chapter.setPosition(cursor.getInt(5));
            list.add(chapter);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Books of one category, sorted by name. An unknown id gives an empty list.
     */
    public List<Book> getBooksByCategory(int categoryId) {
        ensureDatabaseOpen();
        List<Book> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE " +
                "CategoryId = ?" + " ORDER BY Name ASC", new String[]{String.valueOf(categoryId)});
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Book book = new Book();

            book.setBookId(cursor.getInt(0));
            book.setTitle(cursor.getString(1));
            book.setAuthorId(cursor.getInt(2));
            book.setImageUrl(cursor.getString(3));
            book.setSummary(cursor.getString(4));
            book.setChapterTotal(cursor.getInt(5));
            book.setBookmark(cursor.getInt(6));
            book.setEnabled(cursor.getInt(7) == 1);
            book.setPageNumber(cursor.getInt(8));
            book.setViewCount(cursor.getString(9));
            book.setReference(cursor.getString(12));
            book.setLastUpdated(cursor.getLong(13));
            book.setFavorite(cursor.getInt(14) == 1);

            list.add(book);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Lists the author's other books. For example, authorId 3 and bookId 7 give "AuthorId = 3 AND
     * Id != 7". Both ids are ints written directly into the SQL text, not bound.
     */
    public List<Book> getBooksByAuthorExcept(int authorId, int bookId) {
        ensureDatabaseOpen();
        List<Book> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE AuthorId = "
                + authorId + " AND Id != " + bookId + " ORDER BY Name ASC", null);
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }
        while (!cursor.isAfterLast()) {
            Book book = new Book();
            book.setBookId(cursor.getInt(0));
            book.setTitle(cursor.getString(1));
            book.setAuthorId(cursor.getInt(2));
            book.setImageUrl(cursor.getString(3));
            book.setSummary(cursor.getString(4));
            book.setChapterTotal(cursor.getInt(5));
            book.setBookmark(cursor.getInt(6));
            book.setEnabled(cursor.getInt(7) == 1);
            book.setPageNumber(cursor.getInt(8));
            book.setViewCount(cursor.getString(9));
            book.setReference(cursor.getString(12));
            book.setLastUpdated(cursor.getLong(13));
            book.setFavorite(cursor.getInt(14) == 1);

            list.add(book);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Column 2 is skipped, and the book count is read from column 3 as stored, not counted from
     * Book.
     */
    public List<Category> getCategories() {
        ensureDatabaseOpen();
        List<Category> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM Category", null);
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Category category = new Category();

            category.setCategoryId(cursor.getInt(0));
            category.setCategoryName(cursor.getString(1));
            category.setBookCount(cursor.getInt(3));

            list.add(category);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public List<QuoteCategory> getQuoteCategories() {
        ensureDatabaseOpen();

        List<QuoteCategory> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM 'QuoteCategory'", null);
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            QuoteCategory quoteCategory = new QuoteCategory();
            // Column 0 goes into setQuoteId and column 1 into setText.
            quoteCategory.setQuoteId(cursor.getInt(0));
            quoteCategory.setText(cursor.getString(1));
            list.add(quoteCategory);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public List<Book> getFavoriteBooks() {
        ensureDatabaseOpen();

        List<Book> list = new ArrayList<>();
        // updateBook writes AddToFavorite as 0 or 1, so this returns the books whose flag was last
        // set to 1.
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE AddToFavorite != 0", null);
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Book book = new Book();

            book.setBookId(cursor.getInt(0));
            book.setTitle(cursor.getString(1));
            book.setAuthorId(cursor.getInt(2));
            book.setImageUrl(cursor.getString(3));
            book.setSummary(cursor.getString(4));
            book.setChapterTotal(cursor.getInt(5));
            book.setBookmark(cursor.getInt(6));
            book.setEnabled(cursor.getInt(7) == 1);
            book.setPageNumber(cursor.getInt(8));
            book.setViewCount(cursor.getString(9));
            book.setReference(cursor.getString(12));
            book.setLastUpdated(cursor.getLong(13));
            book.setFavorite(cursor.getInt(14) == 1);

            list.add(book);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public List<Book> getRecentBooks() {
        ensureDatabaseOpen();

        List<Book> list = new ArrayList<>();
        // A LastTime of 0 means the book has no recorded reading time. The rest are listed newest
        // first.
        Cursor cursor = database.rawQuery("SELECT * FROM 'Book' WHERE LastTime != 0 ORDER BY LastTime DESC", null);
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Book book = new Book();

            book.setBookId(cursor.getInt(0));
            book.setTitle(cursor.getString(1));
            book.setAuthorId(cursor.getInt(2));
            book.setImageUrl(cursor.getString(3));
            book.setSummary(cursor.getString(4));
            book.setChapterTotal(cursor.getInt(5));
            book.setBookmark(cursor.getInt(6));
            book.setEnabled(cursor.getInt(7) == 1);
            book.setPageNumber(cursor.getInt(8));
            book.setViewCount(cursor.getString(9));
            book.setReference(cursor.getString(12));
            book.setLastUpdated(cursor.getLong(13));
            book.setFavorite(cursor.getInt(14) == 1);

            list.add(book);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public List<Quote> getQuotesByCategory(int categoryId) {
        ensureDatabaseOpen();

        List<Quote> list = new ArrayList<>();
        // Quotes added through insertQuote always have category_id 0, so they come back only when
        // categoryId is 0.
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes'" +" WHERE category_id = ?" , new String[]{String.valueOf(categoryId)});
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Quote quote = new Quote();

            // The _id column is the key for update and delete.
            quote.setId(cursor.getLong(0));
            quote.setCategoryId(cursor.getInt(1));
            quote.setText(cursor.getString(2));
            quote.setAuthor(cursor.getString(3));
            quote.setFavorite(cursor.getInt(4) == 1);

            list.add(quote);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    public  List<Quote> getLikedQuotes(int bookId){
        ensureDatabaseOpen();

        List<Quote> list = new ArrayList<>();
        // Compares the liked column with the argument despite its name. Writes in this class store
        // liked as 0 or 1, so passing 1 selects liked quotes.
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes'" + " WHERE liked = ?", new String[]{String.valueOf(bookId)});
        if (cursor == null) return list;
        if (!cursor.moveToFirst()) { cursor.close(); return list; }

        while (!cursor.isAfterLast()) {
            Quote quote = new Quote();

            quote.setId(cursor.getLong(0));
            quote.setCategoryId(cursor.getInt(1));
            quote.setText(cursor.getString(2));
            quote.setAuthor(cursor.getString(3));
            quote.setFavorite(cursor.getInt(4) == 1);

            list.add(quote);

            cursor.moveToNext();
        }
        cursor.close();

        return list;
    }

    /**
     * Reads only the first AppSetting row and returns null if the table is empty. Columns 0 and 2
     * are not read.
     */
    public Settings getSettings() {
        ensureDatabaseOpen();

        Settings settings = null;
        Cursor cursor = database.rawQuery("SELECT * FROM 'AppSetting'", null);
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            if (!cursor.isAfterLast()) {
                settings = new Settings();
                // Column 1 is the Theme column that updateSettings writes, with 1 meaning night
                // mode.
                settings.setNightMode(cursor.getInt(1) == 1);
                settings.setTextSize(cursor.getInt(3));
                settings.setBookId(cursor.getInt(4));
                settings.setFontIndex(cursor.getInt(5));
                settings.setQuoteFontIndex(cursor.getInt(6));
            }
        }
        if (cursor != null) cursor.close();

        return settings;

    }

    /**
     * Picks one quote at random among those with a non-zero category, so quotes added by
     * insertQuote are never chosen. Returns null when none qualify.
     */
    public Quote getRandomQuote() {
        ensureDatabaseOpen();

        Quote quote = null;
        Cursor cursor = database.rawQuery("SELECT * FROM 'Quotes' WHERE category_id != 0 ORDER BY RANDOM() LIMIT 1",
                null);
        if (cursor != null && cursor.moveToFirst() && cursor.getCount() != 0) {
            quote = new Quote();
            if (!cursor.isAfterLast()) {
                quote.setId(cursor.getLong(0));
                quote.setCategoryId(cursor.getInt(1));
                quote.setText(cursor.getString(2));
                quote.setAuthor(cursor.getString(3));
                quote.setFavorite(cursor.getInt(4) == 1);
            }
        }
        if (cursor != null) cursor.close();

        return quote;
    }

    public void updateBook(Book book) {
        ensureDatabaseOpen();
        ContentValues values = new ContentValues();
        // Only bookmark, last time and favorite flag are persisted.
        values.put("BookMark", book.getBookmark());
        values.put("LastTime", book.getLastUpdated());
        values.put("AddToFavorite", book.isFavorite() ? 1 : 0);
        // Matches on Id, so a book whose id is not in the table changes nothing.
        database.update("Book", values, "Id = ?", new String[]{String.valueOf(book.getBookId())});
    }

    public void updateSettings(Settings settings) {
        ensureDatabaseOpen();
        ContentValues values = new ContentValues();
        values.put("Theme", settings.isNightMode() ? 1 : 0);
        values.put("TextSize", settings.getTextSize());
        values.put("BookId", settings.getBookId());
        values.put("TextFont", settings.getFontIndex());
        values.put("QuoteFont", settings.getQuoteFontIndex());
        // The null where clause updates every AppSetting row, which keeps all rows equal to the
        // first row that getSettings reads.
        database.update("AppSetting", values, null, null);
    }

    /**
     * Does not call ensureDatabaseOpen, so an earlier method must already have opened the handle.
     * The quote is stored with category 0, which leaves it out of getRandomQuote and out of every
     * non-zero category list.
     */
    public void insertQuote(Quote quote){
        ContentValues values = new ContentValues();

        values.put("_id", quote.getId());
        values.put("category_id", 0);
        values.put("quote", quote.getText());
        values.put("author", quote.getAuthor());
        // Stored as 1 or 0, matching the == 1 test used when quotes are read back.
        values.put("liked", quote.isFavorite() ? 1 : 0);

        database.insert("Quotes", null, values);
    }

    public void updateQuoteLiked(Quote quote){
        ensureDatabaseOpen();
        ContentValues values = new ContentValues();
        values.put("liked", quote.isFavorite() ? 1 : 0);
        // Only the liked flag changes; the row is found by its _id.
        database.update("Quotes", values, "_id = ?", new String[]{String.valueOf(quote.getId())});
    }

    /**
     * Returns the number of rows removed, which is 0 when no quote has that id. Like insertQuote,
     * it relies on the handle having been opened earlier.
     */
    public int deleteQuote(long id){

        return database.delete("Quotes", "_id = ?", new String[]{String.valueOf(id)});
    }
}

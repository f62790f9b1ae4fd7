/*
 * Checks the home screen: the full book list with authors, the book and quote category lists,
 * search, the drawer items and the back button. A fresh HomeActivity is built and settled before
 * each test, so each test starts from the full list of five books. Taps are followed by settle()
 * where the list reloads, and started screens are read back from Robolectric's record of the next
 * started intent.
 */
package quadetix.storiesbook.biblestories.home_screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.biblestories.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.biblestories.setting_screen.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTestCase {
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
    }

    @Test
    public void showsAllBooksWithAuthorsAndBothCategoryLists() {
        // Child 2 of the flipper is the list; child 1 is what shows when a search or filter finds
        // nothing.
        assertEquals(2, home.viewFlipper.getDisplayedChild());
        assertEquals(5, home.recyclerView.getAdapter().getItemCount());
        assertEquals("David and Goliath", text(row(home.recyclerView, 0), R.id.txt_book_name));
        // Each row shows the author's name, not the author id.
        assertEquals("Samuel Hart", text(row(home.recyclerView, 0), R.id.txt_author));
        assertEquals("New Testament", text(row(home.recyclerViewCategory, 1), R.id.txt_cate_name));
        assertEquals("Love", text(row(home.recyclerViewQuote, 2), R.id.txt_cate_name));
    }

    @Test
    public void categoryTapsListItsBooksOrOpenItsQuotes() throws Exception {
        // Category row 1 is "New Testament". Tapping it swaps the book list for that category's
        // two books rather than opening a new screen.
        row(home.recyclerViewCategory, 1).performClick();
        settle();
        assertEquals(2, home.recyclerView.getAdapter().getItemCount());
        assertEquals("The Good Samaritan", text(row(home.recyclerView, 0), R.id.txt_book_name));

        row(home.recyclerViewQuote, 0).performClick();
        Intent quotes = shadowOf(home).getNextStartedActivity();
        assertEquals(ListQuotesActivity.class.getName(), quotes.getComponent().getClassName());
        // Quote row 0 stands for category 0, passed as quote_cate with the title "My quotes".
        assertEquals(0, quotes.getIntExtra("quote_cate", -1));
        assertEquals("My quotes", quotes.getStringExtra("quote_title"));

        // The list is still filtered to the New Testament, so row 1 there is book 5.
        row(home.recyclerView, 1).performClick();
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(5, info.getIntExtra("book_id", 0));
    }

    @Test
    public void searchListsMatchesAndClosingListsAllAgain() throws Exception {
        home.imvSearch.performClick();
        // The search icon turns the title flipper to child 1, where the search field is.
        assertEquals(1, home.viewFlipperTitle.getDisplayedChild());
        home.edtSearch.setText("son");
        settle();
        // Typing filters as the text changes. Of the five titles, only "The Prodigal Son" contains
        // "son".
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());
        assertEquals("The Prodigal Son", text(row(home.recyclerView, 0), R.id.txt_book_name));

        home.edtSearch.setText("moses");
        settle();
        // A query with no match shows child 1 instead of an empty list.
        assertEquals(1, home.viewFlipper.getDisplayedChild());

        // Closing the search clears the field, turns the title back and lists all five books
        // again.
        home.imvCloseSearch.performClick();
        settle();
        assertEquals(0, home.viewFlipperTitle.getDisplayedChild());
        assertEquals("", home.edtSearch.getText().toString());
        assertEquals(5, home.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        home.itemMyQuoteFavorites.performClick();
        Intent liked = shadowOf(home).getNextStartedActivity();
        assertEquals(ListQuotesActivity.class.getName(), liked.getComponent().getClassName());
        // Liked quotes use a separate extra, quote_liked = 1, instead of a category.
        assertEquals(1, liked.getIntExtra("quote_liked", 0));
        assertEquals("My quote favorites", liked.getStringExtra("quote_title"));

        home.itemSetting.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.itemRating.performClick();
        // The rating link is the store page for this app's own package.
        assertEquals("market://details?id=quadetix.storiesbook.biblestories",
                shadowOf(home).getNextStartedActivity().getDataString());

        home.itemBookFavorites.performClick();
        settle();
        // Book favourites are shown in place on this screen, and with none saved the flipper shows
        // child 1.
        assertEquals(1, home.viewFlipper.getDisplayedChild());
    }

    @Test
    public void backLeavesThroughMoreApps() {
        // Back does not just close the screen: it starts AdsListActivity and finishes home.
        home.onBackPressed();
        assertEquals(AdsListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}

/*
 * Checks the quote list screen for a category, for liked quotes and for the user's own quotes.
 * open() builds the activity from an intent holding one int extra (quote_cate or quote_liked) plus
 * a title, then settles it. Each test then uses one row's buttons: like, copy, delete, save and
 * share. It checks the result on the row, in the database, on the clipboard or in the intent that
 * was started.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.setting_screen.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ListQuotesActivityTest extends AppTestCase {

    private ListQuotesActivity open(String extra, int value) throws Exception {
        // Only the extra named by the caller is set, so a category test and a liked test never
        // carry both.
        Intent intent = new Intent().putExtra(extra, value).putExtra("quote_title", "Quotes");
        ListQuotesActivity screen = Robolectric.buildActivity(ListQuotesActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    @Test
    public void listsACategoryAndSavesALike() throws Exception {
        ListQuotesActivity screen = open("quote_cate", 2);
        // Child 2 of the flipper is the filled list, as on the home screen.
        assertEquals(2, screen.viewFlipper.getDisplayedChild());
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
        View first = row(screen.recyclerView, 0);
        assertEquals("Beloved, let us love one another: for love is of God.", text(first, R.id.txt_quote));
        assertEquals("1 John 4:7", text(first, R.id.txt_author));
        // The delete icon is hidden on quotes that are not the user's own.
        assertEquals(View.GONE, first.findViewById(R.id.imv_delete).getVisibility());

        // A like changes the row's label to "Liked" and is saved at once: the database count rises
        // from one to two.
        first.findViewById(R.id.item_like).performClick();
        assertEquals("Liked", text(first, R.id.txt_like));
        assertEquals(2, database().getLikedQuotes(1).size());

        // Copy puts the quote's text alone, without the author, on the system clipboard.
        first.findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Beloved, let us love one another: for love is of God.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.imvFormatText.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListChangesOnlyWhenTheMainThreadShowsIt() throws Exception {
        Intent intent = new Intent().putExtra("quote_cate", 2).putExtra("quote_title", "Love");
        ListQuotesActivity screen = startBeforeItsLoadIsShown(
                () -> Robolectric.buildActivity(ListQuotesActivity.class, intent).setup().get());
        // Like the history screen, the adapter stays empty until settle() lets the loaded rows be
        // shown.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        settle();
        assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void listsTheLikedQuotes() throws Exception {
        ListQuotesActivity screen = open("quote_liked", 1);
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        // With quote_liked = 1 the list holds the single liked quote.
        assertEquals("Hebrews 11:1", text(row(screen.recyclerView, 0), R.id.txt_author));
    }

    @Test
    public void onlyOwnQuotesCanBeDeleted() throws Exception {
        // Category 0 holds the user's own quote, the only kind with a visible delete icon.
        ListQuotesActivity screen = open("quote_cate", 0);
        View own = row(screen.recyclerView, 0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.imv_delete).getVisibility());
        own.findViewById(R.id.imv_delete).performClick();
        // Deleting removes the row from the adapter and the quote from the database in the same
        // click.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(0, database().getQuotesByCategory(0).size());
    }

    @Test
    public void saveWritesTheCardAndShareSendsThatFile() throws Exception {
        ListQuotesActivity screen = open("quote_cate", 0);
        View own = row(screen.recyclerView, 0);
        own.findViewById(R.id.item_save).performClick();
        settle();
        // Saving writes the quote card to an image and confirms with a toast.
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());

        own.findViewById(R.id.item_share).performClick();
        settle();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a SEND-style intent in a chooser; the file URI sits in the inner intent's
        // EXTRA_STREAM.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The test expects the shared image's path to end with exactly this file name.
        assertTrue(image.getPath().endsWith("/img1700000000000.jpg"));
    }
}

/*
 * Checks that the quote-favourites screen shows its fixed title and that its back item finishes
 * the activity.
 */
package quadetix.storiesbook.biblestories.my_quote_favorite_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import quadetix.storiesbook.biblestories.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyQuoteFavoriteActivityTest extends AppTestCase {

    @Test
    public void showsItsTitleAndGoesBack() {
        MyQuoteFavoriteActivity screen = Robolectric.buildActivity(MyQuoteFavoriteActivity.class).setup().get();
        assertEquals("My quote favorites", screen.txtTitle.getText().toString());
        // Back finishes this screen instead of starting another one.
        screen.itemBack.performClick();
        assertTrue(screen.isFinishing());
    }
}

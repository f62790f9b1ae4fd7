/*
 * Checks the "more apps" screen, which downloads an app catalog over HTTP and lists it, using a
 * MockWebServer in place of the real host. The static ApiClient.baseUrl is pointed at the server
 * before each test and set back afterwards, so the change does not reach other test classes.
 * open() runs only create() first, waits for the rows that come in on a background thread, and
 * then finishes the activity's lifecycle. The tests cover the list and its install link, the exit
 * and cancel buttons, and an unreachable host.
 */
package quadetix.storiesbook.biblestories.home_screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.api.ApiClient;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsListActivityTest extends AppTestCase {
    private final MockWebServer server = new MockWebServer();
    private final String defaultHost = ApiClient.baseUrl;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server.start();
        // server.url("/") gives a base ending in a slash, which Retrofit requires of a base URL.
        ApiClient.baseUrl = server.url("/").toString();
    }

    @After
    public void stopTheServer() throws Exception {
        ApiClient.baseUrl = defaultHost;
        server.shutdown();
    }

    private AdsListActivity open() throws Exception {
        // Waiting for zero rows makes the polling loop end at once; used where the content does
        // not matter.
        return open(0);
    }

    /**
     * On a device Retrofit hands the catalog over on the main thread; here it does so on OkHttp's
     * own thread, so the screen is shown only once the rows expected are in.
     */
    private AdsListActivity open(int rows) throws Exception {
        ActivityController<AdsListActivity> controller = Robolectric.buildActivity(AdsListActivity.class).create();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Polls at most 500 times 10 ms, about 5 s, and stops as soon as the adapter holds the
        // expected rows. On timeout it goes on anyway, and the test's own assertions then fail.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(10);
        }
        // The lifecycle is completed only after the rows are in, so the rows are laid out and
        // settle() can show them.
        AdsListActivity screen = controller.start().postCreate(null).resume().visible().get();
        settle();
        return screen;
    }

    @Test
    public void listsTheCatalogAndInstallOpensTheAppsLink() throws Exception {
        // A catalog of one entry whose fields are all JSON strings, including ID and Rating.
        server.enqueue(new MockResponse().setBody("[{\"ID\": \"7\", \"LinkApp\": \"market://details?id=example.psalms\","
                + " \"Image\": \"\", \"Name\": \"Psalms Daily\", \"Description\": \"A psalm a day.\", \"Rating\": \"4.7\"}]"));
        AdsListActivity screen = open(1);
        // takeRequest() waits for the request the screen made, so the path checked is the catalog
        // file the app fetched.
        assertEquals("/catalog_en.txt", server.takeRequest().getPath());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Psalms Daily", text(row(list, 0), R.id.text_name));
        assertEquals("A psalm a day.", text(row(list, 0), R.id.text_description));
        assertEquals("4.7", text(row(list, 0), R.id.text_rating));
        // Each row's view holder is itself a LifecycleOwner, and once the screen is resumed it
        // must have reached at least STARTED.
        LifecycleOwner rowOwner = (LifecycleOwner) list.findViewHolderForAdapterPosition(0);
        assertTrue(rowOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));

        // Install opens a VIEW intent on the entry's LinkApp value as it stands.
        row(list, 0).findViewById(R.id.ic_install).performClick();
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("market://details?id=example.psalms", install.getDataString());
    }

    @Test
    public void exitClosesAndCancelGoesBackHome() throws Exception {
        // Two responses are queued because open() runs twice below and each new screen makes its
        // own request.
        server.enqueue(new MockResponse().setBody("[]"));
        server.enqueue(new MockResponse().setBody("[]"));
        AdsListActivity exited = open();
        exited.findViewById(R.id.button_exit).performClick();
        assertTrue(exited.isFinishing());

        AdsListActivity cancelled = open();
        cancelled.findViewById(R.id.button_cancel).performClick();
        // Cancel starts HomeActivity and finishes this screen, while exit only finishes.
        assertEquals(HomeActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void staysEmptyWithoutTheHost() throws Exception {
        // The server is stopped before the screen asks, so the request fails and the list is
        // expected to stay at zero rows.
        server.shutdown();
        RecyclerView list = open().findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

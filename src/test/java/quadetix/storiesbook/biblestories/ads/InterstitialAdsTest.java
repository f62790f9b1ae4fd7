/*
 * Points ApiClient.baseUrl at a local MockWebServer for each test and restores it afterwards, so
 * RemoteConfigLoader's fetch receives canned responses. The tests check three things. A fetched
 * interval reaches AdsPreferences. A missing key is an error and a server error stores 0. tryShow
 * acts on the time since the last ad.
 */
package quadetix.storiesbook.biblestories.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import quadetix.storiesbook.biblestories.AppTestCase;
import quadetix.storiesbook.biblestories.RemoteConfigLoader;
import quadetix.storiesbook.biblestories.api.ApiClient;
import quadetix.storiesbook.biblestories.util.AdsPreferences;

import java.util.NoSuchElementException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class InterstitialAdsTest extends AppTestCase {
    private final MockWebServer server = new MockWebServer();
    private final String defaultHost = ApiClient.baseUrl;
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdsPreferences prefs = new AdsPreferences();

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server.start();
        // url("/") ends in a slash, so base plus remote_config.json requests /remote_config.json,
        // as the first test checks.
        ApiClient.baseUrl = server.url("/").toString();
    }

    @After
    public void stopTheServer() throws Exception {
        ApiClient.baseUrl = defaultHost;
        server.shutdown();
    }

    @Test
    public void theRemoteIntervalReachesAdsPreferences() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"interstitial_interval\": 45}"));
        InterstitialAds.fetchAdInterval(context);
        settle();
        assertEquals(45, (int) prefs.getAdsInterval(context));
        assertEquals("/remote_config.json", server.takeRequest().getPath());
    }

    @Test
    public void aMissingKeyOrAFailedFetchIsAnErrorAndStoresZero() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"other_value\": 3}"));
        try {
            // blockingGet rethrows a RuntimeException such as NoSuchElementException without
            // wrapping it, so it can be caught directly.
            RemoteConfigLoader.fetchRemoteValue("interstitial_interval", Integer.class).blockingGet();
            fail("a missing key is an error");
        } catch (NoSuchElementException expected) {
        }

        // A non-zero value is stored first, so the 0 read afterwards shows that the failed fetch
        // wrote it.
        prefs.setAdsInterval(context, 30);
        server.enqueue(new MockResponse().setResponseCode(500));
        InterstitialAds.fetchAdInterval(context);
        settle();
        assertEquals(0, (int) prefs.getAdsInterval(context));
    }

    @Test
    public void tryShowWaitsOutTheInterval() {
        InterstitialAds.initialize(context);
        // The static listener is cleared so the first assertion can tell whether tryShow set it.
        InterstitialAds.closeListener = null;
        InterstitialAds.AdClosedListener listener = () -> { };
        prefs.setAdsInterval(context, 60);

        // 30 s since the last ad is inside the 60 s interval, so tryShow refuses and keeps no
        // listener.
        prefs.setAdsLatestShown(context, System.currentTimeMillis() - 30_000L);
        assertFalse(InterstitialAds.tryShow(listener));
        assertNull(InterstitialAds.closeListener);

        // Past the interval the listener is kept for the ad's close; no ad ever loads here.
        prefs.setAdsLatestShown(context, System.currentTimeMillis() - 61_000L);
        assertFalse(InterstitialAds.tryShow(listener));
        assertSame(listener, InterstitialAds.closeListener);
    }
}

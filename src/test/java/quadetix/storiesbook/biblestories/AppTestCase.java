package quadetix.storiesbook.biblestories;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.ads.InterstitialAds;
import quadetix.storiesbook.biblestories.database.AppDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives every test a new app with a fresh copy of the bundled database; the app's own
 * singletons, and FileProvider's cache of folders, would still hold the previous test's, so they
 * are cleared first. Then the
 * interstitial is set going, as the start screen does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void clearSingletons() throws Exception {
        // The names must match the private static fields; after a rename this throws
        // NoSuchFieldException.
        setStatic(AppDatabase.class, "instance", null);
        setStatic(InterstitialAds.class, "interstitialAd", null);
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        // Runs after the reset, so each test starts with a new interstitial.
        InterstitialAds.initialize(RuntimeEnvironment.getApplication());
    }

    public static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver makes this set the static field.
        field.set(null, value);
    }

    public static AppDatabase database() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the screens' background threads finish and runs what they post to the main thread. */
    public static void settle() throws InterruptedException {
        // Each of the ten rounds sleeps 50 ms and also moves the main looper clock on 50 ms, so
        // posts delayed up to half a second run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Starts a screen while the database is held, so its background load waits; then lets that
     * load run until it has posted its result to the main thread, and returns before that runs.
     */
    public static <T> T startBeforeItsLoadIsShown(Supplier<T> start) throws InterruptedException {
        SQLiteDatabase held = database().getWritableDatabase();
        // The open transaction holds the database lock, so the screen's query blocks until
        // endTransaction.
        held.beginTransaction();
        T screen = start.get();
        held.endTransaction();
        // Waits up to 2 seconds (200 × 10 ms) for the load to post, and stops as soon as the
        // looper has work, without running it. If nothing posts in time it returns anyway.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        return screen;
    }

    public static View row(RecyclerView list, int position) {
        // Only rows the list has laid out have a holder; for any other row this call returns null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

/*
 * Shows a full-screen list of other apps: onCreate sets up the window and a MoreAppsAdapter whose
 * click handler opens a URL, then loadAds has BookLoader fetch the entries and submits them to the
 * adapter. The exit button finishes the screen, and the cancel button goes to HomeActivity.
 * findCachedViewById keeps found views in a map so repeat lookups skip findViewById.
 */
package quadetix.storiesbook.biblestories.home_screen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.adapter.MoreAppsAdapter;
import quadetix.storiesbook.biblestories.callback.Callback;
import quadetix.storiesbook.biblestories.imageloader.AppExecutors;
import quadetix.storiesbook.biblestories.moreapps.MoreApp;
import quadetix.storiesbook.biblestories.util.BookLoader;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AdsListActivity extends AppCompatActivity {

    /**
     * Holds the static launch helper; launch on the class forwards to it.
     */
    public static final Companion Companion = new Companion(null);
    private MoreAppsAdapter adapter;
    /**
     * Raw map from view id to view, created on first use.
     */
    private HashMap viewCache;

    public static final void launch(Context context) {
        Companion.launch(context);
    }

    /**
     * Loads the ads into the adapter.
     */
    private void loadAds() {
        Callback callback = new Callback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(Object o) {
                // The result is cast to a list of MoreApp, so BookLoader must deliver that type
                // here.
                showAds((List<MoreApp>) o);
            }

            public void showAds(final List<MoreApp> ads) {
                ListAdapter adapter = AdsListActivity.this.adapter;
                // A null adapter skips the update; onCreate creates the adapter before calling
                // loadAds.
                if (adapter != null) {
                    adapter.submitList(ads);
                }
            }
        };

        BookLoader.loadBooks(callback);
    }

    public View findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        // A miss is looked up again on each call, because a stored null reads the same as no
        // entry.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = getWindow();
        // Window features must be requested before setContentView adds the content, so this order
        // is required.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_ads_list);

        // Adapts openUrl to the one-argument function the adapter takes for item clicks; super(1)
        // gives that arity.
        final class UrlOpener extends Lambda<Unit> implements Function1<String, Unit> {
            UrlOpener() {
                super(1);
            }

            @Override
            public Unit invoke(String url) {
                openUrl(url);
                return Unit.INSTANCE;
            }

            /**
             * Opens an URL or deeplink.
             */
            public final void openUrl(String url) {
                // A URL no installed app can handle makes startActivity throw; the error is
                // printed and the screen stays open.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        adapter = new MoreAppsAdapter(new AppExecutors(), new UrlOpener());
        RecyclerView recycler_view = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recycler_view.setAdapter(adapter);

        // Runs after the adapter is attached, so results have somewhere to go.
        loadAds();

        findCachedViewById(R.id.button_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        findCachedViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens HomeActivity and then closes this screen, so back does not return here.
                startActivity(new Intent(AdsListActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the AdsListActivity.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, AdsListActivity.class));
        }
    }
}

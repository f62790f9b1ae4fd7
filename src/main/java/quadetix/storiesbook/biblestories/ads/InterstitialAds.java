/*
 * Keeps one process-wide interstitial ad and shows it no more often than an interval read from
 * remote config. initialize creates the ad once, stores the context and preference helper, and
 * starts a load. fetchAdInterval saves the interval, and tryShow compares the time since the last
 * showing with it and shows the ad only if it has loaded. When the ad closes, its listener loads
 * the next ad, then calls whichever AdClosedListener tryShow stored last. Every field is static,
 * so initialize must run before tryShow.
 */
package quadetix.storiesbook.biblestories.ads;

import android.content.Context;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.RemoteConfigLoader;
import quadetix.storiesbook.biblestories.util.AdsPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InterstitialAds {
    private static InterstitialAd interstitialAd;
    private static Context appContext;
    private static AdsPreferences adPrefs;
    /**
     * Set by tryShow once the interval has passed, even if the ad then turns out not to be loaded.
     * Read by the ad's close callback.
     */
    public static AdClosedListener closeListener;

    public interface AdClosedListener {
        public void onAdClosed();
    }

    /**
     * Does nothing until initialize has created the ad. It is called again after each close, so a
     * fresh ad is ready for the next tryShow.
     */
    public static void loadAd() {
        if (interstitialAd != null) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.addTestDevice("14BCAD0E4034BEEC0BA50742EEDE58B0");
            AdRequest adRequest = adRequestBuilder.build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The value is stored as whole seconds, because tryShow multiplies it by 1000.
     */
    public static void fetchAdInterval(final Context context) {
        final AdsPreferences prefs = new AdsPreferences();

        RemoteConfigLoader.fetchRemoteValue("interstitial_interval", Integer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(Integer data) {
                        prefs.setAdsInterval(context, data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed fetch stores 0, so every later tryShow passes the interval
                        // check and shows whenever an ad is loaded.
                        prefs.setAdsInterval(context, 0);
                    }
                });

    }

    /**
     * Returns true only if the ad was actually shown. For example, with an interval of 30 the
     * limit is 30000 ms: last shown at 1,000,000 and now 1,025,000 gives 25000 < 30000, so it
     * returns false.
     */
    public static boolean tryShow(AdClosedListener listener) {
        Long latestShown = adPrefs.getAdsLatestShown(appContext);
        int interval = adPrefs.getAdsInterval(appContext) * 1000;

        if (System.currentTimeMillis() - latestShown >= interval) {
            closeListener = listener;

            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
                // The timestamp is recorded only on a real showing, so a failed attempt does not
                // restart the wait.
                adPrefs.setAdsLatestShown(appContext, System.currentTimeMillis());

                return true;
            }
        }
        return false;
    }

    public static void initialize(Context context) {
        // The guard keeps the first context and ad for the life of the process. Later calls only
        // trigger another load.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString((R.string.interstitial_id)));
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Loads the next ad before notifying, so the ad is already refilling while the
                    // caller continues.
                    loadAd();

                    if (closeListener != null) closeListener.onAdClosed();
                }
            });

            appContext = context;
            adPrefs = new AdsPreferences();
        }
        loadAd();
    }

}

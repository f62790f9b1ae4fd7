package quadetix.storiesbook.biblestories.ads;

import android.content.Context;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.RemoteConfigLoader;
import quadetix.storiesbook.biblestories.util.AdsPreferences;

import com.google.android.gms.ads.e;
import com.google.android.gms.ads.k_2;

import k.a.a.b.h_2;

/**
 * Holds one shared interstitial for the whole process; every member is static and initialize must
 * run before tryShow, since tryShow reads appContext and adPrefs.
 */
public class InterstitialAds {
    private static k_2 interstitialAd;
    private static Context appContext;
    private static AdsPreferences adPrefs;
    public static AdClosedListener closeListener;

    public interface AdClosedListener {
        public void onAdClosed();
    }

    public static void loadAd() {
        // Does nothing until initialize has created the ad object.
        if (interstitialAd != null) {
            e.a adRequestBuilder = new e.a();
            // Registers the given hash as a test device on the request before building it.
            adRequestBuilder.b("14B502FEEB7394C806623A36300952B1");
            e adRequest = adRequestBuilder.a();
            interstitialAd.a(adRequest);
        }
    }

    /**
     * Stores the remote interval in preferences when the fetch completes; on any error the
     * interval becomes 0, which lets tryShow show an ad on every call.
     */
    public static void fetchAdInterval(final Context context) {
        final AdsPreferences prefs = new AdsPreferences();

        RemoteConfigLoader.fetchRemoteValue("interstitial_interval", Integer.class)
                .b(k.a.a.h.a.a())
                .a(k.a.a.a.b.b.b())
                .a(new h_2<Object>() {
                    @Override
                    public void a(k.a.a.c.c disposable) {

                    }

                    @Override
                    public void a(Object data) {
                        // The remote value is requested as Integer, so the cast assumes the loader
                        // delivers that type.
                        prefs.setAdsInterval(context, (Integer) data);
                    }

                    @Override
                    public void a(Throwable throwable) {
                        prefs.setAdsInterval(context, 0);
                    }
                });

    }

    public static boolean tryShow(AdClosedListener listener) {
        Long latestShown = adPrefs.getAdsLatestShown(appContext);
        // The stored interval is in seconds; for example 60 becomes 60000 ms to compare with the
        // millisecond clock.
        int interval = adPrefs.getAdsInterval(appContext) * 1000;

        if (System.currentTimeMillis() - latestShown >= interval) {
            // The listener is kept even when the ad turns out not to be ready, so a later close
            // event may reach it.
            closeListener = listener;

            if (interstitialAd != null && interstitialAd.b()) {
                interstitialAd.c();
                // The timestamp is written only when an ad was actually shown, so a failed attempt
                // does not restart the interval.
                adPrefs.setAdsLatestShown(appContext, System.currentTimeMillis());

                return true;
            }
        }
        return false;
    }

    /**
     * Safe to call repeatedly: the ad object, context and preferences are set up once, but a new
     * load is requested every call.
     */
    public static void initialize(Context context) {
        if (interstitialAd == null) {
            interstitialAd = new k_2(context);
            interstitialAd.a(context.getString((R.string.interstitial_id)));
            interstitialAd.a(new com.google.android.gms.ads.c() {
                @Override
                public void k() {
                    super.k();

                    // Requests the next ad right away so one is ready for the following tryShow.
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

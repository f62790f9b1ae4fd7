/*
 * Loads eleven typefaces once: the system default at index 0 and ten bundled asset fonts at 1 to
 * 10. It serves them by index through a lazily created single instance.
 */
package quadetix.storiesbook.biblestories.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class FontCache {
    private List<Typeface> fonts = new ArrayList<>();

    FontCache(Context context) {
        // The order of these calls sets the index: getFont(0) is the default, getFont(1) is
        // Courgette, and so on up to getFont(10), StardosStencil.
        fonts.add(Typeface.DEFAULT);
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/Courgette-Regular.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/f20_mijas.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/f27_merge.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/f28_servetica.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/iciel_alina.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/icielbambola.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/Niconne-Regular.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/Playball-Regular.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/Rancho-Regular.ttf"));
        fonts.add(Typeface.createFromAsset(context.getAssets(), "fonts/StardosStencil-Regular.ttf"));
    }

    private static FontCache instance;

    /**
     * Only the first caller's context is used, and only during construction. Later contexts are
     * ignored, and none is kept.
     */
    public static FontCache getInstance(Context context) {
        if (instance == null) {
            instance = new FontCache(context);
        }
        return instance;
    }

    public Typeface getFont(int i) {
        // An index outside 0..10 throws IndexOutOfBoundsException.
        return fonts.get(i);
    }
}

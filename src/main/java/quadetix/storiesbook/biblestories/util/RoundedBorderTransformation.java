/*
 * Scales the source bitmap to the output size, fills a rounded rectangle inset by the margin with
 * it, then strokes the same rectangle in the border colour, drawing into a bitmap taken from
 * Glide's pool. equals, hashCode and the disk cache key are all built from the four settings, so
 * different settings get different cache entries.
 */
package quadetix.storiesbook.biblestories.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the image's corners inside a margin and draws a border of the
 * given colour around it; sizes are in dp.
 */
public class RoundedBorderTransformation extends BitmapTransformation {
    /**
     * Prefixed to the hash and the cache key so they differ from other transformations' keys.
     */
    private static final String ID = "quadetix.storiesbook.biblestories.util.RoundedBorderTransformation";

    private final float radius;
    private final float margin;
    private final String colour;
    private final float border;

    /**
     * Values are converted from dp to px; on a density 2 screen, for example, radius 8 becomes 16
     * px.
     */
    public RoundedBorderTransformation(Context context, int radius, int margin, String colour, int border) {
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = radius * density;
        this.margin = margin * density;
        this.colour = colour;
        this.border = border * density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix scale = new Matrix();
        // The factors map the whole source onto the whole output, so the aspect ratio is not kept.
        // A 100x50 source drawn into 200x200 gets factors 2 and 4.
        scale.setScale(outWidth / (float) toTransform.getWidth(), outHeight / (float) toTransform.getHeight());
        shader.setLocalMatrix(scale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        // The margin is taken from all four sides, and nothing is drawn outside this rectangle.
        RectF rect = new RectF(margin, margin, outWidth - margin, outHeight - margin);
        canvas.drawRoundRect(rect, radius, radius, paint);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the rectangle's edge, so half the border lies over the image
        // and half in the margin.
        borderPaint.setStrokeWidth(border);
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so colour
        // must use a form it accepts, such as #RRGGBB.
        borderPaint.setColor(Color.parseColor(colour));
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedBorderTransformation)) return false;
        RoundedBorderTransformation other = (RoundedBorderTransformation) o;
        return radius == other.radius && margin == other.margin && border == other.border
                && colour.equals(other.colour);
    }

    @Override
    public int hashCode() {
        return (ID + radius + margin + colour + border).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key must change whenever any setting changes, or Glide would reuse a cached image
        // made with other settings.
        messageDigest.update((ID + radius + margin + colour + border).getBytes(Charset.forName("UTF-8")));
    }
}

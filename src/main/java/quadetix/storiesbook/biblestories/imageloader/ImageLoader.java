/*
 * Loads any Glide model, such as a URL or a path, into an image view as a 256 by 256 image with a
 * rounded border that cross-fades in over a placeholder.
 */
package quadetix.storiesbook.biblestories.imageloader;

import androidx.appcompat.widget.AppCompatImageView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.util.RoundedBorderTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Loads images into views with Glide.
 */
public final class ImageLoader {

    /**
     * Only the static method is meant to be used, so there are no instances.
     */
    private ImageLoader() {
    }

    /**
     * Asynchronously loads an image for displaying it into an {@link AppCompatImageView}.
     *
     * @param imageView image view
     * @param model     url/model/image path
     * @param <T>       model type
     */
    public static <T> void loadImage(final AppCompatImageView imageView, T model) {
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        // With cross-fade enabled, the placeholder fades out while the image fades in, instead of
        // the image being drawn over it.
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory options = builder.build();
        // Caches both the source data and the transformed result on disk. The same drawable serves
        // as placeholder and error image, so a failed load keeps the loading look.
        Glide.with(imageView.getContext())
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.IMMEDIATE)
                .override(256, 256)
                .placeholder(R.drawable.ic_vector_round_holder)
                .error(R.drawable.ic_vector_round_holder)
                .transition(DrawableTransitionOptions.withCrossFade(options))
                .transform(new RoundedBorderTransformation(imageView.getContext(), 24, 8, "#FFFFFF", 8))
                .into(imageView);
    }
}

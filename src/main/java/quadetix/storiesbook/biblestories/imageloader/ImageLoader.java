package quadetix.storiesbook.biblestories.imageloader;

import androidx.appcompat.widget.AppCompatImageView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.util.RoundedBorderTransformation;

import com.bumptech.glide.g;

/**
 * Loads images into views with Glide.
 */
public final class ImageLoader {

    /**
     * Static helpers only, so it can't be instantiated.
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
        // The flag set on the builder is applied to the transition passed to Glide below.
        com.bumptech.glide.r.k.a.a_2 builder = new com.bumptech.glide.r.k.a.a_2();
        builder.a(true);
        com.bumptech.glide.r.k.a options = builder.a();
        // Decodes at 256x256 with IMMEDIATE priority; the round placeholder shows while loading
        // and again if the load fails.
        com.bumptech.glide.b.d(imageView.getContext())
                .a(model)
                .a(com.bumptech.glide.load.n.j_2.a_4)
                .a(g.IMMEDIATE)
                .a(256, 256)
                .b(R.drawable.ic_vector_round_holder)
                .a(R.drawable.ic_vector_round_holder)
                .a(com.bumptech.glide.load.p.f.c.b(options))
                .a(new RoundedBorderTransformation(imageView.getContext(), 24, 8, "#FFFFFF", 8))
                .a(imageView);
    }
}

/*
 * Base class for list adapters whose list diffs run off the main thread, using the supplied item
 * callback and the disk executor from AppExecutors.
 */
package quadetix.storiesbook.biblestories.adapter;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.imageloader.AppExecutors;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDiffAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    public BaseDiffAdapter(AppExecutors appExecutors, DiffUtil.ItemCallback<T> diffCallback) {
        super(buildConfig(appExecutors, diffCallback));
    }

    /**
     * Runs before the ListAdapter constructor, so a null argument fails its check before any
     * adapter state exists. Without setBackgroundThreadExecutor, the builder would use its own
     * default diff executor.
     */
    private static <T> AsyncDifferConfig<T> buildConfig(AppExecutors appExecutors, DiffUtil.ItemCallback<T> diffCallback) {
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(diffCallback, "diffCallback");

        AsyncDifferConfig.Builder<T> builder = new AsyncDifferConfig.Builder<>(diffCallback);

        builder.setBackgroundThreadExecutor(appExecutors.getDiskExecutor());
        return builder.build();
    }
}

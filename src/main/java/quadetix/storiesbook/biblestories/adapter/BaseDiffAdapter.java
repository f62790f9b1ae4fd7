package quadetix.storiesbook.biblestories.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.m_2;

import quadetix.storiesbook.biblestories.imageloader.AppExecutors;

import l.x.c.j_2;

/**
 * List adapter whose diffing runs on the executor supplied by AppExecutors rather than the default
 * one.
 */
public abstract class BaseDiffAdapter<T> extends m_2<T, RecyclerView.d0> {

    public BaseDiffAdapter(AppExecutors appExecutors, h_2.d<T> diffCallback) {
        super(buildConfig(appExecutors, diffCallback));
    }

    private static <T> c<T> buildConfig(AppExecutors appExecutors, h_2.d<T> diffCallback) {
        // Fails fast on null arguments before the config builder receives them.
        j_2.d(appExecutors, "appExecutors");
        j_2.d(diffCallback, "diffCallback");

        c.a<T> builder = new c.a<>(diffCallback);

        // The executor from appExecutors is the one the diff calculation runs on.
        builder.a(appExecutors.a());
        return builder.a();
    }
}

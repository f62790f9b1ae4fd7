/*
 * Gives a RecyclerView one row per MoreApp, with BaseDiffAdapter handling the list and receiving
 * the executors and a DiffUtil callback. Each row is inflated from book_item and wrapped in a
 * BindingViewHolder. onBindViewHolder fills the row and rebuilds the install button's listener for
 * the item it now shows.
 */
package quadetix.storiesbook.biblestories.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.bindings.BookItemBinding;
import quadetix.storiesbook.biblestories.imageloader.AppExecutors;
import quadetix.storiesbook.biblestories.moreapps.MoreApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * More apps list: one BookItemBinding row per app; the install button hands the app's link to the
 * function given.
 */
public class MoreAppsAdapter extends BaseDiffAdapter<MoreApp> {
    private final Function1<String, Unit> onInstall;

    public MoreAppsAdapter(AppExecutors appExecutors, Function1<String, Unit> onInstall) {
        super(appExecutors, new DiffUtil.ItemCallback<MoreApp>() {
            @Override
            public boolean areItemsTheSame(MoreApp oldItem, MoreApp newItem) {
                // Rows are matched by id, so an app whose other fields change keeps its row and is
                // only rebound.
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(MoreApp oldItem, MoreApp newItem) {
                // Whatever MoreApp.equals reports as different makes DiffUtil rebind that row.
                return oldItem.equals(newItem);
            }
        });
        this.onInstall = onInstall;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item, parent, false);
        // onBindViewHolder casts the holder's binding back to BookItemBinding, so every holder
        // must be built here with one.
        return new BindingViewHolder<MoreApp>(new BookItemBinding(null, root));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MoreApp item = getItem(position);
        BindingViewHolder<MoreApp> bindingHolder = (BindingViewHolder<MoreApp>) holder;
        BookItemBinding binding = (BookItemBinding) bindingHolder.getBinding();
        binding.setItem(item);
        // The lambda captures this bind's item and is replaced on every bind, so a recycled row's
        // button sends the link of the app it now shows.
        binding.btnInstall.setOnClickListener(v -> onInstall.invoke(item.getLinkApp()));
        bindingHolder.bind(item);
    }
}

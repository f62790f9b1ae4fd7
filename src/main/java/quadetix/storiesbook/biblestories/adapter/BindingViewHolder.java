package quadetix.storiesbook.biblestories.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.e;
import androidx.lifecycle.h_2;
import androidx.lifecycle.i_2;
import androidx.recyclerview.widget.RecyclerView;

import l.x.c.j_2;

/**
 * View holder that also acts as a lifecycle owner through its own registry, so bindings can
 * observe data scoped to this holder.
 */
public class BindingViewHolder<T> extends RecyclerView.d0 implements h_2 {
    private final ViewDataBinding binding;

    private final i_2 lifecycleRegistry;

    public BindingViewHolder(ViewDataBinding binding) {
        // The root view is taken from the binding, so a null binding fails before the superclass
        // constructor runs.
        super(checkedRoot(binding));
        this.binding = binding;
        lifecycleRegistry = new i_2(this);
    }

    private static View checkedRoot(ViewDataBinding binding) {
        j_2.d(binding, "binding");
        return binding.c();
    }

    protected final ViewDataBinding getBinding() {
        return this.binding;
    }

    public void bind(T item) {

        // Forces pending binding changes to apply immediately so the row shows the item before it
        // is drawn.
        this.binding.b();
    }


    @Override
    public e a() {
        return lifecycleRegistry;
    }

}

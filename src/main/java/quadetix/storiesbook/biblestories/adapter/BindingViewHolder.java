/*
 * Wraps one data-binding row layout and acts as a lifecycle owner for that row, so lifecycle-aware
 * observers can be tied to a single row rather than to the whole screen.
 */
package quadetix.storiesbook.biblestories.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class BindingViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleOwner {
    private final ViewDataBinding binding;

    private final LifecycleRegistry lifecycleRegistry;

    public BindingViewHolder(ViewDataBinding binding) {
        // checkedRoot runs before super, so a null binding fails its named check instead of
        // failing inside getRoot.
        super(checkedRoot(binding));
        this.binding = binding;
        // Starts in the INITIALIZED state. In this class only bind moves it on, and nothing here
        // moves it to a later state.
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    private static View checkedRoot(ViewDataBinding binding) {
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        return binding.getRoot();
    }

    /**
     * Gives subclasses the binding so they can set their layout variables before bind runs.
     */
    protected final ViewDataBinding getBinding() {
        return this.binding;
    }

    public void bind(T item) {
        // A bound row is on its way to the screen, so observers using this holder as their
        // lifecycle owner become active.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);

        // Applies pending binding changes now, so the row shows the new values in this layout pass
        // instead of a later frame.
        this.binding.executePendingBindings();
    }


    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

}

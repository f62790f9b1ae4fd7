/*
 * Stand-in: androidx.databinding.DataBindingComponent is an interface that the data-binding
 * compiler generates for each app; no package serves it. This app uses no binding adapters, so
 * it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}

/*
 * Generic listener with one hook per result value and one completion hook.
 */
package quadetix.storiesbook.biblestories.callback;

public interface Callback<V> {
    void onResult(V v);
    void onComplete();
}

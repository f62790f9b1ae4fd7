/*
 * Callback that reports a selected item by its int index.
 */
package quadetix.storiesbook.biblestories.listener;

public interface Listener {
    void onItemSelected(int i);
}

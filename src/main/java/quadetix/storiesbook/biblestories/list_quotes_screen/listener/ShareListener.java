/*
 * Callback told which row position to share once that row's image has been saved.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen.listener;

public interface ShareListener {
    void onShare(int position);
}

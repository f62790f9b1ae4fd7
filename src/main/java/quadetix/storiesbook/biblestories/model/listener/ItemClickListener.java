/*
 * Receives the adapter position of a tapped book row.
 */
package quadetix.storiesbook.biblestories.model.listener;

public interface ItemClickListener {
    void onItemClick(int position);
}

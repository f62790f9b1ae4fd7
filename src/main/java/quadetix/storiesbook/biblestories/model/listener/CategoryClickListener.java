/*
 * Receives a category row tap: its position and source list code.
 */
package quadetix.storiesbook.biblestories.model.listener;

public interface CategoryClickListener {
    /**
     * type is 111 from ListCategoryBookAdapter and 222 from ListCategoryQuoteAdapter.
     */
    void onCategoryClick(int position, int type);
}

/*
 * Data holder for one book category: its ID, its display name and a stored book count.
 */
package quadetix.storiesbook.biblestories.model.data;

public class Category {

    private int categoryId;
    private int bookCount;
    /**
     * Shown by ListCategoryBookAdapter. A null value displays as "null".
     */
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getBookCount() {
        return bookCount;
    }
}

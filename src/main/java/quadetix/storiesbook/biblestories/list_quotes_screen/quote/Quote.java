/*
 * Holds one quote with its author, a category number, an id and a favorite flag, read and written
 * only through getters and setters.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen.quote;

public class Quote {
    /**
     * A new instance has null author and text, zero categoryId and id, and favorite false until
     * the setters run.
     */
    private String author;
    private String text;
    private int categoryId;
    private long id;
    private boolean favorite;

    public String getAuthor() {
        return author;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isFavorite() {
        return favorite;
    }
}

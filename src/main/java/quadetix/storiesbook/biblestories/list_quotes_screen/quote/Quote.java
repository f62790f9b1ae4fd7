package quadetix.storiesbook.biblestories.list_quotes_screen.quote;

/**
 * Plain holder for one quote; fields start as null, 0 and false until a setter runs, and no setter
 * checks its input.
 */
public class Quote {
    private String title;
    private String author;
    private int pageNumber;
    private long timestamp;
    private boolean favorite;

    public String getTitle() {
        return title;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Favorite state lives only in this object; nothing shown here writes it to storage.
     */
    public boolean isFavorite() {
        return favorite;
    }
}

/*
 * Plain data holder for one book: display fields, reading-state fields and identifiers, each with
 * a getter or setter. ListBookAdapter reads title, author, viewCount and imageUrl to draw a row.
 * The other fields are only stored and returned.
 */
package quadetix.storiesbook.biblestories.model.data;

public class Book {

    private String author;
    /**
     * Kept as a String, so ListBookAdapter shows it as-is with no number formatting.
     */
    private String viewCount;
    private String title;
    /**
     * A path relative to the app's root_image_url resource, which ListBookAdapter puts in front of
     * it.
     */
    private String imageUrl;
    /**
     * Defaults to 0 until setBookId is called.
     */
    private int bookId;
    private int chapterTotal;
    private String summary;
    private String reference;
    /**
     * An int that defaults to 0 when never set.
     */
    private int bookmark;
    private boolean favorite;
    private int authorId;
    /**
     * Stored as a long. Its units are not defined here.
     */
    private long lastUpdated;

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getTitle() {
        return title;
    }

    public void setBookId(int id) {
        bookId = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
    }

    public int getBookId() {
        return bookId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public String getAuthor() {
        return author;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageNumber(int pageNumber) {
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setChapterTotal(int chapterTotal) {
        this.chapterTotal = chapterTotal;
    }

    public String getSummary() {
        return summary;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getReference() {
        return reference;
    }

    public int getChapterTotal() {
        return chapterTotal;
    }

    public String getViewCount() {
        return viewCount;
    }

    public boolean isFavorite() {
        return favorite;
    }
}

package quadetix.storiesbook.biblestories.state;

/**
 * Holds the reader's visibility, title and content; the page callbacks are left empty.
 */
public class ReaderState {

    private boolean visible;
    private String content;
    private String title;

    /**
     * Called with the page number; nothing is done here.
     */
    public void onPageStart(int page) {
    }

    public void onPageEnd(int page) {
    }

    public void onPageSelected(int page) {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

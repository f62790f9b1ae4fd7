package quadetix.storiesbook.biblestories.state;

/**
 * One chapter in the reader: whether it is the one showing, its title and its content. The ids and
 * position are not kept.
 */
public class ReaderState {

    private boolean visible;
    private String content;
    private String title;

    /**
     * Has no body, so the id passed in is not stored; the same holds for setChapterId and
     * setPosition.
     */
    public void setBookId(int bookId) {
    }

    public void setChapterId(int chapterId) {
    }

    public void setPosition(int position) {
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

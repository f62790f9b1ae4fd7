package quadetix.storiesbook.biblestories.setting_screen.model;

/**
 * Reading settings held in the single AppSetting row: night mode, text size, last book and the
 * reading and quote font indexes into FontCache.
 */
public class Settings {

    /**
     * A new Settings has night mode off, a text size of 0, and every id and index at 0 until the
     * setters fill them.
     */
    private boolean nightMode;
    private float textSize;
    private int bookId;
    private int fontIndex;
    private int quoteFontIndex;

    public boolean isNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    public void setFontIndex(int fontIndex) {
        this.fontIndex = fontIndex;
    }

    public int getQuoteFontIndex() {
        return quoteFontIndex;
    }

    public void setQuoteFontIndex(int quoteFontIndex) {
        this.quoteFontIndex = quoteFontIndex;
    }
}

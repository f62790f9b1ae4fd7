/*
 * Data holder for one quote category: a numeric ID and the display text.
 */
package quadetix.storiesbook.biblestories.model.data;

public class QuoteCategory {

    private int quoteId;
    private String text;

    /**
     * Leaves quoteId at 0 and text null until the setters run.
     */
    public QuoteCategory() {
    }

    public QuoteCategory(int quoteId, String text) {
        this.quoteId = quoteId;
        this.text = text;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

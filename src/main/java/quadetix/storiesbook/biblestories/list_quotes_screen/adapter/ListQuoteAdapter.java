/*
 * Shows a list of quotes as RecyclerView rows, each with a random background image and the quote
 * in the font chosen in settings, plus actions to like, save, copy, share or delete it. The
 * adapter holds the shared list, repository, settings and helpers, and each ViewHolder keeps the
 * quote it last bound and handles its row's clicks. Liking and deleting go through the repository.
 * Saving and sharing capture the quote container as a bitmap and pass it to a background
 * SaveImageTask, which reports back on the UI thread.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.ads.InterstitialAds;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.list_quotes_screen.listener.ShareListener;
import quadetix.storiesbook.biblestories.list_quotes_screen.quote.Quote;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;
import quadetix.storiesbook.biblestories.util.FontCache;
import quadetix.storiesbook.biblestories.util.ImageSaver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Random;

public class ListQuoteAdapter extends RecyclerView.Adapter<ListQuoteAdapter.ViewHolder> {

    /**
     * The list passed in by the caller; delete removes entries from it directly, so the caller's
     * list changes too.
     */
    private List<Quote> quotes;

    Context context;
    private RequestOptions requestOptions;
    private Random random;
    /**
     * Read at construction and replaced only by refreshSettings; the font is applied in bindQuote,
     * so a change reaches a row only when that row is bound.
     */
    private Settings settings;
    private FontCache fontManager;
    private AppDatabase quoteRepository;
    ImageSaver imageSaver;
    ShareListener shareListener;

    public ListQuoteAdapter(Context context, List<Quote> quotes, AppDatabase quoteRepository, ShareListener shareListener) {
        this.context = context;
        this.quotes = quotes;
        this.quoteRepository = quoteRepository;
        this.shareListener = shareListener;
        imageSaver = ImageSaver.getInstance();
        requestOptions = new RequestOptions();
        // Fallback drawable shown when a background asset fails to load.
        requestOptions.error(R.drawable.default_background);
        random = new Random();
        settings = quoteRepository.getSettings();
        fontManager = FontCache.getInstance(context);
    }

    private void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("English Story Book", content);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the RecyclerView, not the inflater, adds the row to
        // the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_on_list_quote, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Out-of-range positions and null entries are skipped, which leaves the holder showing
        // what it was bound to before.
        if(i < quotes.size()) {
            Quote quote = quotes.get(i);
            if(quote != null) {
                viewHolder.bindQuote(quote);
                // Recorded after binding; SaveImageTask copies this value when a save or share
                // starts.
                viewHolder.position = viewHolder.getAdapterPosition();
            }
        }

    }

    public void refreshSettings() {
        // Rows already on screen keep their old font until they are bound again.
        settings = quoteRepository.getSettings();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Passed to the share listener once the image has been saved
        int position;
        @BindView(R.id.imv_background) ImageView imvBackground;

        @BindView(R.id.txt_quote) TextView txtQuote;
        @BindView(R.id.txt_author) TextView txtAuthor;
        @BindView(R.id.txt_like) TextView txtLike;
        @BindView(R.id.imv_heart) ImageView imvHeart;
        @BindView(R.id.item_like) LinearLayout itemLike;
        @BindView(R.id.item_save) LinearLayout itemSave;
        @BindView(R.id.item_copy) LinearLayout itemCopy;
        @BindView(R.id.item_share) LinearLayout itemShare;
        @BindView(R.id.imv_delete)
        ImageView imvDelete;
        @BindView(R.id.layout_quote_container)
        RelativeLayout layoutQuoteContainer;

        /**
         * Last toast from this holder, kept so the next one can cancel it.
         */
        private Toast toast;
        /**
         * Quote last bound; the save, copy, share and delete actions return early while it is
         * null.
         */
        private Quote quote;

        ViewHolder(View itemView) {
            super(itemView);

            // Must run before the listeners below are set, since it fills the fields they are set
            // on.
            ButterKnife.bind(this, itemView);

            itemLike.setOnClickListener(this);
            itemSave.setOnClickListener(this);
            itemCopy.setOnClickListener(this);
            itemShare.setOnClickListener(this);
            imvDelete.setOnClickListener(this);
        }

        private int randomImageIndex() {
            // Gives 0 to 29, for example 7 builds the asset path img/quote/img7.jpg; a new value
            // is drawn on every bind, so a row's background can change when it is rebound.
            return random.nextInt(30);
        }

        private void saveImage(Bitmap bitmap, String name, boolean isShare) {
            // When the capture gave no bitmap, nothing is saved or reported.
            if(bitmap == null) return;
            // The file write runs off the UI thread; the task then re-enables save and either
            // shares or shows a toast back on the UI thread.
            new Thread(new SaveImageTask(ListQuoteAdapter.this, this, bitmap, name, isShare)).start();
        }

        void showToast(String content) {
            // Cancelling the previous toast stops rapid taps from queueing several messages.
            if(toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            toast.show();
        }

        private void bindQuote(Quote quote) {
            this.quote = quote;
            Glide.with(context).load(Uri.parse("file:///android_asset/img/quote/img"+ randomImageIndex() + ".jpg")).apply(requestOptions).into(imvBackground);
            // String.valueOf shows a null text as the word null instead of failing.
            txtQuote.setText(String.valueOf(quote.getText()));
            txtAuthor.setText(String.valueOf(quote.getAuthor()));

            if(quote.isFavorite()) {
                txtLike.setText(R.string.str_liked);
                Glide.with(context).load(R.drawable.ic_heart_selected).into(imvHeart);
            } else {
                txtLike.setText(R.string.str_like);
                Glide.with(context).load(R.drawable.ic_heart_normal).into(imvHeart);
            }

            txtQuote.setTypeface(fontManager.getFont(settings.getQuoteFontIndex()));

            // Delete is offered only for quotes of category 0, the reader's own.
            imvDelete.setVisibility(this.quote.getCategoryId() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_like: {
                    // The flag is flipped on the in-memory quote and written through the
                    // repository, then the label and heart are redrawn the same way bindQuote
                    // draws them.
                    quote.setFavorite(!quote.isFavorite());
                    quoteRepository.updateQuoteLiked(quote);
                    if(quote.isFavorite()) {
                        txtLike.setText(R.string.str_liked);
                        Glide.with(context).load(R.drawable.ic_heart_selected).into(imvHeart);
                    } else {
                        txtLike.setText(R.string.str_like);
                        Glide.with(context).load(R.drawable.ic_heart_normal).into(imvHeart);
                    }
                }
                break;
                case R.id.item_save: {
                    if (quote == null) return;
                    // Stays disabled until SaveImageTask re-enables it, so repeated taps do not
                    // start overlapping saves for this row.
                    itemSave.setEnabled(false);
                    // The file name is keyed on the quote id, so saving the same quote
                    // again reuses that name.
                    saveImage(imageSaver.captureView(layoutQuoteContainer), "img" + quote.getId() + ".jpg", false);
                    InterstitialAds.tryShow(null);
                }
                break;
                case R.id.item_copy: {
                    if (quote == null) return;
                    copyToClipboard(quote.getText());
                    showToast("Quote Copied to Clipboard!");
                }
                break;

                case R.id.item_share:
                    if (quote == null) return;
                    // Same capture and file name as save, but the task calls the share listener
                    // instead of showing a toast; the save button is not disabled on this path.
                    saveImage(imageSaver.captureView(layoutQuoteContainer), "img" + quote.getId() + ".jpg", true);
                    break;
                case R.id.imv_delete:
                    if(quote == null) return;
                    // The result is treated as a count of deleted rows: zero leaves the list as it
                    // is, otherwise the quote is removed from the list and every row is redrawn.
                    int result = quoteRepository.deleteQuote(quote.getId());
                    if(result != 0) {
                        quotes.remove(quote);
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}

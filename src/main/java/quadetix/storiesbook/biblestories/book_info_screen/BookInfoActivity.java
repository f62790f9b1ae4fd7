/*
 * Shows one book's details, a favorite toggle, a share dialog and a horizontal list of other books
 * by the same author, all keyed by a book id taken from the launching intent. onCreate binds
 * views, reads the id and builds the share dialog, then wires the list and the click handlers.
 * onStart reloads the book on a worker thread and posts the results to the UI thread, so the
 * screen refreshes each time it comes to the foreground. Tapping a related book swaps bookId and
 * reloads in place, and sharing renders the dialog content to a JPEG file that a chooser intent
 * sends out.
 */
package quadetix.storiesbook.biblestories.book_info_screen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.ads.InterstitialAds;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.listener.ItemClickListener;
import quadetix.storiesbook.biblestories.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.biblestories.util.ImageSaver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every tappable view and as the item-click listener of the
 * related-books adapter.
 */
public class BookInfoActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imv_book)
    RoundedImageView imvBook;
    @BindView(R.id.txt_book_name)
    TextView txtBookName;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_chapter)
    TextView txtChapter;
    @BindView(R.id.txt_reference)
    TextView txtReference;
    @BindView(R.id.txt_view)
    TextView txtView;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_read_book)
    Button btnReadBook;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.imv_favorite)
    ImageView imvFavorite;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.txt_author_title)
    TextView txtAuthorTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewSameAuthor;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Built once in initViews; its content layout is both the preview shown to the user and the
     * area captured into the shared image.
     */
    private Dialog shareDialog;

    private RoundedImageView dialogImvBook;
    private TextView dialogTxtDescription;
    private LinearLayout dialogItemShareNow;
    private RelativeLayout dialogLayoutContent;

    /**
     * Starts from the intent's book_id extra, 0 when absent; onItemClick later replaces it with a
     * related book's id, and loadBook always reads the current value.
     */
    private int bookId;
    /**
     * Null until loadBook's worker finds the row, and stays null if the id is not in the database;
     * the favorite toggle, openReadBook and createShareIntent check for that.
     */
    private Book currentBook;

    /**
     * One list instance created in setupRecyclerView and handed to the adapter; it is cleared and
     * refilled, never replaced, so the adapter keeps seeing the same object.
     */
    private List<Book> sameAuthorBooks;
    private ListBookSameAuthorAdapter sameAuthorAdapter;

    private AppDatabase bookDatabase;
    private ImageSaver imageFileHelper;
    private Animation zoomInAnimation;
    /**
     * Set by the share worker thread before it posts to the UI thread, where createShareIntent
     * reads it to build the stream URI.
     */
    private File shareImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info);
        ButterKnife.bind(this);
        initViews();

        // initViews must run first: setupListeners attaches to the dialog's share item and to the
        // zoom animation, both of which initViews creates.
        setupRecyclerView();
        setupListeners();

        loadAd();
    }

    /**
     * Builds a banner request with one registered test device and loads it into the bound AdView;
     * onPause, onResume and onDestroy below follow the activity lifecycle for it.
     */
    private void loadAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("14BCAD0E4034BEEC0BA50742EEDE58B0");
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the book's fields, favorite state and related list are re-read
        // from the database each time the screen comes back.
        loadBook();
    }

    private void initViews() {
        ButterKnife.bind(this);
        bookDatabase = AppDatabase.getInstance(this);
        imageFileHelper = ImageSaver.getInstance();
        txtTitle.setText("Book information");

        // Missing extras or a book_id of 0 both go back through onBackPressed. With read_now set,
        // the reader opens straight away, before any book has loaded, so openReadBook skips its
        // lastUpdated write in that case.
        Bundle argument = getIntent().getExtras();
        if (argument != null) {
            bookId = argument.getInt("book_id", 0);
            boolean readNow = argument.getBoolean("read_now", false);
            if (bookId != 0) {
                if (readNow) {
                    openReadBook(bookId);
                }
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }

        shareDialog = new Dialog(this);
        // requestFeature has to come before setContentView, or the window throws; it removes the
        // dialog's title bar.
        shareDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.custom_dialog_share);

        // Copies the window's current attributes, then makes the dialog span the full screen width
        // while its height follows its content.
        WindowManager.LayoutParams dialogParams = new WindowManager.LayoutParams();
        Window dialogWindow = shareDialog.getWindow();
        dialogParams.copyFrom(dialogWindow.getAttributes());
        dialogParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(dialogParams);

        // These views live in the dialog's layout, not the activity's, so they are looked up on
        // the dialog rather than bound with ButterKnife.
        dialogImvBook = shareDialog.findViewById(R.id.imv_book_share);
        dialogTxtDescription = shareDialog.findViewById(R.id.txt_description_share);
        dialogItemShareNow = shareDialog.findViewById(R.id.item_share_now);
        dialogLayoutContent = shareDialog.findViewById(R.id.layout_content);

        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
    }

    /**
     * Database reads run on a new thread and every view update is posted back with runOnUiThread.
     * If no book has the id, nothing on screen changes.
     */
    private void loadBook() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                currentBook = bookDatabase.getBookById(bookId);
                if (currentBook != null) {
                    // The author id names the author and picks the related books below.
                    currentBook.setAuthor(bookDatabase.getAuthorName(currentBook.getAuthorId()));

                    // The list is shared with the adapter, so it is only changed on the UI thread,
                    // right before refreshAuthorSection refreshes the adapter.
                    final List<Book> relatedBooks =
                            bookDatabase.getBooksByAuthorExcept(currentBook.getAuthorId(), bookId);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sameAuthorBooks.clear();
                            sameAuthorBooks.addAll(relatedBooks);
                            txtBookName.setText(String.valueOf(currentBook.getTitle()));
                            txtAuthor.setText(String.valueOf(currentBook.getAuthor()));
                            // %d takes the chapter count, e.g. 12 gives "12 chapters".
                            txtChapter.setText(String.format("%d chapters", currentBook.getChapterTotal()));
                            txtView.setText(String.valueOf(currentBook.getViewCount()));
                            txtReference.setText(String.valueOf(currentBook.getReference()));
                            txtDescription.setText(String.valueOf(currentBook.getSummary()));
                            dialogTxtDescription.setText(String.valueOf(currentBook.getSummary()));

                            // The image URL is the root_image_url string with the book's relative
                            // path appended; the same image fills both the page and the share
                            // preview.
                            Glide.with(BookInfoActivity.this)
                                    .load(getText(R.string.root_image_url) + currentBook.getImageUrl())
                                    .into(imvBook);

                            Glide.with(BookInfoActivity.this)
                                    .load(getText(R.string.root_image_url) + currentBook.getImageUrl())
                                    .into(dialogImvBook);

                            // Picks the filled or the outline heart from the stored favorite flag.
                            if (currentBook.isFavorite()) {
                                Glide.with(BookInfoActivity.this)
                                        .load(R.drawable.ic_heart_selected)
                                        .into(imvFavorite);
                            } else {
                                Glide.with(BookInfoActivity.this)
                                        .load(R.drawable.ic_heart_normal)
                                        .into(imvFavorite);
                            }

                            // Runs last, after the list was refilled and the author name set,
                            // since the heading and the adapter read both.
                            refreshAuthorSection();
                        }
                    });

                }
            }
        }).start();
    }

    /**
     * With at least one related book the adapter is refreshed and the heading, list and divider
     * are shown; with none all three are hidden, so a book with no siblings shows no empty
     * section. For an author named Luke the heading reads "Author: Luke".
     */
    private void refreshAuthorSection() {
        if (sameAuthorBooks.size() != 0) {
            sameAuthorAdapter.notifyDataSetChanged();

            txtAuthorTitle.setText(String.format("Author: %s", String.valueOf(currentBook.getAuthor())));
            txtAuthorTitle.setVisibility(View.VISIBLE);
            recyclerViewSameAuthor.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            txtAuthorTitle.setVisibility(View.GONE);
            recyclerViewSameAuthor.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {
        sameAuthorBooks = new ArrayList<>();
        sameAuthorAdapter = new ListBookSameAuthorAdapter(this, sameAuthorBooks, this);
        // Horizontal scrolling, items in normal (not reversed) order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSameAuthor.setLayoutManager(linearLayoutManager);
        recyclerViewSameAuthor.setAdapter(sameAuthorAdapter);
    }

    private void setupListeners() {
        itemBack.setOnClickListener(this);
        btnReadBook.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        dialogItemShareNow.setOnClickListener(this);
        imvFavorite.setOnClickListener(this);

        // The icon is swapped when the zoom-in starts, after onClick has already flipped the
        // favorite flag, so the new heart is what zooms in.
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (currentBook.isFavorite()) {
                    Glide.with(BookInfoActivity.this)
                            .load(R.drawable.ic_heart_selected)
                            .into(imvFavorite);
                } else {
                    Glide.with(BookInfoActivity.this)
                            .load(R.drawable.ic_heart_normal)
                            .into(imvFavorite);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A favorite tap before loadBook finishes, or after a failed load, is ignored; read and share
     * need only the book id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                shareDialog.show();
                break;
            case R.id.btn_read_book:
                openReadBook(bookId);
                break;
            case R.id.item_share_now:
                // The captured bitmap of the dialog's content layout is the image that gets
                // shared; a null capture makes shareBitmap return without doing anything.
                Bitmap shareBitmap = imageFileHelper.captureView(dialogLayoutContent);
                shareBitmap(shareBitmap);
                shareDialog.dismiss();
                break;
            case R.id.imv_favorite:
                if (currentBook == null) break;
                // The flipped flag is saved through updateBook on the UI thread before the
                // animation starts and redraws the heart.
                currentBook.setFavorite(!currentBook.isFavorite());
                bookDatabase.updateBook(currentBook);
                imvFavorite.startAnimation(zoomInAnimation);
                break;
        }
    }

    /**
     * Stamps the loaded book's lastUpdated with the current time and saves it, then opens the
     * reader with the given id, which need not come from currentBook. The interstitial attempt and
     * the slide-in transition follow startActivity.
     */
    private void openReadBook(int bookId) {
        if (currentBook != null) {
            currentBook.setLastUpdated(System.currentTimeMillis());
            bookDatabase.updateBook(currentBook);
        }

        Intent intent = new Intent(this, ReadBookActivity.class);
        intent.putExtra("book_id", bookId);
        startActivity(intent);

        InterstitialAds.tryShow(null);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The file name is the current time in milliseconds plus .jpg, e.g. 1234567890123.jpg. Saving
     * runs on a worker thread; the chooser launches on the UI thread only if the saved file
     * exists, otherwise the share ends with no message.
     */
    private void shareBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                long imageNameId = System.currentTimeMillis();
                shareImageFile = imageFileHelper.saveBitmap(bitmap, imageNameId + ".jpg");

                if (shareImageFile != null && shareImageFile.exists()) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(
                                    Intent.createChooser(createShareIntent(),
                                            getResources().getText(R.string.send_to))
                            );
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Wraps shareImageFile in a URI, marks the payload as JPEG, adds the author's name as extra
     * text when a book is loaded, and grants the receiving app read access to the URI.
     */
    private Intent createShareIntent() {
        Uri screenShotUri;
        // From Android N on, files must be shared through a content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider", which has to match a
            // FileProvider declared for this app.
            screenShotUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider",
                    shareImageFile);
        } else {
            screenShotUri = Uri.fromFile(shareImageFile);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        if (currentBook != null) shareIntent.putExtra(Intent.EXTRA_TEXT, currentBook.getAuthor());
        shareIntent.putExtra(Intent.EXTRA_STREAM, screenShotUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    /**
     * The range check guards a position past the list's end. Rather than opening a new screen,
     * this screen reloads with the picked book's id, and that book is then left out of its own
     * related list.
     */
    @Override
    public void onItemClick(int position) {
        if (position < sameAuthorBooks.size()) {
            Book book = sameAuthorBooks.get(position);
            if (book != null) {
                bookId = book.getBookId();
                loadBook();
            }
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass call here and resumed after it in onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // The share dialog is dismissed together with its activity.
        shareDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Every way back (back key, back item, missing id) plays the reverse of the slide that
        // openReadBook uses.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}

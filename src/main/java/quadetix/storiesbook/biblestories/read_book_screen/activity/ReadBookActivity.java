/*
 * Shows one book for reading, with chapters as pages in a ViewPager, a drawer listing the
 * chapters, a banner ad and a dialog for saving quotes. onCreate builds the quote dialog, reads
 * the book id, wires listeners, attaches the chapter list and starts a background thread that
 * loads the book and its chapters and hands them to the UI thread. The pager, the drawer list and
 * onItemSelected all share currentChapterPosition, which is also written into the book as its
 * bookmark. onResume reloads the settings and onPause writes the book and the settings to the
 * database.
 */
package quadetix.storiesbook.biblestories.read_book_screen.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.ads.InterstitialAds;
import quadetix.storiesbook.biblestories.listener.Listener;
import quadetix.storiesbook.biblestories.state.ReaderState;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.list_quotes_screen.quote.Quote;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.read_book_screen.adapter.FragmentListPagerAdapter;
import quadetix.storiesbook.biblestories.read_book_screen.adapter.ListChapterAdapter;
import quadetix.storiesbook.biblestories.read_book_screen.fragment.ReadBookFragment;
import quadetix.storiesbook.biblestories.setting_screen.SettingActivity;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class ReadBookActivity extends AppCompatActivity implements View.OnClickListener, Listener {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_menu)
    ImageView imvMenu;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imv_setting)
    ImageView imvSetting;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imv_book)
    RoundedImageView imvBook;
    @BindView(R.id.txt_book_name)
    TextView txtBookName;
    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * Set from the intent extra book_id; a value of 0 means no book was given.
     */
    private int bookId;
    private Book currentBook;
    /**
     * Index shared by the pager pages, the chapter rows and the chapters list. Pages and chapters
     * are built in the same order, so the same index names the same chapter.
     */
    private int currentChapterPosition;
    private AppDatabase dataManager;
    /**
     * Filled on the loading thread with one ReadBookFragment per chapter, before the pager adapter
     * is created on the UI thread.
     */
    private List<Fragment> fragments;
    private FragmentListPagerAdapter pagerAdapter;
    private ListChapterAdapter chapterAdapter;
    /**
     * The same list instance the chapter adapter holds, so chapters added after loading show up
     * once the adapter is notified.
     */
    private List<ReaderState> chapters;
    private Settings settings;
    /**
     * The last toast shown, kept so the next message can cancel it.
     */
    private Toast toast;

    @BindView(R.id.imv_create_new_quote)
    ImageView imvCreateNewQuote;

    private Dialog quoteDialog;
    private EditText quoteEdit;
    private ImageView closeQuoteButton, backgroundImage;
    private Button saveButton;

    private void setChapterSelected(int currentPosition, boolean isSelected) {
        // The layout manager only returns views for rows that are laid out, so an off-screen row
        // gives null and is left alone. The ReaderState visibility flag is set separately to cover
        // that case.
        View chapter = recyclerViewChapter.getLayoutManager().findViewByPosition(currentPosition);
        if (chapter != null) {
            chapter.setSelected(isSelected);
        }
    }

    private void showToast(String text) {
        // Cancelling the previous toast makes quick messages replace each other instead of
        // queuing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void setListeners() {
        imvClose.setOnClickListener(this);
        imvMenu.setOnClickListener(this);
        imvSetting.setOnClickListener(this);
        // saveButton and closeQuoteButton come from the quote dialog, so setupQuoteDialog must run
        // before this method.
        saveButton.setOnClickListener(this);
        closeQuoteButton.setOnClickListener(this);
        imvCreateNewQuote.setOnClickListener(this);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            // On drawer open and close, marks the current chapter in both the visible row and its
            // model, so rows bound later also show the right state. Before the chapters are
            // loaded, or for a book without any, there is no chapter to mark.
            @Override
            public void onDrawerOpened(View drawerView) {
                setChapterSelected(currentChapterPosition, true);
                if (currentChapterPosition < chapters.size()) chapters.get(currentChapterPosition).setVisible(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                setChapterSelected(currentChapterPosition, false);
                if (currentChapterPosition < chapters.size()) chapters.get(currentChapterPosition).setVisible(false);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem land here, so the shared position and the book's
                // bookmark follow every page change. The bookmark reaches the database in onPause.
                currentChapterPosition = position;
                currentBook.setBookmark(currentChapterPosition);
            }
        });
    }

    private void setupChapterList() {
        // Starts empty; loadBook fills the shared chapters list later and notifies the adapter.
        chapterAdapter = new ListChapterAdapter(chapters, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Tells the RecyclerView that changes in the adapter's content do not change its own size,
        // so updates skip relayout of the view itself.
        recyclerViewChapter.setHasFixedSize(true);
        recyclerViewChapter.setLayoutManager(layoutManager);
        recyclerViewChapter.setAdapter(chapterAdapter);
    }

    private void setupQuoteDialog(){
        // Binds the @BindView fields from the activity's content view, so it needs setContentView
        // first. It must also precede setListeners, which uses those views.
        ButterKnife.bind(ReadBookActivity.this);
        quoteDialog = new Dialog(ReadBookActivity.this);
        // The title feature has to be removed before setContentView is called on the dialog.
        quoteDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        quoteDialog.setContentView(R.layout.custom_dialog_create_quote);
        // Touches outside the dialog do not close it; the close and save buttons do.
        quoteDialog.setCanceledOnTouchOutside(false);
        Window window = quoteDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every setting except width and height, which
        // become full width and content height.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        closeQuoteButton = quoteDialog.findViewById(R.id.imv_close_quote);
        backgroundImage = quoteDialog.findViewById(R.id.imv_background);
        quoteEdit = quoteDialog.findViewById(R.id.edt_quote);
        saveButton = quoteDialog.findViewById(R.id.btn_save);
    }

    private void setupContent() {
        fragments = new ArrayList<>();
        chapters = new ArrayList<>();
        dataManager = AppDatabase.getInstance(this);

        Bundle extras = getIntent().getExtras();
        // The assignment runs only when extras exist. A missing extra and an id of 0 both count as
        // no book and leave the screen through onBackPressed.
        if (extras == null || (bookId = extras.getInt("book_id", 0)) == 0) {
            onBackPressed();
        }

        currentChapterPosition = 0;

        // Initializes the ads SDK with the app id string before loadAds requests a banner.
        MobileAds.initialize(ReadBookActivity.this, getString(R.string.admob_app_id));
    }

    private void loadBook() {
        // A plain thread does the database and HTML work, and every view change is posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Loading the book and its chapters runs off the main thread
                currentBook = dataManager.getBookById(bookId);
                // When no book is found nothing is posted, so the flipper keeps showing its first
                // child.
                if (currentBook != null) {
                    // The chapters reach the adapter's list only on the UI thread below.
                    final List<ReaderState> loadedChapters = new ArrayList<>();
                    List<ReaderState> listChaps = dataManager.getChaptersByBook(bookId);
                    if (listChaps != null) {
                        loadedChapters.addAll(listChaps);
                    }

                    for (final ReaderState readerState : loadedChapters) {
                        // Clear the title element and append a line break to the chapter html
                        Element document = Jsoup.parse(readerState.getContent());
                        Element title = document.select("title").first();
                        if (title != null) {
                            title.text("");
                        }
                        String content = document.html() + "<br></br>";
                        readerState.setContent(content);
                        ReadBookFragment fragment = new ReadBookFragment();
                        fragment.setChapter(readerState);
                        fragments.add(fragment);
                    }

                    ReadBookActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtBookName.setText(String.valueOf(currentBook.getTitle()));
                            txtTitle.setText(String.valueOf(currentBook.getTitle()));

                            // The adapter is created only after fragments is complete, so the
                            // pager sees every chapter page.
                            pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
                            viewPager.setAdapter(pagerAdapter);
                            chapters.addAll(loadedChapters);
                            chapterAdapter.notifyDataSetChanged();

                            // Restores the saved page; ViewPager clamps it to the page range. A
                            // change of page fires onPageSelected, which sets
                            // currentChapterPosition.
                            viewPager.setCurrentItem(currentBook.getBookmark());

                            // The cover URL is the root_image_url string followed by the book's
                            // image path.
                            Glide
                                    .with(ReadBookActivity.this)
                                    .load(ReadBookActivity.this.getText(R.string.root_image_url)
                                            + currentBook.getImageUrl())
                                    .into(imvBook);

                            // Switches the flipper to its second child once the content is in
                            // place.
                            viewFlipper.setDisplayedChild(1);
                        }
                    });
                }
            }
        }).start();
    }

    private void loadAds() {
        // Builds a banner request marked with a test device id and loads it into the ad view.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");
        AdRequest request = builder.build();
        adView.loadAd(request);
    }

    /**
     * Handles a chapter tap from the drawer list; tapping the current chapter skips the clearing
     * step. Example with current 2 and tap 5: row 2 and its flag are cleared, row 5 and its flag
     * are set, and the pager moves to page 5, so onPageSelected stores 5. Closing the drawer then
     * fires onDrawerClosed, which clears the mark on 5 again.
     */
    @Override
    public void onItemSelected(int position) {
        //Update states
        if (currentChapterPosition != position) {
            setChapterSelected(currentChapterPosition, false); //Remove current selected
            chapters.get(currentChapterPosition).setVisible(false);
        }
        chapters.get(position).setVisible(true); //Update current selected
        setChapterSelected(position, true);
        viewPager.setCurrentItem(position);
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public Settings getSettings() {
        // Null until onResume first loads it from the database.
        return settings;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and only closes. Otherwise the screen finishes with
        // a slide animation and an interstitial ad may be shown.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            InterstitialAds.tryShow(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.imv_close:
                onBackPressed();
                break;
            case R.id.imv_menu:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.btn_save:
                // Saves only non-empty input. The stored text is trimmed, the id is the current
                // time in milliseconds, the author is fixed as Unknown and the quote starts as not
                // favorite.
                if (!TextUtils.isEmpty(quoteEdit.getText().toString())) {
                    Quote quote = new Quote();
                    quote.setId(System.currentTimeMillis());
                    quote.setText(quoteEdit.getText().toString().trim());
                    quote.setAuthor("Unknown");
                    quote.setFavorite(false);
                    dataManager.insertQuote(quote);
                    quoteDialog.dismiss();
                    showToast("Your quote is saved!");
                }
                else {
                    showToast("Please enter your quote!");
                }
                break;
            case R.id.imv_close_quote:
                quoteDialog.dismiss();
                break;
            case R.id.imv_create_new_quote:
                // Pre-fills the quote from the last item of the primary clip, for example index 1
                // of a two-item clip. An item without text, or no clip at all, gives an empty
                // field, so old text never carries over.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if(clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() != 0){
                    int index = clipboard.getPrimaryClip().getItemCount()-1;
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(index);
                    CharSequence clipText = item.getText();
                    String pasteData = clipText != null ? clipText.toString() : "";
                    quoteEdit.setText(pasteData);
                }
                else quoteEdit.setText("");
                quoteDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book_drawer);
        // Order matters. The layout must exist before setupQuoteDialog binds views, and the dialog
        // views before setListeners. setupContent creates the chapters list and reads the book id
        // before setupChapterList and loadBook use them.
        setupQuoteDialog();
        setupContent();
        setListeners();
        setupChapterList();
        loadBook();
        loadAds();
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // The bookmark is saved only once the book has loaded. settings was loaded by the onResume
        // that precedes every onPause, and it records this book's id.
        if (currentBook != null) {
            dataManager.updateBook(currentBook);
        }
        settings.setBookId(bookId);
        dataManager.updateSettings(settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Reloaded on every resume, so changes made in SettingActivity apply on return. A text
        // size above 30 falls back to 18: 32 becomes 18, while 30 stays.
        settings = dataManager.getSettings();
        if(settings.getTextSize() > 30.0F){
            settings.setTextSize(18.0F);
        }
    }
}

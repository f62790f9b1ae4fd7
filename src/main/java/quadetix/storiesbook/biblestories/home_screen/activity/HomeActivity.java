/*
 * Builds the start screen from three lists that this activity owns: books shown vertically, and
 * book and quote categories shown horizontally. Background threads fill the lists from AppDatabase
 * and hand the results back through runOnUiThread. Every book query, whether all books, a search,
 * favourites or a category, goes through loadBooks, so each one replaces the book list and chooses
 * between the list and the empty state. Clicks on the header, the drawer items and the adapters'
 * items and categories all come back here, and each one either reloads the books or opens another
 * screen. onCreate has to bind the views and get the database before any load starts.
 */
package quadetix.storiesbook.biblestories.home_screen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.ads.InterstitialAds;
import quadetix.storiesbook.biblestories.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.history_of_reading_screen.HistoryOfReadingActivity;
import quadetix.storiesbook.biblestories.home_screen.adapter.ListBookAdapter;
import quadetix.storiesbook.biblestories.home_screen.adapter.ListCategoryBookAdapter;
import quadetix.storiesbook.biblestories.home_screen.adapter.ListCategoryQuoteAdapter;
import quadetix.storiesbook.biblestories.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.data.Category;
import quadetix.storiesbook.biblestories.model.data.QuoteCategory;
import quadetix.storiesbook.biblestories.model.listener.CategoryClickListener;
import quadetix.storiesbook.biblestories.model.listener.ItemClickListener;
import quadetix.storiesbook.biblestories.setting_screen.SettingActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: books with their authors, book and quote categories, search by name and the
 * drawer menu. It sets the interstitial going for the other screens.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener, CategoryClickListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.imv_close_search)
    ImageView imvCloseSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.imv_menu)
    ImageView imvMenu;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.view_flipper_title)
    ViewFlipper viewFlipperTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.item_setting)
    LinearLayout itemSetting;
    @BindView(R.id.item_feedback)
    LinearLayout itemFeedback;
    @BindView(R.id.item_rating)
    LinearLayout itemRating;
    @BindView(R.id.item_about_us)
    LinearLayout itemAboutUs;
    @BindView(R.id.item_privacy_policy)
    LinearLayout itemPrivacyPolicy;
    @BindView(R.id.item_history_of_reading)
    LinearLayout itemHistoryOfReading;
    @BindView(R.id.item_book_favorites)
    LinearLayout itemBookFavorites;
    @BindView(R.id.item_my_quote_favorites)
    LinearLayout itemMyQuoteFavorites;
    @BindView(R.id.recycler_view_quote)
    RecyclerView recyclerViewQuote;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * The adapters hold these same list objects, and the lists change only on the main thread,
     * each change followed by a notify to its adapter.
     */
    private List<Book> books;
    private List<Category> categories;
    private List<QuoteCategory> quoteCategories;
    private ListBookAdapter bookAdapter;
    private ListCategoryBookAdapter categoryAdapter;
    private ListCategoryQuoteAdapter quoteCategoryAdapter;

    /**
     * Set in onCreate before any load starts; every background query reads through it.
     */
    private AppDatabase bookDatabase;

    /**
     * One of the database's book lists, read off the main thread.
     */
    private interface BookQuery {
        List<Book> run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Views must be bound before setupRecyclerViews and setupListeners touch them.
        ButterKnife.bind(this);
        bookDatabase = AppDatabase.getInstance(this);

        // The interstitial is set going here once; tryShow on the other screens relies on it.
        InterstitialAds.initialize(this);
        InterstitialAds.fetchAdInterval(this);

        // The adapters and their backing lists must exist before the loads start, because the
        // loads' main-thread steps add to those lists.
        setupRecyclerViews();
        setupListeners();
        loadCategories();
        // The screen opens on every book; with none in the database it shows the empty state.
        loadBooks(() -> bookDatabase.getAllBooks());
        loadAd();
    }

    private void loadAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("14BCAD0E4034BEEC0BA50742EEDE58B0");
        adView.loadAd(adRequestBuilder.build());
    }

    /**
     * The adapters keep references to these list objects, and the loads change those same objects
     * in place, so assigning a new list here later would leave an adapter showing the old one.
     */
    private void setupRecyclerViews() {
        books = new ArrayList<>();
        bookAdapter = new ListBookAdapter(books, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(bookAdapter);

        categories = new ArrayList<>();
        categoryAdapter = new ListCategoryBookAdapter(categories, this);
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewCategory.setAdapter(categoryAdapter);

        quoteCategories = new ArrayList<>();
        quoteCategoryAdapter = new ListCategoryQuoteAdapter(quoteCategories, this);
        recyclerViewQuote.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerViewQuote.setAdapter(quoteCategoryAdapter);
    }

    /**
     * Every registered view sends its clicks to onClick; the search field is watched separately.
     */
    private void setupListeners() {
        imvMenu.setOnClickListener(this);
        imvSearch.setOnClickListener(this);
        imvCloseSearch.setOnClickListener(this);
        itemSetting.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemRating.setOnClickListener(this);
        itemAboutUs.setOnClickListener(this);
        itemPrivacyPolicy.setOnClickListener(this);
        itemHistoryOfReading.setOnClickListener(this);
        itemBookFavorites.setOnClickListener(this);
        itemMyQuoteFavorites.setOnClickListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Searches only while the search field is showing, so clearing it on close does not.
            @Override
            public void afterTextChanged(Editable s) {
                // Child 1 of the title flipper holds the search field and child 0 the title, as
                // onClick switches them.
                if (viewFlipperTitle.getDisplayedChild() == 1) {
                    final String text = s.toString();
                    // The text is copied into a final local because the query runs later on
                    // another thread; each keystroke starts its own load.
                    loadBooks(() -> bookDatabase.searchBooksByName(text));
                }
            }
        });
    }

    /**
     * Both category queries run on one worker thread. Their results are appended to the lists
     * rather than replacing them, and onCreate is the only caller.
     */
    private void loadCategories() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Category> bookCategories = bookDatabase.getCategories();
                final List<QuoteCategory> quoteCategoryList = bookDatabase.getQuoteCategories();
                // The lists and adapters are touched only on the main thread, as RecyclerView
                // requires.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        categories.addAll(bookCategories);
                        categoryAdapter.notifyDataSetChanged();
                        quoteCategories.addAll(quoteCategoryList);
                        quoteCategoryAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    /**
     * Names each book's author as the history screen does, then shows the list, or the empty
     * state when no book is found.
     */
    private void loadBooks(final BookQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query and every author lookup run on this worker thread, so N books cost N+1
                // database reads.
                final List<Book> result = query.run();
                for (Book book : result) {
                    // Each book's author name is looked up by its author id and stored on the book
                    // before the book reaches the adapter.
                    book.setAuthor(bookDatabase.getAuthorName(book.getAuthorId()));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and refilling the same list keeps the adapter's reference
                        // valid. For example, a search with no matches leaves the list empty and
                        // shows child 1.
                        books.clear();
                        books.addAll(result);
                        bookAdapter.notifyDataSetChanged();
                        // Child 2 shows the list and child 1 the empty state.
                        viewFlipper.setDisplayedChild(books.size() != 0 ? 2 : 1);
                    }
                });
            }
        }).start();
    }

    /**
     * Screens inside the app slide in from the right; the external intents in onClick call
     * startActivity directly and get the default transition.
     */
    private void open(Intent screen) {
        startActivity(screen);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        // Of the registered views only the drawer items are LinearLayouts; the header buttons are
        // ImageViews, so they leave the drawer as it is.
        if (v instanceof LinearLayout) {
            // Every drawer item closes the drawer first.
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        switch (v.getId()) {
            case R.id.imv_menu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.imv_search:
                viewFlipperTitle.setDisplayedChild(1);
                break;
            case R.id.imv_close_search:
                // The flipper returns to child 0 before the field is cleared, so clearing it
                // starts no search. The full list is then reloaded explicitly.
                viewFlipperTitle.setDisplayedChild(0);
                edtSearch.setText("");
                loadBooks(() -> bookDatabase.getAllBooks());
                break;
            case R.id.item_setting:
                open(new Intent(this, SettingActivity.class));
                break;
            case R.id.item_history_of_reading:
                open(new Intent(this, HistoryOfReadingActivity.class));
                break;
            case R.id.item_book_favorites:
                // Favourites replace the home list instead of opening a screen; closing the search
                // or picking a book category replaces them again.
                loadBooks(() -> bookDatabase.getFavoriteBooks());
                break;
            case R.id.item_my_quote_favorites:
                Intent liked = new Intent(this, ListQuotesActivity.class);
                // This path sends quote_liked with quote_title, whereas onCategoryClick sends
                // quote_cate with quote_title. These keys must match what ListQuotesActivity
                // expects.
                liked.putExtra("quote_liked", 1);
                liked.putExtra("quote_title", getString(R.string.str_my_quote_favorites));
                open(liked);
                break;
            case R.id.item_feedback:
                // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email))));
                break;
            case R.id.item_rating:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            case R.id.item_about_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_us_url))));
                break;
            case R.id.item_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the current list size are ignored, so a click that arrives after a reload
        // shrank the list opens nothing.
        if (position < books.size()) {
            Intent intent = new Intent(this, BookInfoActivity.class);
            intent.putExtra("book_id", books.get(position).getBookId());
            intent.putExtra("read_now", false);
            open(intent);
        }
    }

    /**
     * Type 111 is a book category, which lists its books here; 222 a quote category, which opens
     * its quotes.
     */
    @Override
    public void onCategoryClick(int position, int type) {
        if (type == 111 && position < categories.size()) {
            // The id is read on the main thread before the load starts, so the query uses the
            // category that was clicked.
            final int categoryId = categories.get(position).getCategoryId();
            loadBooks(() -> bookDatabase.getBooksByCategory(categoryId));
        } else if (type == 222 && position < quoteCategories.size()) {
            QuoteCategory quoteCategory = quoteCategories.get(position);
            Intent intent = new Intent(this, ListQuotesActivity.class);
            intent.putExtra("quote_cate", quoteCategory.getQuoteId());
            intent.putExtra("quote_title", quoteCategory.getText());
            open(intent);
        }
    }

    /**
     * Back closes an open drawer; otherwise it leaves through the More apps screen, whose Cancel
     * comes back here.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            AdsListActivity.launch(this);
            finish();
        }
    }

    @Override
    public void onPause() {
        // The ad view is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the screen is in front; destroy likewise comes before super.onDestroy.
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
        super.onDestroy();
    }
}

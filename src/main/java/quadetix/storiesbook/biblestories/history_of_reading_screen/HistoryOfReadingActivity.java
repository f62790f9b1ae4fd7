/*
 * Shows the list of recently read books: onStart reads them and their author names off the UI
 * thread, then posts them into the list shared with the adapter and flips the view to the list or
 * to the empty state. Tapping a row shows an interstitial ad if one has loaded, and the book
 * details screen opens when the ad closes; with no ad ready it opens at once. selectedItem carries
 * the tapped book from onItemClick to the ad listener.
 */
package quadetix.storiesbook.biblestories.history_of_reading_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.home_screen.adapter.ListBookAdapter;
import quadetix.storiesbook.biblestories.model.data.Book;
import quadetix.storiesbook.biblestories.model.listener.ItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class HistoryOfReadingActivity extends AppCompatActivity implements View.OnClickListener, ItemClickListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set in onItemClick and read in onAdClosed, so the details screen opens for the last tapped
     * book.
     */
    private Book selectedItem;

    private List<Book> items;
    private ListBookAdapter adapter;

    private AppDatabase readingRepository;

    private InterstitialAd interstitialAd;

    /**
     * Opens the details screen for the given id with read_now false, sliding in from the right;
     * onBackPressed plays the mirror animation.
     */
    private void openBookInfo(int id) {
        Intent intent = new Intent(HistoryOfReadingActivity.this, BookInfoActivity.class);
        intent.putExtra("book_id", id);
        intent.putExtra("read_now", false);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void setupBackButton() {
        itemBack.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        // The adapter keeps this same list, so loadHistory fills it in place instead of replacing
        // it.
        items = new ArrayList<>();

        adapter = new ListBookAdapter(items, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupViews() {
        // Fills the @BindView fields, so this must run before setupBackButton and
        // setupRecyclerView use them.
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_history_of_reading));

        readingRepository = AppDatabase.getInstance(this);
    }

    private void setupAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        // The ad only delays navigation: when the user closes it, the tapped book's details open.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (selectedItem != null) {
                    openBookInfo(selectedItem.getBookId());
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void loadHistory() {
        // A new thread runs on each onStart; the database calls stay off the UI thread and only
        // the list update is posted back.
        Thread loadHistory = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Book> books = readingRepository.getRecentBooks();
                // A null result leaves the list and the flipper as they were.
                if (books != null) {
                    for (Book book : books) {
                        // The author name is looked up by the book's author id.
                        book.setAuthor(readingRepository.getAuthorName(book.getAuthorId()));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears first so a restart reloads the history instead of appending
                            // to it. The list is shared with the adapter, so it changes only here
                            // on the UI thread.
                            items.clear();
                            items.addAll(books);
                            adapter.notifyDataSetChanged();
                            if (items.size() != 0) {
                                viewFlipper.setDisplayedChild(2);
                            } else {
                                viewFlipper.setDisplayedChild(1);
                            }
                        }
                    });
                }
            }
        });
        loadHistory.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_reading);
        // Order matters: views are bound first, then the click listener, the list and the ad are
        // set up on those views.
        setupViews();
        setupBackButton();
        setupRecyclerView();
        setupAds();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the history each time the screen becomes visible again, such as
        // after returning from another screen.
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(int position) {
        // A position at or past the list size does nothing, so a stale position cannot throw.
        if (position < items.size()) {
            selectedItem = items.get(position);
            if (selectedItem != null) {
                // If the ad has not loaded, the details open directly; otherwise they open from
                // onAdClosed.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    openBookInfo(selectedItem.getBookId());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only the back item is registered with this listener, from setupBackButton.
        if (v.getId() == R.id.item_back) {
            onBackPressed();
        }
    }
}

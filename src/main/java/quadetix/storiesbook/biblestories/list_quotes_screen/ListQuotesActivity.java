/*
 * Shows a list of quotes for one category or for the liked ones, lets the user share a quote's
 * saved image, and hosts a banner ad. onCreate binds the views and reads the extras, wires the
 * clicks, builds the recycler around an empty list it shares with the adapter, and then loads the
 * ad. Each onStart reloads quotes on a background thread while that list is still empty, and posts
 * the result back to the UI thread. The adapter sends share requests to onShare with a row
 * position, which finds the image file and opens a chooser. The ad view pauses, resumes and is
 * destroyed along with the activity.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.list_quotes_screen.listener.ShareListener;
import quadetix.storiesbook.biblestories.list_quotes_screen.adapter.ListQuoteAdapter;
import quadetix.storiesbook.biblestories.list_quotes_screen.quote.Quote;
import quadetix.storiesbook.biblestories.setting_screen.SettingActivity;
import quadetix.storiesbook.biblestories.util.ImageSaver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListQuotesActivity extends AppCompatActivity implements View.OnClickListener, ShareListener {
    private List<Quote> quotes;
    private ListQuoteAdapter adapter;
    private AppDatabase database;
    private int category;
    private String quoteTitle;
    private int liked;
    private Toast toast;

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imv_format_text)
    ImageView imvFormatText;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.imv_change_background)
    ImageView imvChangeBackground;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ImageSaver imageStorage;

    /**
     * On API 23 and up the URI comes from FileProvider with the authority package name plus
     * ".provider", which must match a declared provider or getUriForFile throws; older versions
     * get a plain file URI. The read-grant flag lets the receiving app open the content URI.
     */
    private Intent createShareIntent(File imageFile) {
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(ListQuotesActivity.this, getPackageName() + ".provider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        share.putExtra(Intent.EXTRA_TEXT, "English Story Book");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return share;
    }

    /**
     * Cancelling the previous toast makes repeated messages replace each other instead of queuing
     * one after another.
     */
    private void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onShare(int position) {
        // A position equal to or past the size is ignored, e.g. position 5 in a five-quote list
        // returns here; a null entry is skipped without any message.
        if (position >= quotes.size()) return;
        Quote quote = quotes.get(position);
        if (quote != null) {
            // The saved image name is "img" followed by the quote's id and ".jpg".
            File imageFile = imageStorage.getFile("img" + quote.getId() + ".jpg");
            if (imageFile.exists()) {
                startActivity(Intent.createChooser(createShareIntent(imageFile), getResources().getText(R.string.send_to)));
            } else {
                showToast("File not found!");
            }
        }
    }

    /**
     * All three views are handled by this activity's onClick, which tells them apart by id.
     */
    private void setClickListeners() {
        itemBack.setOnClickListener(this);
        imvFormatText.setOnClickListener(this);
        imvChangeBackground.setOnClickListener(this);
    }

    /**
     * Must run after initData, since the adapter is given the database set there. The activity is
     * also passed as the last argument because it implements ShareListener.
     */
    private void setupRecycler() {
        quotes = new ArrayList<>();
        adapter = new ListQuoteAdapter(this, quotes, database, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // The bind must come before any use of the annotated views, including txtTitle below.
        ButterKnife.bind(this);
        database = AppDatabase.getInstance(this);
        imageStorage = ImageSaver.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to category 0, liked 0 and the title "Unknown".
            category = bundle.getInt("quote_cate", 0);
            liked = bundle.getInt("quote_liked", 0);
            quoteTitle = bundle.getString("quote_title", "Unknown");
        } else {
            // The method carries on after this call, so the title is then set from a null
            // quoteTitle and category and liked stay 0.
            ListQuotesActivity.this.onBackPressed();
        }
        txtTitle.setText(quoteTitle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation runs after super, giving the exit the reverse direction of the slide
        // used when SettingActivity is opened.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
            case R.id.imv_format_text:
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.imv_change_background:
                // The data is left unchanged; every visible row is simply bound again.
                adapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_quotes);
        // The order matters: views and the database come first, the listeners and adapter need
        // them, and the ad view must be bound before loadAds.
        initData();
        setClickListeners();
        setupRecycler();
        loadAds();
    }

    // Loads the quotes of the category, or the liked ones, off the UI thread,
    // then shows the list or the empty view.
    private void loadQuotes() {
        Thread backgroundThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The size is read on the background thread, so once quotes are loaded later
                // starts skip the database query.
                if (quotes.size() == 0) {
                    List<Quote> resultData;
                    // A liked value of 0 selects the category query; any other value is passed to
                    // getLikedQuotes.
                    if (liked == 0) {
                        resultData = database.getQuotesByCategory(category);
                    } else {
                        resultData = database.getLikedQuotes(liked);
                    }
                    // A null result leaves the flipper on whatever child it already shows.
                    if (resultData != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is shared with the adapter, so it changes only on the
                                // UI thread, and is replaced in case two starts both loaded it.
                                quotes.clear();
                                quotes.addAll(resultData);
                                adapter.notifyDataSetChanged();
                                if (quotes.size() != 0) {
                                    viewFlipper.setDisplayedChild(2);
                                } else {
                                    viewFlipper.setDisplayedChild(1);
                                }
                            }
                        });
                    }
                }
            }
        });
        backgroundThread.start();
    }

    private void loadAds() {
        AdRequest.Builder adsBuilder = new AdRequest.Builder();
        // One device id is registered for test ads before the request is built.
        adsBuilder.addTestDevice("14BCAD0E4034BEEC0BA50742EEDE58B0");
        AdRequest adsRequest = adsBuilder.build();
        adView.loadAd(adsRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        // Runs each time the activity becomes visible, including on return from SettingActivity.
        // The quote load is asynchronous, so this refresh and notify happen before any loaded data
        // arrives.
        super.onStart();
        loadQuotes();
        adapter.refreshSettings();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed and paused before the matching super call, and resumed only
        // after super.onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


}

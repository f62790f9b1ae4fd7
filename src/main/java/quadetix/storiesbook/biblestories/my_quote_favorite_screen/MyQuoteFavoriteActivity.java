/*
 * Shows the favorite-quotes screen. onCreate inflates the layout, binds its views, sets the title,
 * fetches the AppDatabase instance and wires the back button. Pressing that button goes through
 * the same onBackPressed as the system back key, so both play the slide-out-right exit animation.
 */
package quadetix.storiesbook.biblestories.my_quote_favorite_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.database.AppDatabase;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MyQuoteFavoriteActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AppDatabase favoriteStore;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set first, because initViews binds fields by looking up IDs in
        // this layout.
        setContentView(R.layout.activity_my_quote_favorite);
        initViews();
        initListeners();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that the left/right slide replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void initViews() {
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_my_quote_favorites));
        favoriteStore = AppDatabase.getInstance(this);

    }

    private void initListeners() {
        itemBack.setOnClickListener(this);
    }
}

/*
 * Shows one chapter's HTML content in a scrolling text view, styled from the host activity's
 * reader settings. setChapter must be called before onActivityCreated, because showContent reads
 * the chapter there. Views are bound in onCreateView, the content is set once in
 * onActivityCreated, and text size, font and day or night colours are applied again in every
 * onResume.
 */
package quadetix.storiesbook.biblestories.read_book_screen.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.state.ReaderState;
import quadetix.storiesbook.biblestories.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.biblestories.util.FontCache;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ReadBookFragment extends Fragment {

    private ReadBookActivity activity;
    /**
     * Set only through setChapter and not kept in arguments or saved state, so it exists only for
     * the lifetime of this instance.
     */
    private ReaderState chapter;

    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        // The host must be a ReadBookActivity, otherwise this cast throws; onResume() depends on it for
        // settings.
        activity = (ReadBookActivity) getActivity();
    }

    private void showContent() {
        // Html.fromHtml turns the chapter's markup into styled text; with no chapter set, this
        // call throws.
        txtContent.setText(Html.fromHtml(chapter.getContent()));
    }

    /**
     * Styling is reapplied every time onResume() runs, so changes made on the settings screen appear when
     * the reader comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        txtContent.setTextSize(activity.getSettings().getTextSize());
        // The font index stored in the settings selects a typeface from the shared FontCache.
        txtContent.setTypeface(FontCache.getInstance(getContext()).getFont(activity.getSettings().getFontIndex()));
        // Night mode uses light grey text on the night background, and day mode uses dark grey
        // text on a light grey background.
        if(activity.getSettings().isNightMode()){
            txtContent.setTextColor(getResources().getColor(R.color.grey_400));
            scrollView.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
        }else {
            txtContent.setTextColor(getResources().getColor(R.color.grey_900));
            scrollView.setBackgroundColor(getResources().getColor(R.color.grey_100));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_read_book, container, false);
        initViews(view);
        return view;
    }

    public void setChapter(ReaderState chapter) {
        this.chapter = chapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so txtContent is already bound when the content is set.
        showContent();
    }
}

/*
 * Lets the reader pick a text size, night mode, a body font and a quote font. Each change is
 * previewed on sample text and written into a Settings object loaded from AppDatabase. onCreate
 * binds the views, fills both font spinners, loads and range-checks the stored values, pushes them
 * into the widgets, and only then attaches listeners. onResume reapplies the preview styling, and
 * onPause writes the settings back to the database.
 */
package quadetix.storiesbook.biblestories.setting_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.database.AppDatabase;
import quadetix.storiesbook.biblestories.setting_screen.model.Settings;
import quadetix.storiesbook.biblestories.util.FontCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.txt_text_sample)
    TextView txtTextSample;
    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.spinner_font)
    Spinner spinnerFont;
    @BindView(R.id.seekbar_font_size)
    IndicatorSeekBar indicatorSeekBar;
    @BindView(R.id.txt_quote)
    TextView txtQuote;
    @BindView(R.id.spinner_font_quote)
    Spinner spinnerFontQuote;

    /**
     * Loaded in initViews and changed in place by every listener; it is written to the database
     * only in onPause.
     */
    private Settings settings;
    private FontCache fontProvider;
    private AppDatabase database;

    private void setupListeners() {
        itemBack.setOnClickListener(this);
        indicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // progressFloat is used directly as the size in sp, for the preview and for the
                // stored value alike.
                txtTextSample.setTextSize(progressFloat);
                settings.setTextSize(progressFloat);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int position) {

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int position, String text, boolean fromUserTouch) {

            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // These colour pairs match the ones the reading screen uses, so the preview looks
                // like the reading screen in the chosen mode.
                if(isChecked){
                    txtTextSample.setTextColor(getResources().getColor(R.color.grey_400));
                    txtTextSample.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
                }else {
                    txtTextSample.setTextColor(getResources().getColor(R.color.grey_900));
                    txtTextSample.setBackgroundColor(getResources().getColor(R.color.grey_100));
                }
                settings.setNightMode(isChecked);
            }
        });
        spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is stored as the font index, the same index FontCache uses
                // to return the typeface.
                settings.setFontIndex(position);
                txtTextSample.setTypeface(fontProvider.getFont(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerFontQuote.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept separately from the body font index; only the quote preview is restyled.
                settings.setQuoteFontIndex(position);
                txtQuote.setTypeface(fontProvider.getFont(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initViews() {
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_setting));
        // The array order defines the stored font indices, so inserting a name in the middle
        // shifts the meaning of every saved index after it.
        String[] fonts = new String[] {
                "Default",
                "Courgette Regular",
                "F20 Mijas",
                "F27 Merge",
                "F28 Servetica",
                "Iciel Alina",
                "Icielbambola",
                "Niconne Regular",
                "Playball Regular",
                "Rancho Regular",
                "StardosStencil Regular"
        };
        FontNameAdapter adapterFont = new FontNameAdapter(this, R.layout.item_spinner, fonts);
        spinnerFont.setAdapter(adapterFont);

        // Each spinner gets its own adapter over the shared names array.
        FontNameAdapter adapterFontQuote = new FontNameAdapter(this, R.layout.item_spinner, fonts);
        spinnerFontQuote.setAdapter(adapterFontQuote);


        database = AppDatabase.getInstance(this);
        fontProvider = FontCache.getInstance(this);
        settings = database.getSettings();
        // Fall back to defaults when stored values are out of range
        if (settings.getTextSize() > 30f){
            // For example, a stored 35 becomes 18 while exactly 30 is kept; there is no lower
            // bound.
            settings.setTextSize(18f);
        }
        // A font index outside the list resets to 0; the quote font index is not checked here.
        if (settings.getFontIndex() >= fonts.length){
            settings.setFontIndex(0);
        }

        spinnerFont.setSelection(settings.getFontIndex());
        spinnerFontQuote.setSelection(settings.getQuoteFontIndex());
        // Set before setupListeners attaches the seek bar listener, so this call does not run the
        // change handler.
        indicatorSeekBar.setProgress(settings.getTextSize());
        switchButton.setChecked(settings.isNightMode());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide animations replace the default exit transition; this runs for both the system back
        // key and the back item.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only item_back is handled here; any other id does nothing.
        switch (v.getId()) {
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
        setContentView(R.layout.activity_setting);
        initViews();
        // Attached after initViews, so the switch and seek bar changes made there do not pass
        // through these handlers.
        setupListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on pause stores the edits on any exit from this screen, including back
        // navigation.
        database.updateSettings(settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the preview from settings, so the sample matches the stored values whenever
        // the screen comes back to the front.
        txtTextSample.setTypeface(fontProvider.getFont(settings.getFontIndex()));
        txtTextSample.setTextSize(settings.getTextSize());
        txtQuote.setTypeface(fontProvider.getFont(settings.getQuoteFontIndex()));
        if (settings.isNightMode()){
            txtTextSample.setTextColor(getResources().getColor(R.color.grey_400));
            txtTextSample.setBackgroundColor(getResources().getColor(R.color.bg_title_night));
        }else {
            txtTextSample.setTextColor(getResources().getColor(R.color.grey_900));
            txtTextSample.setBackgroundColor(getResources().getColor(R.color.grey_100));
        }
    }
}

/*
 * Binds the eight settings-screen widgets to the activity's fields by id, checking that each view
 * exists and has the expected type. unbind sets all eight fields back to null, so the activity no
 * longer holds the views.
 */
package quadetix.storiesbook.biblestories.setting_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent or the view has a different type, so the layout must
    // contain all eight views.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTextSample = Utils.findRequiredViewAsType(source, R.id.txt_text_sample, "field 'txtTextSample'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.spinnerFont = Utils.findRequiredViewAsType(source, R.id.spinner_font, "field 'spinnerFont'", Spinner.class);
    // The field name indicatorSeekBar differs from its id seekbar_font_size; the message quotes
    // the field name.
    target.indicatorSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_font_size, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.spinnerFontQuote = Utils.findRequiredViewAsType(source, R.id.spinner_font_quote, "field 'spinnerFontQuote'", Spinner.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so none of the activity's fields still point at a view after
    // unbinding.
    target.itemBack = null;
    target.txtTitle = null;
    target.txtTextSample = null;
    target.switchButton = null;
    target.spinnerFont = null;
    target.indicatorSeekBar = null;
    target.txtQuote = null;
    target.spinnerFontQuote = null;
  }
}

/*
 * Connects HomeActivity's view fields to the views in its layout: the constructor finds each of
 * the nineteen views by id and stores it on the activity, and unbind sets them all back to null.
 * The fields are written directly from this class, so they must not be private on HomeActivity.
 */
package quadetix.storiesbook.biblestories.home_screen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; cleared by unbind so the bindings cannot be cleared twice.
   */
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name is used in that error, so a layout change shows up as soon as the activity
    // binds.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // These lookups run in a fixed order; one failing stops the rest, leaving later fields unset.
    target.imvCloseSearch = Utils.findRequiredViewAsType(source, R.id.imv_close_search, "field 'imvCloseSearch'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imvMenu = Utils.findRequiredViewAsType(source, R.id.imv_menu, "field 'imvMenu'", ImageView.class);
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
    target.viewFlipperTitle = Utils.findRequiredViewAsType(source, R.id.view_flipper_title, "field 'viewFlipperTitle'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    // These eight rows are all looked up as LinearLayout, so changing one's type in the layout
    // also means changing its field and this lookup.
    target.itemSetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'itemSetting'", LinearLayout.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedback'", LinearLayout.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", LinearLayout.class);
    target.itemAboutUs = Utils.findRequiredViewAsType(source, R.id.item_about_us, "field 'itemAboutUs'", LinearLayout.class);
    target.itemPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.item_privacy_policy, "field 'itemPrivacyPolicy'", LinearLayout.class);
    target.itemHistoryOfReading = Utils.findRequiredViewAsType(source, R.id.item_history_of_reading, "field 'itemHistoryOfReading'", LinearLayout.class);
    target.itemBookFavorites = Utils.findRequiredViewAsType(source, R.id.item_book_favorites, "field 'itemBookFavorites'", LinearLayout.class);
    target.itemMyQuoteFavorites = Utils.findRequiredViewAsType(source, R.id.item_my_quote_favorites, "field 'itemMyQuoteFavorites'", LinearLayout.class);
    target.recyclerViewQuote = Utils.findRequiredViewAsType(source, R.id.recycler_view_quote, "field 'recyclerViewQuote'", RecyclerView.class);
    // AdView comes from the Google Mobile Ads library, so the layout must use that class for this
    // id.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Throws on a second call, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there needs a matching
    // line here.
    target.drawerLayout = null;
    target.viewFlipper = null;
    target.imvCloseSearch = null;
    target.edtSearch = null;
    target.imvMenu = null;
    target.imvSearch = null;
    target.viewFlipperTitle = null;
    target.recyclerView = null;
    target.recyclerViewCategory = null;
    target.itemSetting = null;
    target.itemFeedback = null;
    target.itemRating = null;
    target.itemAboutUs = null;
    target.itemPrivacyPolicy = null;
    target.itemHistoryOfReading = null;
    target.itemBookFavorites = null;
    target.itemMyQuoteFavorites = null;
    target.recyclerViewQuote = null;
    target.adView = null;
  }
}

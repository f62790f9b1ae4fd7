/*
 * Binds ReadBookActivity's view fields to views found by id, and clears them again. The
 * constructor looks up each id in the source view tree and casts the view to the field's type
 * through ButterKnife's Utils. When a view is missing or of another type, Utils fails with an
 * error naming the field, taken from the description string. unbind nulls every field and the
 * target, and a second call throws.
 */
package quadetix.storiesbook.biblestories.read_book_screen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReadBookActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ReadBookActivity target;

  /**
   * source is the view tree that is searched. The activity's fields are package-private, so this
   * class assigns them directly.
   */
  public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
    this.target = target;

    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.imvMenu = Utils.findRequiredViewAsType(source, R.id.imv_menu, "field 'imvMenu'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imvSetting = Utils.findRequiredViewAsType(source, R.id.imv_setting, "field 'imvSetting'", ImageView.class);
    target.imvCreateNewQuote = Utils.findRequiredViewAsType(source, R.id.imv_create_new_quote, "field 'imvCreateNewQuote'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
    target.recyclerViewChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    ReadBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object is still
    // referenced.
    target.imvClose = null;
    target.imvMenu = null;
    target.txtTitle = null;
    target.imvSetting = null;
    target.imvCreateNewQuote = null;
    target.drawerLayout = null;
    target.imvBook = null;
    target.txtBookName = null;
    target.recyclerViewChapter = null;
    target.viewPager = null;
    target.viewFlipper = null;
    target.adView = null;
  }
}

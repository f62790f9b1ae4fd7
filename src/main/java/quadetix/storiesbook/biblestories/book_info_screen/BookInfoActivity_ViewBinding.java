/*
 * Fills each @BindView field of a BookInfoActivity with the view of the same id found under the
 * source view, checking its type, and sets them back to null on unbind. The constructor runs when
 * ButterKnife.bind is called on the activity; a missing id or a wrong view type throws at that
 * point with the field name in the message.
 */
package quadetix.storiesbook.biblestories.book_info_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null marks the bindings as cleared.
   */
  private BookInfoActivity target;

  public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
    this.target = target;

    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txt_chapter, "field 'txtChapter'", TextView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txt_reference, "field 'txtReference'", TextView.class);
    target.txtView = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtView'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
    target.btnReadBook = Utils.findRequiredViewAsType(source, R.id.btn_read_book, "field 'btnReadBook'", Button.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.imvFavorite = Utils.findRequiredViewAsType(source, R.id.imv_favorite, "field 'imvFavorite'", ImageView.class);
    // viewDivider is declared as a plain View, so no type check is needed and findRequiredView is
    // used.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.txtAuthorTitle = Utils.findRequiredViewAsType(source, R.id.txt_author_title, "field 'txtAuthorTitle'", TextView.class);
    target.recyclerViewSameAuthor = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewSameAuthor'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field of the activity is null, so any later access to those views
    // throws a NullPointerException.
    target.itemBack = null;
    target.txtTitle = null;
    target.imvBook = null;
    target.txtBookName = null;
    target.txtAuthor = null;
    target.txtChapter = null;
    target.txtReference = null;
    target.txtView = null;
    target.btnShare = null;
    target.btnReadBook = null;
    target.txtDescription = null;
    target.imvFavorite = null;
    target.viewDivider = null;
    target.txtAuthorTitle = null;
    target.recyclerViewSameAuthor = null;
    target.adView = null;
  }
}

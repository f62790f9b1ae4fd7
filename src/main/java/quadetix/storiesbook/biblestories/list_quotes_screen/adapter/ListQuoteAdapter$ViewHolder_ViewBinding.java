/*
 * Fills the view holder's fields with the views of one inflated list row, and clears them again on
 * unbind. The constructor looks up each id under the given root and casts the view to the field's
 * type. Unbind nulls the same eleven fields and may run only once for each binding.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListQuoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private ListQuoteAdapter.ViewHolder target;

  public ListQuoteAdapter$ViewHolder_ViewBinding(ListQuoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the row has no view with this id, or the view has another type,
    // the call fails, and the quoted string names the field in the error.
    target.imvBackground = Utils.findRequiredViewAsType(source, R.id.imv_background, "field 'imvBackground'", ImageView.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.imvHeart = Utils.findRequiredViewAsType(source, R.id.imv_heart, "field 'imvHeart'", ImageView.class);
    target.itemLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'itemLike'", LinearLayout.class);
    target.itemSave = Utils.findRequiredViewAsType(source, R.id.item_save, "field 'itemSave'", LinearLayout.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", LinearLayout.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'itemShare'", LinearLayout.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
    target.layoutQuoteContainer = Utils.findRequiredViewAsType(source, R.id.layout_quote_container, "field 'layoutQuoteContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListQuoteAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the holder drop its references to the row's views.
    target.imvBackground = null;
    target.txtQuote = null;
    target.txtAuthor = null;
    target.txtLike = null;
    target.imvHeart = null;
    target.itemLike = null;
    target.itemSave = null;
    target.itemCopy = null;
    target.itemShare = null;
    target.imvDelete = null;
    target.layoutQuoteContainer = null;
  }
}

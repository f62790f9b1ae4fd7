/*
 * Binds the cover and title views of one related-book row into its holder by id and type, and
 * nulls them again on unbind; a second unbind throws IllegalStateException.
 */
package quadetix.storiesbook.biblestories.book_info_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListBookSameAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListBookSameAuthorAdapter.ViewHolder target;

  public ListBookSameAuthorAdapter$ViewHolder_ViewBinding(ListBookSameAuthorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; a row layout lacking either id fails when the holder is built.
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", ImageView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txt_book_title, "field 'txtBookTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ListBookSameAuthorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBook = null;
    target.txtBookTitle = null;
  }
}

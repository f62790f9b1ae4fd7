/*
 * Wires a book row's holder to its five views and releases them. The constructor finds each view
 * in the row by ID and stores it in the matching holder field. unbind then clears the same fields.
 */
package quadetix.storiesbook.biblestories.home_screen.adapter;

import android.view.View;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class ListBookAdapter$ViewHolder_ViewBinding  implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ListBookAdapter.ViewHolder target;

  public ListBookAdapter$ViewHolder_ViewBinding(ListBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the ID is absent or the view has another type. The
    // quoted field name only appears in that error message.
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookTitle'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtViewCount = Utils.findRequiredViewAsType(source, R.id.txt_view, "field 'txtViewCount'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ListBookAdapter.ViewHolder target = this.target;
    // A holder can be unbound only once. A second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBook = null;
    target.txtBookTitle = null;
    target.txtAuthor = null;
    target.txtViewCount = null;
    target.txtStatus = null;
  }
}

/*
 * Binds the category-name TextView of a quote category row into its holder and clears it again on
 * unbind.
 */
package quadetix.storiesbook.biblestories.home_screen.adapter;

import android.view.View;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListCategoryQuoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListCategoryQuoteAdapter.ViewHolder target;

  public ListCategoryQuoteAdapter$ViewHolder_ViewBinding(ListCategoryQuoteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Same view ID as the book category row, because both adapters inflate the same layout.
    target.txtCateName = Utils.findRequiredViewAsType(source, R.id.txt_cate_name, "field 'txtCateName'", TextView.class);
  }

  @Override
  public void unbind() {
    ListCategoryQuoteAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCateName = null;
  }
}

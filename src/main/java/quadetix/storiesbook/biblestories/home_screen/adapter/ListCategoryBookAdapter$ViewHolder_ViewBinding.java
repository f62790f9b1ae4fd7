/*
 * Binds the single category-name TextView of a book category row into its holder and clears it on
 * unbind.
 */
package quadetix.storiesbook.biblestories.home_screen.adapter;

import android.view.View;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListCategoryBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListCategoryBookAdapter.ViewHolder target;

  public ListCategoryBookAdapter$ViewHolder_ViewBinding(ListCategoryBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks txt_cate_name or it is not a TextView.
    target.txtCateName = Utils.findRequiredViewAsType(source, R.id.txt_cate_name, "field 'txtCateName'", TextView.class);
  }

  @Override
  public void unbind() {
    ListCategoryBookAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind by checking whether the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCateName = null;
  }
}

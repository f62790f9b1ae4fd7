/*
 * Looks up the chapter row's txt_content view and stores it on the holder, and unbind clears that
 * reference again.
 */
package quadetix.storiesbook.biblestories.read_book_screen.adapter;

import android.view.View;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListChapterAdapter.ViewHolder target;

  public ListChapterAdapter$ViewHolder_ViewBinding(ListChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ListChapterAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
  }
}

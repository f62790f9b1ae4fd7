/*
 * Finds the fragment's content text view and scroll view in the inflated layout and stores them on
 * the fragment; unbind clears both.
 */
package quadetix.storiesbook.biblestories.read_book_screen.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadBookFragment_ViewBinding implements Unbinder {
  private ReadBookFragment target;

  public ReadBookFragment_ViewBinding(ReadBookFragment target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // Throws if scroll_view is absent or is not a ScrollView, naming the field in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ReadBookFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.scrollView = null;
  }
}

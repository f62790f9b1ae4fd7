/*
 * Connects HistoryOfReadingActivity's view fields to the views in its layout and clears them again
 * on unbind.
 */
package quadetix.storiesbook.biblestories.history_of_reading_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryOfReadingActivity_ViewBinding implements Unbinder {
  private HistoryOfReadingActivity target;

  public HistoryOfReadingActivity_ViewBinding(HistoryOfReadingActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // type; the quoted field name appears in that message.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryOfReadingActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be released along with the activity's layout.
    target.itemBack = null;
    target.txtTitle = null;
    target.viewFlipper = null;
    target.recyclerView = null;
  }
}

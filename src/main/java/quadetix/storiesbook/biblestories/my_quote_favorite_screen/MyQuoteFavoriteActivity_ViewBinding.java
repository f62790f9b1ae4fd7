/*
 * Assigns the activity's four view fields from a root view by ID and clears them again on unbind.
 * The fields must not be private, since they are written directly.
 */
package quadetix.storiesbook.biblestories.my_quote_favorite_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyQuoteFavoriteActivity_ViewBinding implements Unbinder {
  private MyQuoteFavoriteActivity target;

  public MyQuoteFavoriteActivity_ViewBinding(MyQuoteFavoriteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given type, and names the
    // field in the message.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyQuoteFavoriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.itemBack = null;
    target.txtTitle = null;
    target.viewFlipper = null;
    target.recyclerView = null;
  }
}

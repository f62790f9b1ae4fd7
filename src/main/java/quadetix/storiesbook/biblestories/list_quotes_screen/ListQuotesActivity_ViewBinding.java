/*
 * Fills the activity's annotated view fields from a root view and clears them again. The
 * constructor looks up each id through ButterKnife's Utils, which fails when a view is missing or
 * of the wrong type. unbind nulls every field and the stored target.
 */
package quadetix.storiesbook.biblestories.list_quotes_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.biblestories.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class ListQuotesActivity_ViewBinding implements Unbinder {
    private ListQuotesActivity target;

    public ListQuotesActivity_ViewBinding(ListQuotesActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when that lookup fails.
        target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.imvFormatText = Utils.findRequiredViewAsType(source, R.id.imv_format_text, "field 'imvFormatText'", ImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.imvChangeBackground = Utils.findRequiredViewAsType(source, R.id.imv_change_background, "field 'imvChangeBackground'", ImageView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ListQuotesActivity target = this.target;
        // Binding can be cleared only once: the target is set to null first, so a second unbind
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.itemBack = null;
        target.txtTitle = null;
        target.imvFormatText = null;
        target.adView = null;
        target.imvChangeBackground = null;
        target.viewFlipper = null;
        target.recyclerView = null;
    }
}

/*
 * Binds one MoreApp row: the constructor finds the views by id, and setItem stores the item, marks
 * the binding dirty and asks for a rebind, after which executeBindings copies the name,
 * description, rating and image into the views. A lock on the binding guards the item and the
 * dirty flags, which setItem writes and executeBindings reads and clears.
 */
package quadetix.storiesbook.biblestories.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quadetix.storiesbook.biblestories.R;
import quadetix.storiesbook.biblestories.imageloader.ImageLoader;
import quadetix.storiesbook.biblestories.moreapps.MoreApp;

public class BookItemBinding extends AbstractBookItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
    // root layout, which the constructor reads as bindings[0].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.text_name, 2);
    sViewsWithIds.put(R.id.text_description, 3);
    sViewsWithIds.put(R.id.text_rating, 4);
    sViewsWithIds.put(R.id.ic_install, 5);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts at -1, so every bit is set and hasPendingBindings reports work before the first bind;
   * setItem ORs in 1 and invalidateAll writes 2.
   */
  private long mDirtyFlags = -1L;

  private MoreApp mItem;

  public BookItemBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds, so ic_install lands in btnInstall and slot 3 in
    // textDescription; changing the map means changing these indexes too.
    super(bindingComponent, root, 0, (Button) bindings[5],
        (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    MoreApp item;
    synchronized(this) {
        // Clearing the flags marks the binding as up to date; the item is written below.
        mDirtyFlags = 0L;
        item = mItem;
    }
    // With no item set, the views keep whatever they showed before.
    if (item != null) {
        textName.setText(item.getName());
        textDescription.setText(item.getDescription());
        textRating.setText(item.getRating());
        ImageLoader.loadImage(imageView, item.getImage());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(MoreApp item) {
    synchronized(this) {
        mItem = item;
        mDirtyFlags |= 1L;
    }
    requestRebind();
  }
}

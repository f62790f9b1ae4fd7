/*
 * Declares the views and the item setter for one row that shows a MoreApp: a subclass passes the
 * five views in through this constructor and writes an item's data into them when setItem is
 * called.
 */
package quadetix.storiesbook.biblestories.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import quadetix.storiesbook.biblestories.moreapps.MoreApp;

public abstract class AbstractBookItemBinding extends ViewDataBinding {
  public final Button btnInstall;

  public final AppCompatImageView imageView;

  public final TextView textDescription;

  public final TextView textName;

  public final TextView textRating;

  /**
   * Each view arrives already found and cast, so the fields are final and set once here.
   */
  protected AbstractBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInstall, AppCompatImageView imageView, TextView textDescription, TextView textName,
      TextView textRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.imageView = imageView;
    this.textDescription = textDescription;
    this.textName = textName;
    this.textRating = textRating;
  }

  public abstract void setItem(MoreApp item);
}

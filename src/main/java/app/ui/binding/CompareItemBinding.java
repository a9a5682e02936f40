/*
 * Declares the view fields and the bindable item for a compare-list row, which
 * CompareItemBindingImpl supplies through the constructor and fills in executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.CompareBean;

public abstract class CompareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Assigned by the subclass's setItem. Like any Java field, it stays null until an item is set.
   */
  @Bindable
  public CompareBean.DataBean.RowsBean mItem;

  public CompareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageButton favoriteButton, TextView nameText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.favoriteButton = favoriteButton;
    this.nameText = nameText;
    this.priceText = priceText;
  }
}

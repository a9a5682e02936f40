/*
 * Base for a selectable product card binding: it keeps final references to the outer container, a
 * check box, the content and card layouts, and the picture, name, price and tag views. The
 * bindable item is a cart item; this class only stores the views and declares the field, leaving
 * the setter and the code that reads the item to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cart.item.ProductCartItem;

import com.dalsabex.base.ui.widget.HikCheckBox;

public abstract class SelectableItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HikCheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView tagView;

  @Bindable
  public ProductCartItem item;

  /**
   * Assigns every view argument to its field after the base constructor runs.
   */
  public SelectableItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HikCheckBox checkBox, ConstraintLayout contentLayout,
      CardView cardView, ImageView picView, TextView nameView, TextView priceView,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.picView = picView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.tagView = tagView;
  }
}

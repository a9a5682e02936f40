/*
 * Declares the view holder for a seckill message row: final references to its guideline, arrow and
 * product images, container and five text views, plus the bound SeckillItem. A subclass
 * constructor supplies every view, and SeckillBindingImpl fills them from its bindings array and
 * assigns the item field when its setter runs.
 */
package app.push.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.push.message.SeckillItem;

public abstract class AbstractSeckillBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView actionText;

  /**
   * Source for every text, the image and the date bar in the row during SeckillBindingImpl's
   * binding pass; while it is null that pass writes null into all of those views.
   */
  @Bindable
  public SeckillItem mSeckillItem;

  public AbstractSeckillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView arrowIcon, ImageView productImage,
      ConstraintLayout container, TextView nameText, TextView priceTitle, TextView priceText,
      TextView contentText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.arrowIcon = arrowIcon;
    this.productImage = productImage;
    this.container = container;
    this.nameText = nameText;
    this.priceTitle = priceTitle;
    this.priceText = priceText;
    this.contentText = contentText;
    this.actionText = actionText;
  }
}

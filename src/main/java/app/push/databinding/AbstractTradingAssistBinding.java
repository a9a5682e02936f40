/*
 * Holds the views of a trading-assist message row, along with the bound TradingAssistItem. The
 * views are the container, the guideline, left and right icons and six text views, one of them an
 * old price beside the current price. A subclass passes each view into the constructor, which
 * stores them after handing the root and local field count to ViewDataBinding.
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

import app.push.message.TradingAssistItem;

public abstract class AbstractTradingAssistBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public TradingAssistItem mTradingAssistItem;

  /**
   * The first three parameters go straight to ViewDataBinding, where _localFieldCount is the
   * number of observable slots a subclass may register.
   */
  public AbstractTradingAssistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, Guideline guideline, ImageView leftIcon,
      ImageView rightIcon, TextView titleText, TextView contentText, TextView oldPriceText,
      TextView priceText, TextView actionText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.contentText = contentText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
  }
}

/*
 * Declares the views of an exchange order message row, including an image view, and the exchange
 * item bound into it. The constructor passes the component, root view and observed-field count to
 * ViewDataBinding and then stores each view reference; a subclass maps the inflated views into
 * these parameters and fills them from the item.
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

import app.push.message.ExchangeItem;

/**
 * Concrete work is done by a subclass; this type only keeps the view references and the bound
 * item.
 */
public abstract class ExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout exchangeContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView exchangeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView numberTitleText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Item currently shown. The subclass setter writes it and raises the dirty bits, so setting this
   * field directly triggers no refresh.
   */
  @Bindable
  public ExchangeItem mExchange;

  /**
   * Parameter order is fixed; the subclass passes slots in exactly this order.
   */
  public ExchangeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout exchangeContainer, Guideline guideLine, ImageView exchangeImage,
      ImageView arrowImage, TextView priceText, TextView priceTitleText, TextView titleText,
      TextView numberText, TextView numberTitleText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeContainer = exchangeContainer;
    this.guideLine = guideLine;
    this.exchangeImage = exchangeImage;
    this.arrowImage = arrowImage;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
    this.titleText = titleText;
    this.numberText = numberText;
    this.numberTitleText = numberTitleText;
    this.secondaryText = secondaryText;
  }
}

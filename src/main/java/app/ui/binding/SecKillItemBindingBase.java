/*
 * Holds the view references and the two bindable inputs of a flash-sale row binding. The views are
 * passed in already resolved and never change afterwards. setCountdown is abstract, so code
 * holding this type can push a countdown while the subclass registers it for change tracking and
 * marks it dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.hikvision.security.support.b2b.bean.CountdownBean;
import com.hikvision.security.support.b2b.bean.SecKillBean;

public abstract class SecKillItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final DeleteLineTextView oldPriceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView secondText;

  /**
   * Write mCountdown and mSecKill through the setters. Assigning the fields directly sets no dirty
   * bit and registers no listener, so the views only show the value after a rebind started for
   * another reason.
   */
  @Bindable
  public CountdownBean mCountdown;

  @Bindable
  public SecKillBean.DataBean mSecKill;

  public SecKillItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, ImageView badgeImage, TextView dayText, TextView hourText,
      TextView minuteText, DeleteLineTextView oldPriceText, TextView titleText, TextView priceText,
      TextView statusText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.badgeImage = badgeImage;
    this.dayText = dayText;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.oldPriceText = oldPriceText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.secondText = secondText;
  }

  /**
   * Implementations are expected to accept null as well as a countdown object, as the annotation
   * states.
   */
  public abstract void setCountdown(@Nullable CountdownBean countdown);
}

/*
 * Holds the coupon layout's view references and its bindable view model for the concrete binding.
 * The subclass constructor resolves each view from its slot array and passes it here; then
 * setViewModel writes mViewModel and executeBindings reads it.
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
import app.push.message.CouponItem;

public abstract class CouponBindingBase extends ViewDataBinding {
  @NonNull
  public final Guideline mGuideline;

  @NonNull
  public final ImageView mArrowImage;

  @NonNull
  public final ConstraintLayout mPromotionContainer;

  @NonNull
  public final TextView mPromotionValue;

  @NonNull
  public final TextView mAmountTitle;

  @NonNull
  public final TextView mDeadlineValue;

  @NonNull
  public final TextView mDeadlineTitle;

  @NonNull
  public final TextView mAmountText;

  @NonNull
  public final TextView mDeadlineText;

  /**
   * Written only through the subclass setter, so observation and dirty bits stay in step with the
   * value.
   */
  @Bindable
  public CouponItem mViewModel;

  /**
   * Views are assigned once here and never replaced; the local field count goes to ViewDataBinding
   * unchanged.
   */
  public CouponBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView arrowImage, ConstraintLayout promotionContainer,
      TextView promotionValue, TextView amountTitle, TextView deadlineValue,
      TextView deadlineTitle, TextView amountText, TextView deadlineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGuideline = guideline;
    this.mArrowImage = arrowImage;
    this.mPromotionContainer = promotionContainer;
    this.mPromotionValue = promotionValue;
    this.mAmountTitle = amountTitle;
    this.mDeadlineValue = deadlineValue;
    this.mDeadlineTitle = deadlineTitle;
    this.mAmountText = amountText;
    this.mDeadlineText = deadlineText;
  }
}

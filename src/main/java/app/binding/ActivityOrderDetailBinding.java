/*
 * Abstract data binding for the order detail layout. It holds typed, final references to that
 * layout's sections, frames, header, refresh frame, list, buttons and text views, plus a bindable
 * OrderDetailViewModel. A generated subclass looks up the views, passes them positionally to the
 * constructor and implements setViewModel. Code that uses the binding reads these fields instead
 * of calling findViewById.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.base.ui.widget.CenterDrawableTextView;
import com.dalsabex.base.ui.widget.CornerTextView;
import com.dalsabex.base.ui.widget.EmptyStatusView;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;

import app.order.detail.OrderDetailViewModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @Bindable
  public OrderDetailViewModel viewModel;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout auditLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Like every view field here, it is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final EmptyStatusView emptyStatusView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final AppHeaderBar headerBar;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Pull-to-refresh container from the ptr library; orderList below is the RecyclerView.
   */
  @NonNull
  public final PtrFrameLayout refreshLayout;

  @NonNull
  public final RecyclerView orderList;

  /**
   * leftButton and rightIcon use CenterDrawableTextView, while cancelButton and rightButton use
   * CornerTextView. Both widgets come from the base UI package.
   */
  @NonNull
  public final CenterDrawableTextView leftButton;

  @NonNull
  public final CornerTextView cancelButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView auditStatusText;

  @NonNull
  public final CenterDrawableTextView rightIcon;

  @NonNull
  public final TextView auditStatusTitleText;

  @NonNull
  public final TextView auditTimeText;

  @NonNull
  public final TextView countStatusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final CornerTextView rightButton;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters are positional and follow the field order. Many are TextView, so swapping two of
   * them still compiles but wires the wrong view to a field. Any subclass must keep this exact
   * order.
   */
  public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ConstraintLayout auditLayout, ConstraintLayout contentLayout,
      ConstraintLayout priceLayout, EmptyStatusView emptyStatusView, FrameLayout bottomFrame,
      FrameLayout footerFrame, FrameLayout middleFrame, FrameLayout topFrame,
      AppHeaderBar headerBar, ImageView arrowImage, ImageView iconImage,
      LinearLayout infoLayout, PtrFrameLayout refreshLayout, RecyclerView orderList,
      CenterDrawableTextView leftButton, CornerTextView cancelButton, TextView amountText,
      TextView auditStatusText, CenterDrawableTextView rightIcon, TextView auditStatusTitleText,
      TextView auditTimeText, TextView countStatusText, TextView countText,
      TextView createTimeText, TextView orderNoText, TextView payTimeText,
      TextView priceText, TextView primaryText, TextView productText, TextView quantityText,
      CornerTextView rightButton, TextView remarkText, TextView secondaryText,
      TextView shopText, TextView subtitleText, TextView timeText) {
    // _localFieldCount goes to ViewDataBinding unchanged; the remaining lines only store the
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.auditLayout = auditLayout;
    this.contentLayout = contentLayout;
    this.priceLayout = priceLayout;
    this.emptyStatusView = emptyStatusView;
    this.bottomFrame = bottomFrame;
    this.footerFrame = footerFrame;
    this.middleFrame = middleFrame;
    this.topFrame = topFrame;
    this.headerBar = headerBar;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.refreshLayout = refreshLayout;
    this.orderList = orderList;
    this.leftButton = leftButton;
    this.cancelButton = cancelButton;
    this.amountText = amountText;
    this.auditStatusText = auditStatusText;
    this.rightIcon = rightIcon;
    this.auditStatusTitleText = auditStatusTitleText;
    this.auditTimeText = auditTimeText;
    this.countStatusText = countStatusText;
    this.countText = countText;
    this.createTimeText = createTimeText;
    this.orderNoText = orderNoText;
    this.payTimeText = payTimeText;
    this.priceText = priceText;
    this.primaryText = primaryText;
    this.productText = productText;
    this.quantityText = quantityText;
    this.rightButton = rightButton;
    this.remarkText = remarkText;
    this.secondaryText = secondaryText;
    this.shopText = shopText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  /**
   * Implemented by the generated subclass; null is an allowed argument.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);
}

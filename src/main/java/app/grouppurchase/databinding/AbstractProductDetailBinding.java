/*
 * Holds the views of a product detail screen and a bindable view model, leaving the view model
 * setter to a subclass. A subclass passes the header, background view, button, two grids, image,
 * layout, list, many text views, five divider views and a web view. The constructor stores each
 * argument in the final field of the same name, in parameter order. Unlike the order detail
 * binding, it receives no nested bindings, so nothing is registered as contained.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.grouppurchase.order.GroupPurchaseDetailViewModel;
import com.dalsabex.base.ui.textview.DeleteLineTextView;
import com.dalsabex.base.ui.webview.SupportWebView;
import com.dalsabex.base.ui.widget.CornerTextView;
import com.dalsabex.base.ui.widget.RightImageCenterTextView;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.grouppurchase.widget.CornerLinearLayout;
import com.hikvision.grouppurchase.widget.GroupPurchaseDetailBgView;

public abstract class AbstractProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppHeaderBar appHeader;

  @NonNull
  public final GroupPurchaseDetailBgView bgView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final GridView specGrid;

  @NonNull
  public final GridView picGrid;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CornerLinearLayout cornerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final CornerTextView tvBadge;

  @NonNull
  public final CornerTextView tvBadgeAlt;

  @NonNull
  public final RightImageCenterTextView tvRightIconText;

  @NonNull
  public final DeleteLineTextView tvStrikePrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final CornerTextView tvCorner;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final SupportWebView webView;

  /**
   * Set through setProductViewModel in the subclass; it may be null, and the subclass reads it
   * when binding.
   */
  @Bindable
  public GroupPurchaseDetailViewModel mProductViewModel;

  /**
   * The argument order must match the field list one for one, because each parameter is copied
   * into the field of the same name and several share a type, so a swapped argument would still
   * compile.
   */
  public AbstractProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppHeaderBar appHeader, GroupPurchaseDetailBgView bgView,
      Button bottomButton, GridView specGrid, GridView picGrid, ImageView image,
      CornerLinearLayout cornerLayout, RecyclerView recyclerView, TextView tvTitle,
      TextView tvPrice, TextView tvOriginalPrice, TextView tvSales, TextView tvDesc,
      TextView tvCount, TextView tvStock, TextView tvLabel, TextView tvTag, CornerTextView tvBadge,
      CornerTextView tvBadgeAlt, RightImageCenterTextView tvRightIconText,
      DeleteLineTextView tvStrikePrice, TextView tvUnit, TextView tvShipping, TextView tvNote,
      CornerTextView tvCorner, TextView tvFooter, View divider, View dividerTop, View dividerBottom,
      View dividerMiddle, View dividerEnd, SupportWebView webView) {
    // The parent must be constructed first; the count tells it how many observable fields the
    // subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appHeader = appHeader;
    this.bgView = bgView;
    this.bottomButton = bottomButton;
    this.specGrid = specGrid;
    this.picGrid = picGrid;
    this.image = image;
    this.cornerLayout = cornerLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSales = tvSales;
    this.tvDesc = tvDesc;
    this.tvCount = tvCount;
    this.tvStock = tvStock;
    this.tvLabel = tvLabel;
    this.tvTag = tvTag;
    this.tvBadge = tvBadge;
    this.tvBadgeAlt = tvBadgeAlt;
    this.tvRightIconText = tvRightIconText;
    this.tvStrikePrice = tvStrikePrice;
    this.tvUnit = tvUnit;
    this.tvShipping = tvShipping;
    this.tvNote = tvNote;
    this.tvCorner = tvCorner;
    this.tvFooter = tvFooter;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerEnd = dividerEnd;
    this.webView = webView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setProductViewModel(@Nullable GroupPurchaseDetailViewModel productViewModel);
}

/*
 * Holds the views of the product detail screen along with the bindable product. setProduct is left
 * abstract so callers can hand over a ProductDetail through this type alone.
 * ProductDetailBindingImpl passes the views in through the constructor, and from the product it
 * writes only the name and the two price texts. The other view fields are public so that code
 * using the binding can set them up itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dalsabex.base.ui.webview.SupportWebView;
import com.hikvision.product.widget.productGallery.ProductGalleryWidget;
import com.hikvision.security.support.b2b.bean.ProductDetail;

public abstract class ProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ProductGalleryWidget productGallery;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View viewLine;

  @NonNull
  public final SupportWebView descWebView;

  @NonNull
  public final SupportWebView detailWebView;

  /**
   * Written by setProduct in the subclass, and null until a product is set.
   */
  @Bindable
  public ProductDetail mProduct;

  /**
   * Views are matched to fields only by argument position, so a subclass must pass them in exactly
   * this order. Swapping two views of the same type would still compile but bind the wrong view.
   */
  public ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backImage, Button purchaseButton,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout contentFrame, ImageView shareImage,
      ImageView favoriteImage, LinearLayout actionLayout, View loadingView,
      ProductGalleryWidget productGallery, RelativeLayout headerLayout, RecyclerView recyclerView,
      Toolbar toolbar, TextView titleText, TextView priceText, TextView nameText,
      TextView originalPriceText, TextView countText, View viewLine, SupportWebView descWebView,
      SupportWebView detailWebView) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed objects
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backImage = backImage;
    this.purchaseButton = purchaseButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.actionLayout = actionLayout;
    this.loadingView = loadingView;
    this.productGallery = productGallery;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.countText = countText;
    this.viewLine = viewLine;
    this.descWebView = descWebView;
    this.detailWebView = detailWebView;
  }

  /**
   * The parameter is nullable. The shown implementation accepts null, stores it and schedules a
   * rebind that empties the product texts.
   */
  public abstract void setProduct(@Nullable ProductDetail product);
}

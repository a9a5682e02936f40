/*
 * Holds the views of a product information screen, including a gallery, two lists, toolbar parts,
 * price texts and a description web view, along with the bindable product. Like
 * ProductDetailBinding, it works on a ProductDetail, but its abstract setter is named
 * setProductDetail. The two classes share no supertype below ViewDataBinding, so code written
 * against one cannot accept the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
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

public abstract class ProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ProductGalleryWidget productGallery;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView relatedRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final View viewLine;

  @NonNull
  public final SupportWebView descWebView;

  /**
   * Left for implementations of setProductDetail to assign. Nothing in this class sets it, so it
   * starts as null.
   */
  @Bindable
  public ProductDetail mProduct;

  /**
   * Each view is assigned by position, so an implementation's super call must list the views in
   * exactly this parameter order. recyclerView and relatedRecyclerView share a type, so swapping
   * them would compile and bind each list to the other's view. The same holds for the ImageView,
   * LinearLayout and TextView groups.
   */
  public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backImage, Button actionButton, ImageView shareImage,
      ImageView favoriteImage, ImageView cartImage, CollapsingToolbarLayout collapsingToolbar,
      ImageView headerImage, LinearLayout actionLayout, View loadingView,
      ProductGalleryWidget productGallery, RecyclerView recyclerView, RelativeLayout headerLayout,
      RecyclerView relatedRecyclerView, Toolbar toolbar, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView titleText, TextView priceText, TextView nameText,
      TextView originalPriceText, View viewLine, SupportWebView descWebView) {
    // The local field count tells ViewDataBinding how many observed objects the implementation may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backImage = backImage;
    this.actionButton = actionButton;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.cartImage = cartImage;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.actionLayout = actionLayout;
    this.loadingView = loadingView;
    this.productGallery = productGallery;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.relatedRecyclerView = relatedRecyclerView;
    this.toolbar = toolbar;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.viewLine = viewLine;
    this.descWebView = descWebView;
  }

  /**
   * The argument is annotated nullable, so an implementation must cope with a null product as well
   * as a real one.
   */
  public abstract void setProductDetail(@Nullable ProductDetail product);
}

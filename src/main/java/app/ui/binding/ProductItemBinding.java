/*
 * Binds one product to a row with a picture, a title and a price, the price prefixed by a
 * currency-symbol string resource. setProduct stores the product, sets dirty bit 0x1 under the
 * lock and requests a rebind; executeBindings then takes and clears the flags, reads the product
 * once and writes all three views. This class looks up every view itself, so the base constructor
 * receives none.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.support.nav.ImageBindings;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.bean.ProductBean;

import app.util3.MoneyFormatter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductItemBinding extends ProductBaseBinding  {

  @Nullable
  public static final IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView picView;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView priceView;
  /**
   * Bit 0x1 means the product changed and 0x2 a full rebind, which the constructor sets through
   * invalidateAll.
   */
  public long dirtyFlags = -1L;

  public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  /**
   * Slots 0 to 3 hold the root LinearLayout, the picture, the title and the price views, in that
   * order.
   */
  public ProductItemBinding(DataBindingComponent parent, View root, Object[] bindings) {
    super(parent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.picView = (ImageView) bindings[1];
    this.picView.setTag(null);
    this.nameView = (TextView) bindings[2];
    this.nameView.setTag(null);
    this.priceView = (TextView) bindings[3];
    this.priceView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is accepted; any other returns false.
    if (17 == variableId) {
      setProduct((ProductBean.DataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProduct(@Nullable ProductBean.DataBean product) {
    this.product = product;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // pushes the bound product into the views when it is dirty
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy then clear under the lock so a concurrent setProduct sets the bit again rather than
    // being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemsPrice = null;
    double productGetPrice = 0.0;
    com.hikvision.security.support.b2b.bean.ProductBean.DataBean product = this.product;
    java.lang.String productGetTitle = null;
    java.lang.String productPicUrl = null;
    java.lang.String priceText = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null product leaves title and picture URL null and the price at 0.0, which is still
        // formatted, so the price view always shows the symbol followed by whatever formatMoney
        // returns.
        if (product != null) {
          // read product.title
          productGetTitle = product.getTitle();
          // read product.price
          productGetPrice = product.getPrice();
          // read product.picUrl
          productPicUrl = product.getPicUrl();
        }

        // read MoneyFormatter.formatMoney(product.price)
        itemsPrice = MoneyFormatter.formatMoney(productGetPrice);

        // price symbol followed by the formatted price
        priceText = priceView.getResources().getString(R.string.price_symbol) + itemsPrice;
    }
    // Both bits share one mask, so a product change and a full rebind write the same three views.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindings.loadImage(this.picView, productPicUrl);
      TextViewBindingAdapter.setText(this.nameView, productGetTitle);
      TextViewBindingAdapter.setText(this.priceView, priceText);
    }
  }
}

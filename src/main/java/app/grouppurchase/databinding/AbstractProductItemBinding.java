/*
 * Gives a list item binding its single image view and a bindable product, which a subclass stores
 * in mProduct and binds to the image.
 */
package app.grouppurchase.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.grouppurchase.bean.GroupPurchaseProductVo;

public abstract class AbstractProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @Bindable
  public GroupPurchaseProductVo mProduct;

  public AbstractProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
  }
}

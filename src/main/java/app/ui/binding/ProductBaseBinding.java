/*
 * Abstract base that exposes the shown product as a bindable field and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hikvision.security.support.b2b.bean.ProductBean;

public abstract class ProductBaseBinding extends ViewDataBinding {
  @Bindable
  public ProductBean.DataBean product;

  public ProductBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
